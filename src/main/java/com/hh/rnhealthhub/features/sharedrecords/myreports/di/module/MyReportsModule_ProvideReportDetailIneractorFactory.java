/*
 * Supplies ReportDetailIneractor by taking a ReportDetailIneractorImpl from the injected provider
 * and passing it to the module's provideReportDetailInteractor method. Every get() repeats both
 * steps, and the factory itself holds no result.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideReportDetailIneractorFactory implements Factory<ReportDetailIneractor> {
  private final MyReportsModule module;

  private final Provider<ReportDetailIneractorImpl> providerProvider;

  public MyReportsModule_ProvideReportDetailIneractorFactory(MyReportsModule module,
      Provider<ReportDetailIneractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReportDetailIneractor get() {
    // The provider is asked first, and its instance is the only input the module method receives.
    return provideReportDetailIneractor(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideReportDetailIneractorFactory create(MyReportsModule module,
      Provider<ReportDetailIneractorImpl> providerProvider) {
    return new MyReportsModule_ProvideReportDetailIneractorFactory(module, providerProvider);
  }

  public static ReportDetailIneractor provideReportDetailIneractor(MyReportsModule instance,
      ReportDetailIneractorImpl provider) {
    // Rejects a null return with NullPointerException, so injection sites for
    // ReportDetailIneractor always get an object.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailInteractor(provider));
  }
}
