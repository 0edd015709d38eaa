/*
 * Supplies a CompositeDisposable for injection by asking the held SharedRecordsModule for one on
 * every get call, with no caching here, so whether callers share one instance depends on the
 * module. The static create and provide methods let wiring code build this factory or obtain the
 * value without an instance.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final SharedRecordsModule module;

  public SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory(
      SharedRecordsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposable$app_productionRelease(module);
  }

  public static SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory create(
      SharedRecordsModule module) {
    return new SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  /**
   * A null result from the module throws an exception here, at injection time, rather than
   * surfacing later where the disposable is used.
   */
  public static CompositeDisposable provideDisposable$app_productionRelease(
      SharedRecordsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }
}
