/*
 * A Dagger MembersInjector that fills RegistrationSuccessActivity's mViewModelFactory field.
 * injectMembers asks the provider for one value per call and passes it to the static setter, which
 * writes the field directly.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationSuccessActivity_MembersInjector implements MembersInjector<RegistrationSuccessActivity> {
  // Queried once on each injectMembers call.
  private final Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider;

  public RegistrationSuccessActivity_MembersInjector(
      Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // A factory that does the same as the constructor.
  public static MembersInjector<RegistrationSuccessActivity> create(
      Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    return new RegistrationSuccessActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegistrationSuccessActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records which field is set. The direct write needs mViewModelFactory to be
  // reachable from this package.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.singlesignup.ui.view.RegistrationSuccessActivity.mViewModelFactory")
  public static void injectMViewModelFactory(RegistrationSuccessActivity instance,
      SingleSignUpViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
