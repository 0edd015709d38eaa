/*
 * Fills WeCareTokenWebViewActivity's mViewModelFactory field with a
 * PatientBookingViewModelFactory. injectMembers draws one from the stored provider and passes it
 * to the static injectMViewModelFactory, which assigns it directly, and create builds an injector
 * around a provider.
 */
package com.hh.rnhealthhub.features.webpnp;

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
public final class WeCareTokenWebViewActivity_MembersInjector implements MembersInjector<WeCareTokenWebViewActivity> {
  private final Provider<PatientBookingViewModelFactory> viewModelFactoryProvider;

  public WeCareTokenWebViewActivity_MembersInjector(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeCareTokenWebViewActivity> create(
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    return new WeCareTokenWebViewActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeCareTokenWebViewActivity instance) {
    // The provider is asked on every injection, so two activities may receive different factory
    // objects, depending on how the provider is scoped.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity.mViewModelFactory")
  public static void injectMViewModelFactory(WeCareTokenWebViewActivity instance,
      PatientBookingViewModelFactory mViewModelFactory) {
    // Direct assignment from this class means the field cannot be private.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
