/*
 * Builds FileUploadRepositoryImpl for Dagger from an IFileUploadNetwork. create() stores the
 * network provider, and get() resolves it and passes the result to newInstance(), which performs
 * the constructor call.
 */
package com.hh.rnhealthhub.features.fileupload.repository;

import com.hh.rnhealthhub.features.fileupload.repository.network.IFileUploadNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadRepositoryImpl_Factory implements Factory<FileUploadRepositoryImpl> {
  private final Provider<IFileUploadNetwork> networkProvider;

  public FileUploadRepositoryImpl_Factory(Provider<IFileUploadNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public FileUploadRepositoryImpl get() {
    // The network dependency is fetched anew on each get(); reuse depends on the provider
    // supplied.
    return newInstance(networkProvider.get());
  }

  public static FileUploadRepositoryImpl_Factory create(
      Provider<IFileUploadNetwork> networkProvider) {
    return new FileUploadRepositoryImpl_Factory(networkProvider);
  }

  public static FileUploadRepositoryImpl newInstance(IFileUploadNetwork network) {
    return new FileUploadRepositoryImpl(network);
  }
}
