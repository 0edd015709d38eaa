/*
 * Dagger factory that builds IEditProfileInteractorImpl from two providers, one for the
 * edit-profile source and one for a CompositeDisposable. Each get() call queries both providers
 * and hands the results to newInstance, so every call constructs a new interactor. Whether
 * interactors share a source or disposable depends on how those providers are scoped.
 */
package com.hh.rnhealthhub.features.editprofile.ui.interactor;

import com.hh.rnhealthhub.features.editprofile.repository.IEditProfileSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IEditProfileInteractorImpl_Factory implements Factory<IEditProfileInteractorImpl> {
  private final Provider<IEditProfileSource> sourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public IEditProfileInteractorImpl_Factory(Provider<IEditProfileSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sourceProvider = sourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public IEditProfileInteractorImpl get() {
    // Java evaluates the arguments left to right, so the source is fetched before the disposable,
    // in the constructor's parameter order.
    return newInstance(sourceProvider.get(), disposableProvider.get());
  }

  public static IEditProfileInteractorImpl_Factory create(
      Provider<IEditProfileSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new IEditProfileInteractorImpl_Factory(sourceProvider, disposableProvider);
  }

  public static IEditProfileInteractorImpl newInstance(IEditProfileSource source,
      CompositeDisposable disposable) {
    return new IEditProfileInteractorImpl(source, disposable);
  }
}
