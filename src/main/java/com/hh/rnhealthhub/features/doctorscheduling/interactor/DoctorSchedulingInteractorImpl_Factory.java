/*
 * Builds DoctorSchedulingInteractorImpl objects for Dagger. The component calls create once with
 * two providers, and each get call then pulls a source and a CompositeDisposable from them and
 * passes both to newInstance, which calls the constructor.
 */
package com.hh.rnhealthhub.features.doctorscheduling.interactor;

import com.hh.rnhealthhub.features.doctorscheduling.repository.IDoctorSchedulingSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoctorSchedulingInteractorImpl_Factory implements Factory<DoctorSchedulingInteractorImpl> {
  private final Provider<IDoctorSchedulingSource> sourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public DoctorSchedulingInteractorImpl_Factory(Provider<IDoctorSchedulingSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sourceProvider = sourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public DoctorSchedulingInteractorImpl get() {
    // Both providers are asked again on every get call, so whether results share a source or
    // disposable depends only on the providers given to create.
    return newInstance(sourceProvider.get(), disposableProvider.get());
  }

  public static DoctorSchedulingInteractorImpl_Factory create(
      Provider<IDoctorSchedulingSource> sourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new DoctorSchedulingInteractorImpl_Factory(sourceProvider, disposableProvider);
  }

  // Static, so callers that already hold the two values can build the object without providers.
  public static DoctorSchedulingInteractorImpl newInstance(IDoctorSchedulingSource source,
      CompositeDisposable disposable) {
    return new DoctorSchedulingInteractorImpl(source, disposable);
  }
}
