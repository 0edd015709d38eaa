/*
 * Dagger factory that builds a LabTestsViewModelFactory around an ILabTestsInteractor. get() draws
 * one interactor from the stored provider and passes it to newInstance, which calls the
 * constructor. create only wraps the provider in a new factory.
 */
package com.hh.rnhealthhub.features.labtests.ui.viewmodel;

import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LabTestsViewModelFactory_Factory implements Factory<LabTestsViewModelFactory> {
  private final Provider<ILabTestsInteractor> interactorProvider;

  public LabTestsViewModelFactory_Factory(Provider<ILabTestsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LabTestsViewModelFactory get() {
    // Nothing is cached here, so each get() yields a new view-model factory built around whatever
    // interactor the provider returns.
    return newInstance(interactorProvider.get());
  }

  public static LabTestsViewModelFactory_Factory create(
      Provider<ILabTestsInteractor> interactorProvider) {
    return new LabTestsViewModelFactory_Factory(interactorProvider);
  }

  public static LabTestsViewModelFactory newInstance(ILabTestsInteractor interactor) {
    return new LabTestsViewModelFactory(interactor);
  }
}
