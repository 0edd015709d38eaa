/*
 * Dagger module that keeps the activity given at construction and supplies the activity, its
 * application context, and the three presenter and interactor interfaces for the language screens.
 * Each interface binding returns the injected implementation unchanged. Dagger builds the concrete
 * class through its own constructor and hands it out under the interface type.
 */
package com.hh.rnhealthhub.localization.staticdata.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.hh.rnhealthhub.dagger.annotation.ActivityContext;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsInteractor;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePrefSettingsPresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.ILanguagePreferencePresenter;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsInteractorImpl;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsPresenterImpl;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferencePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LanguageSupportModule {
    private Activity activity;

    /**
     * Takes an AppCompatActivity but stores it as a plain Activity; every provider below reads
     * this one instance.
     */
    public LanguageSupportModule(AppCompatActivity languagePrefActivity) {
        this.activity = languagePrefActivity;
    }

    @Provides
    @ActivityContext
    Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns the application context rather than the activity itself, so consumers injected with
     * Context get an object that outlives this screen.
     */
    @Provides
    Context getContext() {
        return this.activity.getApplicationContext();
    }

    @Provides
    ILanguagePreferencePresenter bindLanguagePreferencePresenter(LanguagePreferencePresenterImpl languagPreferencePresenterImpl) {
        return languagPreferencePresenterImpl;
    }

    @Provides
    ILanguagePrefSettingsPresenter bindLanguagePrefSettingsPresenter(LanguagePrefSettingsPresenterImpl languagePrefSettingsPresenterImpl) {
        return languagePrefSettingsPresenterImpl;
    }

    @Provides
    ILanguagePrefSettingsInteractor bindLanguagePrefSettingsInteractor(LanguagePrefSettingsInteractorImpl languagePrefSettingsInteractorImpl) {
        return languagePrefSettingsInteractorImpl;
    }
}
