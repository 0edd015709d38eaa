/*
 * Supplies DoctorSchedulingViewModelFactory objects through Dagger's Factory interface. get() asks
 * interactorProvider for an interactor and passes it to newInstance, which builds a new view-model
 * factory on every call. The static create and newInstance methods let callers build this factory,
 * or the view-model factory itself, directly.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel;

import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingViewModelFactory_Factory implements Factory<DoctorSchedulingViewModelFactory> {
  private final Provider<IDoctorSchedulingInteractor> interactorProvider;

  public DoctorSchedulingViewModelFactory_Factory(
      Provider<IDoctorSchedulingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DoctorSchedulingViewModelFactory get() {
    // Nothing is cached here: two get() calls give two distinct factories, each holding whatever
    // interactor the provider returned at that moment.
    return newInstance(interactorProvider.get());
  }

  public static DoctorSchedulingViewModelFactory_Factory create(
      Provider<IDoctorSchedulingInteractor> interactorProvider) {
    return new DoctorSchedulingViewModelFactory_Factory(interactorProvider);
  }

  public static DoctorSchedulingViewModelFactory newInstance(
      IDoctorSchedulingInteractor interactor) {
    return new DoctorSchedulingViewModelFactory(interactor);
  }
}
