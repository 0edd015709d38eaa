/*
 * Passes a PatientBookingNetworkImpl through MyConsultModule to get the IPatientBookingNetwork
 * that the source layer receives. DaggerMyConsultComponent uses only the static helper and gives
 * it a new PatientBookingNetworkImpl on each call. get() offers the same result through Dagger's
 * Factory interface, using networkProvider.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import com.hh.rnhealthhub.features.patientbooking.repository.network.IPatientBookingNetwork;
import com.hh.rnhealthhub.features.patientbooking.repository.network.PatientBookingNetworkImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory implements Factory<IPatientBookingNetwork> {
  private final MyConsultModule module;

  private final Provider<PatientBookingNetworkImpl> networkProvider;

  public MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory(
      MyConsultModule module, Provider<PatientBookingNetworkImpl> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IPatientBookingNetwork get() {
    // Each get() asks networkProvider again, then applies the same static helper and its null
    // check.
    return provideMyConsultNetwork$app_productionRelease(module, networkProvider.get());
  }

  public static MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory create(
      MyConsultModule module, Provider<PatientBookingNetworkImpl> networkProvider) {
    return new MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory(module, networkProvider);
  }

  public static IPatientBookingNetwork provideMyConsultNetwork$app_productionRelease(
      MyConsultModule instance, PatientBookingNetworkImpl network) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultNetwork$app_productionRelease(network));
  }
}
