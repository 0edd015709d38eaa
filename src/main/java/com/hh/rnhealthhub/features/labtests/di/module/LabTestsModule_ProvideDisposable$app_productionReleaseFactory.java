/*
 * Adapts the module's CompositeDisposable provide method to Dagger's Factory interface. get() asks
 * the module for a value on each call with no caching of its own, and the static provide method
 * does the same step without a factory instance.
 */
package com.hh.rnhealthhub.features.labtests.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class LabTestsModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final LabTestsModule module;

  public LabTestsModule_ProvideDisposable$app_productionReleaseFactory(LabTestsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposable$app_productionRelease(module);
  }

  public static LabTestsModule_ProvideDisposable$app_productionReleaseFactory create(
      LabTestsModule module) {
    return new LabTestsModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(LabTestsModule instance) {
    // A null from the module throws a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }
}
