/*
 * Adapts EkycModule's provideDisposable method to a Factory of CompositeDisposable. Each get()
 * calls the module again, and the static helper turns a null result into an exception. The
 * component wraps create(...) in DoubleCheck, so the module method runs only once per component.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final EkycModule ekycModule;

  public EkycModule_ProvideDisposable$app_productionReleaseFactory(EkycModule ekycModule) {
    this.ekycModule = ekycModule;
  }

  public static EkycModule_ProvideDisposable$app_productionReleaseFactory create(
      EkycModule ekycModule) {
    return new EkycModule_ProvideDisposable$app_productionReleaseFactory(ekycModule);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(EkycModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }

  @Override
  public CompositeDisposable get() {
    // No caching happens here. A new CompositeDisposable comes back whenever the module makes one.
    return provideDisposable$app_productionRelease(ekycModule);
  }
}
