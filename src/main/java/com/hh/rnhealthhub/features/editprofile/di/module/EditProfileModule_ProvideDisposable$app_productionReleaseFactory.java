/*
 * Supplies a CompositeDisposable taken from EditProfileModule. Both get() and the static provide
 * method call the module's provideDisposable method and reject a null return. This class keeps no
 * instance, so each get() yields whatever the module returns. The component wraps it in
 * DoubleCheck to share one object.
 */
package com.hh.rnhealthhub.features.editprofile.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class EditProfileModule_ProvideDisposable$app_productionReleaseFactory implements Factory<CompositeDisposable> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideDisposable$app_productionReleaseFactory(
      EditProfileModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposable$app_productionRelease(module);
  }

  public static EditProfileModule_ProvideDisposable$app_productionReleaseFactory create(
      EditProfileModule module) {
    return new EditProfileModule_ProvideDisposable$app_productionReleaseFactory(module);
  }

  public static CompositeDisposable provideDisposable$app_productionRelease(
      EditProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisposable$app_productionRelease());
  }
}
