package com.hh.rnhealthhub.fcm;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host stand-in: on a device Play services hands the app its push token; here the instance holds a
 * fixed token (the real one needs a configured FirebaseApp, which the JVM has not), or none yet.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    public static final String TOKEN = "push-token-7";
    /** The token Play services holds now: null before it has handed one out (a test that changes it puts TOKEN back). */
    public static String token = TOKEN;

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected String getToken() {
        return token;
    }
}
