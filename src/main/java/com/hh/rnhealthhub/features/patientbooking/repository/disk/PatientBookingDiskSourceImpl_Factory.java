/*
 * Supplies PatientBookingDiskSourceImpl objects, which need no dependencies. create always returns
 * the one shared factory, while each get call builds a fresh disk source.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientBookingDiskSourceImpl_Factory implements Factory<PatientBookingDiskSourceImpl> {
  @Override
  public PatientBookingDiskSourceImpl get() {
    return newInstance();
  }

  public static PatientBookingDiskSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientBookingDiskSourceImpl newInstance() {
    return new PatientBookingDiskSourceImpl();
  }

  // The holder class is initialized only on first access, so the shared factory is made lazily and
  // just once.
  private static final class InstanceHolder {
    private static final PatientBookingDiskSourceImpl_Factory INSTANCE = new PatientBookingDiskSourceImpl_Factory();
  }
}
