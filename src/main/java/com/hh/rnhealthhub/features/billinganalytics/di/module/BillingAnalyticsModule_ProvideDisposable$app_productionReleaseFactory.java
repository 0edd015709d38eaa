/*
 * Supplies the CompositeDisposable from BillingAnalyticsModule through Dagger's Factory interface.
 * Each get() calls the module again, so any sharing comes from the caller wrapping it, as the
 * component does with DoubleCheck.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final BillingAnalyticsModule module;

  public BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory(
      BillingAnalyticsModule module) {
    this.module = module;
  }

  public static BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory create(
      BillingAnalyticsModule module) {
    return new BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(
      BillingAnalyticsModule module) {
    // Throws instead of returning null if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDisposable$app_productionRelease());
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposable$app_productionRelease(module);
  }
}
