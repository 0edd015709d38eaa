/*
 * Turns an IBillingAnalyticsInteractorImpl into the IBillingAnalyticsInteractor interface by way
 * of BillingAnalyticsModule. get() first pulls an implementation from interactorImplProvider, then
 * hands it to the module. The static method lets a caller do the same with an implementation it
 * already built, as DaggerBillingAnalyticsComponent.newInteractor does. No result is cached.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module;

import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor;
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory implements Factory<IBillingAnalyticsInteractor> {
  private final BillingAnalyticsModule module;

  /**
   * Asked once per get() and not used by the static path.
   */
  private final Provider<IBillingAnalyticsInteractorImpl> interactorImplProvider;

  public BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory(
      BillingAnalyticsModule module,
      Provider<IBillingAnalyticsInteractorImpl> interactorImplProvider) {
    this.module = module;
    this.interactorImplProvider = interactorImplProvider;
  }

  public static BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory create(
      BillingAnalyticsModule module,
      Provider<IBillingAnalyticsInteractorImpl> interactorImplProvider) {
    return new BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory(module, interactorImplProvider);
  }

  public static IBillingAnalyticsInteractor provideMyConsultInteractor$app_productionRelease(
      BillingAnalyticsModule module, IBillingAnalyticsInteractorImpl interactorImpl) {
    // A null from the module raises an exception here, so a null interactor never reaches the
    // view-model factory.
    return Preconditions.checkNotNullFromProvides(module.provideMyConsultInteractor$app_productionRelease(interactorImpl));
  }

  @Override
  public IBillingAnalyticsInteractor get() {
    return provideMyConsultInteractor$app_productionRelease(module, interactorImplProvider.get());
  }
}
