/*
 * Sets the mViewModelFactory field on a CreateScheduleActivity instance that already exists.
 * create wraps a provider of DoctorSchedulingViewModelFactory. injectMembers asks that provider
 * for a value and passes it to the static setter, which assigns the field directly.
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
public final class CreateScheduleActivity_MembersInjector implements MembersInjector<CreateScheduleActivity> {
  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public CreateScheduleActivity_MembersInjector(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateScheduleActivity> create(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new CreateScheduleActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateScheduleActivity instance) {
    // The provider is asked on each call, so injecting the same activity twice may store a
    // different factory object.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Plain field assignment only compiles if mViewModelFactory is not private; the annotation names
  // the exact field being written.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity.mViewModelFactory")
  public static void injectMViewModelFactory(CreateScheduleActivity instance,
      DoctorSchedulingViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
