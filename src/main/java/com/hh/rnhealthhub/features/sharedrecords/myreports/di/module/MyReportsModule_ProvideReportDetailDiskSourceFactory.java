/*
 * Provides the ReportDetailDiskSource interface. On each get() it pulls a
 * ReportDetailDiskSourceImpl from its provider and lets
 * MyReportsModule.provideReportDetailDiskSource return the object bound to the interface. The
 * factory keeps no instance between calls.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideReportDetailDiskSourceFactory implements Factory<ReportDetailDiskSource> {
  private final MyReportsModule module;

  /**
   * Held unresolved; the factory asks it for an implementation only inside get(), never in the
   * constructor.
   */
  private final Provider<ReportDetailDiskSourceImpl> providerProvider;

  public MyReportsModule_ProvideReportDetailDiskSourceFactory(MyReportsModule module,
      Provider<ReportDetailDiskSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReportDetailDiskSource get() {
    return provideReportDetailDiskSource(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideReportDetailDiskSourceFactory create(MyReportsModule module,
      Provider<ReportDetailDiskSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideReportDetailDiskSourceFactory(module, providerProvider);
  }

  public static ReportDetailDiskSource provideReportDetailDiskSource(MyReportsModule instance,
      ReportDetailDiskSourceImpl provider) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException instead of letting a null binding reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailDiskSource(provider));
  }
}
