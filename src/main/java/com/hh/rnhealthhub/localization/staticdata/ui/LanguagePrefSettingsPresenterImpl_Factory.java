/*
 * Dagger factory for LanguagePrefSettingsPresenterImpl. create wraps an interactor Provider, and
 * get asks that provider again on every call before building a new presenter through newInstance,
 * so presenters are never reused.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguagePrefSettingsPresenterImpl_Factory implements Factory<LanguagePrefSettingsPresenterImpl> {
  private final Provider<ILanguagePrefSettingsInteractor> interactorProvider;

  public LanguagePrefSettingsPresenterImpl_Factory(
      Provider<ILanguagePrefSettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LanguagePrefSettingsPresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  public static LanguagePrefSettingsPresenterImpl_Factory create(
      Provider<ILanguagePrefSettingsInteractor> interactorProvider) {
    return new LanguagePrefSettingsPresenterImpl_Factory(interactorProvider);
  }

  // Calls the package-private constructor directly, so any other code that needs a presenter
  // without Dagger can build one this way.
  public static LanguagePrefSettingsPresenterImpl newInstance(
      ILanguagePrefSettingsInteractor interactor) {
    return new LanguagePrefSettingsPresenterImpl(interactor);
  }
}
