/*
 * Exposes an EkycViewModelFactory as the AndroidX ViewModelProvider.Factory type by passing it
 * through EkycModule's provideEkycViewModel. get() obtains the concrete factory from its Provider
 * and returns the module's result. The static helper rejects a null return with
 * NullPointerException. Because the return type is ViewModelProvider.Factory, a consumer of this
 * factory sees only the AndroidX interface, not the EkycViewModelFactory class. No instance is
 * cached, so sharing depends on the Provider.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideEkycViewModel$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final EkycModule ekycModule;

  // Asked once per get(). Each EkycViewModelFactory built by the component carries its own new
  // interactors.
  private final Provider<EkycViewModelFactory> viewModelFactoryProvider;

  public EkycModule_ProvideEkycViewModel$app_productionReleaseFactory(EkycModule ekycModule,
      Provider<EkycViewModelFactory> viewModelFactoryProvider) {
    this.ekycModule = ekycModule;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static EkycModule_ProvideEkycViewModel$app_productionReleaseFactory create(
      EkycModule ekycModule, Provider<EkycViewModelFactory> viewModelFactoryProvider) {
    return new EkycModule_ProvideEkycViewModel$app_productionReleaseFactory(ekycModule, viewModelFactoryProvider);
  }

  public static ViewModelProvider.Factory provideEkycViewModel$app_productionRelease(
      EkycModule instance, EkycViewModelFactory viewModelFactory) {
    // The module receives the concrete EkycViewModelFactory and returns it typed as
    // ViewModelProvider.Factory. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEkycViewModel$app_productionRelease(viewModelFactory));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Builds the view-model factory first, then wraps it. An exception from the Provider means the
    // module is never called.
    return provideEkycViewModel$app_productionRelease(ekycModule, viewModelFactoryProvider.get());
  }
}
