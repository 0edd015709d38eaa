/*
 * Turns raw network responses for the consent request and the share-with-partner request into
 * OutsideAppSharingModel objects. Each method calls the network data source and keeps the raw
 * string. It then derives the success flag and one message from that string with
 * OutsideAppSharingParser. Both methods return null when no network data source was supplied.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.disk.IOutsideAppSharingDiskDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.network.IOutsideAppSharingNetworkDataSource;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSourceImpl implements IDataSource {
    private IOutsideAppSharingNetworkDataSource networkDataSource;

    public DataSourceImpl(IOutsideAppSharingNetworkDataSource networkDataSource, IOutsideAppSharingDiskDataSource diskDataSource) {
        this.networkDataSource = networkDataSource;
    }

    @Override
    public OutsideAppSharingModel getUserConsent(String puid) throws JSONException {
        if (networkDataSource != null) {
            String responseString = networkDataSource.getUserConsent(puid);

            OutsideAppSharingModel model = new OutsideAppSharingModel();
            model.setStrOffersJSON(responseString);
            // Each parser call gets its own JSONObject built from the same string. If the string
            // is not valid JSON, the constructor throws JSONException and the method exits without
            // returning a model. Missing keys do not throw; the parser yields false or null.
            model.setAPISucceed(OutsideAppSharingParser.isAPISucceed(new JSONObject(responseString)));
            // Reads contents.consent_template. For example,
            // {"status":"success","contents":{"consent_template":"T"}} gives succeed true and
            // consent message T.
            model.setConsentMsg(OutsideAppSharingParser.getConsentMsg(new JSONObject(responseString)));
            return model;
        } else {
            return null;
        }
    }

    @Override
    public OutsideAppSharingModel shareWithPartner(boolean isSecure, List<Integer> recordIds, String orderId, String puid) throws JSONException {
        if (networkDataSource != null) {
            String responseString = networkDataSource.shareWithPartner(isSecure, recordIds, orderId, puid);

            OutsideAppSharingModel model = new OutsideAppSharingModel();
            model.setStrOffersJSON(responseString);
            model.setAPISucceed(OutsideAppSharingParser.isAPISucceed(new JSONObject(responseString)));
            // Stores the response's message as the success text. For
            // {"status":"SUCCESS","message":"Shared"}, the model gets succeed true, since case is
            // ignored, and message Shared.
            model.setSuccessMsg(OutsideAppSharingParser.getAPIStatus(new JSONObject(responseString)));
            return model;
        } else {
            return null;
        }
    }
}
