/*
 * Supplies SharedRecordsDiskSourceImpl objects for Dagger. The disk source has no dependencies, so
 * one factory object serves every caller, while each `get` still builds a new disk source.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SharedRecordsDiskSourceImpl_Factory implements Factory<SharedRecordsDiskSourceImpl> {
  @Override
  public SharedRecordsDiskSourceImpl get() {
    return newInstance();
  }

  public static SharedRecordsDiskSourceImpl_Factory create() {
    // Returns the same factory object on every call rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static SharedRecordsDiskSourceImpl newInstance() {
    return new SharedRecordsDiskSourceImpl();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, and JVM class initialization
   * makes that lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final SharedRecordsDiskSourceImpl_Factory INSTANCE = new SharedRecordsDiskSourceImpl_Factory();
  }
}
