/*
 * Lets MyConsultModule map a PatientBookingSourceImpl, which the component builds from a disk
 * source and a network, to the IPatientBookingSource handed to the interactor.
 * DaggerMyConsultComponent takes the static helper path. The Factory form waits to create the impl
 * until get() calls sourceProvider.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import com.hh.rnhealthhub.features.patientbooking.repository.IPatientBookingSource;
import com.hh.rnhealthhub.features.patientbooking.repository.PatientBookingSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory implements Factory<IPatientBookingSource> {
  private final MyConsultModule module;

  private final Provider<PatientBookingSourceImpl> sourceProvider;

  public MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory(
      MyConsultModule module, Provider<PatientBookingSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public IPatientBookingSource get() {
    // The instance path and the static path share one implementation, so the null check below
    // applies to both.
    return provideMyConsultSource$app_productionRelease(module, sourceProvider.get());
  }

  public static MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory create(
      MyConsultModule module, Provider<PatientBookingSourceImpl> sourceProvider) {
    return new MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory(module, sourceProvider);
  }

  public static IPatientBookingSource provideMyConsultSource$app_productionRelease(
      MyConsultModule instance, PatientBookingSourceImpl source) {
    // A null result from the module surfaces as a NullPointerException instead of being passed on
    // to the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultSource$app_productionRelease(source));
  }
}
