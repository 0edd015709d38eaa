/*
 * Dagger-generated factory for LanguagePrefSettingsInteractorImpl. create() hands back one shared
 * factory kept in a lazily loaded holder class, while every get() or newInstance() builds a new
 * interactor.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguagePrefSettingsInteractorImpl_Factory implements Factory<LanguagePrefSettingsInteractorImpl> {
  @Override
  public LanguagePrefSettingsInteractorImpl get() {
    return newInstance();
  }

  public static LanguagePrefSettingsInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagePrefSettingsInteractorImpl newInstance() {
    return new LanguagePrefSettingsInteractorImpl();
  }

  // Holder idiom: INSTANCE is built when create() first touches this class.
  private static final class InstanceHolder {
    private static final LanguagePrefSettingsInteractorImpl_Factory INSTANCE = new LanguagePrefSettingsInteractorImpl_Factory();
  }
}
