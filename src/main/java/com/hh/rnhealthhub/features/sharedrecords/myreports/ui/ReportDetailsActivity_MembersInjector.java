/*
 * Dagger-generated injector that fills ReportDetailsActivity's presenter field. injectMembers asks
 * the stored provider for a presenter and passes it to the static injectReportDetailPresenter,
 * which writes the field. create only wraps a provider in a new injector.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the presenter field of ReportDetailsActivity directly, so it must stay non-private and
 * keep this name.
 */
@DaggerGenerated
public final class ReportDetailsActivity_MembersInjector implements MembersInjector<ReportDetailsActivity> {
  private final Provider<ReportDetailPresenter> reportDetailPresenterProvider;

  public ReportDetailsActivity_MembersInjector(
      Provider<ReportDetailPresenter> reportDetailPresenterProvider) {
    this.reportDetailPresenterProvider = reportDetailPresenterProvider;
  }

  public static MembersInjector<ReportDetailsActivity> create(
      Provider<ReportDetailPresenter> reportDetailPresenterProvider) {
    return new ReportDetailsActivity_MembersInjector(reportDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailsActivity instance) {
    // Each call asks the provider afresh; whether that yields a new presenter depends on how the
    // provider is scoped.
    injectReportDetailPresenter(instance, reportDetailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailsActivity.reportDetailPresenter")
  public static void injectReportDetailPresenter(ReportDetailsActivity instance,
      ReportDetailPresenter reportDetailPresenter) {
    instance.reportDetailPresenter = reportDetailPresenter;
  }
}
