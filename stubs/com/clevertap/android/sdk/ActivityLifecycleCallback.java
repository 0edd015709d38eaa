/*
 * Stand-in for CleverTap's ActivityLifecycleCallback (not served): registration takes the call;
 * the stand-in tracks no sessions.
 */
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {

    public static synchronized void register(Application application) {
    }
}
