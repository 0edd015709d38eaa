/*
 * Maps a DoctorSchedulingSourceImpl, the combined disk-and-network source, to the
 * IDoctorSchedulingSource chosen by the module. get() fetches the implementation from its provider
 * and delegates to the static helper. The helper null-checks the module's result. The component
 * builds the implementation itself and calls the helper directly.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import com.hh.rnhealthhub.features.doctorscheduling.repository.DoctorSchedulingSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.IDoctorSchedulingSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory
    implements Factory<IDoctorSchedulingSource> {
  private final DoctorSchedulingModule module;

  private final Provider<DoctorSchedulingSourceImpl> sourceProvider;

  public DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory(
      DoctorSchedulingModule module, Provider<DoctorSchedulingSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public IDoctorSchedulingSource get() {
    // A new call to sourceProvider.get() on every get(), so repeated calls cache nothing here.
    return provideDoctorSchedulingSource$app_productionRelease(module, sourceProvider.get());
  }

  public static DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory
      create(
          DoctorSchedulingModule module, Provider<DoctorSchedulingSourceImpl> sourceProvider) {
    return new DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory(
        module, sourceProvider);
  }

  public static IDoctorSchedulingSource provideDoctorSchedulingSource$app_productionRelease(
      DoctorSchedulingModule instance, DoctorSchedulingSourceImpl source) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDoctorSchedulingSource$app_productionRelease(source));
  }
}
