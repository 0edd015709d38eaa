/*
 * Builds MyReportSearchDataSourceImpl objects for Dagger from two providers, one for the disc
 * source and one for the network source. create wraps the providers in a factory, and get pulls
 * one value from each and passes them to newInstance, which calls the constructor. newInstance can
 * also be called directly with objects that are already built.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportSearchDataSourceImpl_Factory implements Factory<MyReportSearchDataSourceImpl> {
  private final Provider<MyReportSearchDiscSource> discSourceProvider;

  private final Provider<MyReportSearchNetworkSource> networkSourceProvider;

  public MyReportSearchDataSourceImpl_Factory(Provider<MyReportSearchDiscSource> discSourceProvider,
      Provider<MyReportSearchNetworkSource> networkSourceProvider) {
    this.discSourceProvider = discSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public MyReportSearchDataSourceImpl get() {
    // Each call asks the disc provider first, then the network provider, and returns a new object.
    // Whether the two sources are shared between calls depends on what the providers return.
    return newInstance(discSourceProvider.get(), networkSourceProvider.get());
  }

  public static MyReportSearchDataSourceImpl_Factory create(
      Provider<MyReportSearchDiscSource> discSourceProvider,
      Provider<MyReportSearchNetworkSource> networkSourceProvider) {
    return new MyReportSearchDataSourceImpl_Factory(discSourceProvider, networkSourceProvider);
  }

  public static MyReportSearchDataSourceImpl newInstance(MyReportSearchDiscSource discSource,
      MyReportSearchNetworkSource networkSource) {
    return new MyReportSearchDataSourceImpl(discSource, networkSource);
  }
}
