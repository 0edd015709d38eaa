/*
 * Injects an EditProfileViewModelFactory into a ViewProfileDetailsActivity's mViewModelFactory
 * field. Each instance holds one provider, and every injectMembers call asks it for a factory and
 * assigns it through the static injectMViewModelFactory, which can also set the field directly
 * without a provider.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ViewProfileDetailsActivity_MembersInjector implements MembersInjector<ViewProfileDetailsActivity> {
  private final Provider<EditProfileViewModelFactory> viewModelFactoryProvider;

  public ViewProfileDetailsActivity_MembersInjector(
      Provider<EditProfileViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewProfileDetailsActivity> create(
      Provider<EditProfileViewModelFactory> viewModelFactoryProvider) {
    return new ViewProfileDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewProfileDetailsActivity instance) {
    // The provider is queried on every injection, so whether activities share one factory depends
    // on how that provider was bound.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity.mViewModelFactory")
  public static void injectMViewModelFactory(ViewProfileDetailsActivity instance,
      EditProfileViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
