/*
 * Fills EkycActivity's mViewModelFactory field: injectMembers takes a value from the stored
 * provider and hands it to the static injectMViewModelFactory, which assigns it. Injection must
 * run before the activity reads the field, or the field is still null.
 */
package com.hh.rnhealthhub.features.vishwam.ui;

import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycActivity_MembersInjector implements MembersInjector<EkycActivity> {
  private final Provider<EkycViewModelFactory> viewModelFactoryProvider;

  public EkycActivity_MembersInjector(
      Provider<EkycViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EkycActivity> create(
      Provider<EkycViewModelFactory> viewModelFactoryProvider) {
    return new EkycActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EkycActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly rather than through a setter, so the field must stay visible within
  // this package. The annotation records which field is set.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.vishwam.ui.EkycActivity.mViewModelFactory")
  public static void injectMViewModelFactory(EkycActivity instance,
      EkycViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
