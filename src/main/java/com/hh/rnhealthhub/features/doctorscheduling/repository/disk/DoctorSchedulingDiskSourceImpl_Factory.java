/*
 * Builds DoctorSchedulingDiskSourceImpl objects, which take no dependencies, so create hands every
 * caller the same factory while each get returns a new instance.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoctorSchedulingDiskSourceImpl_Factory implements Factory<DoctorSchedulingDiskSourceImpl> {
  @Override
  public DoctorSchedulingDiskSourceImpl get() {
    return newInstance();
  }

  public static DoctorSchedulingDiskSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoctorSchedulingDiskSourceImpl newInstance() {
    return new DoctorSchedulingDiskSourceImpl();
  }

  // The JVM initializes this holder only when create first touches INSTANCE, and it does so once,
  // so only one factory ever exists.
  private static final class InstanceHolder {
    private static final DoctorSchedulingDiskSourceImpl_Factory INSTANCE = new DoctorSchedulingDiskSourceImpl_Factory();
  }
}
