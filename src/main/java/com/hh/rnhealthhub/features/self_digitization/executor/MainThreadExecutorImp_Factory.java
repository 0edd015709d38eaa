/*
 * Dagger Factory for MainThreadExecutorImp: every get() builds a fresh instance through
 * newInstance(), while create() returns one shared factory that the nested holder class creates on
 * first access.
 */
package com.hh.rnhealthhub.features.self_digitization.executor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MainThreadExecutorImp_Factory implements Factory<MainThreadExecutorImp> {
  @Override
  public MainThreadExecutorImp get() {
    return newInstance();
  }

  public static MainThreadExecutorImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainThreadExecutorImp newInstance() {
    return new MainThreadExecutorImp();
  }

  private static final class InstanceHolder {
    private static final MainThreadExecutorImp_Factory INSTANCE = new MainThreadExecutorImp_Factory();
  }
}
