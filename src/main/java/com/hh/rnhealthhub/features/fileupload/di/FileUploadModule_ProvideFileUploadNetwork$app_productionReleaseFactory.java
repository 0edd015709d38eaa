/*
 * Supplies IFileUploadNetwork to Dagger by passing a FileUploadNetworkImpl through
 * FileUploadModule's provide method. A component builds this factory with create(), giving it the
 * module and a provider for the implementation. get() resolves the implementation from that
 * provider on each call. checkNotNullFromProvides makes a null from the module fail immediately
 * instead of reaching the repository that depends on this interface.
 */
package com.hh.rnhealthhub.features.fileupload.di;

import com.hh.rnhealthhub.features.fileupload.repository.network.FileUploadNetworkImpl;
import com.hh.rnhealthhub.features.fileupload.repository.network.IFileUploadNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory implements Factory<IFileUploadNetwork> {
  private final FileUploadModule module;

  private final Provider<FileUploadNetworkImpl> implProvider;

  public FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory(
      FileUploadModule module, Provider<FileUploadNetworkImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IFileUploadNetwork get() {
    // A fresh implProvider.get() runs per request; sharing of one network object is decided by the
    // provider passed in.
    return provideFileUploadNetwork$app_productionRelease(module, implProvider.get());
  }

  public static FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory create(
      FileUploadModule module, Provider<FileUploadNetworkImpl> implProvider) {
    return new FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory(module, implProvider);
  }

  // Usable without a factory instance, for code paths that already hold the module and
  // implementation.
  public static IFileUploadNetwork provideFileUploadNetwork$app_productionRelease(
      FileUploadModule instance, FileUploadNetworkImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploadNetwork$app_productionRelease(impl));
  }
}
