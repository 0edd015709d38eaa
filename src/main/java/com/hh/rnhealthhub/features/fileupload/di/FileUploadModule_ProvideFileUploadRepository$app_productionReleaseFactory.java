/*
 * Supplies IFileUploadRepository to Dagger by giving FileUploadModule a FileUploadRepositoryImpl
 * and returning the module's result. It sits between the network binding and the interactor
 * binding in this feature's chain. create() wires the module to a provider for the implementation,
 * and get() resolves that provider each time. A null from the module method makes
 * checkNotNullFromProvides throw instead of injecting null into the interactor.
 */
package com.hh.rnhealthhub.features.fileupload.di;

import com.hh.rnhealthhub.features.fileupload.repository.FileUploadRepositoryImpl;
import com.hh.rnhealthhub.features.fileupload.repository.IFileUploadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory implements Factory<IFileUploadRepository> {
  private final FileUploadModule module;

  private final Provider<FileUploadRepositoryImpl> implProvider;

  public FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory(
      FileUploadModule module, Provider<FileUploadRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IFileUploadRepository get() {
    // The implementation comes from implProvider on each call, so instance reuse is governed by
    // that provider.
    return provideFileUploadRepository$app_productionRelease(module, implProvider.get());
  }

  public static FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory create(
      FileUploadModule module, Provider<FileUploadRepositoryImpl> implProvider) {
    return new FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory(module, implProvider);
  }

  // Static entry point that performs the module call and null check without needing this factory's
  // fields.
  public static IFileUploadRepository provideFileUploadRepository$app_productionRelease(
      FileUploadModule instance, FileUploadRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploadRepository$app_productionRelease(impl));
  }
}
