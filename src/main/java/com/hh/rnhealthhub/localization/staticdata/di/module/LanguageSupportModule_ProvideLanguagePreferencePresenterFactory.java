/*
 * Dagger-generated factory behind the ILanguagePreferencePresenter binding. A call to get()
 * fetches a LanguagePreferencePresenterImpl from the stored provider and routes it through
 * LanguageSupportModule.bindLanguagePreferencePresenter, which returns the same object. It then
 * passes the result through checkNotNullFromProvides, so a null from the module fails at once
 * instead of reaching the caller.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePreferencePresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferencePresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageSupportModule_ProvideLanguagePreferencePresenterFactory implements Factory<ILanguagePreferencePresenter> {
  private final LanguageSupportModule module;

  private final Provider<LanguagePreferencePresenterImpl> languagePreferencePresenterImplProvider;

  public LanguageSupportModule_ProvideLanguagePreferencePresenterFactory(
      LanguageSupportModule module,
      Provider<LanguagePreferencePresenterImpl> languagePreferencePresenterImplProvider) {
    this.module = module;
    this.languagePreferencePresenterImplProvider = languagePreferencePresenterImplProvider;
  }

  @Override
  public ILanguagePreferencePresenter get() {
    return provideLanguagePreferencePresenter(module, languagePreferencePresenterImplProvider.get());
  }

  // Only stores the two arguments in a new factory; no presenter is built until get() is called.
  public static LanguageSupportModule_ProvideLanguagePreferencePresenterFactory create(
      LanguageSupportModule module,
      Provider<LanguagePreferencePresenterImpl> languagePreferencePresenterImplProvider) {
    return new LanguageSupportModule_ProvideLanguagePreferencePresenterFactory(module, languagePreferencePresenterImplProvider);
  }

  // Static form lets a caller that already holds a presenter implementation obtain the interface
  // type without a factory object.
  public static ILanguagePreferencePresenter provideLanguagePreferencePresenter(
      LanguageSupportModule instance,
      LanguagePreferencePresenterImpl languagePreferencePresenterImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindLanguagePreferencePresenter(languagePreferencePresenterImpl));
  }
}
