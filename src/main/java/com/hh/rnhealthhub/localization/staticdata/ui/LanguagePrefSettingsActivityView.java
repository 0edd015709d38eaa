/*
 * What the settings presenter may ask of its screen: show errors, toggle a loading overlay, close,
 * and give a Context.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import android.content.Context;

public interface LanguagePrefSettingsActivityView {
    void showError(String error);
    void showFullScreenLoading();
    void hideFullScreenLoading();
    void finishLangPrefSettingsActivity();
    Context getContext();
}
