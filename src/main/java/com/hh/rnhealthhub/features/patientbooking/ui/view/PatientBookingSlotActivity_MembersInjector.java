/*
 * Fills the mViewModelFactory field of an existing PatientBookingSlotActivity. The activity
 * instance comes from outside this class. injectMembers pulls a PatientBookingViewModelFactory
 * from the stored provider on each call and writes it in through the static method. The field
 * therefore has to be visible to this package, and it holds nothing until injection has run.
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
public final class PatientBookingSlotActivity_MembersInjector implements MembersInjector<PatientBookingSlotActivity> {
  private final Provider<PatientBookingViewModelFactory> viewModelFactoryProvider;

  public PatientBookingSlotActivity_MembersInjector(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PatientBookingSlotActivity> create(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    return new PatientBookingSlotActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PatientBookingSlotActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity.mViewModelFactory")
  public static void injectMViewModelFactory(PatientBookingSlotActivity instance,
      PatientBookingViewModelFactory mViewModelFactory) {
    // Plain field assignment; calling again replaces the earlier factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
