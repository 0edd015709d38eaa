/*
 * Sends form or multipart POST requests that carry a token header, getting or refreshing that
 * token first and encrypting parameters with the shared KeyHandler once a token is known.
 * postHttpRequest is the hub. Before posting to an ordinary URL, it requests a guest token if none
 * is stored, or refreshes an expired one through sendRefreshTokenRequest; after posting, it reacts
 * to 401, 412 and 417 status codes. Refreshes are serialised by a static lock and a counter queue,
 * and a thread-local flag limits the resend after a 401 to one. The guest-token and rescue-token
 * calls run asynchronously through JsonHttpPost and report to an HttpResponseListener.
 */
package com.hh.rnhealthhub.utils.http;

import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.components.listeners.ProgressStatusListener;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Counts pending refresh callers. Each sendRefreshTokenRequest call adds an entry before
     * taking the lock, and the lock holder clears all entries before releasing it. A caller that
     * enqueued while another held the lock therefore finds the queue empty and skips its own
     * refresh.
     */
    private static Queue<Integer> requestQueue = new LinkedList<Integer>();
    /**
     * Guards token refresh. It also wraps the forced logout and MPIN-screen calls after 412 and
     * 417, so those wait for any refresh in progress on another thread.
     */
    private static ReentrantLock requestLock = new ReentrantLock();
    /**
     * Set only while resendOnce runs on the current thread; postHttpRequest reads it so that a
     * second 401 on the resent request does not refresh and resend again.
     */
    private static final ThreadLocal<Boolean> resendingAfter401 = new ThreadLocal<Boolean>();

    /**
     * Appends size plus one, for example 1 on an empty queue. Only the queue's emptiness is ever
     * read, so the stored values themselves carry no meaning.
     */
    private static synchronized void enqueueNumber() {
        if (requestQueue != null) {
            requestQueue.add(requestQueue.size() + 1);
        }
    }

    private static synchronized void clearQueue() {
        if (requestQueue != null) {
            requestQueue.clear();
        }
    }

    /**
     * Installs an FCMTokenService listener, then starts registration. A successful device
     * registration becomes responseReceived with an empty string and clears SYNC_ACTION_FAIL. A
     * sync error reaches the caller as exceptionOccurred with a new Exception; sync success and
     * unregistration are ignored.
     */
    private static void registerSyncListener(final HttpResponseListener listener){
        FCMTokenService.setListener(new SyncRequestListener() {
            @Override
            public void syncPerformedSuccessfully() {
            }

            @Override
            public void deviceRegisteredSuccessfully() {
                if(null != listener){
                    listener.responseReceived("");
                }
                Common.updateBooleanSharedPreference(HealthHubApplication.getContext(), "SYNC_ACTION_FAIL", false);
            }

            @Override
            public void deviceUnregisteredSuccessfully() {

            }

            @Override
            public void errorWhileSync(String errorCode) {
                if(null != listener){
                    listener.exceptionOccurred(errorCode, new Exception());
                }
            }
        });

        FCMTokenService.register(HealthHubApplication.getContext(),"cPQksIVvmdbf5JE73Ds3Sg==");
    }

    private static synchronized boolean isQueueEmpty() {
        return (requestQueue == null || requestQueue.isEmpty());
    }

    /**
     * Consumes the body of the 401 response so its connection resources are released, then reposts
     * the same URL, params and entity with the thread-local flag set. The finally block clears the
     * flag even if the resend throws, so later requests on this thread can again refresh after a
     * 401.
     */
    private static HttpResponse resendOnce(HttpResponse discarded, String url, Map params, HttpEntity entity) throws IOException {
        HttpEntity discardedEntity = discarded.getEntity();
        if (discardedEntity != null) {
            try {
                discardedEntity.consumeContent();
            } catch (IOException e) {
                Debug.printException(e);
            }
        }
        resendingAfter401.set(Boolean.TRUE);
        try {
            return postHttpRequest(url, params, entity);
        } finally {
            resendingAfter401.remove();
        }
    }

    /**
     * Fetches a guest token and, on HTTP 200 with a parsable body, stores it and passes the same
     * JSON to EncryptionHandler. The returned response has already had its body read, so callers
     * can use only its status line. If fetchGuestToken returns null, the status-line call throws
     * inside the try, the exception is logged, and null is returned.
     */
    private static HttpResponse requestGuestToken(KeyHandler keyHandler) {
        HttpResponse tokenResponse = null;
        tokenResponse = HttpUtils.fetchGuestToken(keyHandler);

        try {
            int statusCode = tokenResponse.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                String responseText = HttpUtils.readResponse(tokenResponse);
                if (responseText != null) {
                    JSONObject tokenObjectReq = null;
                    try {
                        tokenObjectReq = new JSONObject(responseText);
                    } catch (JSONException ex) {
                        Debug.printException(ex);
                    }
                    // A JSON parse failure leaves tokenObjectReq null, which parseTokenResponse
                    // treats as failure, so nothing is stored.
                    if (HttpUtils.parseTokenResponse(tokenObjectReq)) {
                        EncryptionHandler.generatePassForImageNDb(tokenObjectReq);
                    }
                }
            }
        } catch (Exception ex) {
            Debug.printException(ex);
        }

        return tokenResponse;
    }

    /**
     * Posts the acknowledgement with no params or entity. The ack URL skips postHttpRequest's
     * pre-request token check, but it is not excluded from that method's 401 handling. Its
     * response is not read by the caller.
     */
    private static HttpResponse sendRefreshTokenAck(KeyHandler keyHandler) throws IOException {
        HttpResponse responseHttp = null;
        try {
            responseHttp = postHttpRequest(URLManager.REFRESH_TOKEN_ACK_REQUEST, null, null);
        } catch (Exception e) {
            throw e;
        }
        return responseHttp;
    }

    /**
     * Encrypts each value's string form with the KeyHandler secret key and keeps the original
     * keys. Entries whose value is null or an empty string are dropped, so an input made only of
     * such entries gives an empty map.
     */
    public static Map getEncryptedParamsMap(Map serviceParams, KeyHandler keyHandler) {

        Map encryptedParams = new HashMap();
        Set serviceParamsKeys = serviceParams.entrySet();

        for (Iterator iterator = serviceParamsKeys.iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object entryValue = entry.getValue();
            if (entryValue != null && !StringUtils.isEmpty(entryValue.toString())) {
                encryptedParams.put(entry.getKey(), keyHandler.doEncrypt(keyHandler.getSecretKey(), entryValue.toString()));
            }
        }

        return encryptedParams;
    }

    /**
     * Returns the message field as text. A missing key makes get throw JSONException, which is
     * logged, and the empty string is returned.
     */
    public static String getMessage(JSONObject response) {
        String message = "";
        try {
            message = response.get(Constants.HTTP_RESPONSE_MESSAGE_KEY).toString();
        } catch (JSONException e) {
            Debug.printException(e);
        }
        return message;
    }

    /**
     * Builds identity params from AuthDetails. A known device id is sent on its own; otherwise the
     * device is described by a null unique id, an empty sync id and MANUFACTURER:MODEL, so
     * manufacturer M and model X give "M:X". When the request is encrypted, getEncryptedParamsMap
     * drops the null and empty entries.
     */
    public static Map getParamsForRescueTokenCall() {
        Map params = new HashMap();

        params.put(Common.DEVICE_JIO_ID, AuthDetails.jioId);
        params.put(Common.DEVICE_AUTH_KEY, AuthDetails.authKey);

        if (!StringUtils.isEmpty(AuthDetails.deviceId)) {
            params.put(Common.DEVICE_ID, AuthDetails.deviceId);
        } else {
            params.put(Common.UNIQUE_ID, null);
            params.put(Common.SYNC_ID, "");
            String deviceType = android.os.Build.MANUFACTURER + ":" + android.os.Build.MODEL;
            params.put(Common.DEVICE_TYPE, deviceType);
        }

        return params;
    }

    /**
     * Same identity params as the rescue call, plus the client public key.
     */
    public static Map getParamsMapForRefreshToken(String clientPublicKey) {
        Map params = new HashMap();

        params.put(Common.PUBLIC_KEY, clientPublicKey);
        params.put(Common.DEVICE_JIO_ID, AuthDetails.jioId);
        params.put(Common.DEVICE_AUTH_KEY, AuthDetails.authKey);

        if (!StringUtils.isEmpty(AuthDetails.deviceId)) {
            params.put(Common.DEVICE_ID, AuthDetails.deviceId);
        } else {
            params.put(Common.UNIQUE_ID, null);
            params.put(Common.SYNC_ID, "");
            String deviceType = android.os.Build.MANUFACTURER + ":" + android.os.Build.MODEL;
            params.put(Common.DEVICE_TYPE, deviceType);
        }

        return params;
    }

    /**
     * Posts the refresh request at most twice and stops at the first HTTP 200; after two non-200
     * replies, the second one is returned. This URL skips the token check, so postHttpRequest
     * encrypts these params through its refresh-specific branch. Exceptions propagate unchanged.
     */
    private static HttpResponse sendRefreshTokenWithRetry(String clientPublicKey) throws IOException {
        int retryCount = 0;
        HttpResponse responseHttp = null;

        Map params = getParamsMapForRefreshToken(clientPublicKey);

        while (retryCount != 2) {
            retryCount++;
            try {
                responseHttp = HttpUtils.postHttpRequest(URLManager.REFRESH_TOKEN_REQUEST, params, null);
                if (responseHttp.getStatusLine().getStatusCode() != 200) {
                } else {
                    break;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return responseHttp;
    }

    /**
     * Uses the same two-attempt pattern as the refresh retry, but any failure, including a failed
     * public-key lookup, is only logged. The result is then null or the last response received.
     * The guest-token URL takes postHttpRequest's plain-form branch, so the public key is not
     * encrypted and no token header is added.
     */
    private static HttpResponse fetchGuestToken(KeyHandler keyHandler) {
        int retryCount = 0;
        HttpResponse responseHttp = null;
        try {
            String clientPublicKey = (String) keyHandler.getClientPublicKey(false).get("client_public_key");
            Map params = new HashMap();
            params.put(Common.PUBLIC_KEY, clientPublicKey);
            while (retryCount != 2) {
                retryCount++;
                responseHttp = HttpUtils.postHttpRequest(URLManager.GUEST_TOKEN_REQUEST, params, null);
                if (responseHttp.getStatusLine().getStatusCode() == 200) {
                    break;
                }
            }
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
        return responseHttp;
    }

    /**
     * The response must carry the status key: opt returns null for a missing key, and calling
     * equals on that null throws NullPointerException.
     */
    public static boolean isErrorResponse(JSONObject response) {
        if (response.opt(Constants.HTTP_RESPONSE_STATUS_KEY).equals(Constants.HTTP_RESPONSE_STATUS_ERROR)) {
            return true;
        }
        return false;
    }

    /**
     * Stores token, server public key and TTL only when the token is non-empty and neither number
     * equals -1, the fallback passed to Parse; otherwise nothing is stored and false is returned.
     * The public key is read as a long and stored as its decimal string, so 12345 is stored as
     * "12345".
     */
    public static boolean parseTokenResponse(JSONObject response) {
        boolean operationResult = false;

        KeyHandler tokenManager = KeyHandler.getInstance();
        if (response != null && tokenManager != null) {
            try {
                String token = Parse.getJsonValidateString(response, Common.TOKEN_KEY, "");
                Long publicKey = Parse.getJsonValidateLong(response, Common.PUBLIC_KEY, -1L);
                Long ttl = Parse.getJsonValidateLong(response, Common.TTL_SERVER__KEY, -1L);

                if (StringUtils.isNotEmpty(token) && (publicKey != -1) && (ttl != -1)) {
                    tokenManager.updateGuestToken(token);
                    tokenManager.updateServerPublicKey(String.valueOf(publicKey));
                    tokenManager.setTTL(ttl);
                    operationResult = true;
                }

            } catch (JSONException e) {
                Debug.print(e.getMessage());
            }
        }
        return operationResult;
    }

    /**
     * isTokenExist records whether a usable token is known after the pre-request step. It decides
     * whether plain form params are encrypted.
     */
    public static HttpResponse postHttpRequest(String url, Map params, HttpEntity entity) throws IOException {
        Debug.print("Posting url to " + url);
       /* This method encrypts the parameters and sends it.*/
        HttpResponse tokenResponse = null;
        boolean isTokenExist = false;

        KeyHandler keyHandler = KeyHandler.getInstance();

        Debug.print("URL is :== " + url);
        Debug.print("Client public key " + keyHandler.getClientPublicKeyFromPref());
        Debug.print("Server public key " + keyHandler.getServerPublicKey());

        // The token, refresh, ping and ack URLs skip the token step, because the refresh path
        // itself posts through this method and would otherwise re-enter refresh.
        if (!url.equalsIgnoreCase(URLManager.GUEST_TOKEN_REQUEST) && !url.equalsIgnoreCase(URLManager.REFRESH_TOKEN_REQUEST)
                && !url.equalsIgnoreCase(URLManager.URL_SERVER_PING) && !url.equalsIgnoreCase(URLManager.REFRESH_TOKEN_ACK_REQUEST)) {

            if (!StringUtils.isEmpty(keyHandler.getGuestToken())) {

                if (!keyHandler.isTTLAlive()) {

                    // A null result means another thread has just refreshed, so the token counts
                    // as present only if its TTL is now alive. A non-null result counts as present
                    // only on HTTP 200.
                    tokenResponse = HttpUtils.sendRefreshTokenRequest(keyHandler);
                    if (tokenResponse != null
                            ? tokenResponse.getStatusLine().getStatusCode() == 200 : keyHandler.isTTLAlive()) {
                        isTokenExist = true;
                    }
                } else {
                    isTokenExist = true;
                }
            } else {
                // No stored token: a guest token is requested and counts as present only on HTTP
                // 200.
                tokenResponse = requestGuestToken(keyHandler);
                if (tokenResponse != null && tokenResponse.getStatusLine().getStatusCode() == 200) {
                    isTokenExist = true;
                }
            }
        }

        BasicHttpParams parameters = new BasicHttpParams();
        // The connection timeout depends on the URL through Tools; the read timeout is 600000 ms,
        // which is ten minutes.
        HttpConnectionParams.setConnectionTimeout(parameters, Tools.getConnectionTimeout(url));
        HttpConnectionParams.setSoTimeout(parameters, 600000);

        HttpClient httpClient = new DefaultHttpClient(parameters);
        HttpPost httpPost = new HttpPost(url);

        // Every URL except the guest-token request carries the stored token header whenever one
        // exists.
        if (!url.equalsIgnoreCase(URLManager.GUEST_TOKEN_REQUEST)) {

            String token = keyHandler.getGuestToken();
            if (!StringUtils.isEmpty(token)) {
                httpPost.addHeader(Common.TOKEN_KEY, token);
            }
        }

        httpPost.addHeader("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        if (entity != null) {
            // For a multipart entity, params are encrypted and appended as text parts even when no
            // token was obtained. Any other entity is sent unchanged, and params are then ignored.
            if (entity instanceof MultipartEntity) {
                MultipartEntity reqEntity = (MultipartEntity) entity;
                if (params != null) {
                    Map encryptedParams = getEncryptedParamsMap(params, keyHandler);
                    Set keySet = encryptedParams.keySet();
                    for (Object key : keySet) {
                        Object value = encryptedParams.get(key);
                        if (value != null) {
                            reqEntity.addPart(key.toString(), new StringBody(value.toString()));
                        }
                    }
                }
                httpPost.setEntity(reqEntity);
            } else httpPost.setEntity(entity);
        } else if (params != null) {
            // Form params are encrypted when a token is known, and the refresh URL is encrypted
            // even without one. Any other tokenless request, such as the guest-token request,
            // sends its params in plain form.
            if (isTokenExist) {
                Map encryptedParams = getEncryptedParamsMap(params, keyHandler);
                List<NameValuePair> nameValuePairsList = new ArrayList<NameValuePair>();
                Set keys = encryptedParams.keySet();

                for (Object key : keys) {
                    NameValuePair pair = new BasicNameValuePair(key.toString(), encryptedParams.get(key).toString());
                    nameValuePairsList.add(pair);
                }
                UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairsList, "UTF-8");
                httpPost.setEntity(formEntity);
            } else {

                if (url.equalsIgnoreCase(URLManager.REFRESH_TOKEN_REQUEST)) {
                    Map encryptedParams = getEncryptedParamsMap(params, keyHandler);
                    List<NameValuePair> nameValuePairsList = new ArrayList<NameValuePair>();
                    Set keys = encryptedParams.keySet();

                    for (Object key : keys) {
                        NameValuePair pair = new BasicNameValuePair(key.toString(), encryptedParams.get(key).toString());
                        nameValuePairsList.add(pair);
                    }
                    UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairsList, "UTF-8");
                    httpPost.setEntity(formEntity);
                } else {
                    List<NameValuePair> nameValuePairsList = new ArrayList<NameValuePair>();
                    Set keys = params.keySet();

                    for (Object key : keys) {
                        // Values must be non-null here, unlike in the encrypted branches, which
                        // drop null values before this point.
                        NameValuePair pair = new BasicNameValuePair(key.toString(), params.get(key).toString());
                        nameValuePairsList.add(pair);
                    }
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairsList, "UTF-8"));
                }
            }
        }

        Debug.print("Requesting response ");
        HttpResponse httpResponse = httpClient.execute(httpPost);
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        Debug.print("httputils: statusCode= " + statusCode);

        if (!url.equalsIgnoreCase(URLManager.GUEST_TOKEN_REQUEST) && !url.equalsIgnoreCase(URLManager.REFRESH_TOKEN_REQUEST)
                && !url.equalsIgnoreCase(URLManager.URL_SERVER_PING)) {
            // After a 401 the token is refreshed and the whole request is sent again, once, through
            // this method. A null refresh result still allows the retry if another caller left a live
            // token.
            if (statusCode == 401 && !Boolean.TRUE.equals(resendingAfter401.get())) {
                Debug.print("statusCode " + statusCode + " url is " + url);
                // A refresh that returns non-200, or returns null while no live token is stored,
                // leaves the original 401 response to be returned to the caller.
                tokenResponse = HttpUtils.sendRefreshTokenRequest(keyHandler);
                if (tokenResponse != null) {
                    if (tokenResponse.getStatusLine().getStatusCode() == 200
                            && !StringUtils.isEmpty(keyHandler.getGuestToken())) {
                        return resendOnce(httpResponse, url, params, entity);
                    }
                } else if (!StringUtils.isEmpty(keyHandler.getGuestToken()) && keyHandler.isTTLAlive()) {
                    return resendOnce(httpResponse, url, params, entity);
                }
            } else if (statusCode == 412) {
                // A 412 forces logout and a 417 calls verifyMPinScreen, each under the refresh
                // lock; the response is still returned to the caller afterwards.
                requestLock.lock();
                AndroidUtils.forceLogoutUser(HealthHubApplication.getContext());
                requestLock.unlock();
            } else if (statusCode == 417) {
                requestLock.lock();
                AndroidUtils.verifyMPinScreen(HealthHubApplication.getContext());
                requestLock.unlock();
            }
        }

        // Records the outcome of the sync-actions call in SYNC_ACTION_FAIL. sendRescueTokenCall
        // reads this flag to decide whether to register the device before answering its listener.
        if (statusCode != 200 && url.equalsIgnoreCase(URLManager.URL_RETRIEVE_SYNC_ACTIONS)) {
            Common.updateBooleanSharedPreference(HealthHubApplication.getContext(), "SYNC_ACTION_FAIL", true);
        } else if (statusCode == 200 && url.equalsIgnoreCase(URLManager.URL_RETRIEVE_SYNC_ACTIONS)) {
            Common.updateBooleanSharedPreference(HealthHubApplication.getContext(), "SYNC_ACTION_FAIL", false);
        }

        // Broadcast-open responses are returned as received; all others are wrapped in
        // CustomHttpResponse.
        if (url.contains("/broadcasts/open/")) {
            return httpResponse;
        } else {
            return new CustomHttpResponse(httpResponse);
        }
    }

    /**
     * Posts without an entity and returns the whole body as text; readHttpUrl below does exactly
     * the same.
     */
    public static String postHttpUrl(String url, Map params) throws IOException {
        return readResponse(postHttpRequest(url, params, null));
    }

    public static String readHttpUrl(String url, Map params) throws IOException {
        return readResponse(postHttpRequest(url, params, null));
    }

    /**
     * Reads the body fully in 1024-char chunks with the platform default charset, because
     * InputStreamReader is given none. Any failure, checked or not, propagates through sneakyThrow
     * without being declared, and the reader is still closed in finally. Bodies longer than 50000
     * chars trigger System.gc().
     */
    public static String readResponse(HttpResponse httpResponse) {
        String responseText = "";
        BufferedReader in = null;
        try {
            HttpEntity httpEntity = httpResponse.getEntity();
            in = new BufferedReader(new InputStreamReader(httpEntity.getContent()), 1024);
            char[] buffer = new char[1024];
            StringBuffer stringBuffer = new StringBuffer();
            int len = 0;
            while ((len = in.read(buffer, 0, 1024)) != -1)
                stringBuffer.append(buffer, 0, len);
            in.close();
            responseText = stringBuffer.toString();

            if (responseText.length() > 50000) {
                System.gc();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        } finally {
            FileUtils.closeStream(in);
        }
        return responseText;
    }

    /**
     * Requests a guest token, stores it, then sends the rescue token call. The rescue call goes
     * out even when parsing fails. An error or exception of the guest-token request is passed on
     * to the caller's listener.
     */
    public static void sendGuestTokenCall(final HttpResponseListener listener, final String mPin) {
        KeyHandler keyHandler = KeyHandler.getInstance();
        if (keyHandler != null) {
            Map publicKeyMap = keyHandler.getClientPublicKey(false);
            String clientPublicKey = (String) publicKeyMap.get("client_public_key");
            Map params = new HashMap();
            params.put("public_key", clientPublicKey);

            JsonHttpPost getClientPublicKey = new JsonHttpPost(new HttpResponseListener() {
                @Override
                public void error(String errorMessage, Object response) {
                    if (null != listener) {
                        listener.error(errorMessage, response);
                    }
                }

                @Override
                public void responseReceived(Object object) {
                    // A null response object ends the flow silently, with neither the rescue call
                    // nor any listener callback.
                    if (object != null) {
                        try {
                            parseTokenResponse((JSONObject) object);
                            sendRescueTokenCall(listener, mPin);
                        } catch (Exception e) {
                            Debug.printException(e);
                        }
                    }
                }

                @Override
                public void exceptionOccurred(String message, Exception e) {
                    if (null != listener) {
                        listener.exceptionOccurred(message, e);
                    }
                }
            });

            HttpPostEntity httpPostEntity = new HttpPostEntity(URLManager.GUEST_TOKEN_REQUEST, params);
            getClientPublicKey.execute(httpPostEntity);
        }
    }

    /**
     * Refreshes the token under requestLock. A caller that enqueued while another refresh held the
     * lock returns null once it gets the lock, because the holder's finally cleared the queue. On
     * 200 with a valid token body, the new client public key and magic number are saved and the
     * ack is sent; on success, the returned response has had its body read.
     */
    public static HttpResponse sendRefreshTokenRequest(KeyHandler keyHandler) throws IOException {

        HttpResponse responseHttp = null;

        enqueueNumber();

        requestLock.lock();

        try {
            if (isQueueEmpty()) {
                return null;
            } else {
                // The key and magic number come from getClientPublicKey(true) and are saved to
                // KeyHandler only after the server's token has been parsed and stored.
                Map publicKeyMap = keyHandler.getClientPublicKey(true);
                String clientPublicKey = (String) publicKeyMap.get("client_public_key");
                // A missing magic_no makes this unboxing cast throw NullPointerException, which
                // propagates after the finally block has cleared the queue and released the lock.
                int randomNo = (int) publicKeyMap.get("magic_no");
                Debug.print(" New Public key :: clientPublicKey :: " + clientPublicKey);
                responseHttp = sendRefreshTokenWithRetry(clientPublicKey);
                int statusCode = responseHttp.getStatusLine().getStatusCode();

                Debug.print(" New Public key :: statusCode :: " + statusCode);

                if (statusCode == 200) {
                    String responseText = HttpUtils.readResponse(responseHttp);
                    if (responseText != null) {
                        JSONObject tokenResponse = null;
                        try {
                            tokenResponse = new JSONObject(responseText);
                        } catch (JSONException ex) {
                            Debug.printException(ex);
                        }
                        boolean parseTokenSuccessful = parseTokenResponse(tokenResponse);
                        Debug.print(" New Public key :: parseTokenSuccessful :: " + parseTokenSuccessful);

                        if (parseTokenSuccessful) {
                            keyHandler.updateClientPublicKey(clientPublicKey);
                            keyHandler.updateRandomNo(randomNo);
                            sendRefreshTokenAck(keyHandler);
                        }
                    }
                } else if ((statusCode == HttpURLConnection.HTTP_BAD_REQUEST || (statusCode == HttpURLConnection.HTTP_FORBIDDEN)) && !Common.isRescueToken()) {
                    // The rescue flag makes this branch run at most once while it stays set.
                    // Logout is broadcast unless app data has loaded, in which case the
                    // rescue-token intent is broadcast instead.
                    Common.setIsRescueToken(true);
                    Intent intent = null;
                    if (AppStateManager.getCurrentState() != AppStateManager.STATE_DATA_LOADED) {
                        intent = new Intent("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER");
                    } else {
                        intent = new Intent("com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER");
                    }
                    LocalBroadcastManager
                            .getInstance(HealthHubApplication.getContext()).sendBroadcast(intent);
                } else if (statusCode == 412) {
                    AndroidUtils.forceLogoutUser(HealthHubApplication.getContext());
                }

                return responseHttp;
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on every exit, including the early null return, so threads queued behind this
            // one skip their refresh.
            clearQueue();
            requestLock.unlock();
        }
    }

    /**
     * Posts the identity params plus mpin asynchronously. On success, if the last sync-actions
     * call failed, the response object is dropped and the listener hears from device registration
     * instead; otherwise the response passes straight through.
     */
    public static void sendRescueTokenCall(final HttpResponseListener listener, String mpin) {
        KeyHandler keyHandler = KeyHandler.getInstance();
        if (keyHandler != null) {
            Map params = HttpUtils.getParamsForRescueTokenCall();
            params.put("mpin", mpin);

            JsonHttpPost jsonHttpPost = new JsonHttpPost(new HttpResponseListener() {
                @Override
                public void responseReceived(Object object) {
                    if (Common.getBooleanSharedPreference(HealthHubApplication.getContext(), "SYNC_ACTION_FAIL", false)) {
                        registerSyncListener(listener);
                    } else {
                        if (null != listener) {
                            listener.responseReceived(object);
                        }
                    }
                }

                @Override
                public void error(String errorMessage, Object response) {
                    if (null != listener) {
                        listener.error(errorMessage, response);
                    }
                }

                @Override
                public void exceptionOccurred(String message, Exception e) {
                    if (null != listener) {
                        listener.exceptionOccurred(message, e);
                    }
                }
            });
            HttpPostEntity postEntity = new HttpPostEntity(URLManager.URL_RESCUE_TOKEN, params);
            jsonHttpPost.execute(postEntity);
        }
    }

    /**
     * Streams the body into the file through a 2000 KB buffer and reports progress only when the
     * whole percentage rises. With a 100000-byte body and 500-byte reads, the first read gives 0%
     * and is skipped, and the second gives 1% and is reported. A length of zero or less, such as
     * -1 for unknown, gives no progress calls at all.
     */
    public static void writeResponseToFile(HttpResponse response, File destinationFile, ProgressStatusListener progressCallback) {
        InputStream is = null;
        OutputStream os = null;
        try {
            long contentLength = response.getEntity().getContentLength();
            os = new FileOutputStream(destinationFile);
            is = response.getEntity().getContent();
            byte[] buffer = new byte[2000 * 1024];
            int bReady = 0;
            int readTotal = 0;
            int lastUpdatedValue = 0;
            while ((bReady = is.read(buffer)) > 0) {
                os.write(buffer, 0, bReady);
                readTotal += bReady;
                if (contentLength > 0) {
                    long readPercent = (readTotal * 100L) / contentLength;
                    if (lastUpdatedValue < readPercent) {
                        lastUpdatedValue = (int) readPercent;
                        if (progressCallback != null)
                            progressCallback.updateProgress(readTotal, contentLength, "");
                    }
                }

            }

            is.close();
            os.close();

        } catch (Throwable throwable) {
            // Failures propagate undeclared through sneakyThrow, and both streams are still closed
            // in finally.
            throw sneakyThrow(throwable);
        } finally {
            FileUtils.closeStream(is);
            FileUtils.closeStream(os);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); no value is
        // ever returned.
        throw (T) throwable;
    }
}
