/*
 * Contract the localization manager uses for locale data: fetching language JSON over the network,
 * storing models by UI version and language, looking up checksums, seeding from raw resources, and
 * resolving keys against the model loaded last.
 */
package com.hh.rnhealthhub.localization.dynamic.repository;

import android.content.Context;

import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public interface ILocaleRepository {
    void deleteOldAndUpdateNew(LocaleModel newClone, LocaleModel oldModel);

    String fetchLanguageJson(Api backendRequest);

    String getLatestChecksumForLocaleInDbForUIVersion(String language, String uiAppVersion);

    /**
     * In LocaleRepositoryImpl this call also makes its result the model that getString reads.
     */
    LocaleModel getLocaleModelForUiAppAndLanguage(String uiAppVersion, String language);

    String getString(String key);

    boolean isLanguageDataPresentInStorage(String language);

    boolean isLanguageDataPresentInStorage(String uiAppVersion, String language);

    boolean loadLocaleFromRaw(Context ctx, String language) throws IOException, JSONException;

    Map<String, String> loadStoreForEnglish(Context ctx, String uiAppVersion);

    void save(LocaleModel model);
}
