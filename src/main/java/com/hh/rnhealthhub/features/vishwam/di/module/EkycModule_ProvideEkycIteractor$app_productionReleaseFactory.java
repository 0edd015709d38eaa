/*
 * Passes an EkycInteractorImpl through EkycModule's provideEkycIteractor to obtain the
 * IEkycInteractor given to the view-model factory. get() fetches the concrete interactor from its
 * Provider and hands it to the module. The static helper performs the same step for callers that
 * already hold an instance, such as the component, and throws if the module returns null. Nothing
 * is cached between get() calls.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import com.hh.rnhealthhub.features.vishwam.interactor.EkycInteractorImpl;
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideEkycIteractor$app_productionReleaseFactory implements Factory<IEkycInteractor> {
  private final EkycModule ekycModule;

  // Queried once per get(), before the module method runs. Its instance sharing is decided
  // entirely by the Provider given to create.
  private final Provider<EkycInteractorImpl> interactorProvider;

  public EkycModule_ProvideEkycIteractor$app_productionReleaseFactory(EkycModule ekycModule,
      Provider<EkycInteractorImpl> interactorProvider) {
    this.ekycModule = ekycModule;
    this.interactorProvider = interactorProvider;
  }

  public static EkycModule_ProvideEkycIteractor$app_productionReleaseFactory create(
      EkycModule ekycModule, Provider<EkycInteractorImpl> interactorProvider) {
    return new EkycModule_ProvideEkycIteractor$app_productionReleaseFactory(ekycModule, interactorProvider);
  }

  public static IEkycInteractor provideEkycIteractor$app_productionRelease(EkycModule instance,
      EkycInteractorImpl interactor) {
    // checkNotNullFromProvides guarantees a non-null IEkycInteractor or throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEkycIteractor$app_productionRelease(interactor));
  }

  @Override
  public IEkycInteractor get() {
    // The order is fixed: the concrete interactor is obtained first, then wrapped by the module.
    // An exception from the Provider means the module is never called.
    return provideEkycIteractor$app_productionRelease(ekycModule, interactorProvider.get());
  }
}
