/*
 * Fills mViewModelFactory on an already constructed VacationListActivity. create keeps a
 * DoctorSchedulingViewModelFactory provider. injectMembers fetches a value from it and stores it
 * through injectMViewModelFactory.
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
public final class VacationListActivity_MembersInjector implements MembersInjector<VacationListActivity> {
  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public VacationListActivity_MembersInjector(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VacationListActivity> create(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new VacationListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VacationListActivity instance) {
    // Each call asks the provider again, so repeated injection can replace the field with a
    // different factory instance.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field without any check, so a null from the caller is stored as is. The field must
  // be visible to this package.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity.mViewModelFactory")
  public static void injectMViewModelFactory(VacationListActivity instance,
      DoctorSchedulingViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
