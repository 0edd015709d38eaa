/*
 * Storage-level contract for the language code, with the same two methods as ILocaleRepository.
 */
package com.hh.rnhealthhub.localization.staticdata.repository.disk;

import android.content.Context;

public interface LocaleDiskDataSource {
    String getLanguagePreference(Context context);
    void setLanguagePreference(Context context, String newLanguageCode);
}
