/*
 * Builds the ISharedRecordsInteractor binding by obtaining a SharedRecordsInteractorImpl from
 * implProvider and handing it to the module's provide method, which returns it as the interface
 * type. Because implProvider is read on every get, each injection makes a fresh request to that
 * provider; whether it yields a new object depends on how that provider was built.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor;
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.SharedRecordsInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory implements Factory<ISharedRecordsInteractor> {
  private final SharedRecordsModule module;

  /**
   * Read inside get, so the interactor's own dependencies are resolved only when it is requested,
   * not when this factory is created.
   */
  private final Provider<SharedRecordsInteractorImpl> implProvider;

  public SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory(
      SharedRecordsModule module, Provider<SharedRecordsInteractorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ISharedRecordsInteractor get() {
    return provideSharedRecordsInteractor$app_productionRelease(module, implProvider.get());
  }

  public static SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory create(
      SharedRecordsModule module, Provider<SharedRecordsInteractorImpl> implProvider) {
    return new SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory(module, implProvider);
  }

  public static ISharedRecordsInteractor provideSharedRecordsInteractor$app_productionRelease(
      SharedRecordsModule instance, SharedRecordsInteractorImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedRecordsInteractor$app_productionRelease(impl));
  }
}
