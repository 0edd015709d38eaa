/*
 * Supplies the MyReportSearchDataSource binding for report search: each get asks a Provider for a
 * MyReportSearchDataSourceImpl and returns it through the module's
 * provideMyReportSearchDataSource. The factory holds no instance, so whether repeated gets share
 * one data source is up to that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportSearchDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportSearchDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMyReportSearchSourceFactory implements Factory<MyReportSearchDataSource> {
  private final MyReportsModule module;

  // Consulted only inside get, so the data source is built on demand and not when the factory is
  // set up.
  private final Provider<MyReportSearchDataSourceImpl> providerProvider;

  public MyReportsModule_ProvideMyReportSearchSourceFactory(MyReportsModule module,
      Provider<MyReportSearchDataSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyReportSearchDataSource get() {
    return provideMyReportSearchSource(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyReportSearchSourceFactory create(MyReportsModule module,
      Provider<MyReportSearchDataSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportSearchSourceFactory(module, providerProvider);
  }

  // Static entry for a component that already has the implementation; checkNotNullFromProvides
  // throws if the module returns null.
  public static MyReportSearchDataSource provideMyReportSearchSource(MyReportsModule instance,
      MyReportSearchDataSourceImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportSearchDataSource(provider));
  }
}
