/*
 * Builds EkycViewModelFactory objects from an eKYC interactor and a file upload interactor. get()
 * resolves both providers in constructor order and passes them to newInstance, and create wraps
 * the two providers in a new factory for wiring code.
 */
package com.hh.rnhealthhub.features.vishwam.ui.viewmodel;

import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor;
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycViewModelFactory_Factory implements Factory<EkycViewModelFactory> {
  // Source of the interactor passed as the constructor's first argument.
  private final Provider<IEkycInteractor> interactorProvider;

  private final Provider<IFileUploadInteractor> fileUploadInteractorProvider;

  public EkycViewModelFactory_Factory(Provider<IEkycInteractor> interactorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.fileUploadInteractorProvider = fileUploadInteractorProvider;
  }

  @Override
  public EkycViewModelFactory get() {
    // Each call resolves both providers afresh and constructs a new view-model factory, so nothing
    // is cached here.
    return newInstance(interactorProvider.get(), fileUploadInteractorProvider.get());
  }

  public static EkycViewModelFactory_Factory create(Provider<IEkycInteractor> interactorProvider,
      Provider<IFileUploadInteractor> fileUploadInteractorProvider) {
    return new EkycViewModelFactory_Factory(interactorProvider, fileUploadInteractorProvider);
  }

  public static EkycViewModelFactory newInstance(IEkycInteractor interactor,
      IFileUploadInteractor fileUploadInteractor) {
    return new EkycViewModelFactory(interactor, fileUploadInteractor);
  }
}
