/*
 * Dagger-generated factory that exposes LanguageSupportModule.getActivity() as a
 * Factory<Activity>. Each get() delegates to the module and throws through
 * checkNotNullFromProvides if the module returns null.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageSupportModule_ProvideActivityFactory implements Factory<Activity> {
  private final LanguageSupportModule module;

  public LanguageSupportModule_ProvideActivityFactory(LanguageSupportModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static LanguageSupportModule_ProvideActivityFactory create(LanguageSupportModule module) {
    return new LanguageSupportModule_ProvideActivityFactory(module);
  }

  // Static form callable without a factory instance; it asks the module on every call and caches
  // nothing.
  public static Activity provideActivity(LanguageSupportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivity());
  }
}
