package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser;

import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Blocking My Reports calls, for use inside Rx streams. Each posts the auth details plus its own
 * parameters and returns the checked response; a server error comes as ResponseException, a
 * transport or parse failure as InternetException.
 */
public class MyReportWS {

    private MyReportWS() {
    }

    /**
     * Asks for the share link of the records. The ids go "~"-joined, as in the other share calls;
     * shouldGenerate asks for a passcode-protected link with the given passcode.
     */
    public static JSONObject rxGetShareableLinkFromServer(boolean shouldGenerate, List<Integer> recordIds, String passcode) throws ResponseException, InternetException {
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", joinIds(recordIds));
        params.put("passcode_status", String.valueOf(shouldGenerate));
        if (StringUtils.isNotEmpty(passcode)) {
            params.put("passcode", passcode);
        }
        return new RxJsonHttpPost(new HttpPostEntity(URLManager.URL_GET_SHARED_LINK, params)).makeApiCall();
    }

    /**
     * Same request as RecordWS.updateImageDetails: empty title, description or date go as "".
     */
    public static JSONObject rxUpdateImageDetails(int refId, String title, String description, int categoryId, String uploadedOn) throws ResponseException, InternetException {
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + refId);
        params.put("category_id", "" + categoryId);
        params.put("title", StringUtils.isNotEmpty(title) ? title : "");
        params.put("description", StringUtils.isNotEmpty(description) ? description : "");
        params.put("uploaded_on", StringUtils.isNotEmpty(uploadedOn) ? uploadedOn : "");
        return new RxJsonHttpPost(new HttpPostEntity(URLManager.URL_UPDATE_IMAGE_DETAILS, params)).makeApiCall();
    }

    /**
     * [12, 7] gives "12~7"; null or empty gives "".
     */
    public static String joinIds(List<Integer> ids) {
        StringBuilder joined = new StringBuilder();
        if (ids != null) {
            for (Integer id : ids) {
                if (joined.length() > 0) {
                    joined.append('~');
                }
                joined.append(id);
            }
        }
        return joined.toString();
    }
}
