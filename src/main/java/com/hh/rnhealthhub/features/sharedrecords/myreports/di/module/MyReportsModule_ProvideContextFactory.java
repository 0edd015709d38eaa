/*
 * Serves the application context from a MyReportsModule as a Dagger Factory of Context, calling
 * the module's provideContext on every get and rejecting a null result.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideContextFactory implements Factory<Context> {
  private final MyReportsModule module;

  public MyReportsModule_ProvideContextFactory(MyReportsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MyReportsModule_ProvideContextFactory create(MyReportsModule module) {
    return new MyReportsModule_ProvideContextFactory(module);
  }

  // The module returns the activity's application context, not the activity, so the value is the
  // same object for any module built from the same app.
  public static Context provideContext(MyReportsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
