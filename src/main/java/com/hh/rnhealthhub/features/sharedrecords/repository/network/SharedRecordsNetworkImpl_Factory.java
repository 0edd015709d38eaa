/*
 * Supplies SharedRecordsNetworkImpl objects for Dagger. The factory itself holds no state, so
 * `create` always hands back one shared factory, while `get` and `newInstance` build a new network
 * object on each call.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SharedRecordsNetworkImpl_Factory implements Factory<SharedRecordsNetworkImpl> {
  @Override
  public SharedRecordsNetworkImpl get() {
    return newInstance();
  }

  public static SharedRecordsNetworkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedRecordsNetworkImpl newInstance() {
    return new SharedRecordsNetworkImpl();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this once, on first use of the holder.
     */
    private static final SharedRecordsNetworkImpl_Factory INSTANCE = new SharedRecordsNetworkImpl_Factory();
  }
}
