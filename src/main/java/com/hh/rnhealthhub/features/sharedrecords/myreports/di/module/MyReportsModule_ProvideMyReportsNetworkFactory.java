/*
 * Builds the IMyReportsNetwork binding from a MyReportsNetworkImpl. The injected provider yields
 * the implementation, and MyReportsModule.provideMyReportsNetwork decides what is exposed under
 * the interface. Each get() call walks that path again.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.IMyReportsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportsNetworkImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsModule_ProvideMyReportsNetworkFactory implements Factory<IMyReportsNetwork> {
  private final MyReportsModule module;

  private final Provider<MyReportsNetworkImpl> providerProvider;

  public MyReportsModule_ProvideMyReportsNetworkFactory(MyReportsModule module,
      Provider<MyReportsNetworkImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IMyReportsNetwork get() {
    // The implementation is resolved at call time, so the module method receives whatever instance
    // the provider returns now.
    return provideMyReportsNetwork(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyReportsNetworkFactory create(MyReportsModule module,
      Provider<MyReportsNetworkImpl> providerProvider) {
    return new MyReportsModule_ProvideMyReportsNetworkFactory(module, providerProvider);
  }

  /**
   * Static entry point that skips the factory object when the module and implementation are
   * already in hand; it still enforces a non-null result.
   */
  public static IMyReportsNetwork provideMyReportsNetwork(MyReportsModule instance,
      MyReportsNetworkImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportsNetwork(provider));
  }
}
