/*
 * Reads and writes the language code through Common's shared-preference helpers under one fixed
 * key.
 */
package com.hh.rnhealthhub.localization.staticdata.repository.disk;

import android.content.Context;

import com.hh.rnhealthhub.common.Common;

public class LocaleDiskDataSourceImpl implements LocaleDiskDataSource {
    @Override
    public String getLanguagePreference(Context context) {
        return Common.getSharedPreference(context, "languagePreference");
    }

    @Override
    public void setLanguagePreference(Context context, String newLanguageCode) {
        // Must use the same key as the getter, or the saved value is never read back.
        Common.updateSharedPreference(context, "languagePreference", newLanguageCode);
    }
}
