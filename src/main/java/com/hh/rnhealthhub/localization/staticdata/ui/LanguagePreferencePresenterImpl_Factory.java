/*
 * Dagger factory for the no-argument presenter. create always returns one shared factory instance,
 * while get and newInstance build a new presenter on every call.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguagePreferencePresenterImpl_Factory implements Factory<LanguagePreferencePresenterImpl> {
  @Override
  public LanguagePreferencePresenterImpl get() {
    return newInstance();
  }

  public static LanguagePreferencePresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagePreferencePresenterImpl newInstance() {
    return new LanguagePreferencePresenterImpl();
  }

  // The JVM loads this holder class on the first call to create, which builds the shared factory
  // lazily and only once.
  private static final class InstanceHolder {
    private static final LanguagePreferencePresenterImpl_Factory INSTANCE = new LanguagePreferencePresenterImpl_Factory();
  }
}
