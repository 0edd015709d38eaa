/*
 * Obtains the IDoctorSchedulingNetworkSource by handing a DoctorSchedulingNetworkSourceImpl to the
 * module's provide method. get() draws the implementation from the provider captured at
 * construction and delegates to the static helper. The static helper does the real work and can be
 * called without an instance, which is how the component uses it, passing a newly constructed
 * implementation on each call.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import com.hh.rnhealthhub.features.doctorscheduling.repository.network.DoctorSchedulingNetworkSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.IDoctorSchedulingNetworkSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory
    implements Factory<IDoctorSchedulingNetworkSource> {
  private final DoctorSchedulingModule module;

  private final Provider<DoctorSchedulingNetworkSourceImpl> networkSourceProvider;

  public DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory(
      DoctorSchedulingModule module,
      Provider<DoctorSchedulingNetworkSourceImpl> networkSourceProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public IDoctorSchedulingNetworkSource get() {
    return provideDoctorSchedulingNetworkSource$app_productionRelease(
        module, networkSourceProvider.get());
  }

  public static DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory
      create(
          DoctorSchedulingModule module,
          Provider<DoctorSchedulingNetworkSourceImpl> networkSourceProvider) {
    return new DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory(
        module, networkSourceProvider);
  }

  /**
   * Returns exactly what the module returns for the given implementation, after a null check that
   * throws a NullPointerException if the module produced null.
   */
  public static IDoctorSchedulingNetworkSource
      provideDoctorSchedulingNetworkSource$app_productionRelease(
          DoctorSchedulingModule instance, DoctorSchedulingNetworkSourceImpl networkSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDoctorSchedulingNetworkSource$app_productionRelease(networkSource));
  }
}
