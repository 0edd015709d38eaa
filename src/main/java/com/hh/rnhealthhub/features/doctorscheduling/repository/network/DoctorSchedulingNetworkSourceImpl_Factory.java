/*
 * Builds DoctorSchedulingNetworkSourceImpl objects with no dependencies. create always returns one
 * shared factory.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoctorSchedulingNetworkSourceImpl_Factory implements Factory<DoctorSchedulingNetworkSourceImpl> {
  @Override
  public DoctorSchedulingNetworkSourceImpl get() {
    // The factory is shared, but its products are not: each call constructs a new object.
    return newInstance();
  }

  public static DoctorSchedulingNetworkSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoctorSchedulingNetworkSourceImpl newInstance() {
    return new DoctorSchedulingNetworkSourceImpl();
  }

  // Class initialization builds INSTANCE lazily, on the first create call, and exactly once.
  private static final class InstanceHolder {
    private static final DoctorSchedulingNetworkSourceImpl_Factory INSTANCE = new DoctorSchedulingNetworkSourceImpl_Factory();
  }
}
