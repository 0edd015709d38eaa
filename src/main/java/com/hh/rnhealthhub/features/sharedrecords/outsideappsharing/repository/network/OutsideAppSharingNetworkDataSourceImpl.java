/*
 * Implements the network data source by forwarding each call unchanged to the static
 * OutsideAppSharingWS methods, so both return the raw response body, or null on failure.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.network;

import java.util.List;

public class OutsideAppSharingNetworkDataSourceImpl implements IOutsideAppSharingNetworkDataSource
{
    @Override
    public String getUserConsent(String partnerAuthId)
    {
        return OutsideAppSharingWS.getUserConsent(partnerAuthId);
    }

    @Override
    public String shareWithPartner(boolean passcodeEnabled, List<Integer> selectedRecords, String orderId, String partnerAuthId)
    {
        return OutsideAppSharingWS.shareWithPartner(passcodeEnabled, selectedRecords, orderId, partnerAuthId);
    }
}
