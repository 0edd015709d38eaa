/*
 * A Dagger MembersInjector that sets SingleSignUpDetailsActivity's mViewModelFactory field. Each
 * injectMembers call takes one factory from the provider and writes it through the static
 * injectMViewModelFactory.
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
public final class SingleSignUpDetailsActivity_MembersInjector implements MembersInjector<SingleSignUpDetailsActivity> {
  // Asked for a value once on each injectMembers call.
  private final Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider;

  public SingleSignUpDetailsActivity_MembersInjector(
      Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // A static factory that does the same as the constructor.
  public static MembersInjector<SingleSignUpDetailsActivity> create(
      Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    return new SingleSignUpDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleSignUpDetailsActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the target field. The direct assignment needs that field to be visible
  // from this package.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity.mViewModelFactory")
  public static void injectMViewModelFactory(SingleSignUpDetailsActivity instance,
      SingleSignUpViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
