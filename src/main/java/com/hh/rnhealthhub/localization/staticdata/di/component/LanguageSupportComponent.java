/*
 * Declares the activity-scoped graph that depends on ApplicationComponent and uses
 * LanguageSupportModule; its generated implementation fills each activity's presenter field.
 */
package com.hh.rnhealthhub.localization.staticdata.di.component;

import com.hh.rnhealthhub.dagger.annotation.PerActivity;
import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsActivity;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferenceActivity;

import dagger.Component;

/**
 * To inject dependencies for static language data
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = LanguageSupportModule.class
)
public interface LanguageSupportComponent {

    /**
     * Must be called with the activity before its presenter field is used.
     */
    void inject(LanguagePrefSettingsActivity languagePrefSettingsActivity);

    void inject(LanguagePreferenceActivity languagePreferenceActivity);
}
