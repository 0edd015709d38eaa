/*
 * Declares the disk store for downloaded locale strings: replacing one language's record with
 * another, reading checksums and records by UI version and language, presence checks, the English
 * string map, and saving.
 */
package com.hh.rnhealthhub.localization.dynamic.repository.disk;

import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;

import java.util.Map;

public interface LocaleDiskDataSource {

    void deleteOldAndUpdateNew(LocaleModel newLanguageObj, LocaleModel oldLanguageObj);

    String getLatestChecksumForLocaleInDbForUIVersion(String language, String uiVersion);

    LocaleModel getLocaleModelForUiAppAndLanguage(String uiVersion, String language);

    boolean isLanguageDataPresentInStorage(String language);

    boolean isLanguageDataPresentInStorage(String uiVersion, String language);

    Map<String, String> loadStoreForEnglish(String uiVersion);

    void save(LocaleModel localeModel);
}
