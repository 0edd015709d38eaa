/*
 * Builds SharedRecordsSourceImpl objects for Dagger, taking the network dependency from a
 * provider. `get` asks the provider each time and hands the result to `newInstance`, so each call
 * yields a new source; `create` only wraps the provider for later use.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository;

import com.hh.rnhealthhub.features.sharedrecords.repository.network.ISharedRecordsNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsSourceImpl_Factory implements Factory<SharedRecordsSourceImpl> {
  private final Provider<ISharedRecordsNetwork> networkProvider;

  public SharedRecordsSourceImpl_Factory(Provider<ISharedRecordsNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public SharedRecordsSourceImpl get() {
    // The network object comes from the provider at call time, so whether it is shared depends on
    // that provider's scope.
    return newInstance(networkProvider.get());
  }

  public static SharedRecordsSourceImpl_Factory create(
      Provider<ISharedRecordsNetwork> networkProvider) {
    return new SharedRecordsSourceImpl_Factory(networkProvider);
  }

  public static SharedRecordsSourceImpl newInstance(ISharedRecordsNetwork network) {
    return new SharedRecordsSourceImpl(network);
  }
}
