package com.hh.rnhealthhub.video;

import static com.hh.rnhealthhub.start.Screens.await;
import static com.hh.rnhealthhub.start.Screens.find;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The video consultation: the meeting page in the app's web view, the page's calls played as the page makes them. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /** What the meeting page sends through window.android.__externalCall: base64 of a JSON object with its type. */
    static void pageCalls(WebView page, String type) {
        JioMeetLiteSdkViewFragment.JsBridge bridge =
                (JioMeetLiteSdkViewFragment.JsBridge) shadowOf(page).getJavascriptInterface("android");
        bridge.__externalCall(Base64.encodeToString(("{\"type\":\"" + type + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A parameter of the n-th request, decrypted with the session key as the server would. */
    static String sent(int n, String name) {
        KeyHandler keys = KeyHandler.getInstance();
        for (NameValuePair pair : URLEncodedUtils.parse(FakeServer.requests.get(n).body, StandardCharsets.UTF_8)) {
            if (pair.getName().equals(name)) {
                return keys.doDecrypt(keys.getSecretKey(), pair.getValue());
            }
        }
        return null;
    }

    @Test
    public void doctorJoinsTheMeetingPageAndTheCallEnds() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AuthDetails.userId = "7";
        AuthDetails.doctor_user_id = "11";
        AuthDetails.name = "Asha Rao";
        KeyHandler.getInstance().updateGuestToken("4242");
        Intent call = new Intent(app, JioMeetVideoWebActivity.class)
                .putExtra("token", "pin9").putExtra("historyId", "meet5").putExtra("appointment_id", 5)
                .putExtra("APPOINTMENT_TYPE", 1).putExtra("CALLER_ID", "c1").putExtra("order_id", "o5");
        Activity video = open(call);
        WebView page = find(video, WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("?meetingId=meet5&pwd=pin9&name=Asha Rao"));

        FakeServer.answer("{\"status\":\"success\",\"message\":\"joined\"}");
        pageCalls(page, "callstarted");
        await(() -> FakeServer.requests.size() == 1);
        assertTrue(JioMeetLiteSdkViewFragment.Companion.isCallInProgress());
        assertEquals("5", sent(0, "appointment_id"));

        pageCalls(page, "clickOnParticipantPanel");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"participants\":[{\"id\":3,\"name\":\"Ravi Kumar\"}]}}");
        Activity participants = open(next(video).intent);
        await(() -> texts(participants).contains("Ravi Kumar"));
        assertEquals("5", sent(1, "appointment_id"));

        FakeServer.answer("{\"status\":\"success\",\"message\":\"Call ended\"}");
        pageCalls(page, "endmeeting");
        await(() -> "Call ended".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(JioMeetLiteSdkViewFragment.Companion.isCallInProgress());
        assertEquals("c1", sent(2, "caller_id"));

        pageCalls(page, "close");
        assertTrue(video.isFinishing());
    }

    /** Without camera and microphone the call first asks for them; granted, the call screen opens with the same call. */
    @Test
    public void cameraAndMicrophoneAreAskedBeforeTheCall() {
        Application app = ApplicationProvider.getApplicationContext();
        Activity asking = open(new Intent(app, JioMeetVideoPermissionActivity.class)
                .putExtra("token", "pin9").putExtra("historyId", "meet5").putExtra("appointment_id", 5));
        PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(asked.requestedPermissions));

        shadowOf(app).grantPermissions(asked.requestedPermissions);
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent call = next(asking).intent;
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("meet5", call.getStringExtra("historyId"));
        assertEquals(5, call.getIntExtra("appointment_id", -1));
        assertTrue(asking.isFinishing());
    }
}
