/*
 * Supplies EkycDiskImpl objects, which need no dependencies, so every create() caller gets one
 * shared factory.
 */
package com.hh.rnhealthhub.features.vishwam.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycDiskImpl_Factory implements Factory<EkycDiskImpl> {
  @Override
  public EkycDiskImpl get() {
    return newInstance();
  }

  public static EkycDiskImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EkycDiskImpl newInstance() {
    return new EkycDiskImpl();
  }

  // The JVM builds the shared factory lazily, on the first create() call, and class initialisation
  // makes that thread safe.
  private static final class InstanceHolder {
    private static final EkycDiskImpl_Factory INSTANCE = new EkycDiskImpl_Factory();
  }
}
