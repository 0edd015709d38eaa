/*
 * Exposes a BillingAnalyticsNetworkImpl as IBillingAnalyticsNetwork through
 * BillingAnalyticsModule. get() takes an implementation from networkImplProvider and passes it to
 * the module. The static method takes one directly, which is how
 * DaggerBillingAnalyticsComponent.newNetwork supplies a newly constructed implementation. Nothing
 * is cached, so repeated get() calls may yield distinct objects.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module;

import com.hh.rnhealthhub.features.billinganalytics.repository.network.BillingAnalyticsNetworkImpl;
import com.hh.rnhealthhub.features.billinganalytics.repository.network.IBillingAnalyticsNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory implements Factory<IBillingAnalyticsNetwork> {
  private final BillingAnalyticsModule module;

  /**
   * Read only by get().
   */
  private final Provider<BillingAnalyticsNetworkImpl> networkImplProvider;

  public BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory(
      BillingAnalyticsModule module,
      Provider<BillingAnalyticsNetworkImpl> networkImplProvider) {
    this.module = module;
    this.networkImplProvider = networkImplProvider;
  }

  public static BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory create(
      BillingAnalyticsModule module,
      Provider<BillingAnalyticsNetworkImpl> networkImplProvider) {
    return new BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory(module, networkImplProvider);
  }

  public static IBillingAnalyticsNetwork provideMyConsultNetwork$app_productionRelease(
      BillingAnalyticsModule module, BillingAnalyticsNetworkImpl networkImpl) {
    // Fails with an exception if the module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideMyConsultNetwork$app_productionRelease(networkImpl));
  }

  @Override
  public IBillingAnalyticsNetwork get() {
    return provideMyConsultNetwork$app_productionRelease(module, networkImplProvider.get());
  }
}
