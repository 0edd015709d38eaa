/*
 * Turns a LabTestsInteractorImpl into the ILabTestsInteractor that the module hands out, as a
 * Dagger Factory. get() pulls an impl from implProvider and passes it to the module's provide
 * method. The static method does the same step for callers that already hold an impl, as the
 * lab-tests component does.
 */
package com.hh.rnhealthhub.features.labtests.di.module;

import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor;
import com.hh.rnhealthhub.features.labtests.ui.interactor.LabTestsInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory implements Factory<ILabTestsInteractor> {
  private final LabTestsModule module;

  private final Provider<LabTestsInteractorImpl> implProvider;

  public LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory(
      LabTestsModule module, Provider<LabTestsInteractorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ILabTestsInteractor get() {
    return provideLabTestsInteractor$app_productionRelease(module, implProvider.get());
  }

  public static LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory create(
      LabTestsModule module, Provider<LabTestsInteractorImpl> implProvider) {
    return new LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory(module, implProvider);
  }

  public static ILabTestsInteractor provideLabTestsInteractor$app_productionRelease(
      LabTestsModule instance, LabTestsInteractorImpl impl) {
    // The module may return the impl itself or another object. A null result throws a
    // NullPointerException here, so null never reaches a view-model factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLabTestsInteractor$app_productionRelease(impl));
  }
}
