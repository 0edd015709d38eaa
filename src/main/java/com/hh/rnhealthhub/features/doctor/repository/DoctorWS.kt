/*
 * Builds and sends authenticated POST requests for doctor features. Each method fills a parameter
 * map, lets AuthDetails add its entries, wraps the map with an endpoint URL from URLManager and
 * returns the JSON result of makeApiCall directly. The calls return a JSONObject rather than an
 * observable, so callers decide which thread they run on.
 */
package com.hh.rnhealthhub.features.doctor.repository

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost

import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

class DoctorWS {
    companion object {
        fun processChangePinRequest(oldMPin:String,changedPin:String) : JSONObject {
            val url = URLManager.URI_DOCTOR_CHANGE_PIN
            val params = HashMap<String, String>()
            params["old_mpin"] = oldMPin
            params["mpin"] = changedPin
            AuthDetails.addAuthDetails(params)
            val ws = HttpPostEntity(url, params)
            return RxJsonHttpPost(ws).makeApiCall()
        }

        /**
         * This request has the same shape, with no parameters beyond the auth entries.
         */
        fun rxGetContactUsEmailID() : JSONObject {
            val url = URLManager.URI_CLIENT_SETTINGS
            val params = HashMap<String, String>()
            AuthDetails.addAuthDetails(params)
            val ws = HttpPostEntity(url, params)
            return RxJsonHttpPost(ws).makeApiCall()
        }

        fun rxInvitePatientMessage() : JSONObject {
            val url = URLManager.URI_INVITE_PATIENT
            val params = HashMap<String, String>()
            AuthDetails.addAuthDetails(params)
            val ws = HttpPostEntity(url, params)
            return RxJsonHttpPost(ws).makeApiCall()
        }

        fun rxFetchDoctorProfileFromServerFromServer(doctorUserId: String): JSONObject {
            val url = URLManager.URI_DOCTOR_PROFILE
            // A LinkedHashMap keeps insertion order, so the auth entries come before doctor_id
            // when the map is iterated.
            val params = LinkedHashMap<String, String>()
            AuthDetails.addAuthDetails(params)
            params["doctor_id"] = doctorUserId
            val ws = HttpPostEntity(url, params)
            return RxJsonHttpPost(ws).makeApiCall()
        }
    }
}
