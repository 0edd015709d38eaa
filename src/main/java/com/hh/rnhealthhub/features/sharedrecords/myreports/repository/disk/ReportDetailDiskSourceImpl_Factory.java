/*
 * Supplies ReportDetailDiskSourceImpl instances through Dagger's Factory interface. create always
 * returns the single factory held in InstanceHolder. get and newInstance construct a new disk
 * source on each call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportDetailDiskSourceImpl_Factory implements Factory<ReportDetailDiskSourceImpl> {
  @Override
  public ReportDetailDiskSourceImpl get() {
    return newInstance();
  }

  public static ReportDetailDiskSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportDetailDiskSourceImpl newInstance() {
    return new ReportDetailDiskSourceImpl();
  }

  private static final class InstanceHolder {
    private static final ReportDetailDiskSourceImpl_Factory INSTANCE = new ReportDetailDiskSourceImpl_Factory();
  }
}
