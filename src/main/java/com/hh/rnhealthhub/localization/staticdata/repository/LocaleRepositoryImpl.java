/*
 * Repository that forwards both language-preference calls unchanged to a LocaleDiskDataSource,
 * adding no caching or checks of its own.
 */
package com.hh.rnhealthhub.localization.staticdata.repository;

import android.content.Context;

import com.hh.rnhealthhub.localization.staticdata.repository.disk.LocaleDiskDataSource;

public class LocaleRepositoryImpl implements ILocaleRepository {
    /**
     * Set once in the constructor and must be non-null, since both methods dereference it.
     */
    LocaleDiskDataSource dataSource;

    public LocaleRepositoryImpl(LocaleDiskDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public String getLanguagePreference(Context context) {
        return dataSource.getLanguagePreference(context);
    }

    @Override
    public void setLanguagePreference(Context context, String newLanguageCode) {
        dataSource.setLanguagePreference(context, newLanguageCode);
    }
}
