/*
 * Static entry points that load UI text for each language and look up strings by key. Text comes
 * either from a bundled raw resource the first time or from the server using a checksum, and is
 * stored per UI app version and language through the LocaleRepositoryImpl singleton. Every
 * repository lookup by version and language also makes the model it finds the one getString reads.
 * The order of loads therefore decides which language is active, so the methods that load several
 * languages finish by reloading the user's preferred language.
 */
package com.hh.rnhealthhub.localization.dynamic;

import android.content.Context;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.dynamic.ui.exception.NoLanguagePresentException;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.ILocaleRepository;
import com.hh.rnhealthhub.localization.dynamic.repository.LocaleDataParser;
import com.hh.rnhealthhub.localization.dynamic.repository.LocaleRepositoryImpl;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Locale related functionality.
 */
public class LocalizationManager {

    /**
     * Delegates to the repository, which reads the bundled resource for the language and saves it;
     * returns false when nothing was loaded.
     */
    private static boolean loadLocaleFromRaw(Context ctx, String language) throws IOException, JSONException {
        ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
        return repo.loadLocaleFromRaw(ctx, language);
    }

    /**
     * Builds a request to the language-data endpoint carrying the language and the locally stored
     * checksum, and returns the raw response body for the caller to parse.
     */
    private static String fetchLanguageJsonFromServer(String language, String checkSum) {
        String url = DynamicUiUrlConstants.BASE_URL + DynamicUiUrlConstants.URL_GET_LANGUAGE_DATA;
        Api backendRequest = new Api(url);
        backendRequest.setAPIParamValues(language, checkSum);
        ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
        Debug.print("language = " + language + " checkSum = " + checkSum);
        String response = repo.fetchLanguageJson(backendRequest);
        Debug.print("response = " + response);
        return response;
    }

    /**
     * Returns "" without querying storage when either argument is empty, so the server request
     * then carries an empty checksum.
     */
    private static String getLatestChecksumForLanguage(String language, String uiAppVersion) {
        String checksum = "";
        if (StringUtils.isNotEmpty(language) && StringUtils.isNotEmpty(uiAppVersion)) {
            ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
            checksum = repo.getLatestChecksumForLocaleInDbForUIVersion(language, uiAppVersion);
        }
        return checksum;
    }

    /**
     * An empty language gives false without querying storage.
     */
    private static boolean isLanguageDataPresent(String language) {
        boolean isLanguagePresent = false;
        if (StringUtils.isNotEmpty(language)) {
            ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
            isLanguagePresent = repo.isLanguageDataPresentInStorage(language);
        }
        return isLanguagePresent;
    }

    /**
     * Makes sure the language exists in storage, seeding it from the raw resource when it is
     * absent, and then loads it as the active model. If seeding throws or loads nothing, the
     * method returns early and the active model stays as it was; errors are only logged.
     */
    private static void loadLocaleIntoStore(final Context ctx, String uiAppVersion, String language) {
        if (ctx != null && StringUtils.isNotEmpty(uiAppVersion) && StringUtils.isNotEmpty(language)) {
            if (!isLanguageDataPresent(language)) {
                boolean didLoad = false;
                try {
                    didLoad = loadLocaleFromRaw(ctx, language);
                } catch (IOException e) {
                    Debug.printException(new NoLanguagePresentException("NoLanguagePresent"));
                    Debug.printException(e);
                } catch (JSONException e) {
                    Debug.printException(e);
                }
                if (!didLoad) {
                    return;
                }
            }
            // Reached when the data was already present or has just been seeded.
            loadStoreWithVersionForLocale(uiAppVersion, language);
        }
    }

    /**
     * The returned model is discarded; the call matters only because it caches that model in the
     * repository as the active one.
     */
    private static void loadStoreWithVersionForLocale(String uiAppVersion, String language) {
        Debug.print("loadStoreWithVersionForLocaleFromDb " + uiAppVersion + " language =" + language);
        LocaleRepositoryImpl localeDBRepository = LocaleRepositoryImpl.getInstance();
        localeDBRepository.getLocaleModelForUiAppAndLanguage(uiAppVersion, language);
    }

    /**
     * For each language, fetches fresh data from the server using its stored checksum and saves
     * it. A JSONException while parsing a response stops the loop and propagates.
     */
    public static void fetchLatestLocaleForSecondaryLanguage(Context ctx, String uiAppVersion, List<String> languageList) throws JSONException {
        if (ctx != null && StringUtils.isNotEmpty(uiAppVersion) && languageList != null && !languageList.isEmpty()) {
            try {
                for (String language : languageList) {
                    String oldChecksum = getLatestChecksumForLanguage(language, uiAppVersion);
                    String responseJson = fetchLanguageJsonFromServer(language, oldChecksum);
                    saveLocaleFromRemoteContent(uiAppVersion, responseJson);
                }
            } finally {
                // The save step looks models up in the repository, which replaces the active model
                // with each language in turn. This finally block restores the preferred language
                // even when a response fails to parse.
                loadStoreForLanguage(uiAppVersion, AuthDetails.getLanguagePreference(ctx));
            }
        }
    }

    /**
     * Parses a server response and, when its status code is valid, inserts the locale model or
     * replaces the stored one for the same version and language. An empty body or any other status
     * is ignored without notice, unlike saveLocaleFromRemoteResponse.
     */
    private static void saveLocaleFromRemoteContent(String uiAppVersion, String responseJson) throws JSONException {
        if (StringUtils.isNotEmpty(responseJson)) {
            JSONObject jsonObject = new JSONObject(responseJson);
            String responseStatusCode = LayoutBeanHelper.getCode(jsonObject);
            Debug.print(" saveLocaleFromRemoteContentInDb " + responseStatusCode);
            if (Utils.isValidJsonResponse(responseStatusCode)) {
                LocaleModel localeModel = LocaleDataParser.getLocaleModel(jsonObject);
                if (localeModel != null) {
                    // The caller's version overrides the parsed one, so the row is keyed by the
                    // running UI version.
                    localeModel.setUiAppVersion(uiAppVersion);
                    ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
                    // This lookup also leaves the stored model, or null, as the repository's
                    // active model.
                    LocaleModel localeModelInDb = repo.getLocaleModelForUiAppAndLanguage(uiAppVersion, localeModel.getLanguageCode());
                    if (localeModelInDb == null) {
                        repo.save(localeModel);
                    } else {
                        repo.deleteOldAndUpdateNew(localeModel, localeModelInDb);
                    }
                }
            }
        }
    }

    /**
     * Example: with supported languages en and hi, a primary of "hi" gives [en]; an empty or null
     * primary excludes nothing and gives [en, hi].
     */
    public static List<String> getSecondaryLanguagesExcludingPrimary(String primaryLanguage) {
        List<String> secondaryLanguages = new ArrayList<>();
        List<String> supportedLanguages = getSupportedLanguage();
        if (supportedLanguages != null && !supportedLanguages.isEmpty()) {
            for (String language : supportedLanguages) {
                if (StringUtils.isNotEmpty(primaryLanguage) && language.equals(primaryLanguage)) {
                    continue;
                }
                secondaryLanguages.add(language);
            }
        }
        return secondaryLanguages;
    }

    public static String getString(String key) {
        ILocaleRepository repo = LocaleRepositoryImpl.getInstance();
        return repo.getString(key);
    }

    public static List<String> getSupportedLanguage() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList("en", "hi");
    }

    /**
     * Follows the same save path as saveLocaleFromRemoteContent. A status code meaning the data is
     * already current is raised as DataAlreadyUpdatedException with the server's message, so
     * callers can tell that case apart.
     */
    private static void saveLocaleFromRemoteResponse(String uiAppVersion, String responseJson) throws DataAlreadyUpdatedException, JSONException {
        if (StringUtils.isNotEmpty(responseJson)) {
            JSONObject jsonObject = new JSONObject(responseJson);
            String responseStatusCode = LayoutBeanHelper.getCode(jsonObject);
            Debug.print(" responseStatusCode " + responseStatusCode);
            if (Utils.isValidJsonResponse(responseStatusCode)) {
                LocaleModel localeModel = LocaleDataParser.getLocaleModel(jsonObject);
                if (localeModel != null) {
                    localeModel.setUiAppVersion(uiAppVersion);
                    ILocaleRepository localeDBRepository = LocaleRepositoryImpl.getInstance();
                    LocaleModel localeModelInDb = localeDBRepository.getLocaleModelForUiAppAndLanguage(
                            uiAppVersion, localeModel.getLanguageCode());
                    if (localeModelInDb == null) {
                        localeDBRepository.save(localeModel);
                    } else {
                        localeDBRepository.deleteOldAndUpdateNew(localeModel, localeModelInDb);
                    }
                }

            } else if (Utils.hasDataAlreadyUpdatedInResponse(responseStatusCode)) {
                String msg = LayoutBeanHelper.getMessage(jsonObject);
                throw new DataAlreadyUpdatedException(msg);
            }
        }
    }

    /**
     * Seeds and loads the requested language, then every supported language other than the
     * preference, then reloads the preference. The secondary list always holds at least one entry,
     * because two languages are supported and at most one is excluded, so the final reload always
     * runs.
     */
    public static void loadLocaleStoreFromLocalForLanguageAndVersion(final Context ctx, String uiAppVersion, String language) {
        if (ctx != null && StringUtils.isNotEmpty(uiAppVersion) && StringUtils.isNotEmpty(language)) {
            loadLocaleIntoStore(ctx, uiAppVersion, language);
        }

        List<String> secondaryLanguages = getSecondaryLanguagesExcludingPrimary(
                AuthDetails.getLanguagePreference(ctx));
        if (secondaryLanguages != null && !secondaryLanguages.isEmpty()) {
            int size = secondaryLanguages.size();
            for (int i = 0; i < size; i++) {
                String lang = secondaryLanguages.get(i);
                loadLocaleIntoStore(ctx, uiAppVersion, lang);
            }
            String primaryLanguage = AuthDetails.getLanguagePreference(ctx);
            // Loading each secondary language replaced the active model, so the preferred language
            // is loaded last to become the one getString reads.
            loadStoreForLanguage(uiAppVersion, primaryLanguage);
        }
    }

    /**
     * Fetches and saves a single language. When a valid response is saved, the lookup inside the
     * save step leaves the previously stored model for that language, or null, as the active one.
     */
    public static void loadLocaleStoreFromRemoteForLanguageAndVersion(final Context ctx,
                                                                      String uiAppVersion, String language) throws DataAlreadyUpdatedException, JSONException {
        if (ctx != null && StringUtils.isNotEmpty(uiAppVersion) && StringUtils.isNotEmpty(language)) {
            String oldChecksum = getLatestChecksumForLanguage(language, uiAppVersion);
            String responseJson = fetchLanguageJsonFromServer(language, oldChecksum);
            saveLocaleFromRemoteResponse(uiAppVersion, responseJson);
        }
    }

    /**
     * Uses the current UI version from TemplateManager; returns null when ctx is null.
     */
    public static Map<String, String> loadStoreForEnglish(Context ctx) {
        Map<String, String> store = null;
        if (ctx != null) {
            String uiAppVersion = TemplateManager.getCurrentAppUIVersion();
            ILocaleRepository localeRepo = LocaleRepositoryImpl.getInstance();
            store = localeRepo.loadStoreForEnglish(ctx, uiAppVersion);
        }
        return store;
    }

    /**
     * Loads by version and language only to make that model active; an empty language leaves the
     * active model unchanged.
     */
    public static void loadStoreForLanguage(String uiAppVersion, String language) {
        if (StringUtils.isNotEmpty(language)) {
            ILocaleRepository localeRepo = LocaleRepositoryImpl.getInstance();
            localeRepo.getLocaleModelForUiAppAndLanguage(uiAppVersion, language);
        }
    }

    /**
     * Rebuilds the model's string map from its stored JSON text. The map becomes null when that
     * text is not valid JSON, because the parser returns null on failure.
     */
    public static void setLanguage(LocaleModel localeModel) {
        Debug.print("setLanguage " + localeModel);
        if (localeModel != null) {
            String jsonData = localeModel.getJsonData();
            Map<String, String> stringMap = LocaleDataParser.parseKeyValuesResponse(jsonData);
            localeModel.setStringMap(stringMap);
        }
    }

}
