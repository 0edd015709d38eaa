/*
 * Dagger-generated injector that fills HealthDataDetailRecordPageActivity's viewModelFactory field
 * from a provider. injectMembers fetches a value from the provider and assigns it straight to the
 * field. The activity must therefore be injected before it uses the factory, and the field must
 * stay visible to this package for the direct assignment to compile.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HealthDataDetailRecordPageActivity_MembersInjector implements MembersInjector<HealthDataDetailRecordPageActivity> {
  private final Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider;

  public HealthDataDetailRecordPageActivity_MembersInjector(
      Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HealthDataDetailRecordPageActivity> create(
      Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider) {
    return new HealthDataDetailRecordPageActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HealthDataDetailRecordPageActivity instance) {
    // Provider.get runs on every injection, so whether activities share one factory depends on the
    // provider's scope.
    injectMViwModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity.mViwModelFactory")
  public static void injectMViwModelFactory(HealthDataDetailRecordPageActivity instance,
      SharedRecotrdsViewModelFactory mViwModelFactory) {
    instance.viewModelFactory = mViwModelFactory;
  }
}
