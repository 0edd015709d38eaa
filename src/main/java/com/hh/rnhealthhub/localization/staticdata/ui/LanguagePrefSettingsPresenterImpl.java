/*
 * Switches the app language from a settings screen and reports the result back to that screen. For
 * a non-empty language and an attached view with a context, it shows the loader, builds a context
 * for the new locale, and refreshes the strings, record categories and date headers that depend on
 * the locale. It then passes a request built from that context to the interactor. A callback
 * finishes the flow: success hides the loader and closes the screen, and an error or exception
 * hides it and shows a connectivity message. attach must be called first, or the change request
 * does nothing.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import javax.inject.Inject;

public class LanguagePrefSettingsPresenterImpl implements ILanguagePrefSettingsPresenter{

    /**
     * Set by attach and null until then; the change request and the posted UI tasks check it
     * before use.
     */
    LanguagePrefSettingsActivityView view;
    ILanguagePrefSettingsInteractor interactor;

    /**
     * Dagger calls this constructor through the generated factory and passes in the interactor.
     */
    @Inject
    LanguagePrefSettingsPresenterImpl(ILanguagePrefSettingsInteractor interactor){
        this.interactor = interactor;
    }

    @Override
    public void attach(LanguagePrefSettingsActivityView languagePrefSettingsActivityView) {
        view = languagePrefSettingsActivityView;
    }

    @Override
    public void changeLangPrefToSelectedLanguage(String language) {
        // A null or empty language returns at once, without showing the loader or calling the
        // interactor.
        if(StringUtils.isNotEmpty(language)){
            if(view != null && view.getContext()!=null) {
                view.showFullScreenLoading();
                Context context = LocaleManager.setLocale(view.getContext(), language);
                // Stays null when setLocale returns no context; the interactor is then still
                // called with a null request, and the locale-dependent caches are not refreshed.
                String languageSettingsReq = null;
                if (context != null) {
                    languageSettingsReq = Utils.getPreshipPinSettingsJsonAsPerLocale(context);
                    StringConstants.intiaiteStringsfromXml(context);
                    RecordCategoryEnm.refreshAll(context);
                    DateFormatUtils.initializeHeadersAsPerLocale(context);
                }
                // The interactor answers through this callback, and every branch posts its view
                // updates to the UI thread through the view's Activity.
                interactor.changeLangPrefToSelectedLanguage(languageSettingsReq,
                        language,
                        new LanguagePrefSettingsCallback() {
                    @Override
                    public void onError() {
                        showConnectivityError();
                    }

                    @Override
                    public void onException(String msg, @NonNull Exception e) {
                        showConnectivityError();
                    }

                    @Override
                    public void onSuccess() {
                        ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again inside the task because the view may have changed
                                // between posting and running.
                                if (view != null) {
                                    view.hideFullScreenLoading();
                                    view.finishLangPrefSettingsActivity();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Used by both onError and onException, so the two failures look the same to the user.
     */
    private void showConnectivityError(){
        if(view.getContext() != null) {
            ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.hideFullScreenLoading();
                        // The message comes from the view's current context, so it appears in
                        // whichever locale that context now has.
                        view.showError(view.getContext().getResources().getString(R.string.connectivity_error));
                    }
                }
            });
        }
    }

}
