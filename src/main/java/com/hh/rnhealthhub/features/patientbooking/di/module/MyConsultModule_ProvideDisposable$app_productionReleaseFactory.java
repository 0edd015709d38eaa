/*
 * Supplies a CompositeDisposable from MyConsultModule through Dagger's Factory interface. The
 * module is its only dependency.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final MyConsultModule module;

  public MyConsultModule_ProvideDisposable$app_productionReleaseFactory(MyConsultModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Asks the module again on every call. DaggerMyConsultComponent wraps this factory in
    // DoubleCheck, so this call happens only once per component.
    return provideDisposable$app_productionRelease(module);
  }

  public static MyConsultModule_ProvideDisposable$app_productionReleaseFactory create(
      MyConsultModule module) {
    return new MyConsultModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(MyConsultModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }
}
