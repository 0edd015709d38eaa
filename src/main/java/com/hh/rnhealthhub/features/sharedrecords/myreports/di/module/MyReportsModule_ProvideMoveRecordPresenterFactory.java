/*
 * Supplies the MoveRecordPresenter binding: each get takes a MoveRecordPresenterImpl from its
 * Provider and hands it through the module's provideMoveRecordPresenter. Only the module and the
 * provider are held, so reuse of presenters depends on that provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMoveRecordPresenterFactory implements Factory<MoveRecordPresenter> {
  private final MyReportsModule module;

  // Read lazily in get; constructing the factory builds no presenter.
  private final Provider<MoveRecordPresenterImpl> providerProvider;

  public MyReportsModule_ProvideMoveRecordPresenterFactory(MyReportsModule module,
      Provider<MoveRecordPresenterImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MoveRecordPresenter get() {
    return provideMoveRecordPresenter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMoveRecordPresenterFactory create(MyReportsModule module,
      Provider<MoveRecordPresenterImpl> providerProvider) {
    return new MyReportsModule_ProvideMoveRecordPresenterFactory(module, providerProvider);
  }

  // Static path for a component that already has the implementation; a null result from the module
  // raises an exception rather than being injected.
  public static MoveRecordPresenter provideMoveRecordPresenter(MyReportsModule instance,
      MoveRecordPresenterImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoveRecordPresenter(provider));
  }
}
