/*
 * Turns each My Reports action into a form post. Every method starts from a fresh map holding the
 * auth details, adds its own fields, and hands the map and its endpoint to post. post returns the
 * server's JSON reply or lets ResponseException or InternetException through. Record id lists are
 * joined by MyReportWS.joinIds, so a null or empty list goes as an empty value.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser.MyReportWS;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts each My Reports call with the auth details through RxJsonHttpPost. Id lists go "~"-joined,
 * as in RecordWS.
 */
public class MyReportsNetworkImpl implements IMyReportsNetwork {

    @Inject
    public MyReportsNetworkImpl() {
    }

    @Override
    public JSONObject deleteSelectedRecords(String recordIds, String folderIds) throws ResponseException, InternetException {
        Map<String, String> params = authParams();
        params.put("ids", recordIds);
        // Folder ids are optional: with none given, the "directory_ids" field is left out entirely
        // rather than sent empty, so a records-only delete posts just the auth details and "ids".
        if (StringUtils.isNotEmpty(folderIds)) {
            params.put("directory_ids", folderIds);
        }
        return post(URLManager.URL_DELETE_IMAGES_V2, params);
    }

    @Override
    public JSONObject renameFolder(Integer folderId, String folderName) throws ResponseException, InternetException {
        Map<String, String> params = authParams();
        params.put("directory_id", String.valueOf(folderId));
        params.put("display_name", folderName);
        return post(URLManager.URL_RENAME_FOLDER, params);
    }

    @Override
    public JSONObject moveRecord(List<Integer> recordRefIds, Integer parentId, String accessCode, Integer destinationFolderId, String destinationFolderName) throws ResponseException, InternetException {
        Map<String, String> params = authParams();
        params.put("ids", MyReportWS.joinIds(recordRefIds));
        // String.valueOf writes a null parentId or destinationFolderId as the text "null". Both of
        // these fields are always posted, while the folder name and access code below are added
        // only when non-empty.
        params.put("parent_id", String.valueOf(parentId));
        params.put("directory_id", String.valueOf(destinationFolderId));
        if (StringUtils.isNotEmpty(destinationFolderName)) {
            params.put("display_name", destinationFolderName);
        }
        if (StringUtils.isNotEmpty(accessCode)) {
            params.put("access_code", accessCode);
        }
        return post(URLManager.URL_MOVE_RECORDS, params);
    }

    @Override
    public JSONObject processesForMarkRecord(List<Integer> recordRefIds, boolean mark) throws ResponseException, InternetException {
        Map<String, String> params = authParams();
        params.put("ids", MyReportWS.joinIds(recordRefIds));
        // Goes as the text "true" or "false".
        params.put("is_marked", String.valueOf(mark));
        return post(URLManager.URL_UPDATE_MARK_RECORD, params);
    }

    /**
     * Same request as RecordWS's share call: the people as a JSON array of name, number and
     * country_code, the record ids "~"-joined.
     */
    @Override
    public JSONObject processesShareRecordRequest(ArrayList<UserDto> invitations, List<Integer> recordRefIds) throws ResponseException, InternetException {
        JSONArray users = new JSONArray();
        // Each person becomes one object in the array. If building an entry throws, the error is
        // logged and only that person is left out, while the rest are still sent.
        for (UserDto user : invitations) {
            try {
                JSONObject json = new JSONObject();
                json.put("name", user.getName());
                json.put("number", user.getNumber());
                json.put("country_code", user.getCountryCode());
                users.put(json);
            } catch (JSONException e) {
                Debug.printException(e);
            }
        }
        Map<String, String> params = authParams();
        params.put("users_info", users.toString());
        // The share call names this field "id", unlike the "ids" field of the mark and move calls.
        params.put("id", MyReportWS.joinIds(recordRefIds));
        return post(URLManager.URL_SHARE_RECORD, params);
    }

    /**
     * A new map on every call, so fields from one request never carry into the next.
     */
    private Map<String, String> authParams() {
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        return params;
    }

    /**
     * One RxJsonHttpPost per request; the call blocks in makeApiCall and returns its JSON reply as
     * is.
     */
    private JSONObject post(String url, Map<String, String> params) throws ResponseException, InternetException {
        return new RxJsonHttpPost(new HttpPostEntity(url, params)).makeApiCall();
    }
}
