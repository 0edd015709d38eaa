/*
 * Actions the sharing screen asks for: load the partner's consent text and share the chosen
 * records.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import java.util.List;

public interface IRecordSharingIntentPresenter
{
    void getUserConsent(String partnerAuthId);

    void shareWithPartner(boolean passcodeStatus, List<Integer> selectedRecords, String orderId, String partnerAuthId);
}
