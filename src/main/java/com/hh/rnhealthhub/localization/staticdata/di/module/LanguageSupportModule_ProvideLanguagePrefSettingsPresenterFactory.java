/*
 * Dagger-generated factory supplying ILanguagePrefSettingsPresenter. Each get() asks the held
 * provider for a LanguagePrefSettingsPresenterImpl and hands it to the module's
 * bindLanguagePrefSettingsPresenter, which returns it unchanged. A null result is rejected with a
 * NullPointerException. The factory keeps no instance, so whether several users share one
 * presenter depends only on the provider given to create.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsPresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsPresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory implements Factory<ILanguagePrefSettingsPresenter> {
  private final LanguageSupportModule module;

  // Provider of the concrete presenter; how that object and its own dependencies are built is
  // decided outside this class.
  private final Provider<LanguagePrefSettingsPresenterImpl> languagePrefSettingsPresenterImplProvider;

  public LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory(
      LanguageSupportModule module,
      Provider<LanguagePrefSettingsPresenterImpl> languagePrefSettingsPresenterImplProvider) {
    this.module = module;
    this.languagePrefSettingsPresenterImplProvider = languagePrefSettingsPresenterImplProvider;
  }

  @Override
  public ILanguagePrefSettingsPresenter get() {
    // The provider is read on every call, not at construction.
    return provideLanguagePrefSettingsPresenter(module, languagePrefSettingsPresenterImplProvider.get());
  }

  public static LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory create(
      LanguageSupportModule module,
      Provider<LanguagePrefSettingsPresenterImpl> languagePrefSettingsPresenterImplProvider) {
    return new LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory(module, languagePrefSettingsPresenterImplProvider);
  }

  public static ILanguagePrefSettingsPresenter provideLanguagePrefSettingsPresenter(
      LanguageSupportModule instance,
      LanguagePrefSettingsPresenterImpl languagePrefSettingsPresenterImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindLanguagePrefSettingsPresenter(languagePrefSettingsPresenterImpl));
  }
}
