/*
 * Contract for reading and writing the stored language code, with each call taking a Context.
 */
package com.hh.rnhealthhub.localization.staticdata.repository;

import android.content.Context;

public interface ILocaleRepository {
    String getLanguagePreference(Context context);
    void setLanguagePreference(Context context, String newLanguageCode);
}
