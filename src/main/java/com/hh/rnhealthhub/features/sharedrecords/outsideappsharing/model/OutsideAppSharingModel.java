/*
 * Holds the result of a shared-record request: offers JSON text, success and consent messages, and
 * a success flag, with no logic beyond getters and setters.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class OutsideAppSharingModel implements IKeepAgainstProgaurd {

    private String strOffersJSON;
    private String successMsg;
    private String consentMsg;
    /**
     * Defaults to false and the strings to null until the setters run, so readers must handle null
     * messages.
     */
    private boolean isAPISucceed;

    public OutsideAppSharingModel() {

    }

    public String getConsentMsg() {
        return consentMsg;
    }

    public String getStrOffersJSON() {
        return strOffersJSON;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public boolean isAPISucceed() {
        return isAPISucceed;
    }

    public void setAPISucceed(boolean APISucced) {
        this.isAPISucceed = APISucced;
    }

    public void setConsentMsg(String consentMsg) {
        this.consentMsg = consentMsg;
    }

    public void setStrOffersJSON(String strOffersJSON) {
        this.strOffersJSON = strOffersJSON;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
