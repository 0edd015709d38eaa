/*
 * Builds MoveRecordInteractorImpl instances for Dagger's injection graph, pulling a
 * MyReportsSourceImpl from the provider on each get() call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoveRecordInteractorImpl_Factory implements Factory<MoveRecordInteractorImpl> {
  private final Provider<MyReportsSourceImpl> sourceProvider;

  public MoveRecordInteractorImpl_Factory(Provider<MyReportsSourceImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MoveRecordInteractorImpl get() {
    // The provider is resolved at call time, not when the factory is created.
    return newInstance(sourceProvider.get());
  }

  public static MoveRecordInteractorImpl_Factory create(
      Provider<MyReportsSourceImpl> sourceProvider) {
    return new MoveRecordInteractorImpl_Factory(sourceProvider);
  }

  /**
   * Static path that skips the provider when a source is already in hand.
   */
  public static MoveRecordInteractorImpl newInstance(MyReportsSourceImpl source) {
    return new MoveRecordInteractorImpl(source);
  }
}
