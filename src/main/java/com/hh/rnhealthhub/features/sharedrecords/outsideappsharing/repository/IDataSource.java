/*
 * Declares the repository calls for outside-app sharing: fetch a user's consent by puid, and share
 * record ids with a partner under an order id.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;

import java.util.List;

import org.json.JSONException;

public interface IDataSource {
    OutsideAppSharingModel getUserConsent(String puid) throws JSONException;

    OutsideAppSharingModel shareWithPartner(boolean isSecure, List<Integer> recordIds, String orderId, String puid) throws JSONException;
}
