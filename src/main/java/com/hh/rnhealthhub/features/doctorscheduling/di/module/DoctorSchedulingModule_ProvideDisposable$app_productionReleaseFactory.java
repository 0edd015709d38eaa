/*
 * Supplies a CompositeDisposable by calling the module's provideDisposable method. It can be
 * reached through get() on an instance bound to one module, or through the static helper that
 * takes the module directly. The helper throws if the module returns null. Nothing is cached here:
 * every get() asks the module again, and the component wraps create() in DoubleCheck to keep a
 * single shared instance.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory
    implements Factory<CompositeDisposable> {
  private final DoctorSchedulingModule module;

  public DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory(
      DoctorSchedulingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposable$app_productionRelease(module);
  }

  public static DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory create(
      DoctorSchedulingModule module) {
    return new DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(
      DoctorSchedulingModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDisposable$app_productionRelease());
  }
}
