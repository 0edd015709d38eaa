/*
 * Dagger-generated factory that turns a LanguagePrefSettingsInteractorImpl into the
 * ILanguagePrefSettingsInteractor binding. On each get() it pulls an implementation from the held
 * provider and passes it through the module's bindLanguagePrefSettingsInteractor, which returns it
 * unchanged. It then null-checks the result. No instance is cached here, so any sharing of the
 * interactor depends only on the provider passed to create.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsInteractor;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory implements Factory<ILanguagePrefSettingsInteractor> {
  private final LanguageSupportModule module;

  // Supplies the concrete interactor; if it is LanguagePrefSettingsInteractorImpl_Factory, each
  // call builds a new object.
  private final Provider<LanguagePrefSettingsInteractorImpl> languagePrefSettingsInteractorImplProvider;

  public LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory(
      LanguageSupportModule module,
      Provider<LanguagePrefSettingsInteractorImpl> languagePrefSettingsInteractorImplProvider) {
    this.module = module;
    this.languagePrefSettingsInteractorImplProvider = languagePrefSettingsInteractorImplProvider;
  }

  @Override
  public ILanguagePrefSettingsInteractor get() {
    return provideLanguagePrefSettingsInteractor(module, languagePrefSettingsInteractorImplProvider.get());
  }

  public static LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory create(
      LanguageSupportModule module,
      Provider<LanguagePrefSettingsInteractorImpl> languagePrefSettingsInteractorImplProvider) {
    return new LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory(module, languagePrefSettingsInteractorImplProvider);
  }

  // Routing through the module keeps the binding under the module's control, even though the shown
  // module method returns its argument as is.
  public static ILanguagePrefSettingsInteractor provideLanguagePrefSettingsInteractor(
      LanguageSupportModule instance,
      LanguagePrefSettingsInteractorImpl languagePrefSettingsInteractorImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindLanguagePrefSettingsInteractor(languagePrefSettingsInteractorImpl));
  }
}
