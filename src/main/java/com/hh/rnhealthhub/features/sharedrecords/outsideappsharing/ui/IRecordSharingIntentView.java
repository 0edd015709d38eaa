/*
 * Screen operations the presenter drives: loading state, consent text, share result, error toast
 * and error screen, plus the context and network check it relies on.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import android.content.Context;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;

public interface IRecordSharingIntentView
{
    void showLoading();

    void hideLoading();

    void getUserConsent(String consentMsg);

    void shareWithPartner(OutsideAppSharingModel model);

    Context getContext();

    void showErrorMessage(String message);

    void displayErrorScreen();

    boolean isNetworkAvailable();
}
