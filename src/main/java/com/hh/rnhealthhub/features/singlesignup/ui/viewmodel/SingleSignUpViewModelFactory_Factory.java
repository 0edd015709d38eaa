/*
 * Supplies SingleSignUpViewModelFactory objects through Dagger. It holds a Provider for the
 * sign-up interactor and a Provider for the file-upload interactor. get() asks both providers for
 * their values and passes them to newInstance, which calls the constructor.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.viewmodel;

import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor;
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleSignUpViewModelFactory_Factory implements Factory<SingleSignUpViewModelFactory> {
  private final Provider<ISingleSignUpInteractor> singleSignUpInteractorProvider;

  private final Provider<IFileUploadInteractor> fileUploadInteractorProvider;

  public SingleSignUpViewModelFactory_Factory(
      Provider<ISingleSignUpInteractor> singleSignUpInteractorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    this.singleSignUpInteractorProvider = singleSignUpInteractorProvider;
    this.fileUploadInteractorProvider = fileUploadInteractorProvider;
  }

  @Override
  public SingleSignUpViewModelFactory get() {
    // Both providers are asked on every get() call, sign-up first. Whether the same interactors
    // come back each time depends on how those providers are bound.
    return newInstance(singleSignUpInteractorProvider.get(), fileUploadInteractorProvider.get());
  }

  public static SingleSignUpViewModelFactory_Factory create(
      Provider<ISingleSignUpInteractor> singleSignUpInteractorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    return new SingleSignUpViewModelFactory_Factory(singleSignUpInteractorProvider, fileUploadInteractorProvider);
  }

  // Builds the factory straight from interactors that are already resolved, skipping the
  // providers.
  public static SingleSignUpViewModelFactory newInstance(
      ISingleSignUpInteractor singleSignUpInteractor, IFileUploadInteractor fileUploadInteractor) {
    return new SingleSignUpViewModelFactory(singleSignUpInteractor, fileUploadInteractor);
  }
}
