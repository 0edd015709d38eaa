/*
 * Wires ISharedRecordsNetwork to the module: get asks implProvider for a SharedRecordsNetworkImpl
 * and passes it to provideSharedRecordsNetwork$app_productionRelease on the stored module. The
 * static create and provide methods expose the same steps so that the factory or the value can be
 * obtained without going through get.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import com.hh.rnhealthhub.features.sharedrecords.repository.network.ISharedRecordsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.repository.network.SharedRecordsNetworkImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory implements Factory<ISharedRecordsNetwork> {
  /**
   * Fixed at construction and used by every get call.
   */
  private final SharedRecordsModule module;

  private final Provider<SharedRecordsNetworkImpl> implProvider;

  public SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory(
      SharedRecordsModule module, Provider<SharedRecordsNetworkImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ISharedRecordsNetwork get() {
    return provideSharedRecordsNetwork$app_productionRelease(module, implProvider.get());
  }

  public static SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory create(
      SharedRecordsModule module, Provider<SharedRecordsNetworkImpl> implProvider) {
    return new SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory(module, implProvider);
  }

  /**
   * Takes an already-built SharedRecordsNetworkImpl, so callers that hold one can skip the
   * provider; a null return from the module throws here.
   */
  public static ISharedRecordsNetwork provideSharedRecordsNetwork$app_productionRelease(
      SharedRecordsModule instance, SharedRecordsNetworkImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedRecordsNetwork$app_productionRelease(impl));
  }
}
