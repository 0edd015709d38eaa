/*
 * Builds DoctorSchedulingSourceImpl objects by combining a disk source and a network source.
 * create stores the two providers in a new factory. Each get call asks both providers and hands
 * the results to newInstance, which calls the constructor with them.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository;

import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.IDoctorSchedulingDiskSource;
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.IDoctorSchedulingNetworkSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoctorSchedulingSourceImpl_Factory implements Factory<DoctorSchedulingSourceImpl> {
  private final Provider<IDoctorSchedulingDiskSource> diskSourceProvider;

  private final Provider<IDoctorSchedulingNetworkSource> networkSourceProvider;

  public DoctorSchedulingSourceImpl_Factory(
      Provider<IDoctorSchedulingDiskSource> diskSourceProvider,
      Provider<IDoctorSchedulingNetworkSource> networkSourceProvider) {
    this.diskSourceProvider = diskSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public DoctorSchedulingSourceImpl get() {
    // Disk is fetched before network. Whether the sources are shared between results or new each
    // time depends only on the providers passed to create.
    return newInstance(diskSourceProvider.get(), networkSourceProvider.get());
  }

  public static DoctorSchedulingSourceImpl_Factory create(
      Provider<IDoctorSchedulingDiskSource> diskSourceProvider,
      Provider<IDoctorSchedulingNetworkSource> networkSourceProvider) {
    return new DoctorSchedulingSourceImpl_Factory(diskSourceProvider, networkSourceProvider);
  }

  public static DoctorSchedulingSourceImpl newInstance(IDoctorSchedulingDiskSource diskSource,
      IDoctorSchedulingNetworkSource networkSource) {
    // Argument order matches the constructor: disk source first, then network source.
    return new DoctorSchedulingSourceImpl(diskSource, networkSource);
  }
}
