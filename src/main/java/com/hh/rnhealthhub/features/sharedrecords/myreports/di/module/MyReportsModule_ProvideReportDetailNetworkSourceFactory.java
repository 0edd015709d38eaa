/*
 * Yields the ReportDetailNetworkSource binding. A ReportDetailNetworkSourceImpl from the injected
 * provider goes through MyReportsModule.provideReportDetailNetworkSource, whose non-null result is
 * returned. The factory caches nothing, so each get() call re-runs the provider and the module
 * method.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideReportDetailNetworkSourceFactory implements Factory<ReportDetailNetworkSource> {
  private final MyReportsModule module;

  private final Provider<ReportDetailNetworkSourceImpl> providerProvider;

  public MyReportsModule_ProvideReportDetailNetworkSourceFactory(MyReportsModule module,
      Provider<ReportDetailNetworkSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReportDetailNetworkSource get() {
    return provideReportDetailNetworkSource(module, providerProvider.get());
  }

  /**
   * Static counterpart to the constructor; the module and provider are stored as given and first
   * used inside get().
   */
  public static MyReportsModule_ProvideReportDetailNetworkSourceFactory create(MyReportsModule module,
      Provider<ReportDetailNetworkSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideReportDetailNetworkSourceFactory(module, providerProvider);
  }

  public static ReportDetailNetworkSource provideReportDetailNetworkSource(MyReportsModule instance,
      ReportDetailNetworkSourceImpl provider) {
    // Usable without a factory instance when both inputs are known; a null from the module ends in
    // NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailNetworkSource(provider));
  }
}
