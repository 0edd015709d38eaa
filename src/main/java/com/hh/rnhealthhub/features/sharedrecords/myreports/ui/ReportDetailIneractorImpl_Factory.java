/*
 * Lets Dagger build ReportDetailIneractorImpl from an IReportDetailSource provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IReportDetailSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ReportDetailIneractorImpl_Factory implements Factory<ReportDetailIneractorImpl> {
  private final Provider<IReportDetailSource> sourceProvider;

  public ReportDetailIneractorImpl_Factory(Provider<IReportDetailSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * A new interactor is built on every call; whether the source behind it is shared depends on the
   * provider.
   */
  @Override
  public ReportDetailIneractorImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ReportDetailIneractorImpl_Factory create(
      Provider<IReportDetailSource> sourceProvider) {
    return new ReportDetailIneractorImpl_Factory(sourceProvider);
  }

  public static ReportDetailIneractorImpl newInstance(IReportDetailSource source) {
    return new ReportDetailIneractorImpl(source);
  }
}
