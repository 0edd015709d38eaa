package com.hh.rnhealthhub.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the feature jobs' tests share: a signed-in session, the server's answers, JS callbacks. */
public final class Jobs {
    private Jobs() {
    }

    /**
     * A signed-in doctor: the permissions the app asks for at its start are granted, and a session token is
     * stored, so requests go straight out with it. The hidden preference names read alike here, so token,
     * server key and secret share one value, which must read as a number.
     */
    public static void signIn() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        AuthDetails.userId = "11";
        AuthDetails.doctor_user_id = "21";
        KeyHandler.getInstance().updateGuestToken("7");
    }

    /** The server's success answer; its contents encrypted with the session key, as the app reads them. */
    public static String ok(String contents) {
        KeyHandler keys = KeyHandler.getInstance();
        return "{\"status\":\"success\",\"contents\":" + JSONObject.quote(keys.doEncrypt(keys.getSecretKey(), contents)) + "}";
    }

    /** A record as the server describes it (its image_details), with the fields the app requires. */
    public static String record(int id, int categoryId, String title) {
        return "{\"id\":" + id + ",\"category_id\":" + categoryId + ",\"title\":\"" + title + "\",\"image_path\":\"\","
                + "\"original_file_path\":\"\",\"thumbnail_file_path\":\"\",\"description\":\"\",\"status_id\":1,"
                + "\"created_at\":\"2023-11-14T10:00:00.000Z\",\"updated_at\":\"2023-11-14T10:00:00.000Z\",\"uploaded_on\":\"\"}";
    }

    /** A success answer with only a message, encrypted as the app reads it. */
    public static String done(String message) {
        KeyHandler keys = KeyHandler.getInstance();
        return "{\"status\":\"success\",\"message\":" + JSONObject.quote(keys.doEncrypt(keys.getSecretKey(), message)) + "}";
    }

    public static String error(String message) {
        return "{\"status\":\"error\",\"message\":" + JSONObject.quote(message) + "}";
    }

    /** The parameters of the n-th request (from 0), decrypted with the session key. */
    public static Map<String, String> sent(int n) {
        KeyHandler keys = KeyHandler.getInstance();
        Map<String, String> params = new HashMap<>();
        for (NameValuePair pair : URLEncodedUtils.parse(FakeServer.requests.get(n).body, StandardCharsets.UTF_8)) {
            params.put(pair.getName(), keys.doDecrypt(keys.getSecretKey(), pair.getValue()));
        }
        return params;
    }

    /**
     * Runs the main looper (where results are delivered, and frames drawn) until the condition holds, at most
     * 10 s; the looper's clock goes on as the real one does.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The React context as the RN host hands it to the bridges, with MainActivity in front. */
    public static ReactApplicationContext reactContext() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(main.getApplicationContext());
        context.onHostResume(main);
        return context;
    }

    /** Whether the screen shows, somewhere in its visible views, a text that is exactly this. */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A JS callback: keeps what it was invoked with. */
    public static class JsCallback implements Callback {
        public Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }

        public boolean called() {
            return args != null;
        }
    }
}
