/*
 * Drives the video-consultation screens under Robolectric and checks what each step sends to the
 * server, toasts, asks for or starts. Each test opens a screen from a prepared intent, usually the
 * one built by call. It then plays the meeting page's messages through pageCalls and reads back
 * server requests by index, toasts, permission requests, started activities and services. Server
 * replies are set before the step that sends the matching request. Robolectric only records
 * activities and services a screen starts, so the tests open or build those themselves from the
 * recorded intents.
 */
package com.hh.rnhealthhub.video;

import static com.hh.rnhealthhub.features.sharedrecords.Screens.confirm;
import static com.hh.rnhealthhub.start.Screens.find;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The video consultation: the meeting page in the app's web view, the page's calls played as the page makes them. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /** What the meeting page sends through window.android.__externalCall: base64 of a JSON object with its type. */
    public static void pageCalls(WebView page, String type) {
        // getJavascriptInterface returns the object the call screen registered on this web view
        // under the name "android"; if a different type was registered there, the cast throws
        // ClassCastException.
        JioMeetLiteSdkViewFragment.JsBridge bridge =
                (JioMeetLiteSdkViewFragment.JsBridge) shadowOf(page).getJavascriptInterface("android");
        // For type "close" the encoded bytes are those of {"type":"close"}; NO_WRAP keeps the
        // base64 on one line, where the default flags would break it every 76 characters.
        bridge.__externalCall(Base64.encodeToString(("{\"type\":\"" + type + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // Runs whatever is queued on the main looper, so work posted in answer to the message
        // (toasts, finishing, starting screens) is done before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call screen's intent for appointment 5 (meeting meet5), camera and microphone granted. */
    public static Intent call(Application app) {
        // Granted on the application's shadow before the screen starts, so permission checks made
        // while the call screen opens find both held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The checks below trace these extras: historyId "meet5" becomes meetingId, token "pin9"
        // becomes pwd, the int appointment_id 5 reaches the server as the string "5", and
        // CALLER_ID "c1" as caller_id.
        return new Intent(app, JioMeetVideoWebActivity.class)
                .putExtra("token", "pin9").putExtra("historyId", "meet5").putExtra("appointment_id", 5)
                .putExtra("APPOINTMENT_TYPE", 1).putExtra("CALLER_ID", "c1").putExtra("order_id", "o5");
    }

    /**
     * One call from start to end: the page loads, "callstarted" joins, the participant panel opens
     * the list screen, "endmeeting" ends the call with a toast and "close" finishes the screen.
     */
    @Test
    public void doctorJoinsTheMeetingPageAndTheCallEnds() {
        Application app = ApplicationProvider.getApplicationContext();
        Jobs.signIn();
        // The shown name goes into the page URL's name parameter; the check below expects it
        // verbatim, space included, not percent-encoded.
        AuthDetails.name = "Asha Rao";
        Activity video = open(call(app));
        WebView page = find(video, WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("?meetingId=meet5&pwd=pin9&name=Asha Rao"));

        // Set before the page call that triggers the join request, so that request gets this
        // reply.
        FakeServer.answer("{\"status\":\"success\",\"message\":\"joined\"}");
        pageCalls(page, "callstarted");
        // Waits until the server has recorded exactly one request, the join, before reading it.
        Wait.until(() -> FakeServer.requests.size() == 1);
        // "callstarted" sets this flag; "endmeeting" clears it again further down.
        assertTrue(JioMeetLiteSdkViewFragment.Companion.isCallInProgress());
        assertEquals("5", FakeServer.sent(0).get("appointment_id"));

        // The reply is set after the click but before the list screen opens, since the
        // participants request is checked as the second one, made once that screen is open.
        pageCalls(page, "clickOnParticipantPanel");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"participants\":[{\"id\":3,\"name\":\"Ravi Kumar\"}]}}");
        // next gives the intent the call screen started; the test opens it itself because
        // Robolectric only records started activities.
        Activity participants = open(next(video).intent);
        Wait.until(() -> texts(participants).contains("Ravi Kumar"));
        // Index 1 because requests are counted across both screens: join first, participants
        // second.
        assertEquals("5", FakeServer.sent(1).get("appointment_id"));

        FakeServer.answer("{\"status\":\"success\",\"message\":\"Call ended\"}");
        pageCalls(page, "endmeeting");
        // The expected toast is the message field of the reply set just above.
        Wait.until(() -> "Call ended".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(JioMeetLiteSdkViewFragment.Companion.isCallInProgress());
        assertEquals("c1", FakeServer.sent(2).get("caller_id"));

        pageCalls(page, "close");
        assertTrue(video.isFinishing());
    }

    /** Camera allowed, microphone refused for good: the page's request for both ends in a notice, not in asking again. */
    @Test
    public void aRefusedMicrophoneEndsInANoticeNotInAskingAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        Jobs.signIn();
        Activity video = open(call(app));
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        pageCalls(find(video, WebView.class), "requestForCameraAndMicrophone");
        PermissionsRequest asked = shadowOf(video).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(asked.requestedPermissions));

        // The results pair with requestedPermissions by position: camera granted, microphone
        // denied.
        video.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Drains the main looper so the toast posted for the refusal exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Need Camera And Audio recording permission to start.", ShadowToast.getTextOfLatestToast());
        // Same request object as before: no second permission request was made after the refusal.
        assertSame(asked, shadowOf(video).getLastRequestedPermission());
    }

    /** While the call screen is up, the ongoing-call service shows its notice, which leads back to the call; closing the screen stops it. */
    @Test
    public void ongoingCallNoticeFollowsTheCallScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        Jobs.signIn();
        // setup takes the screen through create, start and resume, which is when it is expected to
        // start the service checked below.
        ActivityController<JioMeetVideoWebActivity> screen = Robolectric.buildActivity(JioMeetVideoWebActivity.class, call(app)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JitsiMeetOngoingConferenceService.class.getName(), started.getComponent().getClassName());

        // Started services are only recorded, so the test builds the service from the recorded
        // intent and runs onCreate and then onStartCommand with flags 0 and start id 1.
        JitsiMeetOngoingConferenceService service = Robolectric.buildService(JitsiMeetOngoingConferenceService.class, started)
                .create().startCommand(0, 1).get();
        // Present only if the service called startForeground with a notification.
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals("JitsiNotificationChannel", ongoing.getChannelId());
        // FLAG_ONGOING_EVENT is a bit flag, so it is tested with a mask rather than by equality.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // contentView is a RemoteViews; apply inflates it into real views so the title's text can
        // be read.
        TextView title = ongoing.contentView.apply(app, null).findViewById(R.id.title);
        assertEquals("Video consultation", title.getText().toString());
        assertEquals(JioMeetVideoWebActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        // Destroying the call screen must stop the service; getNextStoppedService returns the
        // intent of that stop.
        screen.destroy();
        assertEquals(JitsiMeetOngoingConferenceService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Without camera and microphone the call first asks for them; granted, the call screen opens with the same call. */
    @Test
    public void cameraAndMicrophoneAreAskedBeforeTheCall() {
        Application app = ApplicationProvider.getApplicationContext();
        // Nothing is granted here, so the permission screen asks for both as soon as it opens.
        Activity asking = open(new Intent(app, JioMeetVideoPermissionActivity.class)
                .putExtra("token", "pin9").putExtra("historyId", "meet5").putExtra("appointment_id", 5));
        PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(asked.requestedPermissions));

        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and PERMISSION_GRANTED is 0, so this reports each
        // permission as granted.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The started intent must carry the original extras on to the call screen, checked by
        // historyId and appointment_id.
        Intent call = next(asking).intent;
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("meet5", call.getStringExtra("historyId"));
        assertEquals(5, call.getIntExtra("appointment_id", -1));
        assertTrue(asking.isFinishing());
    }

    /** Refused for good, the user opens the app's settings from the notice, grants them there and comes back: the call opens. */
    @Test
    public void cameraAndMicrophoneGrantedInSettingsOpenTheCall() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<JioMeetVideoPermissionActivity> asking = Robolectric.buildActivity(JioMeetVideoPermissionActivity.class,
                new Intent(app, JioMeetVideoPermissionActivity.class).putExtra("historyId", "meet5")).setup();
        PermissionsRequest asked = shadowOf(asking.get()).getLastRequestedPermission();
        // Both refused; the notice confirmed next is what follows this refusal.
        asking.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        confirm(asking.get());
        // Pausing and stopping stands for leaving the app for its settings; the grant below
        // happens while the screen is stopped.
        asking.pause().stop();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Coming back runs restart and resume, where the screen must find both granted and go on
        // to the call.
        asking.restart().resume();
        assertEquals(JioMeetVideoWebActivity.class.getName(), next(asking.get()).intent.getComponent().getClassName());
        assertTrue(asking.get().isFinishing());
    }
}
