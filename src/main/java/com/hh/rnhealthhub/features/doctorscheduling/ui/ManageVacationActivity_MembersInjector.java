/*
 * Gives a ManageVacationActivity instance its DoctorSchedulingViewModelFactory. The provider
 * passed to create is stored, then read once per injectMembers call. The result is written into
 * mViewModelFactory by the static helper.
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
public final class ManageVacationActivity_MembersInjector implements MembersInjector<ManageVacationActivity> {
  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public ManageVacationActivity_MembersInjector(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManageVacationActivity> create(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new ManageVacationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageVacationActivity instance) {
    // The activity must be injected before it reads mViewModelFactory; before that, the field
    // holds whatever value it had before.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Direct assignment means mViewModelFactory cannot be private. The annotation ties this method
  // to that exact field.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.doctorscheduling.ui.ManageVacationActivity.mViewModelFactory")
  public static void injectMViewModelFactory(ManageVacationActivity instance,
      DoctorSchedulingViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
