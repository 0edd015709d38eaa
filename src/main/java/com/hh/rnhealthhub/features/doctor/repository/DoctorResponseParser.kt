/*
 * Extracts the newly accepted PIN from a change-PIN JSON response, returning an empty string when
 * it cannot.
 */
package com.hh.rnhealthhub.features.doctor.repository

import org.json.JSONObject

class DoctorResponseParser {
    companion object {
        fun parseChangePinResponse(jsonObject:JSONObject):String {
            var userSuccessfulMPin = ""
            if(jsonObject.has("contents")) {
                val contentJSONObject = jsonObject.getJSONObject("contents")
                // A missing verification status counts as a failure
                val mPinFailed = !contentJSONObject.has("mpin_verify") || contentJSONObject.getString("mpin_verify") == "failed"
                // For example, contents {mpin_verify: "ok", user_mpin: "1234"} yields "1234",
                // while mpin_verify "failed" yields "".
                if(!mPinFailed && contentJSONObject.has("user_mpin")) {
                    userSuccessfulMPin = contentJSONObject.getString("user_mpin")
                }
            }
            return userSuccessfulMPin
        }
    }
}
