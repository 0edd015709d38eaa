/*
 * Fills the mViewModelFactory field of an existing CreateAnAppointmentActivity. This class does
 * not build the activity. The activity is passed to injectMembers, which takes a
 * PatientBookingViewModelFactory from the stored provider and assigns it through the static
 * injector method. The field must be reachable from this package rather than private, and it stays
 * unset until injectMembers runs.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view;

import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAnAppointmentActivity_MembersInjector implements MembersInjector<CreateAnAppointmentActivity> {
  private final Provider<PatientBookingViewModelFactory> viewModelFactoryProvider;

  public CreateAnAppointmentActivity_MembersInjector(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateAnAppointmentActivity> create(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    return new CreateAnAppointmentActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateAnAppointmentActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity.mViewModelFactory")
  public static void injectMViewModelFactory(CreateAnAppointmentActivity instance,
      PatientBookingViewModelFactory mViewModelFactory) {
    // Plain field assignment, so any earlier value is overwritten.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
