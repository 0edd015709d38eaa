/*
 * Contract for switching to a language code and reporting the outcome through a
 * LanguagePrefSettingsCallback.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

public interface ILanguagePrefSettingsInteractor {
    void changeLangPrefToSelectedLanguage(String languageSettingsReq, String languageCode, LanguagePrefSettingsCallback callback);
}
