/*
 * Supplies PatientBookingNetworkImpl objects without dependencies. create always returns the one
 * shared factory, and each get call constructs a fresh network implementation.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientBookingNetworkImpl_Factory implements Factory<PatientBookingNetworkImpl> {
  @Override
  public PatientBookingNetworkImpl get() {
    return newInstance();
  }

  public static PatientBookingNetworkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientBookingNetworkImpl newInstance() {
    return new PatientBookingNetworkImpl();
  }

  // Java initializes this holder on first use, so the single factory instance is created lazily
  // and once.
  private static final class InstanceHolder {
    private static final PatientBookingNetworkImpl_Factory INSTANCE = new PatientBookingNetworkImpl_Factory();
  }
}
