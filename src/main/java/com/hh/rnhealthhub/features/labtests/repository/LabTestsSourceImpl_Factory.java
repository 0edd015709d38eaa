/*
 * Dagger factory that builds a LabTestsSourceImpl from an ILabTestsNetwork provider. get() pulls
 * one network instance from the stored provider and hands it to newInstance, which calls the
 * constructor directly. create wraps the given provider in a new factory on every call.
 */
package com.hh.rnhealthhub.features.labtests.repository;

import com.hh.rnhealthhub.features.labtests.repository.network.ILabTestsNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LabTestsSourceImpl_Factory implements Factory<LabTestsSourceImpl> {
  private final Provider<ILabTestsNetwork> networkProvider;

  public LabTestsSourceImpl_Factory(Provider<ILabTestsNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public LabTestsSourceImpl get() {
    // No source is cached, so each get() asks the provider again and builds a new
    // LabTestsSourceImpl. Sharing depends only on how the provider is scoped.
    return newInstance(networkProvider.get());
  }

  public static LabTestsSourceImpl_Factory create(
      Provider<ILabTestsNetwork> networkProvider) {
    return new LabTestsSourceImpl_Factory(networkProvider);
  }

  public static LabTestsSourceImpl newInstance(ILabTestsNetwork network) {
    return new LabTestsSourceImpl(network);
  }
}
