/*
 * Supplies the MyReportSearchDiscSource binding for report search: each get asks a Provider for a
 * MyReportSearchDiscSourceImpl and returns it through the module's
 * provideMyReportSearchDiskSource. The factory keeps just the module and the provider, so whether
 * callers share one disk source depends on that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMyReportSearchDiskSourceFactory implements Factory<MyReportSearchDiscSource> {
  private final MyReportsModule module;

  // Resolved only when get runs, so the disk source is not built until something in the search
  // graph asks for it.
  private final Provider<MyReportSearchDiscSourceImpl> providerProvider;

  public MyReportsModule_ProvideMyReportSearchDiskSourceFactory(MyReportsModule module,
      Provider<MyReportSearchDiscSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyReportSearchDiscSource get() {
    return provideMyReportSearchDiskSource(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyReportSearchDiskSourceFactory create(MyReportsModule module,
      Provider<MyReportSearchDiscSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportSearchDiskSourceFactory(module, providerProvider);
  }

  // Static path a component can call with a built implementation; checkNotNullFromProvides throws
  // if the module returns null instead of passing it on.
  public static MyReportSearchDiscSource provideMyReportSearchDiskSource(MyReportsModule instance,
      MyReportSearchDiscSourceImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportSearchDiskSource(provider));
  }
}
