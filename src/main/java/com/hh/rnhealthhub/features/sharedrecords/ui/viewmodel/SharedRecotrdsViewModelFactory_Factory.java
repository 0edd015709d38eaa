/*
 * Dagger Factory that builds SharedRecotrdsViewModelFactory from an ISharedRecordsInteractor
 * provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel;

import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecotrdsViewModelFactory_Factory implements Factory<SharedRecotrdsViewModelFactory> {
  private final Provider<ISharedRecordsInteractor> interactorProvider;

  public SharedRecotrdsViewModelFactory_Factory(
      Provider<ISharedRecordsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SharedRecotrdsViewModelFactory get() {
    // Each get call asks the provider for an interactor and constructs a new
    // SharedRecotrdsViewModelFactory. Whether the interactor is shared between calls depends on
    // the provider's scope.
    return newInstance(interactorProvider.get());
  }

  public static SharedRecotrdsViewModelFactory_Factory create(
      Provider<ISharedRecordsInteractor> interactorProvider) {
    return new SharedRecotrdsViewModelFactory_Factory(interactorProvider);
  }

  /**
   * Constructs the factory directly from an interactor that is already available, bypassing any
   * provider.
   */
  public static SharedRecotrdsViewModelFactory newInstance(ISharedRecordsInteractor interactor) {
    return new SharedRecotrdsViewModelFactory(interactor);
  }
}
