/*
 * Home network calls; both return the raw server JSONObject that HomeRepositoryImpl parses.
 */
package com.hh.rnhealthhub.features.home.repository

import org.json.JSONObject

interface IHomeNetworkSource {

    fun getLatestAppointments(): JSONObject

    fun saveCommercialTermsAndAgreement(acceptedCommercial: String,paymentDescContentId: String): JSONObject

}
