/*
 * Supplies IFileUploadInteractor to Dagger by handing a FileUploadInteractorImpl to
 * FileUploadModule, which returns it as the interface type. A component obtains this factory
 * through create(), giving it the module and a provider for the implementation. Each get() then
 * pulls an implementation from that provider and passes it through the static provide method.
 * Dagger's checkNotNullFromProvides throws if the module method returns null.
 */
package com.hh.rnhealthhub.features.fileupload.di;

import com.hh.rnhealthhub.features.fileupload.interactor.FileUploadInteractorImpl;
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory implements Factory<IFileUploadInteractor> {
  private final FileUploadModule module;

  private final Provider<FileUploadInteractorImpl> implProvider;

  public FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory(
      FileUploadModule module, Provider<FileUploadInteractorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IFileUploadInteractor get() {
    // The implementation is requested from implProvider on every get(), so whether callers share
    // one interactor depends on the provider supplied, not on this factory.
    return provideFileUploadInteractor$app_productionRelease(module, implProvider.get());
  }

  public static FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory create(
      FileUploadModule module, Provider<FileUploadInteractorImpl> implProvider) {
    return new FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory(module, implProvider);
  }

  // Static so generated component code can call the module method directly without holding a
  // factory instance.
  public static IFileUploadInteractor provideFileUploadInteractor$app_productionRelease(
      FileUploadModule instance, FileUploadInteractorImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploadInteractor$app_productionRelease(impl));
  }
}
