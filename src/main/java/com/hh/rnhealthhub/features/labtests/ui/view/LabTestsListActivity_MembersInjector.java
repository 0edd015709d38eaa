/*
 * Dagger members injector that sets the mViewModelFactory field of an existing
 * LabTestsListActivity. injectMembers gets one LabTestsViewModelFactory from the stored provider
 * and passes it to the static injectMViewModelFactory. That method assigns the field directly and
 * needs it to be reachable from this package.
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
public final class LabTestsListActivity_MembersInjector implements MembersInjector<LabTestsListActivity> {
  private final Provider<LabTestsViewModelFactory> viewModelFactoryProvider;

  public LabTestsListActivity_MembersInjector(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LabTestsListActivity> create(
      Provider<LabTestsViewModelFactory> viewModelFactoryProvider) {
    return new LabTestsListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LabTestsListActivity instance) {
    // Until this call the activity's factory field is unset, so it has to run before the activity
    // builds its view model.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.labtests.ui.view.LabTestsListActivity.mViewModelFactory")
  public static void injectMViewModelFactory(LabTestsListActivity instance,
      LabTestsViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
