/*
 * Builds ISingleSignUpInteractorImpl objects from two dependencies, an ISingleSignUpSource and a
 * CompositeDisposable. Each is taken from its own provider when get runs and handed to the
 * constructor through newInstance.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.interactor;

import com.hh.rnhealthhub.features.singlesignup.repository.ISingleSignUpSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class ISingleSignUpInteractorImpl_Factory implements Factory<ISingleSignUpInteractorImpl> {
  private final Provider<ISingleSignUpSource> sourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ISingleSignUpInteractorImpl_Factory(Provider<ISingleSignUpSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sourceProvider = sourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ISingleSignUpInteractorImpl get() {
    // The source is requested before the disposable, and both are fetched again on every call, so
    // interactors share them only if the providers themselves return shared objects.
    return newInstance(sourceProvider.get(), disposableProvider.get());
  }

  public static ISingleSignUpInteractorImpl_Factory create(
      Provider<ISingleSignUpSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ISingleSignUpInteractorImpl_Factory(sourceProvider, disposableProvider);
  }

  /**
   * Argument order matches the constructor.
   */
  public static ISingleSignUpInteractorImpl newInstance(ISingleSignUpSource source,
      CompositeDisposable disposable) {
    return new ISingleSignUpInteractorImpl(source, disposable);
  }
}
