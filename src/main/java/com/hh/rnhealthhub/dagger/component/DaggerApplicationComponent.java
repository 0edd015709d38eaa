/*
 * Builds the application-wide object graph from a single ApplicationModule. The Builder requires
 * the module. Each accessor calls the module's provider through that factory's static method on
 * every call, so no provided instance is cached here.
 */
package com.hh.rnhealthhub.dagger.component;

import android.app.Application;
import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.dagger.module.ApplicationModule;
import com.hh.rnhealthhub.dagger.module.ApplicationModule_ProvideApplicationFactory;
import com.hh.rnhealthhub.dagger.module.ApplicationModule_ProvideContextFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  /**
   * The body is empty, so calling it sets nothing on the HealthHubApplication passed in.
   */
  @Override
  public void inject(HealthHubApplication healthHubApplication) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects a null module at once with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called, so build() cannot
      // produce a component without a module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
