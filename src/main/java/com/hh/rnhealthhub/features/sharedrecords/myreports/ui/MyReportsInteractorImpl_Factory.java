/*
 * Implements Dagger's Factory for MyReportsInteractorImpl. It asks its provider for a
 * MyReportsSourceImpl and passes it to the package-private constructor, and both the instance
 * method and the static helpers go through newInstance.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsInteractorImpl_Factory implements Factory<MyReportsInteractorImpl> {
  /**
   * Asked for a source each time get() runs.
   */
  private final Provider<MyReportsSourceImpl> provider;

  public MyReportsInteractorImpl_Factory(Provider<MyReportsSourceImpl> provider) {
    this.provider = provider;
  }

  @Override
  public MyReportsInteractorImpl get() {
    // No caching here: each call builds a new interactor, and any scoping depends on the provider
    // and component.
    return newInstance(provider.get());
  }

  public static MyReportsInteractorImpl_Factory create(Provider<MyReportsSourceImpl> provider) {
    return new MyReportsInteractorImpl_Factory(provider);
  }

  public static MyReportsInteractorImpl newInstance(MyReportsSourceImpl source) {
    // Lets same-package code build the interactor without a Provider.
    return new MyReportsInteractorImpl(source);
  }
}
