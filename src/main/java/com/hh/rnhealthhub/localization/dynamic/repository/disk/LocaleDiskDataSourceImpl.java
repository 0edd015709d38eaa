/*
 * Implements the disk locale store by forwarding each call to the RoomDatabaseManager singleton's
 * method of the same name. Every method first checks its arguments, and on null or empty values it
 * skips the database and returns a neutral result: no action, an empty checksum, null, or false.
 * Read paths that produce string maps pass the stored JSON through LocaleDataParser, so callers
 * get key-value pairs rather than raw text.
 */
package com.hh.rnhealthhub.localization.dynamic.repository.disk;

import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.LocaleDataParser;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Map;

public class LocaleDiskDataSourceImpl implements LocaleDiskDataSource {

    @Override
    public void deleteOldAndUpdateNew(LocaleModel newLanguageObj, LocaleModel oldLanguageObj) {
        // Both records are required; if either one is null, nothing is deleted or written.
        if (newLanguageObj != null && oldLanguageObj != null) {
            RoomDatabaseManager.getInstance().deleteOldAndUpdateNew(newLanguageObj, oldLanguageObj);
        }
    }

    @Override
    public String getLatestChecksumForLocaleInDbForUIVersion(String language, String uiVersion) {
        if (StringUtils.isNotEmpty(language) && StringUtils.isNotEmpty(uiVersion)) {
            return RoomDatabaseManager.getInstance().
                    getLatestChecksumForLocaleInDbForUIVersion(language, uiVersion);
        }

        // An empty string, not null, stands for "no checksum", so callers can compare the result
        // without a null check.
        return "";
    }

    @Override
    public LocaleModel getLocaleModelForUiAppAndLanguage(String uiVersion, String language) {
        if (StringUtils.isNotEmpty(uiVersion) && StringUtils.isNotEmpty(language)) {
            LocaleModel model = RoomDatabaseManager.getInstance().
                    getLocaleModelForUiAppAndLanguage(uiVersion, language);

            if (model != null) {
                // The parsed map is attached to the model so callers can look strings up directly;
                // a null model is returned unchanged.
                model.setStringMap(LocaleDataParser.parseKeyValuesResponse(model.getJsonData()));
            }

            return model;
        }

        return null;
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String language) {
        return StringUtils.isNotEmpty(language) &&
                RoomDatabaseManager.getInstance().isLanguageDataPresentInStorage(language);
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String uiVersion, String language) {
        return StringUtils.isNotEmpty(uiVersion) && StringUtils.isNotEmpty(language) &&
                RoomDatabaseManager.getInstance().isLanguageDataPresentInStorage(uiVersion, language);
    }

    @Override
    public Map<String, String> loadStoreForEnglish(String uiVersion) {
        if (StringUtils.isNotEmpty(uiVersion)) {
            LocaleModel model = RoomDatabaseManager.getInstance().
                    getLocaleModelForUiAppAndLanguage(uiVersion, "en");

            if (model != null) {
                return LocaleDataParser.parseKeyValuesResponse(model.getJsonData());
            }
        }

        return null;
    }

    @Override
    public void save(LocaleModel localeModel) {
        if (localeModel != null) {
            RoomDatabaseManager.getInstance().save(localeModel);
        }
    }
}
