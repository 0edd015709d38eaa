/*
 * Supplies the CompositeDisposable binding by calling the module's provide method on each get; the
 * module is the only input, and create simply wraps it.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final SingleSignUpModule module;

  public SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory(
      SingleSignUpModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached here, so each call runs the module method again; sharing one container
    // depends on how this factory is wrapped or scoped by its caller.
    return provideDisposable$app_productionRelease(module);
  }

  public static SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory create(
      SingleSignUpModule module) {
    return new SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(
      SingleSignUpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }
}
