/*
 * Builds SingleSignUpNetworkImpl objects, which need no dependencies, so each get simply calls the
 * no-argument constructor.
 */
package com.hh.rnhealthhub.features.singlesignup.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SingleSignUpNetworkImpl_Factory implements Factory<SingleSignUpNetworkImpl> {
  @Override
  public SingleSignUpNetworkImpl get() {
    return newInstance();
  }

  public static SingleSignUpNetworkImpl_Factory create() {
    // The factory has no state, so create always returns the same instance, initialised on first
    // use by the holder class below.
    return InstanceHolder.INSTANCE;
  }

  public static SingleSignUpNetworkImpl newInstance() {
    return new SingleSignUpNetworkImpl();
  }

  private static final class InstanceHolder {
    private static final SingleSignUpNetworkImpl_Factory INSTANCE = new SingleSignUpNetworkImpl_Factory();
  }
}
