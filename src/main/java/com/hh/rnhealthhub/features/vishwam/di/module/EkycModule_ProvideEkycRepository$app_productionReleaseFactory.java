/*
 * Wraps EkycModule's provideEkycRepository so that an EkycRepositoryImpl, which combines disk and
 * network, is exposed as IEkycRepository for the interactor. get() asks its Provider for the
 * concrete repository and passes it to the module. The static helper does the same for an instance
 * the caller already built, which is how the component uses it, and fails on a null module result.
 * Nothing is stored between calls, so every get() builds anew through the Provider.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import com.hh.rnhealthhub.features.vishwam.repository.EkycRepositoryImpl;
import com.hh.rnhealthhub.features.vishwam.repository.IEkycRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideEkycRepository$app_productionReleaseFactory implements Factory<IEkycRepository> {
  private final EkycModule ekycModule;

  // Its get() runs on every call of this factory's get(). A Provider that builds a full repository
  // therefore builds new disk and network objects each time.
  private final Provider<EkycRepositoryImpl> repositoryProvider;

  public EkycModule_ProvideEkycRepository$app_productionReleaseFactory(EkycModule ekycModule,
      Provider<EkycRepositoryImpl> repositoryProvider) {
    this.ekycModule = ekycModule;
    this.repositoryProvider = repositoryProvider;
  }

  public static EkycModule_ProvideEkycRepository$app_productionReleaseFactory create(
      EkycModule ekycModule, Provider<EkycRepositoryImpl> repositoryProvider) {
    return new EkycModule_ProvideEkycRepository$app_productionReleaseFactory(ekycModule, repositoryProvider);
  }

  public static IEkycRepository provideEkycRepository$app_productionRelease(EkycModule instance,
      EkycRepositoryImpl repository) {
    // Throws NullPointerException if the module returns null, so the interactor always receives a
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEkycRepository$app_productionRelease(repository));
  }

  @Override
  public IEkycRepository get() {
    // The concrete repository is obtained before the module runs. A failure while building disk or
    // network stops the call before the module is reached.
    return provideEkycRepository$app_productionRelease(ekycModule, repositoryProvider.get());
  }
}
