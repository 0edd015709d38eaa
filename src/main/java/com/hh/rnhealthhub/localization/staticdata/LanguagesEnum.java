package com.hh.rnhealthhub.localization.staticdata;

/**
 * Enum class to store static languages data
 * <p>
 * If any new language needs to added, just add to this enum
 */
public enum LanguagesEnum {

    /**
     * Constant names double as language codes; the adaptor matches them against the saved code.
     */
    en("English"), hi("हिंदी");

    private String languageName;

    LanguagesEnum(String langName) {
        this.languageName = langName;
    }

    public String getLanguageType() {
        return languageName;
    }
}
