/*
 * Static HTTP calls for sharing records with an outside partner app. Both methods build a form map
 * that starts with the signed-in user's auth details from AuthDetails. They add the call's own
 * fields, POST the map through HttpUtils and return the body as a string. An IOException is
 * printed via Debug and turned into a null result, so callers treat null as failure instead of
 * catching.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.network;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;

public class OutsideAppSharingWS
{
    /**
     * Posts the auth details plus the partner's auth_id. Returns the response body, or null when
     * HttpUtils returns no response or the request fails.
     */
    public static String getUserConsent(String partnerAuthId)
    {
        String requestUrl = URLManager.URL_GET_SHARE_CONTENT;
        Map<String, Object> postParams = new HashMap<String, Object>();
        AuthDetails.addAuthDetails(postParams);
        postParams.put("auth_id", partnerAuthId);
        String response = null;
        try
        {
            HttpResponse httpResponse = HttpUtils.postHttpRequest(requestUrl, postParams, null);
            if (httpResponse != null)
            {
                response = HttpUtils.readResponse(httpResponse);
            }
        }
        catch (IOException e)
        {
            Debug.printException(e);
        }
        return response;
    }

    /**
     * Joins the record ids with '~' separators and posts them with the passcode flag, partner id
     * and order id. For example, [4, 9, 12] gives "4~9~12", and an empty list sends an empty
     * reportids value. A null list throws NullPointerException in the loop before any request is
     * made.
     */
    public static String shareWithPartner(boolean passcodeEnabled, List<Integer> selectedRecords, String orderId, String partnerAuthId)
    {
        String reportIdsString = "";
        String requestUrl = URLManager.URL_SHARE_WITH_PARTNER;
        String finalString = "";
        for (Integer id : selectedRecords)
        {
            finalString = finalString + id + "~";
        }

        // Drops the trailing '~' left by the loop; the length check keeps substring from running
        // on an empty string.
        if (finalString.length() > 0)
        {
            reportIdsString = finalString.substring(0, finalString.length() - 1);
        }

        Map<String, Object> postParams = new HashMap<String, Object>();
        AuthDetails.addAuthDetails(postParams);
        postParams.put("reportids", reportIdsString);
        // The flag goes into the map as a Boolean object; how it is written into the request is up
        // to HttpUtils.
        postParams.put("passcode_status", passcodeEnabled);
        postParams.put("partner_auth_id", partnerAuthId);
        postParams.put("order_id", orderId);

        String response = null;
        try
        {
            HttpResponse httpResponse = HttpUtils.postHttpRequest(requestUrl, postParams, null);
            if (httpResponse != null)
            {
                response = HttpUtils.readResponse(httpResponse);
            }
        }
        catch (IOException e)
        {
            Debug.printException(e);
        }
        return response;
    }
}
