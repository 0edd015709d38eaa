/*
 * Handles the language screen's buttons through the attached view, which is its only state. Each
 * language click shows the loader, marks the language, applies it and hides the loader, all in
 * order on the calling thread. The Next click only launches startup. attach must be called before
 * any click handler, because the view is used without a check.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import javax.inject.Inject;

public class LanguagePreferencePresenterImpl implements ILanguagePreferencePresenter {

    private LanguagePreferenceActivityView view;

    @Inject
    LanguagePreferencePresenterImpl() {

    }
    @Override
    public void attach(LanguagePreferenceActivityView languageUpdateView) {
        view = languageUpdateView;
    }

    @Override
    public void onEngLangButtonClick() {
        // The loader covers only the inline locale switch, since hideFullScreenLoading runs right
        // after updateLanguage returns.
        view.showFullScreenLoading();
        view.setLanguageAsEnglish("en");
        view.updateLanguage();
        view.hideFullScreenLoading();
    }

    @Override
    public void onHindiLangButtonClick() {
        view.showFullScreenLoading();
        view.setLanguageAsHindi("hi");
        view.updateLanguage();
        view.hideFullScreenLoading();
    }

    @Override
    public void onNextButtonClick() {
        view.launchStartUpActivity();
    }

}
