/*
 * Creates MoveRecordPresenterImpl for Dagger, obtaining a MoveRecordInteractor from the provider
 * each time get() is called.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoveRecordPresenterImpl_Factory implements Factory<MoveRecordPresenterImpl> {
  private final Provider<MoveRecordInteractor> interactorProvider;

  public MoveRecordPresenterImpl_Factory(Provider<MoveRecordInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MoveRecordPresenterImpl get() {
    // Each call constructs a new presenter with its own empty action stack and record list.
    return newInstance(interactorProvider.get());
  }

  public static MoveRecordPresenterImpl_Factory create(
      Provider<MoveRecordInteractor> interactorProvider) {
    return new MoveRecordPresenterImpl_Factory(interactorProvider);
  }

  /**
   * Direct construction, used when an interactor is already available.
   */
  public static MoveRecordPresenterImpl newInstance(MoveRecordInteractor interactor) {
    return new MoveRecordPresenterImpl(interactor);
  }
}
