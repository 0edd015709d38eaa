/*
 * Dagger members injector that sets the mViewModelFactory field of an existing
 * SelectPatientActivity. injectMembers obtains one LabTestsViewModelFactory from the stored
 * provider and passes it to the static injectMViewModelFactory. That method assigns the field
 * directly, which requires the field to be non-private.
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
public final class SelectPatientActivity_MembersInjector implements MembersInjector<SelectPatientActivity> {
  private final Provider<LabTestsViewModelFactory> viewModelFactoryProvider;

  public SelectPatientActivity_MembersInjector(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPatientActivity> create(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    return new SelectPatientActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPatientActivity instance) {
    // Every injection asks the provider again. The activity must be injected before it first reads
    // mViewModelFactory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.labtests.ui.view.SelectPatientActivity.mViewModelFactory")
  public static void injectMViewModelFactory(SelectPatientActivity instance,
      LabTestsViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
