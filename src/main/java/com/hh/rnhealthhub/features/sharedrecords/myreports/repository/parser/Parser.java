package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads My Reports server replies.
 */
public class Parser {

    private Parser() {
    }

    /**
     * contents.uploaded_on in milliseconds, or -1 when it is missing, empty or unreadable.
     */
    public static long getRecordUploadedDateTime(JSONObject response) {
        try {
            if (response != null && response.has("contents")) {
                JSONObject contents = response.getJSONObject("contents");
                String uploadedOn = contents.optString("uploaded_on", "");
                if (StringUtils.isNotEmpty(uploadedOn)) {
                    return DateFormatUtils.parseTimeZoneDateTime(uploadedOn).getTime();
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return -1;
    }

    /**
     * Drops the current user's folder-record relations listed in contents.folder_data; the database
     * manager does the work.
     */
    public static void updateFolderList(JSONObject response) throws JSONException {
        RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).updateFolderList(response);
    }
}
