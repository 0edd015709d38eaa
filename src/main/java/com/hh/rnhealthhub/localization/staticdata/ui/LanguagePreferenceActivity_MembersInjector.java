/*
 * Dagger-generated injector that sets LanguagePreferenceActivity.preferencePresenter. create wraps
 * a presenter Provider, injectMembers fetches one presenter from it on each call, and the static
 * injectPreferencePresenter writes the field directly. Because the field is written directly, it
 * must stay non-private and keep the name in the InjectedFieldSignature annotation.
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
public final class LanguagePreferenceActivity_MembersInjector implements MembersInjector<LanguagePreferenceActivity> {
  private final Provider<ILanguagePreferencePresenter> presenterProvider;

  public LanguagePreferenceActivity_MembersInjector(
      Provider<ILanguagePreferencePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LanguagePreferenceActivity> create(
      Provider<ILanguagePreferencePresenter> presenterProvider) {
    return new LanguagePreferenceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LanguagePreferenceActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a fresh
    // presenter depends on the provider's binding.
    injectPreferencePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferenceActivity.preferencePresenter")
  public static void injectPreferencePresenter(LanguagePreferenceActivity instance,
      ILanguagePreferencePresenter preferencePresenter) {
    // The field is package-visible, which lets this injector in the same package assign it
    // directly.
    instance.preferencePresenter = preferencePresenter;
  }
}
