/*
 * Injects a DoctorSchedulingViewModelFactory into an existing ManageScheduleActivity. create
 * stores the provider. injectMembers takes one value from it and hands it to
 * injectMViewModelFactory, which assigns mViewModelFactory.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui;

import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageScheduleActivity_MembersInjector implements MembersInjector<ManageScheduleActivity> {
  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public ManageScheduleActivity_MembersInjector(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManageScheduleActivity> create(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new ManageScheduleActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageScheduleActivity instance) {
    // A fresh provider call happens on each injection, so any sharing of the factory between
    // activities is decided by the provider's scope.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so a caller holding a ready factory can set the field without a provider. The
  // assignment needs a non-private field.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity.mViewModelFactory")
  public static void injectMViewModelFactory(ManageScheduleActivity instance,
      DoctorSchedulingViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
