/*
 * Presenter contract for the settings screen: it receives its view through attach and takes change
 * requests by language code.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

public interface ILanguagePrefSettingsPresenter {
    void attach(LanguagePrefSettingsActivityView activityView);
    void changeLangPrefToSelectedLanguage(String selectedLanguageCode);
}
