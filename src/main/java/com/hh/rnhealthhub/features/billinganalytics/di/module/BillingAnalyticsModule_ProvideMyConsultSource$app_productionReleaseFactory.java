/*
 * Exposes a BillingAnalyticsSourceImpl as IBillingAnalyticsSource through BillingAnalyticsModule.
 * get() obtains an implementation from sourceImplProvider and hands it to the module.
 * DaggerBillingAnalyticsComponent.newSource uses the static method instead, passing an
 * implementation built around a new network. No instance is kept between calls.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module;

import com.hh.rnhealthhub.features.billinganalytics.repository.BillingAnalyticsSourceImpl;
import com.hh.rnhealthhub.features.billinganalytics.repository.IBillingAnalyticsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory implements Factory<IBillingAnalyticsSource> {
  private final BillingAnalyticsModule module;

  /**
   * Only get() consults it.
   */
  private final Provider<BillingAnalyticsSourceImpl> sourceImplProvider;

  public BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory(
      BillingAnalyticsModule module,
      Provider<BillingAnalyticsSourceImpl> sourceImplProvider) {
    this.module = module;
    this.sourceImplProvider = sourceImplProvider;
  }

  public static BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory create(
      BillingAnalyticsModule module,
      Provider<BillingAnalyticsSourceImpl> sourceImplProvider) {
    return new BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory(module, sourceImplProvider);
  }

  public static IBillingAnalyticsSource provideMyConsultSource$app_productionRelease(
      BillingAnalyticsModule module, BillingAnalyticsSourceImpl sourceImpl) {
    // An exception replaces any null the module returns, so the interactor is never given a null
    // source.
    return Preconditions.checkNotNullFromProvides(module.provideMyConsultSource$app_productionRelease(sourceImpl));
  }

  @Override
  public IBillingAnalyticsSource get() {
    return provideMyConsultSource$app_productionRelease(module, sourceImplProvider.get());
  }
}
