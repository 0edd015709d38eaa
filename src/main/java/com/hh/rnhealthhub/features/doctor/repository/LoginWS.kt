/*
 * Sends an authenticated logout POST and returns its JSON response synchronously, built from the
 * auth parameter map and the logout URL.
 */
package com.hh.rnhealthhub.features.doctor.repository

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost

import java.util.LinkedHashMap

import org.json.JSONObject

class LoginWS {
    companion object {
        fun unRegisterDevice() : JSONObject{
            val url: String = URLManager.URI_DOCTOR_LOGOUT
            val params = LinkedHashMap<String, String>()
            AuthDetails.addAuthDetails(params)
            val ws = HttpPostEntity(url, params)
            return RxJsonHttpPost(ws).makeApiCall()
        }
    }
}
