/*
 * Exposes a LabTestsViewModelFactory as the androidx ViewModelProvider.Factory type through the
 * module's provide method, so code that asks for the generic factory type receives the lab-tests
 * one. get() takes a factory from factoryProvider on each call and hands it to the module. create
 * builds this Factory, and the static method applies the module step to a factory already in hand.
 */
package com.hh.rnhealthhub.features.labtests.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LabTestsModule_ProvideLabTestsViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final LabTestsModule module;

  private final Provider<LabTestsViewModelFactory> factoryProvider;

  public LabTestsModule_ProvideLabTestsViewModelFactory$app_productionReleaseFactory(
      LabTestsModule module, Provider<LabTestsViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideLabTestsViewModelFactory$app_productionRelease(module, factoryProvider.get());
  }

  public static LabTestsModule_ProvideLabTestsViewModelFactory$app_productionReleaseFactory create(
      LabTestsModule module, Provider<LabTestsViewModelFactory> factoryProvider) {
    return new LabTestsModule_ProvideLabTestsViewModelFactory$app_productionReleaseFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory provideLabTestsViewModelFactory$app_productionRelease(LabTestsModule instance,
      LabTestsViewModelFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller gets either a factory or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideLabTestsViewModelFactory$app_productionRelease(factory));
  }
}
