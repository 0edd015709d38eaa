/*
 * Builds EkycInteractorImpl objects: get() pulls an IEkycRepository from the stored provider and
 * hands it to newInstance, which calls the constructor. The static create and newInstance serve
 * wiring code that holds a provider or an already resolved repository.
 */
package com.hh.rnhealthhub.features.vishwam.interactor;

import com.hh.rnhealthhub.features.vishwam.repository.IEkycRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycInteractorImpl_Factory implements Factory<EkycInteractorImpl> {
  private final Provider<IEkycRepository> repositoryProvider;

  public EkycInteractorImpl_Factory(Provider<IEkycRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EkycInteractorImpl get() {
    // The provider is asked on every call, so each get() yields a new interactor.
    return newInstance(repositoryProvider.get());
  }

  public static EkycInteractorImpl_Factory create(
      Provider<IEkycRepository> repositoryProvider) {
    return new EkycInteractorImpl_Factory(repositoryProvider);
  }

  public static EkycInteractorImpl newInstance(IEkycRepository repository) {
    return new EkycInteractorImpl(repository);
  }
}
