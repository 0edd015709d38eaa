/*
 * Supplies MyReportsPresenterImpl instances to Dagger, building each one from a
 * MyReportsInteractor drawn from the injected provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class MyReportsPresenterImpl_Factory implements Factory<MyReportsPresenterImpl> {
  private final Provider<MyReportsInteractor> interactorProvider;

  public MyReportsPresenterImpl_Factory(Provider<MyReportsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Queries the provider on every request and builds a new presenter each time; no presenter is
   * cached here.
   */
  @Override
  public MyReportsPresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  public static MyReportsPresenterImpl_Factory create(
      Provider<MyReportsInteractor> interactorProvider) {
    return new MyReportsPresenterImpl_Factory(interactorProvider);
  }

  public static MyReportsPresenterImpl newInstance(MyReportsInteractor interactor) {
    return new MyReportsPresenterImpl(interactor);
  }
}
