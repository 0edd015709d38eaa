/*
 * Supplies the ViewModelProvider.Factory used by androidx lifecycle code, taking a
 * SharedRecotrdsViewModelFactory from factoryProvider and passing it to the module, which returns
 * it typed as the lifecycle factory interface. Every get repeats that lookup and the module call;
 * the instance stores only the module and the provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsModule_ProvideSharedRecordsViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final SharedRecordsModule module;

  /**
   * Read once per get call, before the module method is invoked.
   */
  private final Provider<SharedRecotrdsViewModelFactory> factoryProvider;

  public SharedRecordsModule_ProvideSharedRecordsViewModelFactory$app_productionReleaseFactory(
      SharedRecordsModule module, Provider<SharedRecotrdsViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideSharedRecordsViewModelFactory$app_productionRelease(module, factoryProvider.get());
  }

  public static SharedRecordsModule_ProvideSharedRecordsViewModelFactory$app_productionReleaseFactory create(
      SharedRecordsModule module, Provider<SharedRecotrdsViewModelFactory> factoryProvider) {
    return new SharedRecordsModule_ProvideSharedRecordsViewModelFactory$app_productionReleaseFactory(module, factoryProvider);
  }

  /**
   * A null returned by the module throws an exception here rather than reaching a
   * ViewModelProvider.
   */
  public static ViewModelProvider.Factory provideSharedRecordsViewModelFactory$app_productionRelease(
      SharedRecordsModule instance, SharedRecotrdsViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedRecordsViewModelFactory$app_productionRelease(factory));
  }
}
