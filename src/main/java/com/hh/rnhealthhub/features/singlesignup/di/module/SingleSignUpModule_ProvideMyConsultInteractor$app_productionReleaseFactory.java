/*
 * Binds the ISingleSignUpInteractor interface to ISingleSignUpInteractorImpl. get obtains an
 * implementation from its provider, hands it to the module's provide method, and returns the
 * module's result after a null check.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module;

import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor;
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory implements Factory<ISingleSignUpInteractor> {
  private final SingleSignUpModule module;

  /**
   * Queried once per get call, so the module receives a new lookup from this provider each time
   * rather than a stored instance.
   */
  private final Provider<ISingleSignUpInteractorImpl> interactorImplProvider;

  public SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory(
      SingleSignUpModule module, Provider<ISingleSignUpInteractorImpl> interactorImplProvider) {
    this.module = module;
    this.interactorImplProvider = interactorImplProvider;
  }

  @Override
  public ISingleSignUpInteractor get() {
    return provideMyConsultInteractor$app_productionRelease(module, interactorImplProvider.get());
  }

  public static SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory create(
      SingleSignUpModule module, Provider<ISingleSignUpInteractorImpl> interactorImplProvider) {
    return new SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory(module, interactorImplProvider);
  }

  public static ISingleSignUpInteractor provideMyConsultInteractor$app_productionRelease(
      SingleSignUpModule instance, ISingleSignUpInteractorImpl interactorImpl) {
    // The module decides what to return for the given implementation; if it returns null,
    // checkNotNullFromProvides throws instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMyConsultInteractor$app_productionRelease(interactorImpl));
  }
}
