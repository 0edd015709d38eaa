/*
 * Base activity for startup screens that makes sure a guest token exists before going on. On
 * creation, and only if the required permissions are already granted, it first finishes any logout
 * that was left incomplete. It then asks KeyHandler for the current guest token. An existing but
 * expired token is refreshed. If there is no token, one is requested by posting the client public
 * key. The token response goes to TokenResponseListener, which passes a valid response to
 * EncryptionHandler.generatePassForImageNDb.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.os.Bundle;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.HttpUtils;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StartUpAbstractBaseActivity extends NewAbstractBaseActivity{

    /**
     * Receives the guest token response. A non-null response is cast to JSONObject and validated
     * with HttpUtils.parseTokenResponse. A bad cast or parse error is caught and logged. Error and
     * exception callbacks only log, so a failed request is never retried here.
     */
    private class TokenResponseListener implements HttpResponseListener {

        @Override
        public void responseReceived(Object response) {
            if (response != null) {
                try {
                    JSONObject jsonObject = (JSONObject) response;
                    boolean isValidRes = HttpUtils.parseTokenResponse(jsonObject);
                    if (isValidRes) {
                        EncryptionHandler.generatePassForImageNDb(jsonObject);
                    }
                } catch (Exception e) {
                    Debug.printException(e);
                }
            }
        }

        @Override
        public void error(String message, Object data) {
            Debug.print(message);
        }

        @Override
        public void exceptionOccurred(String message, Exception exception) {
            Debug.print(message);
            Debug.print(exception.getMessage());
        }

    }

    /**
     * Requests a guest token using the client's public key.
     */
    private void requestGuestToken(String publicKey) {

        // When offline, no request is sent. The connectivity toast appears only if Google Play
        // services are available; otherwise the failure is silent.
        if (!Tools.networkAvailable(StartUpAbstractBaseActivity.this)) {
            if (AndroidUtils.isGooglePlayServicesAvailable(this.getApplicationContext()))
                Tools.showToast(this.getApplicationContext(), getResources().getString(R.string.connectivity_error));
        } else {
            Map<String, String> guestEntity = new HashMap<>();
            // The request body has a single field, public_key, posted to GUEST_TOKEN_REQUEST.
            guestEntity.put("public_key", publicKey);
            HttpPostEntity httpEntity = new HttpPostEntity(URLManager.GUEST_TOKEN_REQUEST, guestEntity);
            JsonHttpPost httpPost = new JsonHttpPost(new TokenResponseListener());
            httpPost.execute(httpEntity);
        }
    }

    public void initStartupAbstractBaseAct() {
        // A true "has_user_loggedout" flag means an earlier logout did not complete. The data is
        // cleared and the flag reset, so the cleanup runs only once.
        boolean logoutInProcess = Common.getBooleanSharedPreference(StartUpAbstractBaseActivity.this, "has_user_loggedout", false);
        if (logoutInProcess) {
            Debug.print("previous logout process was not completed");
            AndroidUtils.clearDataOnLogout(StartUpAbstractBaseActivity.this, false);
            Common.updateBooleanSharedPreference(StartUpAbstractBaseActivity.this, "has_user_loggedout", false);
        }

        boolean status;
        KeyHandler instance = KeyHandler.getInstance();
        // With no KeyHandler instance, the token step is skipped entirely.
        if (instance != null) {
            String guestT = instance.getGuestToken();
            if (!StringUtils.isEmpty(guestT)) {
                // An existing token is refreshed only when its TTL has expired. A failed refresh
                // is only logged.
                status = instance.isTTLAlive();
                if (!status) {
                    try {
                        HttpUtils.sendRefreshTokenRequest(instance);
                    } catch (Exception e) {
                        Debug.printException(e);
                    }
                }
            } else {
                // With no guest token, the public key is read from the "client_public_key" entry.
                // An empty key means no token request is made.
                String publicKey = (String) instance.getClientPublicKey(false).get("client_public_key");
                if (!StringUtils.isEmpty(publicKey)) {
                    requestGuestToken(publicKey);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the required permissions, initialization is skipped here. The method is public,
        // so it can be run later.
        if (AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSIONS_REQUIRED)) {
            initStartupAbstractBaseAct();
        }

    }
}
