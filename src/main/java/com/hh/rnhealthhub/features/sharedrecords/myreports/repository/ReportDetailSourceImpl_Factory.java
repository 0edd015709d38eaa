/*
 * Creates ReportDetailSourceImpl objects for Dagger from a provider of the disk source and a
 * provider of the network source. create keeps the providers, and get draws one value from each
 * and passes them to newInstance, which runs the constructor. As a result, each get call yields a
 * new ReportDetailSourceImpl.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportDetailSourceImpl_Factory implements Factory<ReportDetailSourceImpl> {
  private final Provider<ReportDetailDiskSource> diskSourceProvider;

  private final Provider<ReportDetailNetworkSource> networkSourceProvider;

  public ReportDetailSourceImpl_Factory(Provider<ReportDetailDiskSource> diskSourceProvider,
      Provider<ReportDetailNetworkSource> networkSourceProvider) {
    this.diskSourceProvider = diskSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public ReportDetailSourceImpl get() {
    // The disk provider is queried before the network provider, since Java evaluates arguments
    // from left to right.
    return newInstance(diskSourceProvider.get(), networkSourceProvider.get());
  }

  public static ReportDetailSourceImpl_Factory create(
      Provider<ReportDetailDiskSource> diskSourceProvider,
      Provider<ReportDetailNetworkSource> networkSourceProvider) {
    return new ReportDetailSourceImpl_Factory(diskSourceProvider, networkSourceProvider);
  }

  public static ReportDetailSourceImpl newInstance(ReportDetailDiskSource diskSource,
      ReportDetailNetworkSource networkSource) {
    return new ReportDetailSourceImpl(diskSource, networkSource);
  }
}
