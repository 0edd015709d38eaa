/*
 * Turns a logout JSON response into a LogoutStatusModel whose flag is true only when "status"
 * equals "success", ignoring case.
 */
package com.hh.rnhealthhub.features.login.repository

import com.hh.rnhealthhub.features.login.model.LogoutStatusModel
import org.json.JSONObject

class LoginResponseParser {
    companion object {
        fun parseLogoutResponse(jsonObject: JSONObject): LogoutStatusModel {
            var status : String
            var message : String
            var logoutStatusModel : LogoutStatusModel ?= null
            if (jsonObject.has("status")){
                status = jsonObject.getString("status")
                // getString throws JSONException when "message" is absent, so a status without a
                // message fails before any model is built.
                message = jsonObject.getString("message")

                // For example, "SUCCESS" gives true and "failed" gives false, and both keep the
                // same message.
                if(status.equals("success", true)){
                    logoutStatusModel = LogoutStatusModel(true, message)
                }else{
                    logoutStatusModel = LogoutStatusModel(false, message)
                }
            }

            // A response without "status" is treated as invalid and throws
            return logoutStatusModel!!

        }
    }

}
