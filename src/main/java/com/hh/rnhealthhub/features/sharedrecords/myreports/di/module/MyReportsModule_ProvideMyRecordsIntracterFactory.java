/*
 * Supplies the MyReportsInteractor binding: on each get it pulls a MyReportsInteractorImpl from
 * its Provider and returns it through the module's provideMyReportsInteractor. The factory holds
 * no instance, so what each get returns is decided by that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMyRecordsIntracterFactory implements Factory<MyReportsInteractor> {
  private final MyReportsModule module;

  // Asked only in get, so the interactor is built on demand and not when the factory is set up.
  private final Provider<MyReportsInteractorImpl> providerProvider;

  public MyReportsModule_ProvideMyRecordsIntracterFactory(MyReportsModule module,
      Provider<MyReportsInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyReportsInteractor get() {
    return provideMyRecordsIntracter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyRecordsIntracterFactory create(MyReportsModule module,
      Provider<MyReportsInteractorImpl> providerProvider) {
    return new MyReportsModule_ProvideMyRecordsIntracterFactory(module, providerProvider);
  }

  // Delegates to provideMyReportsInteractor on the module; checkNotNullFromProvides throws if that
  // returns null.
  public static MyReportsInteractor provideMyRecordsIntracter(MyReportsModule instance,
      MyReportsInteractorImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportsInteractor(provider));
  }
}
