/*
 * Serves the activity held by a MyReportsModule as a Dagger Factory of Activity, sending each get
 * call to the module's provideActivity and rejecting a null result.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyReportsModule module;

  public MyReportsModule_ProvideActivityFactory(MyReportsModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyReportsModule_ProvideActivityFactory create(MyReportsModule module) {
    return new MyReportsModule_ProvideActivityFactory(module);
  }

  // Static, so a component can call it without a factory instance; checkNotNullFromProvides throws
  // if the module hands back null.
  public static Activity provideActivity(MyReportsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
