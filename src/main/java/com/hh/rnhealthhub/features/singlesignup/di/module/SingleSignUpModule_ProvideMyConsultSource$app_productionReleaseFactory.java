/*
 * Binds the ISingleSignUpSource interface. Each get takes a SingleSignUpSourceImpl from its
 * provider, passes it to the module's provide method and returns the null-checked result, while
 * create only stores the two inputs for later calls.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module;

import com.hh.rnhealthhub.features.singlesignup.repository.ISingleSignUpSource;
import com.hh.rnhealthhub.features.singlesignup.repository.SingleSignUpSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory implements Factory<ISingleSignUpSource> {
  private final SingleSignUpModule module;

  /**
   * Provider of the concrete source; SingleSignUpSourceImpl_Factory builds such objects from a
   * network binding.
   */
  private final Provider<SingleSignUpSourceImpl> sourceImplProvider;

  public SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory(
      SingleSignUpModule module, Provider<SingleSignUpSourceImpl> sourceImplProvider) {
    this.module = module;
    this.sourceImplProvider = sourceImplProvider;
  }

  @Override
  public ISingleSignUpSource get() {
    return provideMyConsultSource$app_productionRelease(module, sourceImplProvider.get());
  }

  public static SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory create(
      SingleSignUpModule module, Provider<SingleSignUpSourceImpl> sourceImplProvider) {
    return new SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory(module, sourceImplProvider);
  }

  public static ISingleSignUpSource provideMyConsultSource$app_productionRelease(
      SingleSignUpModule instance, SingleSignUpSourceImpl sourceImpl) {
    // Static so the same call can be made without an instance of this factory; a null from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultSource$app_productionRelease(sourceImpl));
  }
}
