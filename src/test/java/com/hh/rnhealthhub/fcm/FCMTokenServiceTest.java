/*
 * Tests push registration end to end. ShadowFirebaseInstanceId supplies the platform token from
 * its static field, FCMTokenService sends it to FakeServer, and a Registration listener records
 * the outcome, which Wait.until polls for. Each test queues the server's answer with
 * FakeServer.answer before the request goes out. Afterwards it reads the request fields through
 * FakeServer.sent(n), where n counts requests from 0. A test that changes the static token relies
 * on the @After method to put it back.
 */
package com.hh.rnhealthhub.fcm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class)
public class FCMTokenServiceTest {

    /**
     * The token is a static field shared by every test in this class, so one test setting it to
     * null or "push-token-8" would otherwise change what later tests register with.
     */
    @After
    public void tokenBack() {
        ShadowFirebaseInstanceId.token = ShadowFirebaseInstanceId.TOKEN;
    }

    /** Registration: the push token goes to the server with the device; what the server gives back is kept. */
    @Test
    public void registerKeepsTheServersDevice() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        CoreJobs.signedIn(app);
        // This answer is consumed by the single registration request: hhub_id becomes jioId,
        // device.id becomes deviceId and mpin_max_attempts is kept as given.
        FakeServer.answer(FakeServer.ok("{\"hhub_id\":\"H7\",\"device\":{\"id\":42},\"mpin_max_attempts\":3}"));
        // The listener is installed before register, so the outcome cannot be reported before
        // anyone is listening.
        Registration registration = Registration.listen();

        FCMTokenService.register(app, FCMTokenService.GCM_SENDER_ID);
        // result is set on success and on error alike, so the wait ends either way; an error code
        // then fails the next assertion and shows the code.
        Wait.until(() -> registration.result != null);

        assertEquals("registered", registration.result);
        assertEquals(ShadowFirebaseInstanceId.TOKEN, FakeServer.sent(0).get("sync_id"));
        AuthDetails.initiate(app);
        // The device id arrives as the JSON number 42 and is kept as the string "42".
        assertEquals("42", AuthDetails.deviceId);
        assertEquals("H7", AuthDetails.jioId);
        assertEquals(ShadowFirebaseInstanceId.TOKEN, AuthDetails.syncId);
        assertEquals(3, AuthDetails.mpin_max_attempts);
    }

    /**
     * At boot the device registers again; a start-up registration that found no token yet completes when
     * the platform hands the token over (token refresh).
     */
    @Test
    public void bootAndTokenRefreshRegisterTheDevice() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        CoreJobs.signedIn(app);
        FakeServer.answer(FakeServer.ok("{\"hhub_id\":\"H7\",\"device\":{\"id\":42}}"));
        Registration boot = Registration.listen();
        // The boot broadcast alone must trigger registration; the test makes no direct call before
        // its first request appears.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Wait.until(() -> boot.result != null);
        assertEquals(ShadowFirebaseInstanceId.TOKEN, FakeServer.sent(0).get("sync_id"));

        ShadowFirebaseInstanceId.token = null;
        FCMTokenService.startupSyncRegister(app, FCMTokenService.GCM_SENDER_ID);
        // With no token, startupSyncRegister sends nothing, so only the boot request is on record.
        assertEquals(1, FakeServer.requests.size());
        ShadowFirebaseInstanceId.token = "push-token-8";
        FakeServer.answer(FakeServer.ok("{\"hhub_id\":\"H7\",\"device\":{\"id\":42}}"));
        Registration refresh = Registration.listen();
        // The token refresh is the point where the pending registration goes out, now carrying the
        // token set just before it.
        Robolectric.setupService(FCMTokenService.class).onTokenRefresh();
        Wait.until(() -> refresh.result != null);

        assertEquals("registered", refresh.result);
        assertEquals("push-token-8", FakeServer.sent(1).get("sync_id"));
        // The second request reuses device id 42, which was kept from the boot registration's
        // answer.
        assertEquals("42", FakeServer.sent(1).get("id"));
    }

    /** Listens to the registration's outcome as its callers do: "registered", or the error it reports. */
    public static class Registration implements SyncRequestListener {
        /**
         * The listener callbacks write this field and Wait.until's polling reads it, so each write
         * must be visible to the waiting thread.
         */
        public volatile String result;

        /**
         * Each call replaces the service's listener, so a test must create the listener again for
         * each registration it waits on.
         */
        public static Registration listen() {
            Registration registration = new Registration();
            FCMTokenService.setListener(registration);
            return registration;
        }

        @Override
        public void syncPerformedSuccessfully() {
        }

        @Override
        public void deviceRegisteredSuccessfully() {
            result = "registered";
        }

        @Override
        public void deviceUnregisteredSuccessfully() {
        }

        @Override
        public void errorWhileSync(String errorCode) {
            // Storing the error code in the same field lets a failing test report what went wrong
            // instead of timing out.
            result = errorCode;
        }
    }
}
