/*
 * Network calls for outside-app sharing: fetching a partner's consent and sharing selected records
 * with that partner.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.network;

import java.util.List;

public interface IOutsideAppSharingNetworkDataSource
{
    String getUserConsent(String partnerAuthId);

    String shareWithPartner(boolean passcodeEnabled, List<Integer> selectedRecords, String orderId, String partnerAuthId);
}
