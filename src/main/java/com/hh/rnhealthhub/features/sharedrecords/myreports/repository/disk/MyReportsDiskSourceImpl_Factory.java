/*
 * Supplies MyReportsDiskSourceImpl instances through Dagger's Factory interface. create always
 * returns one shared factory held in a holder class. get and newInstance build a new disk source
 * on every call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsDiskSourceImpl_Factory implements Factory<MyReportsDiskSourceImpl> {
  @Override
  public MyReportsDiskSourceImpl get() {
    return newInstance();
  }

  public static MyReportsDiskSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyReportsDiskSourceImpl newInstance() {
    return new MyReportsDiskSourceImpl();
  }

  private static final class InstanceHolder {
    private static final MyReportsDiskSourceImpl_Factory INSTANCE = new MyReportsDiskSourceImpl_Factory();
  }
}
