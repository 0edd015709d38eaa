/*
 * Outcome callback for a language change: success, a plain error, or a tagged non-null exception.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import androidx.annotation.NonNull;

public interface LanguagePrefSettingsCallback {
    void onSuccess();
    void onError();
    void onException(String tag, @NonNull Exception e);
}
