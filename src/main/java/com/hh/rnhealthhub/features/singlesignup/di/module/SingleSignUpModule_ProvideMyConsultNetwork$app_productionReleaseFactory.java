/*
 * Binds the ISingleSignUpNetwork interface by routing a SingleSignUpNetworkImpl from its provider
 * through the module's provide method. create captures both inputs, and get repeats the lookup and
 * the call each time it is invoked.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module;

import com.hh.rnhealthhub.features.singlesignup.repository.network.ISingleSignUpNetwork;
import com.hh.rnhealthhub.features.singlesignup.repository.network.SingleSignUpNetworkImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory implements Factory<ISingleSignUpNetwork> {
  private final SingleSignUpModule module;

  private final Provider<SingleSignUpNetworkImpl> networkImplProvider;

  public SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory(
      SingleSignUpModule module, Provider<SingleSignUpNetworkImpl> networkImplProvider) {
    this.module = module;
    this.networkImplProvider = networkImplProvider;
  }

  @Override
  public ISingleSignUpNetwork get() {
    // The implementation is fetched before the module is called, so any failure in building it
    // surfaces here rather than inside the module.
    return provideMyConsultNetwork$app_productionRelease(module, networkImplProvider.get());
  }

  public static SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory create(
      SingleSignUpModule module, Provider<SingleSignUpNetworkImpl> networkImplProvider) {
    return new SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory(module, networkImplProvider);
  }

  public static ISingleSignUpNetwork provideMyConsultNetwork$app_productionRelease(
      SingleSignUpModule instance, SingleSignUpNetworkImpl networkImpl) {
    // Null results from the module are rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultNetwork$app_productionRelease(networkImpl));
  }
}
