/*
 * Collection component whose header, button text and data mapping can be localized. Each localized
 * getter asks LocaleManager for the current locale using the application context, looks that
 * locale up in langData, and reads one key from the inner map. When StringUtils judges the result
 * empty, the getter falls back to the unlocalized value. getHeader(lang) takes the locale from the
 * caller instead of asking LocaleManager.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.HeaderButtonItem;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Component Details Of Collection.
 */
public class CollectionComponent extends BaseComponent {

    private boolean random;
    /**
     * Null until it is set; the setter stores the given list without copying it.
     */
    private List<Integer> fixedBannerIndexes;

    private HeaderButtonItem headerButtonItem;

    /**
     * The outer key is a locale code, matched against the value from LocaleManager.getLocale. The
     * inner keys are the DynamicViewConstants keys for button title, data mapping and header text.
     */
    private Map<String, Map<String, String>> langData;


    /**
     * Falls back to the header button's title, and returns an empty string when there is no header
     * button. Example: with langData null the lookup is skipped, buttonText stays empty, and a
     * non-null headerButtonItem supplies the title.
     */
    public String getButtonText() {

        String selectedLocale;
        String buttonText = "";

        // The locale is fetched only when langData is non-null, because && short-circuits before
        // the assignment inside the condition runs.
        if (langData != null && StringUtils.isNotEmpty(selectedLocale = LocaleManager.getLocale(
                HealthHubApplication.getContext()))) {

            Map<String, String> langStamp = langData.get(selectedLocale);
            if (langStamp != null) {

                buttonText = langStamp.get(DynamicViewConstants.KEY_BUTTON_TITLE);
            }
        }

        if (StringUtils.isEmpty(buttonText)) {

            BaseModuleItem baseModuleItem = headerButtonItem;
            if (baseModuleItem != null) {

                buttonText = baseModuleItem.getTitle();
            }
        }

        return buttonText;
    }

    @Override
    public String getDataMapping() {
        String selectedLocale;
        // Starts as null rather than an empty string; StringUtils.isEmpty decides whether the base
        // mapping is used instead.
        String dataMapping = null;

        if (langData != null && StringUtils.isNotEmpty(selectedLocale = LocaleManager.getLocale(
                HealthHubApplication.getContext()))) {

            Map<String, String> langStamp = langData.get(selectedLocale);
            if (langStamp != null) {

                dataMapping = langStamp.get(DynamicViewConstants.KEY_DATA_MAPPING);
            }
        }

        // Falls back to the base mapping when no localized one is present.
        return StringUtils.isEmpty(dataMapping) ? super.getDataMapping() : dataMapping;
    }

    public List<Integer> getFixedBannerIndexes() {
        return fixedBannerIndexes;
    }

    @Override
    public String getHeader() {

        String selectedLocale;
        String headerText = "";


        if (langData != null && StringUtils.isNotEmpty(selectedLocale = LocaleManager.getLocale(
                HealthHubApplication.getContext()))) {
            Map<String, String> langStamp = langData.get(selectedLocale);
            if (langStamp != null) {
                headerText = langStamp.get(DynamicViewConstants.KEY_HEADER_TEXT);
            }
        }

        return StringUtils.isEmpty(headerText) ? super.getHeader() : headerText;
    }

    /**
     * Does the same lookup as getHeader() but with a locale supplied by the caller, so
     * LocaleManager is not consulted. An empty lang skips the lookup and goes straight to the base
     * header.
     */
    public String getHeader(final String lang) {

        String header = "";
        if (langData != null && StringUtils.isNotEmpty(lang)) {

            Map<String, String> stamps = langData.get(lang);
            if (stamps != null) {

                header = stamps.get(DynamicViewConstants.KEY_HEADER_TEXT);
            }
        }

        return StringUtils.isEmpty(header) ? super.getHeader() : header;
    }

    public BaseModuleItem getHeaderButtonItem() {
        return headerButtonItem;
    }

    /**
     * Returns the stored map itself, so changes made by the caller affect later localized lookups.
     */
    public Map<String, Map<String, String>> getLangData() {

        return langData;
    }

    public boolean isRandom() {
        return random;
    }

    public void setFixedBannerIndexes(List<Integer> fixedBannerIndexes) {
        this.fixedBannerIndexes = fixedBannerIndexes;
    }

    public void setHeaderButtonItem(HeaderButtonItem headerButtonItem) {
        this.headerButtonItem = headerButtonItem;
    }

    public void setLangData(Map<String, Map<String, String>> langData) {
        this.langData = langData;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }
}
