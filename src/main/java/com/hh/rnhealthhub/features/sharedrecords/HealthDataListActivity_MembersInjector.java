/*
 * Supplies a HealthDataListActivity with its shared-records view-model factory. create wraps a
 * Provider, and each injectMembers call takes one factory from that Provider and writes it into
 * the activity's viewModelFactory field through the static helper.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HealthDataListActivity_MembersInjector implements MembersInjector<HealthDataListActivity> {
  /**
   * Queried once on every injectMembers call; whether each call yields a new or a shared factory
   * depends on the Provider handed to create.
   */
  private final Provider<SharedRecotrdsViewModelFactory> factoryProvider;

  public HealthDataListActivity_MembersInjector(
      Provider<SharedRecotrdsViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HealthDataListActivity> create(
      Provider<SharedRecotrdsViewModelFactory> factoryProvider) {
    return new HealthDataListActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HealthDataListActivity instance) {
    injectMViwModelFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must not be private and must keep this exact
   * name.
   */
  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity.viewModelFactory")
  public static void injectMViwModelFactory(HealthDataListActivity instance,
      SharedRecotrdsViewModelFactory mViwModelFactory) {
    instance.viewModelFactory = mViwModelFactory;
  }
}
