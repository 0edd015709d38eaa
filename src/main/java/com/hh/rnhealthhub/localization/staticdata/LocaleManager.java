/*
 * Resolves the app's language code and applies it to an Android Context. onAttach picks a code
 * (the saved AuthDetails value first, then the locale repository, then the system language, then
 * English) and hands it to setLocale. setLocale stores the code in both AuthDetails and the
 * repository before changing the configuration. On API 24 and up a new configuration Context is
 * returned; below that the existing resources are updated in place, so callers should use the
 * returned Context.
 */
package com.hh.rnhealthhub.localization.staticdata;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.localization.staticdata.repository.LocaleRepositoryImpl;
import com.hh.rnhealthhub.localization.staticdata.repository.disk.LocaleDiskDataSourceImpl;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Locale;

/**
 * Class to set language preference
 */
public class LocaleManager {

    /**
     * Stored codes are compared to these ignoring case; only these two map to a Locale in
     * getLocaleWithCountryCode.
     */
    public static final String LANGAUGE_CODE_HINDI = "hi";
    public static final String LANGAUGE_CODE_ENGLISH = "en";
    public static final String COUNTRY_CODE_INDIA = "IN";

    @TargetApi(Build.VERSION_CODES.N)
    private static Context applyLocaleApi24(Context context, String langCode) {
        // A language-only locale with no country, unlike the legacy path, which turns hi into
        // hi_IN.
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // The caller's Context is left as it was; only the returned Context carries the new
        // locale.
        return context.createConfigurationContext(config);
    }

    private static Context applyLegacyLocale(Context context, String langCode) {
        // Only hi and en produce a Locale here: hi becomes hi_IN and en stays language-only.
        Locale locale = getLocaleWithCountryCode(langCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(locale);
        }
        // Pushes the edited configuration into the existing Resources, which is why the same
        // Context can be returned.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Return language code from application preference, falling back to the
     * system language if supported, else English
     */
    public static String getLocale(Context context) {
        LocaleRepositoryImpl preferenceRepository = new LocaleRepositoryImpl(new LocaleDiskDataSourceImpl());
        String localeCode = preferenceRepository.getLanguagePreference(context);
        // An empty stored value means no choice has been saved, so the system language is used.
        // Example: a device set to fr gives fr, which is not in the supported list, so en is
        // returned.
        if (StringUtils.isEmpty(localeCode)) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            } else {
                locale = Resources.getSystem().getConfiguration().locale;
            }

            localeCode = locale.getLanguage();
            if (!LocalizationManager.getSupportedLanguage().contains(localeCode)) {
                localeCode = LANGAUGE_CODE_ENGLISH;
            }
        }
        return localeCode;
    }

    public static Locale getLocaleWithCountryCode(String code) {
        Locale locale = null;
        // Matching ignores case; any code other than hi or en, and an empty one, leaves the result
        // null.
        if (StringUtils.isNotEmpty(code)) {
            if (code.equalsIgnoreCase(LANGAUGE_CODE_HINDI)) {
                locale = new Locale(code, COUNTRY_CODE_INDIA);
            } else if (code.equalsIgnoreCase(LANGAUGE_CODE_ENGLISH)) {
                locale = new Locale(code);
            }
        }
        return locale;
    }

    public static Context onAttach(Context context) {
        // AuthDetails is checked before getLocale's repository lookup; setLocale writes whichever
        // value wins back to both stores.
        String savedLocale = AuthDetails.getLanguagePreference(context);
        if (StringUtils.isEmpty(savedLocale)) {
            savedLocale = getLocale(context);
        }
        return setLocale(context, savedLocale);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        // An empty or null default falls back to English and ignores any saved preference.
        String lang = StringUtils.isEmpty(defaultLanguage) ? LANGAUGE_CODE_ENGLISH : defaultLanguage;
        return setLocale(context, lang);
    }

    /**
     * Save the selected language code in user preference.
     * Set the context in app configuration to force update UI using new locale.
     */
    public static Context setLocale(Context context, String langCodeParam) {
        // Both stores are written before the configuration change, so later getLocale and onAttach
        // calls return this code.
        AuthDetails.setLanguagePreference(context, langCodeParam);
        // To save language preference in the locale repository
        LocaleRepositoryImpl preferenceRepository = new LocaleRepositoryImpl(new LocaleDiskDataSourceImpl());
        preferenceRepository.setLanguagePreference(context, langCodeParam);

        // To set context in app configuration to force update UI using new locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applyLocaleApi24(context, langCodeParam);
        } else {
            return applyLegacyLocale(context, langCodeParam);
        }
    }
}
