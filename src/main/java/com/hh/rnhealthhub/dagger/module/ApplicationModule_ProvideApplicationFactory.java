/*
 * Wraps ApplicationModule.provideApplication as a Dagger Factory; get() and the static
 * provideApplication both call the module method anew each time and reject a null result.
 */
package com.hh.rnhealthhub.dagger.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing Application surfaces here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
