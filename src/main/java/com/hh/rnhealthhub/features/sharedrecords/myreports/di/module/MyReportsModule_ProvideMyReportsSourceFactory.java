/*
 * Exposes MyReportsSourceImpl as IMyReportsSource by routing the provider's instance through
 * MyReportsModule.provideMyReportsSource. Construction only stores the module and provider; all
 * work happens in get(), once per call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideMyReportsSourceFactory implements Factory<IMyReportsSource> {
  private final MyReportsModule module;

  private final Provider<MyReportsSourceImpl> providerProvider;

  public MyReportsModule_ProvideMyReportsSourceFactory(MyReportsModule module,
      Provider<MyReportsSourceImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IMyReportsSource get() {
    return provideMyReportsSource(module, providerProvider.get());
  }

  /**
   * Equivalent to the constructor; either way the module and provider are stored unchanged and not
   * called until get().
   */
  public static MyReportsModule_ProvideMyReportsSourceFactory create(MyReportsModule module,
      Provider<MyReportsSourceImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportsSourceFactory(module, providerProvider);
  }

  public static IMyReportsSource provideMyReportsSource(MyReportsModule instance,
      MyReportsSourceImpl provider) {
    // Throws NullPointerException if the module method returns null, which keeps the Factory
    // contract that get() yields a value.
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportsSource(provider));
  }
}
