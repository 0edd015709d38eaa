/*
 * Process-wide repository that routes locale calls to a disk data source and a network data source
 * and keeps the most recently looked-up model in memory. That cached model is the shared state
 * behind getString and the English shortcut in loadStoreForEnglish. Each
 * getLocaleModelForUiAppAndLanguage call replaces it, including with null when nothing is stored.
 * loadLocaleFromRaw seeds storage by parsing the bundled JSON and saving it through the disk
 * source.
 */
package com.hh.rnhealthhub.localization.dynamic.repository;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.dynamic.ui.exception.NoLanguagePresentException;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.LocaleDiskDataSource;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.LocaleDiskDataSourceImpl;
import com.hh.rnhealthhub.localization.dynamic.repository.network.LocaleNetworkDataSource;
import com.hh.rnhealthhub.localization.dynamic.repository.network.LocaleNetworkDataSourceImpl;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleRepositoryImpl implements ILocaleRepository {
    /**
     * Created lazily by getInstance and then reused; the constructor is private, so this is the
     * only instance.
     */
    private static LocaleRepositoryImpl instance;

    private LocaleDiskDataSource diskDataSource;
    private LocaleNetworkDataSource networkDataSource;
    /**
     * Last model returned by getLocaleModelForUiAppAndLanguage, read by getString and
     * loadStoreForEnglish.
     */
    private LocaleModel localeModel;

    private LocaleRepositoryImpl(LocaleDiskDataSource diskDataSource, LocaleNetworkDataSource networkDataSource) {
        this.diskDataSource = diskDataSource;
        this.networkDataSource = networkDataSource;
    }

    /**
     * The first call builds the disk and network sources; later calls return the same object, so
     * every caller shares the cached model.
     */
    public static LocaleRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new LocaleRepositoryImpl(new LocaleDiskDataSourceImpl(),
                    new LocaleNetworkDataSourceImpl());
        }
        return instance;
    }

    @Override
    public void deleteOldAndUpdateNew(LocaleModel newClone, LocaleModel oldModel) {
        diskDataSource.deleteOldAndUpdateNew(newClone, oldModel);
    }

    @Override
    public String fetchLanguageJson(Api backendRequest) {
        return networkDataSource.fetchLanguageJson(backendRequest);
    }

    @Override
    public String getLatestChecksumForLocaleInDbForUIVersion(String language, String uiAppVersion) {
        return diskDataSource.getLatestChecksumForLocaleInDbForUIVersion(language, uiAppVersion);
    }

    @Override
    public LocaleModel getLocaleModelForUiAppAndLanguage(String uiAppVersion, String language) {
        // Overwrites the cached model even with null, so a lookup for a language not in storage
        // makes getString fall back to returning keys.
        localeModel = diskDataSource.getLocaleModelForUiAppAndLanguage(uiAppVersion, language);
        return localeModel;
    }

    @Override
    public String getString(String key) {
        // The key itself is the fallback when there is no cached model, the key is empty, or the
        // map lacks it. For example, getString("title") returns "title" when no entry exists.
        String text = key;
        if (localeModel != null && StringUtils.isNotEmpty(key)) {
            if (localeModel.getStringMap().containsKey(key)) {
                text = localeModel.getStringMap().get(key);
            }
        }
        return text;
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String language) {
        return diskDataSource.isLanguageDataPresentInStorage(language);
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String uiAppVersion, String language) {
        return diskDataSource.isLanguageDataPresentInStorage(uiAppVersion, language);
    }

    @Override
    public boolean loadLocaleFromRaw(Context ctx, String language) throws IOException, JSONException {
        boolean didLoad = false;
        if (ctx != null && StringUtils.isNotEmpty(language)) {
            Debug.print("dumpLocaleFromRawToDb " + language);
            int resourceIdRaw = getRawResourceId(language);
            Debug.print("dumpLocaleFromRawToDb resourceIdRaw " + resourceIdRaw);

            String languageJson = LayoutBeanHelper.getPreshippedRawJson(ctx, resourceIdRaw);
            Debug.print("dumpLocaleFromRawToDb languageJson " + languageJson);
            if (StringUtils.isNotEmpty(languageJson)) {
                JSONObject langJson = new JSONObject(languageJson);
                // The model is stored with UI version "1", whatever version the caller is using.
                LocaleModel dataBo = LocaleDataParser.createLocaleModel("1", langJson);
                Debug.print("dumpLocaleFromRawToDb dataBo " + dataBo);
                this.save(dataBo);
                didLoad = true;
            } else {
                new NoLanguagePresentException("NoLanguagePresent");
            }
        }
        return didLoad;
    }

    /**
     * Maps "en" and "hi" to their raw resources; any other language, or an empty one, yields -1.
     */
    private static int getRawResourceId(String language) {
        int resId = -1;
        if (StringUtils.isNotEmpty(language)) {
            if (language.equals("en")) {
                resId = R.raw.en;
            }
            if (language.equals("hi")) {
                resId = R.raw.hi;
            }
        }
        return resId;
    }

    @Override
    public Map<String, String> loadStoreForEnglish(Context ctx, String uiAppVersion) {
        Map<String, String> map = null;
        if (ctx != null) {
            String selectedLanguage = Common.getSharedPreference(ctx, "languagePreference");
            boolean forEnglish = StringUtils.isNotEmpty(selectedLanguage) && selectedLanguage.equalsIgnoreCase("en");
            if (forEnglish && localeModel != null) {
                map = localeModel.getStringMap();
            } else {
                map = diskDataSource.loadStoreForEnglish(uiAppVersion);
            }
        }
        return map;
    }

    @Override
    public void save(LocaleModel model) {
        diskDataSource.save(model);
    }
}
