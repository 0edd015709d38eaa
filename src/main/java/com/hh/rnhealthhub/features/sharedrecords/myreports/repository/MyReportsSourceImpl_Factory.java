/*
 * Supplies MyReportsSourceImpl objects to Dagger by pairing a disk-source provider with a network
 * provider. create stores the two providers, and get reads one value from each and hands them to
 * newInstance, which runs the constructor with the disk source first.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.IMyReportsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.IMyReportsNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsSourceImpl_Factory implements Factory<MyReportsSourceImpl> {
  private final Provider<IMyReportsDiskSource> diskSourceProvider;

  private final Provider<IMyReportsNetwork> networkProvider;

  public MyReportsSourceImpl_Factory(Provider<IMyReportsDiskSource> diskSourceProvider,
      Provider<IMyReportsNetwork> networkProvider) {
    this.diskSourceProvider = diskSourceProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public MyReportsSourceImpl get() {
    // No instance is kept here: every get call builds a new MyReportsSourceImpl from whatever the
    // providers return at that moment.
    return newInstance(diskSourceProvider.get(), networkProvider.get());
  }

  public static MyReportsSourceImpl_Factory create(Provider<IMyReportsDiskSource> diskSourceProvider,
      Provider<IMyReportsNetwork> networkProvider) {
    return new MyReportsSourceImpl_Factory(diskSourceProvider, networkProvider);
  }

  public static MyReportsSourceImpl newInstance(IMyReportsDiskSource diskSource,
      IMyReportsNetwork network) {
    return new MyReportsSourceImpl(diskSource, network);
  }
}
