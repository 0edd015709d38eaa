/*
 * Supplies a DoctorConsultFeesActivity with its DoctorSchedulingViewModelFactory after the
 * activity object has been created. The provider handed to create is queried in injectMembers, and
 * the value goes through injectMViewModelFactory into the field.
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
public final class DoctorConsultFeesActivity_MembersInjector implements MembersInjector<DoctorConsultFeesActivity> {
  private final Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider;

  public DoctorConsultFeesActivity_MembersInjector(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DoctorConsultFeesActivity> create(
      Provider<DoctorSchedulingViewModelFactory> viewModelFactoryProvider) {
    return new DoctorConsultFeesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DoctorConsultFeesActivity instance) {
    // The field stays at its previous value until this runs, so it must be called before the
    // activity reads mViewModelFactory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly rather than through a setter, so the field must stay visible to this
  // package. The annotation records which field is targeted.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity.mViewModelFactory")
  public static void injectMViewModelFactory(DoctorConsultFeesActivity instance,
      DoctorSchedulingViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
