/*
 * Interactor that loads the localization store for a language code on a new background thread,
 * then reports back through the callback. The callback therefore runs on that worker thread, not
 * the main thread. A presenter that touches views from it must switch to the main thread itself.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.utils.StringUtils;

import javax.inject.Inject;

public class LanguagePrefSettingsInteractorImpl implements ILanguagePrefSettingsInteractor {
    /**
     * Injectable no-argument constructor; the class holds no fields, so every instance behaves the
     * same.
     */
    @Inject
    public LanguagePrefSettingsInteractorImpl() {}

    @Override
    public void changeLangPrefToSelectedLanguage(String languageSettingsReq, String languageCode, LanguagePrefSettingsCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty argument or a missing callback skips loading. languageSettingsReq only
                // gates the call, because the store is loaded for TemplateManager.getCurrentAppUIVersion().
                if(StringUtils.isNotEmpty(languageSettingsReq) && StringUtils.isNotEmpty(languageCode) && callback != null) {
                    LocalizationManager.loadStoreForLanguage(TemplateManager.getCurrentAppUIVersion(), languageCode);
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        });
        thread.start();
    }
}
