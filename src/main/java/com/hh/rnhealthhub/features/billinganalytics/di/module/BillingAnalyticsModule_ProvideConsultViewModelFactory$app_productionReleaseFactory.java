/*
 * Adapts the module's view-model factory provision to Dagger's Factory interface. get() asks
 * factoryProvider for a BillingAnalyticsViewModelFactory and passes it to the module, which
 * returns it as a ViewModelProvider.Factory. Nothing is cached here, so each get() calls both the
 * provider and the module again.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class BillingAnalyticsModule_ProvideConsultViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final BillingAnalyticsModule module;

  /**
   * Queried again on every get(); whether it returns the same object depends on how the provider
   * was built.
   */
  private final Provider<BillingAnalyticsViewModelFactory> factoryProvider;

  public BillingAnalyticsModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(
      BillingAnalyticsModule module,
      Provider<BillingAnalyticsViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static BillingAnalyticsModule_ProvideConsultViewModelFactory$app_productionReleaseFactory create(
      BillingAnalyticsModule module, Provider<BillingAnalyticsViewModelFactory> factoryProvider) {
    return new BillingAnalyticsModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory provideConsultViewModelFactory$app_productionRelease(
      BillingAnalyticsModule module, BillingAnalyticsViewModelFactory factory) {
    // A null from the module becomes an exception here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideConsultViewModelFactory$app_productionRelease(factory));
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideConsultViewModelFactory$app_productionRelease(module, factoryProvider.get());
  }
}
