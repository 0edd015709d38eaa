/*
 * Dagger-generated injector that fills LanguagePrefSettingsActivity's @Inject presenter field.
 * injectMembers pulls one presenter from the held provider and assigns it straight to the field.
 * Because of that direct assignment, the field must stay non-private and visible within its
 * package.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguagePrefSettingsActivity_MembersInjector implements MembersInjector<LanguagePrefSettingsActivity> {
  private final Provider<ILanguagePrefSettingsPresenter> presenterProvider;

  public LanguagePrefSettingsActivity_MembersInjector(
      Provider<ILanguagePrefSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LanguagePrefSettingsActivity> create(
      Provider<ILanguagePrefSettingsPresenter> presenterProvider) {
    return new LanguagePrefSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LanguagePrefSettingsActivity instance) {
    injectLanguagePrefSettingsPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly with no null check, replacing any value already set.
  @InjectedFieldSignature("com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsActivity.languagePrefSettingsPresenter")
  public static void injectLanguagePrefSettingsPresenter(LanguagePrefSettingsActivity instance,
      ILanguagePrefSettingsPresenter ILanguagePrefSettingsPresenter) {
    instance.languagePrefSettingsPresenter = ILanguagePrefSettingsPresenter;
  }
}
