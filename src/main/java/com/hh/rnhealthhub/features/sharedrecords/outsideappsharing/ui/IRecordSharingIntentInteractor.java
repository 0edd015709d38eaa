/*
 * Contract for the background layer that runs consent and sharing requests and reports each
 * outcome through a callback: onSuccess with a model, onError when none was produced, onException
 * on a thrown error.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;

import java.util.List;

public interface IRecordSharingIntentInteractor
{
    interface IRecordSharingIntentCallback
    {
        void onSuccess(OutsideAppSharingModel model);

        void onError();

        void onException(String error, @NonNull Exception e);
    }

    void getUserConsent(String partnerAuthId, IRecordSharingIntentCallback listener);

    void shareWithPartner(boolean networkAvailable, boolean passcodeStatus, List<Integer> selectedRecords, String orderId, String partnerAuthId, IRecordSharingIntentCallback listener);
}
