/*
 * Supplies PatientBookingSourceImpl objects to the injection graph by pairing a disk source with a
 * network source. The factory holds one provider for each part. On every get call it asks both
 * providers for a value and passes them to newInstance. Whether those parts are shared between
 * sources therefore depends on the providers handed to create.
 */
package com.hh.rnhealthhub.features.patientbooking.repository;

import com.hh.rnhealthhub.features.patientbooking.repository.disk.IPatientBookingDiskSource;
import com.hh.rnhealthhub.features.patientbooking.repository.network.IPatientBookingNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientBookingSourceImpl_Factory implements Factory<PatientBookingSourceImpl> {
  private final Provider<IPatientBookingDiskSource> diskSourceProvider;

  private final Provider<IPatientBookingNetwork> networkProvider;

  public PatientBookingSourceImpl_Factory(
      Provider<IPatientBookingDiskSource> diskSourceProvider,
      Provider<IPatientBookingNetwork> networkProvider) {
    this.diskSourceProvider = diskSourceProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public PatientBookingSourceImpl get() {
    // The disk source is fetched before the network source, matching the constructor's parameter
    // order.
    return newInstance(diskSourceProvider.get(), networkProvider.get());
  }

  public static PatientBookingSourceImpl_Factory create(
      Provider<IPatientBookingDiskSource> diskSourceProvider,
      Provider<IPatientBookingNetwork> networkProvider) {
    return new PatientBookingSourceImpl_Factory(diskSourceProvider, networkProvider);
  }

  // Builds the source directly from parts the caller already holds, without going through the
  // providers.
  public static PatientBookingSourceImpl newInstance(IPatientBookingDiskSource diskSource,
      IPatientBookingNetwork network) {
    return new PatientBookingSourceImpl(diskSource, network);
  }
}
