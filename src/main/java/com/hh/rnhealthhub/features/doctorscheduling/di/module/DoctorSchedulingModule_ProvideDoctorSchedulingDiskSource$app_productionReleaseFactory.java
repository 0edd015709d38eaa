/*
 * Turns a DoctorSchedulingDiskSourceImpl into whatever IDoctorSchedulingDiskSource the module
 * chooses. get() takes a disk source from the provider given at construction and passes it with
 * the module to the static helper. The helper calls the module's provide method and throws if that
 * returns null. The component calls the static helper directly with a newly made
 * DoctorSchedulingDiskSourceImpl instead of creating a factory instance.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.DoctorSchedulingDiskSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.IDoctorSchedulingDiskSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory
    implements Factory<IDoctorSchedulingDiskSource> {
  private final DoctorSchedulingModule module;

  private final Provider<DoctorSchedulingDiskSourceImpl> diskSourceProvider;

  public DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory(
      DoctorSchedulingModule module,
      Provider<DoctorSchedulingDiskSourceImpl> diskSourceProvider) {
    this.module = module;
    this.diskSourceProvider = diskSourceProvider;
  }

  @Override
  public IDoctorSchedulingDiskSource get() {
    // The provider is asked on each get(), so whether repeated calls share one disk source depends
    // on that provider, not on this class.
    return provideDoctorSchedulingDiskSource$app_productionRelease(
        module, diskSourceProvider.get());
  }

  public static DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory
      create(
          DoctorSchedulingModule module,
          Provider<DoctorSchedulingDiskSourceImpl> diskSourceProvider) {
    return new DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory(
        module, diskSourceProvider);
  }

  public static IDoctorSchedulingDiskSource provideDoctorSchedulingDiskSource$app_productionRelease(
      DoctorSchedulingModule instance, DoctorSchedulingDiskSourceImpl diskSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDoctorSchedulingDiskSource$app_productionRelease(diskSource));
  }
}
