/*
 * Constructs SharedRecordsInteractorImpl from an ISharedRecordsSource and a CompositeDisposable,
 * each pulled from its own provider on every get call. newInstance performs the constructor call,
 * so code that already holds both dependencies can build the interactor without a factory.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.interactor;

import com.hh.rnhealthhub.features.sharedrecords.repository.ISharedRecordsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsInteractorImpl_Factory implements Factory<SharedRecordsInteractorImpl> {
  private final Provider<ISharedRecordsSource> sourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SharedRecordsInteractorImpl_Factory(Provider<ISharedRecordsSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sourceProvider = sourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SharedRecordsInteractorImpl get() {
    // The source is fetched before the disposable, matching the constructor's parameter order, and
    // each call builds a new interactor.
    return newInstance(sourceProvider.get(), disposableProvider.get());
  }

  public static SharedRecordsInteractorImpl_Factory create(Provider<ISharedRecordsSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SharedRecordsInteractorImpl_Factory(sourceProvider, disposableProvider);
  }

  public static SharedRecordsInteractorImpl newInstance(ISharedRecordsSource source,
      CompositeDisposable disposable) {
    return new SharedRecordsInteractorImpl(source, disposable);
  }
}
