/*
 * Wires the language screens' presenters into their activities. The Builder requires a
 * LanguageSupportModule and an ApplicationComponent. Each inject call builds a fresh chain of
 * objects. For the settings screen, a new LanguagePrefSettingsInteractorImpl passes through the
 * module's interactor provider into a LanguagePrefSettingsPresenterImpl, and the module's
 * presenter provider returns the presenter that is injected. For the preference screen, a
 * LanguagePreferencePresenterImpl passes through the module's provider the same way. Nothing is
 * cached, so two inject calls never share a presenter or interactor.
 */
package com.hh.rnhealthhub.localization.staticdata.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule_ProvideLanguagePreferencePresenterFactory;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsInteractor;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsPresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePreferencePresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsActivity;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsActivity_MembersInjector;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsInteractorImpl;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsPresenterImpl;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsPresenterImpl_Factory;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferenceActivity;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferenceActivity_MembersInjector;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferencePresenterImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLanguageSupportComponent implements LanguageSupportComponent {
  private final LanguageSupportModule module;

  private DaggerLanguageSupportComponent(
      LanguageSupportModule languageSupportModuleParam,
      ApplicationComponent applicationComponentParam) {
    // The module is held for every provider call below.
    this.module = languageSupportModuleParam;
  }

  /**
   * The module's provider receives a new impl, and whatever it returns is what the presenter is
   * built with.
   */
  private ILanguagePrefSettingsInteractor createSettingsInteractor() {
    return LanguageSupportModule_ProvideLanguagePrefSettingsInteractorFactory
            .provideLanguagePrefSettingsInteractor(
                module, new LanguagePrefSettingsInteractorImpl());
  }

  private ILanguagePrefSettingsPresenter createSettingsPresenter() {
    // This runs once per settings inject, so each activity gets its own presenter and interactor.
    return LanguageSupportModule_ProvideLanguagePrefSettingsPresenterFactory
            .provideLanguagePrefSettingsPresenter(module,
                createSettingsPresenterImpl());
  }

  public static Builder builder() {
    return new Builder();
  }

  private ILanguagePreferencePresenter createPreferencePresenter() {
    return LanguageSupportModule_ProvideLanguagePreferencePresenterFactory
            .provideLanguagePreferencePresenter(
                module, LanguagePreferencePresenterImpl_Factory.newInstance());
  }

  private LanguagePrefSettingsActivity injectSettingsActivity(
      LanguagePrefSettingsActivity settingsActivityParam) {
    // Sets the presenter field through the generated members injector; the same activity instance
    // is returned.
    LanguagePrefSettingsActivity_MembersInjector
            .injectLanguagePrefSettingsPresenter(settingsActivityParam, createSettingsPresenter());
    return settingsActivityParam;
  }

  private LanguagePreferenceActivity injectPreferenceActivity(
      LanguagePreferenceActivity preferenceActivityParam) {
    LanguagePreferenceActivity_MembersInjector
            .injectPreferencePresenter(preferenceActivityParam, createPreferencePresenter());
    return preferenceActivityParam;
  }

  private LanguagePrefSettingsPresenterImpl createSettingsPresenterImpl() {
    // The interactor is built first and passed to the presenter through its factory.
    return LanguagePrefSettingsPresenterImpl_Factory.newInstance(createSettingsInteractor());
  }

  @Override
  public void inject(LanguagePrefSettingsActivity languagePrefSettingsActivity) {
    // The helper's return value is discarded; injection works by changing the passed activity.
    injectSettingsActivity(languagePrefSettingsActivity);
  }

  @Override
  public void inject(LanguagePreferenceActivity languagePreferenceActivity) {
    injectPreferenceActivity(languagePreferenceActivity);
  }

  public static final class Builder {
    private LanguageSupportModule languageSupportModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder languageSupportModule(LanguageSupportModule languageSupportModule) {
      // Null is rejected here by checkNotNull rather than later in build.
      this.languageSupportModule = Preconditions.checkNotNull(languageSupportModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LanguageSupportComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was not called
      // before build.
      Preconditions.checkBuilderRequirement(languageSupportModule, LanguageSupportModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLanguageSupportComponent(languageSupportModule, applicationComponent);
    }
  }
}
