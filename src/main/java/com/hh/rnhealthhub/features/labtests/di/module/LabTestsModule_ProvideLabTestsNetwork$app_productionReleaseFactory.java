/*
 * Turns a LabTestsNetworkImpl into the ILabTestsNetwork that the module hands out, as a Dagger
 * Factory. get() takes an impl from implProvider on each call and passes it through the module.
 * The static method applies only the module step and is what the lab-tests component calls with a
 * newly constructed impl.
 */
package com.hh.rnhealthhub.features.labtests.di.module;

import com.hh.rnhealthhub.features.labtests.repository.network.ILabTestsNetwork;
import com.hh.rnhealthhub.features.labtests.repository.network.LabTestsNetworkImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory implements Factory<ILabTestsNetwork> {
  private final LabTestsModule module;

  private final Provider<LabTestsNetworkImpl> implProvider;

  public LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory(
      LabTestsModule module, Provider<LabTestsNetworkImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ILabTestsNetwork get() {
    // implProvider.get() runs on every call, so whether results are new or shared depends entirely
    // on that provider.
    return provideLabTestsNetwork$app_productionRelease(module, implProvider.get());
  }

  public static LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory create(
      LabTestsModule module, Provider<LabTestsNetworkImpl> implProvider) {
    return new LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory(module, implProvider);
  }

  public static ILabTestsNetwork provideLabTestsNetwork$app_productionRelease(LabTestsModule instance,
      LabTestsNetworkImpl impl) {
    // A null from the module throws a NullPointerException rather than reaching a source.
    return Preconditions.checkNotNullFromProvides(instance.provideLabTestsNetwork$app_productionRelease(impl));
  }
}
