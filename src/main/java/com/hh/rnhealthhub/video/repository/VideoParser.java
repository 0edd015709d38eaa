/*
 * Turns a JSON response string into a VideoDetails. Returns null when the string fails
 * StringUtils.isNotEmpty or is not valid JSON.
 */
package com.hh.rnhealthhub.video.repository;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.video.model.VideoDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoParser {

    public static VideoDetails getVideoDetail(String response) {
        if (StringUtils.isNotEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                // Missing keys do not throw: optInt gives 0 and optString gives an empty string.
                int appointmentId = object.optInt("appointment_id");
                String orderId = object.optString("order_id");
                String jwtToken = object.optString("jwt_token");
                String jiomeetId = object.optString("jiomeet_room_id");
                String callerId = object.optString("caller_id");
                String jiomeetRoomName = object.optString("jiomeet_room_name");
                String jiomeet_conference_token = object.optString("jiomeet_conference_token");
                // The room pin comes from the partner_token key.
                String roomPin = object.optString("partner_token");
                // appointmentType is always -1 for parsed details, and msg keeps its empty
                // default.
                return new VideoDetails(appointmentId, orderId, jwtToken, jiomeetId,
                        jiomeetRoomName, jiomeet_conference_token, roomPin, callerId,-1);
            } catch (JSONException e) {
                // Only JSONException is caught; after logging, the method falls through to return
                // null.
                Debug.printException(e);
            }

        }
        return null;
    }


}
