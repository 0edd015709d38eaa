/*
 * Dagger factory that assembles a LabTestsInteractorImpl from two providers, a lab-tests source
 * and a CompositeDisposable. get() asks each provider for a value, source first and then
 * disposables, and passes both to newInstance, which calls the constructor. create only wraps the
 * given providers in a new factory.
 */
package com.hh.rnhealthhub.features.labtests.ui.interactor;

import com.hh.rnhealthhub.features.labtests.repository.ILabTestsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LabTestsInteractorImpl_Factory implements Factory<LabTestsInteractorImpl> {
  private final Provider<ILabTestsSource> sourceProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public LabTestsInteractorImpl_Factory(Provider<ILabTestsSource> sourceProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.sourceProvider = sourceProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public LabTestsInteractorImpl get() {
    // Both providers are queried on each call. Whether interactors share one CompositeDisposable
    // therefore depends on how that provider is scoped.
    return newInstance(sourceProvider.get(), disposablesProvider.get());
  }

  public static LabTestsInteractorImpl_Factory create(Provider<ILabTestsSource> sourceProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new LabTestsInteractorImpl_Factory(sourceProvider, disposablesProvider);
  }

  public static LabTestsInteractorImpl newInstance(ILabTestsSource source,
      CompositeDisposable disposables) {
    return new LabTestsInteractorImpl(source, disposables);
  }
}
