/*
 * Exposes a DoctorSchedulingViewModelFactory as an androidx ViewModelProvider.Factory by passing
 * it through the module's provideDoctorSchedulingViewModel method. get() pulls the view-model
 * factory from the provider captured at construction and hands it, along with the module, to the
 * static helper. Like the other module factories, it stores no result, so each get() runs the
 * provider and the module again.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDoctorSchedulingViewModel$app_productionReleaseFactory
    implements Factory<ViewModelProvider.Factory> {
  private final DoctorSchedulingModule module;

  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public DoctorSchedulingModule_ProvideDoctorSchedulingViewModel$app_productionReleaseFactory(
      DoctorSchedulingModule module,
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideDoctorSchedulingViewModel$app_productionRelease(
        module, viewModelFactoryProvider.get());
  }

  public static DoctorSchedulingModule_ProvideDoctorSchedulingViewModel$app_productionReleaseFactory
      create(
          DoctorSchedulingModule module,
          Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new DoctorSchedulingModule_ProvideDoctorSchedulingViewModel$app_productionReleaseFactory(
        module, viewModelFactoryProvider);
  }

  /**
   * Callers see only the ViewModelProvider.Factory interface, whatever concrete object the module
   * returns; a null from the module throws a NullPointerException here.
   */
  public static ViewModelProvider.Factory provideDoctorSchedulingViewModel$app_productionRelease(
      DoctorSchedulingModule instance, DoctorSchedulingViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDoctorSchedulingViewModel$app_productionRelease(viewModelFactory));
  }
}
