/*
 * Supplies PatientBookingViewModelFactory objects, each wrapping a PatientBookingInteractor taken
 * from the stored provider when get is called. The requested type is the PatientBookingInteractor
 * interface, so the binding behind the provider decides which implementation arrives. newInstance
 * lets callers skip providers and pass an interactor directly.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.viewmodel;

import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientBookingViewModelFactory_Factory implements Factory<PatientBookingViewModelFactory> {
  private final Provider<PatientBookingInteractor> interactorProvider;

  public PatientBookingViewModelFactory_Factory(
      Provider<PatientBookingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PatientBookingViewModelFactory get() {
    // A new view model factory is built on every call.
    return newInstance(interactorProvider.get());
  }

  public static PatientBookingViewModelFactory_Factory create(
      Provider<PatientBookingInteractor> interactorProvider) {
    return new PatientBookingViewModelFactory_Factory(interactorProvider);
  }

  public static PatientBookingViewModelFactory newInstance(PatientBookingInteractor interactor) {
    return new PatientBookingViewModelFactory(interactor);
  }
}
