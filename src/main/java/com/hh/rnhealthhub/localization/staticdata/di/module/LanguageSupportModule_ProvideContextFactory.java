/*
 * Dagger-generated factory exposing LanguageSupportModule.getContext() as a Factory<Context>.
 * get() forwards to the static provideContext, which calls the module each time and throws a
 * NullPointerException if the module returns null.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageSupportModule_ProvideContextFactory implements Factory<Context> {
  // Module whose stored activity backs the returned application context.
  private final LanguageSupportModule module;

  public LanguageSupportModule_ProvideContextFactory(LanguageSupportModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LanguageSupportModule_ProvideContextFactory create(LanguageSupportModule module) {
    return new LanguageSupportModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LanguageSupportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
