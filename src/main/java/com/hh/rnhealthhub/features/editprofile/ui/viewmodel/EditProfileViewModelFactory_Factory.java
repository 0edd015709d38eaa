/*
 * Supplies EditProfileViewModelFactory objects for dependency injection. It holds providers for
 * the profile interactor and the file upload interactor; get pulls one of each and passes them, in
 * that order, to the EditProfileViewModelFactory constructor through newInstance, while create is
 * the static way to build this factory from the two providers.
 */
package com.hh.rnhealthhub.features.editprofile.ui.viewmodel;

import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor;
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileViewModelFactory_Factory implements Factory<EditProfileViewModelFactory> {
  private final Provider<IEditProfileInteractor> interactorProvider;

  private final Provider<IFileUploadInteractor> fileUploadInteractorProvider;

  public EditProfileViewModelFactory_Factory(
      Provider<IEditProfileInteractor> interactorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.fileUploadInteractorProvider = fileUploadInteractorProvider;
  }

  @Override
  public EditProfileViewModelFactory get() {
    // Both providers are asked anew on each get, so every call builds a new
    // EditProfileViewModelFactory; whether the interactors are shared depends on their providers.
    return newInstance(interactorProvider.get(), fileUploadInteractorProvider.get());
  }

  public static EditProfileViewModelFactory_Factory create(
      Provider<IEditProfileInteractor> interactorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    return new EditProfileViewModelFactory_Factory(interactorProvider, fileUploadInteractorProvider);
  }

  public static EditProfileViewModelFactory newInstance(IEditProfileInteractor interactor,
      IFileUploadInteractor fileUploadInteractor) {
    // newInstance builds the factory straight from given interactors, with no providers involved.
    return new EditProfileViewModelFactory(interactor, fileUploadInteractor);
  }
}
