package com.hh.rnhealthhub;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.user.AuthDetails;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** What the core jobs' tests share: a doctor's session, signed in with the data loaded, the JS side's events. */
public final class CoreJobs {
    private CoreJobs() {
    }

    /**
     * A doctor's session (user 11, doctor 21) with its token, so requests go straight out with it. The key
     * store's preference names are hidden (all ""), so token, server key and secret share one value, which must
     * be a number (the server key is read as one).
     */
    public static void session() {
        AuthDetails.userId = "11";
        AuthDetails.doctor_user_id = "21";
        KeyHandler.getInstance().updateGuestToken("4242");
    }

    /** A doctor past login, PIN and profile with the data loaded, saved as the app keeps it, in a session. */
    public static void signedIn(Context context) {
        session();
        AuthDetails.isPinVerified = "y";
        AuthDetails.name = "Dr Rao";
        AuthDetails.dob = "1980-01-01";
        AuthDetails.gender = "1";
        AuthDetails.dataLoaded = "y";
        AuthDetails.save(context);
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
