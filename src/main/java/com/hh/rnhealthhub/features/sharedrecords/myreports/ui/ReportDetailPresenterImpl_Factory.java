/*
 * Builds ReportDetailPresenterImpl for Dagger from a ReportDetailIneractor provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ReportDetailPresenterImpl_Factory implements Factory<ReportDetailPresenterImpl> {
  private final Provider<ReportDetailIneractor> interactorProvider;

  public ReportDetailPresenterImpl_Factory(Provider<ReportDetailIneractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Makes a new presenter with a fresh provider lookup on every call; its view is still unset and
   * must be attached before use.
   */
  @Override
  public ReportDetailPresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  public static ReportDetailPresenterImpl_Factory create(
      Provider<ReportDetailIneractor> interactorProvider) {
    return new ReportDetailPresenterImpl_Factory(interactorProvider);
  }

  public static ReportDetailPresenterImpl newInstance(ReportDetailIneractor interactor) {
    return new ReportDetailPresenterImpl(interactor);
  }
}
