/*
 * Presenter contract for a language choice screen with English, Hindi and next-button events, used
 * once its view is attached.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

public interface ILanguagePreferencePresenter {
    void attach(LanguagePreferenceActivityView languagePreferenceActivityView);
    void onEngLangButtonClick();
    void onHindiLangButtonClick();
    void onNextButtonClick();
}
