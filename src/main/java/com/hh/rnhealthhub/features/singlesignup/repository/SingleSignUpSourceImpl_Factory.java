/*
 * Builds SingleSignUpSourceImpl objects from an ISingleSignUpNetwork: get asks the network
 * provider for a value and passes it to the constructor through newInstance.
 */
package com.hh.rnhealthhub.features.singlesignup.repository;

import com.hh.rnhealthhub.features.singlesignup.repository.network.ISingleSignUpNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleSignUpSourceImpl_Factory implements Factory<SingleSignUpSourceImpl> {
  private final Provider<ISingleSignUpNetwork> networkProvider;

  public SingleSignUpSourceImpl_Factory(Provider<ISingleSignUpNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public SingleSignUpSourceImpl get() {
    // A new SingleSignUpSourceImpl is constructed on every call; this factory keeps no instance.
    return newInstance(networkProvider.get());
  }

  public static SingleSignUpSourceImpl_Factory create(
      Provider<ISingleSignUpNetwork> networkProvider) {
    return new SingleSignUpSourceImpl_Factory(networkProvider);
  }

  /**
   * Takes the network directly, with no provider, for callers that already hold one.
   */
  public static SingleSignUpSourceImpl newInstance(ISingleSignUpNetwork network) {
    return new SingleSignUpSourceImpl(network);
  }
}
