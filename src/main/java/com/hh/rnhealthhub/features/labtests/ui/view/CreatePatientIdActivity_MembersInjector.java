/*
 * Dagger members injector that fills the mViewModelFactory field of an already constructed
 * CreatePatientIdActivity. injectMembers takes one LabTestsViewModelFactory from the stored
 * provider and passes it to the static injectMViewModelFactory. That method assigns the field
 * directly, so the field must stay visible to this package.
 */
package com.hh.rnhealthhub.features.labtests.ui.view;

import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePatientIdActivity_MembersInjector implements MembersInjector<CreatePatientIdActivity> {
  private final Provider<LabTestsViewModelFactory> viewModelFactoryProvider;

  public CreatePatientIdActivity_MembersInjector(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreatePatientIdActivity> create(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    return new CreatePatientIdActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreatePatientIdActivity instance) {
    // The field stays unset until this runs, so the activity must be injected before it first uses
    // the factory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.labtests.ui.view.CreatePatientIdActivity.mViewModelFactory")
  public static void injectMViewModelFactory(CreatePatientIdActivity instance,
      LabTestsViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
