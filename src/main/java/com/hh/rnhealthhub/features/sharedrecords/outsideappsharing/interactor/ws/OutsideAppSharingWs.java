/*
 * Builds and sends POST requests for the shared-link features: listing links, creating a link for
 * chosen records, removing images from a link, and setting the sharing passcode. Every request
 * starts from a parameter map filled by AuthDetails.addAuthDetails, adds its own fields, and is
 * executed by a JsonHttpPost that reports to the caller's listener. The two update methods pass a
 * received response on to OutsideAppSharingBeanHelper for storage, so callers use this class for
 * both sending and saving.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws;

import android.content.Context;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class OutsideAppSharingWs {

    /**
     * Fetch all link folders from server
     */
    public static void getLinkFoldersFromServer(HttpResponseListener responseListener) {
        String url = URLManager.URL_LIST_SHARED_LINKS;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        JsonHttpPost jsonHttpPost = new JsonHttpPost(responseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Fetch the link from server with shared app name and passcode status.
     */
    public static void getShareableLinkFromServer(boolean passcodeNeeded, List<Integer> listSharedRecords, String sharedAppName, HttpResponseListener responseListener) {
        String url = URLManager.URL_GET_SHARED_LINK;
        // Ids are joined with "~"; for example [5, 9, 12] builds "5~9~12~" and the trailing
        // separator is cut below to give "5~9~12".
        String recordIds = "";
        for (Integer i : listSharedRecords) {
            recordIds += i + "~";
        }
        // An empty list skips the cut and sends "" as id.
        if (recordIds.length() > 0) {
            recordIds = recordIds.substring(0, recordIds.length() - 1);
        }

        // A raw Map lets the boolean passcode_status sit beside the string values.
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", recordIds);
        params.put("passcode_status", passcodeNeeded);
        params.put("shared_app_name", sharedAppName);

        JsonHttpPost jsonHttpPost = new JsonHttpPost(responseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Delete the images from shared link folder
     */
    public static void removeImageFromLinkFolder(List<RecordBo> imageIds, int folderId, HttpResponseListener responseListener) {
        String recordIds = "";
        for (RecordBo suggestHealthData : imageIds) {
            // Records without a positive server reference id are skipped; for example reference
            // ids 0, 7 and 3 give "7~3".
            if (suggestHealthData.getReferenceId() > 0) {
                recordIds += suggestHealthData.getReferenceId() + "~";
            }
        }
        if (recordIds.length() > 0) {
            recordIds = recordIds.substring(0, recordIds.length() - 1);
        }

        String url = URLManager.URL_UNSHARE_LINK_RECORD;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        // folderId is stored as an int in the raw map.
        params.put("folder_id", folderId);
        params.put("image_ids", recordIds);

        JsonHttpPost jsonHttpPost = new JsonHttpPost(responseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Parse the link folders data
     */
    public static void updateListMyLinkFolderData(Object response) throws JSONException {
        // Delegates storage; all existing link folders are cleared before the list is saved.
        OutsideAppSharingBeanHelper.updateListMyLinkFolderData(response);
    }

    /**
     * Update the passcode
     */
    public static void updateSharingPasscode(String passcodeStr, boolean passcodeStatus, HttpResponseListener responseListener) {
        String url = URLManager.URL_SET_PASSCODE;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("sharing_passcode", passcodeStr);
        // passcodeStatus is sent as a boolean next to the passcode text.
        params.put("passcode_status", passcodeStatus);

        JsonHttpPost jsonHttpPost = new JsonHttpPost(responseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Store the sharing passcode details from the response.
     */
    public static void updateSharingPasscodeData(Context context, Object response) throws JSONException {
        // Only writes AuthDetails when the response holds both sharing_passcode and
        // passcode_status.
        OutsideAppSharingBeanHelper.updateSharingPasscodeData(context, response);
    }
}
