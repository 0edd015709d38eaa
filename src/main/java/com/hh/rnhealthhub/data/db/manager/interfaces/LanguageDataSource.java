/*
 * Contract for stored locale data, looked up by UI app version and language, with presence checks,
 * saving, replacement and checksum lookup.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;

public interface LanguageDataSource {
    LocaleModel getLocaleModelForUiAppAndLanguage(String uiAppVersion, String language);

    /**
     * One overload also matches a version string, and the other matches only the component name.
     */
    boolean isLanguageDataPresentInStorage(String componentName, String versionNo);

    boolean isLanguageDataPresentInStorage(String componentName);

    void save(LocaleModel localeModel);

    void deleteOldAndUpdateNew(LocaleModel oldRecord, LocaleModel latestComponent);

    String getLatestChecksumForLocaleInDbForUIVersion(String locale, String versionNo);
}
