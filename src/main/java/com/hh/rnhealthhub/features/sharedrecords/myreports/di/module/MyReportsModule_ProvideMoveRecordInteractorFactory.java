/*
 * Supplies the MoveRecordInteractor binding: each get pulls a MoveRecordInteractorImpl from its
 * Provider and returns it through the module's provideMoveRecordInteractor. The factory stores
 * only the module and the provider, so whether instances repeat is up to that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMoveRecordInteractorFactory implements Factory<MoveRecordInteractor> {
  private final MyReportsModule module;

  // Consulted only inside get, so the implementation and its own dependencies are not built until
  // the interactor is first requested.
  private final Provider<MoveRecordInteractorImpl> providerProvider;

  public MyReportsModule_ProvideMoveRecordInteractorFactory(MyReportsModule module,
      Provider<MoveRecordInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MoveRecordInteractor get() {
    return provideMoveRecordInteractor(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMoveRecordInteractorFactory create(MyReportsModule module,
      Provider<MoveRecordInteractorImpl> providerProvider) {
    return new MyReportsModule_ProvideMoveRecordInteractorFactory(module, providerProvider);
  }

  // Callable directly with a built implementation; checkNotNullFromProvides throws if the module
  // returns null.
  public static MoveRecordInteractor provideMoveRecordInteractor(MyReportsModule instance,
      MoveRecordInteractorImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoveRecordInteractor(provider));
  }
}
