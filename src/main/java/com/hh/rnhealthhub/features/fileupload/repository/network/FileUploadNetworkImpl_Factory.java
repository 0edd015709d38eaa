/*
 * Builds FileUploadNetworkImpl, which takes no dependencies, so get() just constructs a new one
 * each call. create() hands out one shared factory object.
 */
package com.hh.rnhealthhub.features.fileupload.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadNetworkImpl_Factory implements Factory<FileUploadNetworkImpl> {
  @Override
  public FileUploadNetworkImpl get() {
    return newInstance();
  }

  public static FileUploadNetworkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadNetworkImpl newInstance() {
    return new FileUploadNetworkImpl();
  }

  // Holder class: the JVM initializes INSTANCE once, on first access, without explicit locking.
  private static final class InstanceHolder {
    private static final FileUploadNetworkImpl_Factory INSTANCE = new FileUploadNetworkImpl_Factory();
  }
}
