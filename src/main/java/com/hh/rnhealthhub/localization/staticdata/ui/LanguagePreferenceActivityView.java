package com.hh.rnhealthhub.localization.staticdata.ui;

/**
 * The callbacks the language presenter drives: mark a selection, apply the locale, move on to
 * startup, and show or hide the loader.
 */
public interface LanguagePreferenceActivityView {
    void setLanguageAsEnglish(String lang);
    void setLanguageAsHindi(String lang);
    void updateLanguage();
    void launchStartUpActivity();
    void showFullScreenLoading();
    void hideFullScreenLoading();
}
