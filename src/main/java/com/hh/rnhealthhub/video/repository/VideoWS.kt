/*
 * Static helpers that build form parameters for a video web-service endpoint and post them,
 * returning the JSON reply from a blocking call; notifying the server that a call ended is the one
 * endpoint here.
 */
package com.hh.rnhealthhub.video.repository

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost

import org.json.JSONObject

class VideoWS {

    companion object {

        private fun postRequest(url: String, postParams: HashMap<String, String>): JSONObject {

            val httpPostEntity = HttpPostEntity(url, postParams)
            val httpPost = RxJsonHttpPost(httpPostEntity)

            return httpPost.makeApiCall()
        }

        fun notifyseverCallEnded(
            appointmentId: Int, callerId: String, orderId: String
        ): JSONObject {
            val url: String = URLManager.URI_END_VIDEO_CONSULT
            val params = HashMap<String, String>()
            // Every value is sent as a string, so the numeric id is concatenated, e.g. 42 becomes
            // "42"; AuthDetails.addAuthDetails then receives the same map before it is posted.
            params["appointment_id"] = "" + appointmentId
            params["order_id"] = orderId
            params["caller_id"] = callerId

            AuthDetails.addAuthDetails(params)
            return postRequest(url, params)
        }
    }
}
