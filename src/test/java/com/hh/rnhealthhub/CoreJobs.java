package com.hh.rnhealthhub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.user.AuthDetails;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the core jobs' tests share: a signed-in doctor with data loaded, the server's side, waiting. */
public final class CoreJobs {
    private CoreJobs() {
    }

    /**
     * A doctor past login, PIN and profile with the data loaded, saved as the app keeps it; a session token.
     * The key store's preference names are hidden (all ""), so token, server key and secret share one value,
     * which must be a number (the server key is read as one).
     */
    public static void signedIn(Context context) {
        AuthDetails.userId = "11";
        AuthDetails.doctor_user_id = "21";
        AuthDetails.isPinVerified = "y";
        AuthDetails.name = "Dr Rao";
        AuthDetails.dob = "1980-01-01";
        AuthDetails.gender = "1";
        AuthDetails.dataLoaded = "y";
        AuthDetails.save(context);
        KeyHandler.getInstance().updateGuestToken("4242");
    }

    /** The server's success answer, its contents encrypted with the session key as the app reads them. */
    public static String ok(String contents) {
        KeyHandler keys = KeyHandler.getInstance();
        return "{\"status\":\"success\",\"contents\":" + JSONObject.quote(keys.doEncrypt(keys.getSecretKey(), contents)) + "}";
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

    /** Runs the main looper (where results are delivered) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The JS side, played: the host's packages give their modules on a React context whose runtime only records
     * the events that native code emits to JS, as {name, data}. (RN's own MainReactPackage needs the native runtime.)
     */
    public static List<Object[]> jsEvents(MainApplication app) {
        List<Object[]> events = new ArrayList<>();
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.initializeWithInstance((CatalystInstance) js(CatalystInstance.class, events));
        for (ReactPackage reactPackage : app.createAdditionalReactPackages()) {
            if (!(reactPackage instanceof MainReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    module.initialize();
                }
            }
        }
        return events;
    }

    private static Object js(Class<?> type, List<Object[]> events) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("emit")) {
                events.add(args);
            }
            Class<?> result = method.getName().equals("getJSModule") ? (Class<?>) args[0] : method.getReturnType();
            return result.isInterface() ? js(result, events) : result == boolean.class ? Boolean.FALSE : null;
        });
    }
}
