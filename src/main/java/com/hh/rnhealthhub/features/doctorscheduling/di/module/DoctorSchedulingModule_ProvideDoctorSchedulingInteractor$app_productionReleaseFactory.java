/*
 * Passes a DoctorSchedulingInteractorImpl through the module's provideDoctorSchedulingInteractor
 * method to obtain the IDoctorSchedulingInteractor used downstream. An instance holds a module and
 * an interactor provider, and get() combines them through the static helper. The component skips
 * the instance path and calls the helper with an interactor it has just built around the shared
 * CompositeDisposable.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import com.hh.rnhealthhub.features.doctorscheduling.interactor.DoctorSchedulingInteractorImpl;
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory
    implements Factory<IDoctorSchedulingInteractor> {
  private final DoctorSchedulingModule module;

  private final Provider<DoctorSchedulingInteractorImpl> interactorProvider;

  public DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory(
      DoctorSchedulingModule module,
      Provider<DoctorSchedulingInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDoctorSchedulingInteractor get() {
    return provideDoctorSchedulingInteractor$app_productionRelease(
        module, interactorProvider.get());
  }

  public static DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory
      create(
          DoctorSchedulingModule module,
          Provider<DoctorSchedulingInteractorImpl> interactorProvider) {
    return new DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory(
        module, interactorProvider);
  }

  /**
   * checkNotNullFromProvides makes a module method that returns null fail here with a
   * NullPointerException, rather than passing null on to the view-model factory.
   */
  public static IDoctorSchedulingInteractor provideDoctorSchedulingInteractor$app_productionRelease(
      DoctorSchedulingModule instance, DoctorSchedulingInteractorImpl interactor) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDoctorSchedulingInteractor$app_productionRelease(interactor));
  }
}
