/*
 * Turns a LabTestsSourceImpl into the ILabTestsSource that the module hands out, as a Dagger
 * Factory. get() takes an impl from implProvider and runs it through the module's provide method.
 * The static method skips the provider and is what the lab-tests component calls with an impl it
 * has just built.
 */
package com.hh.rnhealthhub.features.labtests.di.module;

import com.hh.rnhealthhub.features.labtests.repository.ILabTestsSource;
import com.hh.rnhealthhub.features.labtests.repository.LabTestsSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory implements Factory<ILabTestsSource> {
  private final LabTestsModule module;

  private final Provider<LabTestsSourceImpl> implProvider;

  public LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory(LabTestsModule module,
      Provider<LabTestsSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ILabTestsSource get() {
    // No caching here: each call asks implProvider again and repeats the module step.
    return provideLabTestsSource$app_productionRelease(module, implProvider.get());
  }

  public static LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory create(
      LabTestsModule module, Provider<LabTestsSourceImpl> implProvider) {
    return new LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory(module, implProvider);
  }

  public static ILabTestsSource provideLabTestsSource$app_productionRelease(LabTestsModule instance,
      LabTestsSourceImpl impl) {
    // A null from the module throws a NullPointerException here rather than reaching an
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideLabTestsSource$app_productionRelease(impl));
  }
}
