/*
 * Lets MyConsultModule decide which PatientBookingInteractor to expose for a given
 * PatientBookingInteractorImpl. DaggerMyConsultComponent calls the static helper with an impl it
 * has just built from the source and the shared CompositeDisposable. The instance form instead
 * takes the impl from interactorImplProvider when get() runs.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor;
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory implements Factory<PatientBookingInteractor> {
  private final MyConsultModule module;

  private final Provider<PatientBookingInteractorImpl> interactorImplProvider;

  public MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory(
      MyConsultModule module,
      Provider<PatientBookingInteractorImpl> interactorImplProvider) {
    this.module = module;
    this.interactorImplProvider = interactorImplProvider;
  }

  @Override
  public PatientBookingInteractor get() {
    // The impl is requested only when get() runs, not in the constructor, so building this factory
    // creates no interactor.
    return provideMyConsultInteractor$app_productionRelease(module, interactorImplProvider.get());
  }

  public static MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory create(
      MyConsultModule module,
      Provider<PatientBookingInteractorImpl> interactorImplProvider) {
    return new MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory(module, interactorImplProvider);
  }

  public static PatientBookingInteractor provideMyConsultInteractor$app_productionRelease(
      MyConsultModule instance, PatientBookingInteractorImpl interactorImpl) {
    // A null result from the module method becomes a NullPointerException, so a caller that
    // receives a value never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultInteractor$app_productionRelease(interactorImpl));
  }
}
