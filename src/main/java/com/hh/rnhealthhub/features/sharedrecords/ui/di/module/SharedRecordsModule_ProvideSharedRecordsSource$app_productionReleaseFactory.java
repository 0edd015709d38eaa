/*
 * Resolves ISharedRecordsSource by chaining two lookups on each get: the SharedRecordsSourceImpl
 * from implProvider, then the module method that accepts it and returns the interface.
 * Construction only stores the module and provider, so nothing is built until get runs.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import com.hh.rnhealthhub.features.sharedrecords.repository.ISharedRecordsSource;
import com.hh.rnhealthhub.features.sharedrecords.repository.SharedRecordsSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory implements Factory<ISharedRecordsSource> {
  private final SharedRecordsModule module;

  /**
   * Queried inside get, which defers creating the implementation until the source is first
   * requested.
   */
  private final Provider<SharedRecordsSourceImpl> implProvider;

  public SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory(
      SharedRecordsModule module, Provider<SharedRecordsSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ISharedRecordsSource get() {
    return provideSharedRecordsSource$app_productionRelease(module, implProvider.get());
  }

  public static SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory create(
      SharedRecordsModule module, Provider<SharedRecordsSourceImpl> implProvider) {
    return new SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory(module, implProvider);
  }

  /**
   * Null results from the module fail immediately through checkNotNullFromProvides.
   */
  public static ISharedRecordsSource provideSharedRecordsSource$app_productionRelease(
      SharedRecordsModule instance, SharedRecordsSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedRecordsSource$app_productionRelease(impl));
  }
}
