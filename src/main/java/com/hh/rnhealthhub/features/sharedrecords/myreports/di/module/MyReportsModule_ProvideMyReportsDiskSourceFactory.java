/*
 * Turns a MyReportsDiskSourceImpl into the IMyReportsDiskSource binding. get() fetches the
 * implementation from the injected provider and passes it through
 * MyReportsModule.provideMyReportsDiskSource. Nothing is cached here, so each get() repeats that
 * chain.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.IMyReportsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideMyReportsDiskSourceFactory implements Factory<IMyReportsDiskSource> {
  private final MyReportsModule module;

  /**
   * Queried on every get() rather than once at construction, so the provider's own scoping decides
   * whether instances are shared.
   */
  private final Provider<MyReportsDiskSourceImpl> providerProvider;

  public MyReportsModule_ProvideMyReportsDiskSourceFactory(MyReportsModule module,
      Provider<MyReportsDiskSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IMyReportsDiskSource get() {
    return provideMyReportsDiskSource(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyReportsDiskSourceFactory create(MyReportsModule module,
      Provider<MyReportsDiskSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportsDiskSourceFactory(module, providerProvider);
  }

  public static IMyReportsDiskSource provideMyReportsDiskSource(MyReportsModule instance,
      MyReportsDiskSourceImpl provider) {
    // A null return from the module is rejected with a NullPointerException, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportsDiskSource(provider));
  }
}
