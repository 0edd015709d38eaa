/*
 * Supplies MyReportSearchDiscSourceImpl to Dagger with no dependencies. create returns one shared
 * factory held in InstanceHolder, which is built when that holder class is first used. Each get
 * call builds a new MyReportSearchDiscSourceImpl.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportSearchDiscSourceImpl_Factory implements Factory<MyReportSearchDiscSourceImpl> {
  @Override
  public MyReportSearchDiscSourceImpl get() {
    return newInstance();
  }

  public static MyReportSearchDiscSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyReportSearchDiscSourceImpl newInstance() {
    return new MyReportSearchDiscSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MyReportSearchDiscSourceImpl_Factory INSTANCE = new MyReportSearchDiscSourceImpl_Factory();
  }
}
