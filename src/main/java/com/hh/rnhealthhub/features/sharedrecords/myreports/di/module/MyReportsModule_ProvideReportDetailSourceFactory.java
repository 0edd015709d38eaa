/*
 * Binds IReportDetailSource to what MyReportsModule.provideReportDetailSource returns for a
 * ReportDetailSourceImpl obtained from the injected provider. The factory stores only the module
 * and provider, and each get() call fetches the implementation again before delegating.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IReportDetailSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.ReportDetailSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideReportDetailSourceFactory implements Factory<IReportDetailSource> {
  private final MyReportsModule module;

  /**
   * Not called in the constructor; the implementation is requested only when get() runs.
   */
  private final Provider<ReportDetailSourceImpl> providerProvider;

  public MyReportsModule_ProvideReportDetailSourceFactory(MyReportsModule module,
      Provider<ReportDetailSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IReportDetailSource get() {
    return provideReportDetailSource(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideReportDetailSourceFactory create(MyReportsModule module,
      Provider<ReportDetailSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideReportDetailSourceFactory(module, providerProvider);
  }

  public static IReportDetailSource provideReportDetailSource(MyReportsModule instance,
      ReportDetailSourceImpl provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers of IReportDetailSource cannot receive null through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailSource(provider));
  }
}
