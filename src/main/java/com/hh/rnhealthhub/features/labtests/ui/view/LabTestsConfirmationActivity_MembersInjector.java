/*
 * Dagger members injector that fills the mViewModelFactory field of an already constructed
 * LabTestsConfirmationActivity. injectMembers draws one LabTestsViewModelFactory from the stored
 * provider and hands it to the static injectMViewModelFactory. That method writes the field
 * directly, so the field cannot be private.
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
public final class LabTestsConfirmationActivity_MembersInjector implements MembersInjector<LabTestsConfirmationActivity> {
  private final Provider<LabTestsViewModelFactory> viewModelFactoryProvider;

  public LabTestsConfirmationActivity_MembersInjector(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LabTestsConfirmationActivity> create(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    return new LabTestsConfirmationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LabTestsConfirmationActivity instance) {
    // A new provider lookup happens on each injection. Injection must finish before the activity
    // reads mViewModelFactory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.labtests.ui.view.LabTestsConfirmationActivity.mViewModelFactory")
  public static void injectMViewModelFactory(LabTestsConfirmationActivity instance,
      LabTestsViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
