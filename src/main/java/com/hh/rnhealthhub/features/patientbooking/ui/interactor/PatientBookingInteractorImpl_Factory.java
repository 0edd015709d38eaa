/*
 * Supplies PatientBookingInteractorImpl objects built from a booking source and a
 * CompositeDisposable. The factory keeps one provider for each and, on every get call, asks both
 * for a value and hands them to newInstance. Whether an interactor shares its disposable container
 * with other objects is decided by the provider passed to create, not here.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.interactor;

import com.hh.rnhealthhub.features.patientbooking.repository.IPatientBookingSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientBookingInteractorImpl_Factory implements Factory<PatientBookingInteractorImpl> {
  private final Provider<IPatientBookingSource> sourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public PatientBookingInteractorImpl_Factory(Provider<IPatientBookingSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sourceProvider = sourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public PatientBookingInteractorImpl get() {
    // The source is obtained before the disposable, matching the constructor's parameter order.
    return newInstance(sourceProvider.get(), disposableProvider.get());
  }

  public static PatientBookingInteractorImpl_Factory create(
      Provider<IPatientBookingSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new PatientBookingInteractorImpl_Factory(sourceProvider, disposableProvider);
  }

  public static PatientBookingInteractorImpl newInstance(IPatientBookingSource source,
      CompositeDisposable disposable) {
    return new PatientBookingInteractorImpl(source, disposable);
  }
}
