/*
 * Exposes EkycModule's provideEkycNetwork as a Factory of IEkycNetwork, the network side of the
 * eKYC repository. get() takes an EkycNetworkImpl from its Provider and lets the module return the
 * interface instance. The static helper accepts an existing EkycNetworkImpl, as the component
 * supplies after building one from the application context, and throws if the module result is
 * null. No result is cached between calls.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import com.hh.rnhealthhub.features.vishwam.repository.network.EkycNetworkImpl;
import com.hh.rnhealthhub.features.vishwam.repository.network.IEkycNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideEkycNetwork$app_productionReleaseFactory implements Factory<IEkycNetwork> {
  private final EkycModule ekycModule;

  // Supplies the concrete network client once per get(). Building it may need the application
  // context, which is that Provider's concern.
  private final Provider<EkycNetworkImpl> networkProvider;

  public EkycModule_ProvideEkycNetwork$app_productionReleaseFactory(EkycModule ekycModule,
      Provider<EkycNetworkImpl> networkProvider) {
    this.ekycModule = ekycModule;
    this.networkProvider = networkProvider;
  }

  public static EkycModule_ProvideEkycNetwork$app_productionReleaseFactory create(
      EkycModule ekycModule, Provider<EkycNetworkImpl> networkProvider) {
    return new EkycModule_ProvideEkycNetwork$app_productionReleaseFactory(ekycModule, networkProvider);
  }

  public static IEkycNetwork provideEkycNetwork$app_productionRelease(EkycModule instance,
      EkycNetworkImpl network) {
    // A null return from the module throws NullPointerException instead of passing null into the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEkycNetwork$app_productionRelease(network));
  }

  @Override
  public IEkycNetwork get() {
    // Each call repeats both steps, so two get() calls give two module results unless the Provider
    // or module reuses instances.
    return provideEkycNetwork$app_productionRelease(ekycModule, networkProvider.get());
  }
}
