/*
 * Produces the ReportDetailPresenter binding by obtaining a ReportDetailPresenterImpl from its
 * provider and handing it to MyReportsModule.provideReportDetailPresenter. The constructor and
 * create() only store references; get() does the work on every call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideReportDetailPresenterFactory implements Factory<ReportDetailPresenter> {
  private final MyReportsModule module;

  /**
   * Resolved lazily inside get(), so whether callers share one presenter depends on this provider,
   * not on the factory.
   */
  private final Provider<ReportDetailPresenterImpl> providerProvider;

  public MyReportsModule_ProvideReportDetailPresenterFactory(MyReportsModule module,
      Provider<ReportDetailPresenterImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReportDetailPresenter get() {
    return provideReportDetailPresenter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideReportDetailPresenterFactory create(MyReportsModule module,
      Provider<ReportDetailPresenterImpl> providerProvider) {
    return new MyReportsModule_ProvideReportDetailPresenterFactory(module, providerProvider);
  }

  public static ReportDetailPresenter provideReportDetailPresenter(MyReportsModule instance,
      ReportDetailPresenterImpl provider) {
    // Null from the module is converted into NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailPresenter(provider));
  }
}
