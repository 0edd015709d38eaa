/*
 * Turns a PatientBookingDiskSourceImpl into whatever IPatientBookingDiskSource MyConsultModule
 * chooses to expose. It can be used as a Factory that holds a provider or through its static
 * helper. DaggerMyConsultComponent calls the static helper directly and passes a new impl each
 * time, without using the instance path.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import com.hh.rnhealthhub.features.patientbooking.repository.disk.IPatientBookingDiskSource;
import com.hh.rnhealthhub.features.patientbooking.repository.disk.PatientBookingDiskSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory implements Factory<IPatientBookingDiskSource> {
  private final MyConsultModule module;

  private final Provider<PatientBookingDiskSourceImpl> diskSourceProvider;

  public MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory(
      MyConsultModule module, Provider<PatientBookingDiskSourceImpl> diskSourceProvider) {
    this.module = module;
    this.diskSourceProvider = diskSourceProvider;
  }

  @Override
  public IPatientBookingDiskSource get() {
    // The impl is taken from diskSourceProvider on each get() call and handed to the same static
    // helper the component uses, so both paths apply the same null check.
    return provideMyConsultDiskSource$app_productionRelease(module, diskSourceProvider.get());
  }

  public static MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory create(
      MyConsultModule module, Provider<PatientBookingDiskSourceImpl> diskSourceProvider) {
    return new MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory(module, diskSourceProvider);
  }

  public static IPatientBookingDiskSource provideMyConsultDiskSource$app_productionRelease(
      MyConsultModule instance, PatientBookingDiskSourceImpl diskSource) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultDiskSource$app_productionRelease(diskSource));
  }
}
