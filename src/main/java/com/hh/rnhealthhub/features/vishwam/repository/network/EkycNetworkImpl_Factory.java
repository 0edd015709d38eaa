/*
 * Builds EkycNetworkImpl objects from an Android Context: get() resolves the context provider and
 * passes the result to newInstance, which calls the constructor.
 */
package com.hh.rnhealthhub.features.vishwam.repository.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycNetworkImpl_Factory implements Factory<EkycNetworkImpl> {
  private final Provider<Context> contextProvider;

  public EkycNetworkImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EkycNetworkImpl get() {
    // The context is fetched again on every call, and a new network object is made each time.
    return newInstance(contextProvider.get());
  }

  public static EkycNetworkImpl_Factory create(Provider<Context> contextProvider) {
    return new EkycNetworkImpl_Factory(contextProvider);
  }

  public static EkycNetworkImpl newInstance(Context context) {
    return new EkycNetworkImpl(context);
  }
}
