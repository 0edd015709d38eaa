/*
 * Gets the latest appointments and saves acceptance of the commercial terms by forwarding straight
 * to ConsultWS, returning its JSONObject responses unchanged, with no caching or error handling
 * here.
 */
package com.hh.rnhealthhub.features.home.repository

import com.hh.rnhealthhub.features.consultation.repository.ConsultWS

import org.json.JSONObject

class HomeNetworkSourceImpl : IHomeNetworkSource {

    override fun getLatestAppointments(): JSONObject {
        return ConsultWS.getLatestAppointments()
    }

    override fun saveCommercialTermsAndAgreement(
        acceptedCommercial: String,
        paymentDescContentId: String
    ): JSONObject {
        return ConsultWS.saveCommercialTermsAndAgreement(
            acceptedCommercial,
            paymentDescContentId
        )
    }
}
