/*
 * Supplies the MyReportSearchNetworkSource binding for report search: each get asks a Provider for
 * a MyReportSearchNetworkSourceImpl and returns it through the module's
 * provideMyReportSearchNetworkSource. Only the module and provider are stored, so instance sharing
 * between callers follows that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMyReportSearchNetworkFactory implements Factory<MyReportSearchNetworkSource> {
  private final MyReportsModule module;

  // Read lazily in get, so the network source and whatever it depends on are built only when first
  // requested.
  private final Provider<MyReportSearchNetworkSourceImpl> providerProvider;

  public MyReportsModule_ProvideMyReportSearchNetworkFactory(MyReportsModule module,
      Provider<MyReportSearchNetworkSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyReportSearchNetworkSource get() {
    return provideMyReportSearchNetwork(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyReportSearchNetworkFactory create(MyReportsModule module,
      Provider<MyReportSearchNetworkSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportSearchNetworkFactory(module, providerProvider);
  }

  // Delegates to provideMyReportSearchNetworkSource on the module; a null return raises an
  // exception here rather than reaching the injection point.
  public static MyReportSearchNetworkSource provideMyReportSearchNetwork(MyReportsModule instance,
      MyReportSearchNetworkSourceImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportSearchNetworkSource(provider));
  }
}
