package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static com.hh.rnhealthhub.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.dynamic.ui.utils.CircleFillProgress;
import com.hh.rnhealthhub.newActivity.activities.ProfileActivity;
import com.hh.rnhealthhub.newActivity.activities.UserProfileActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.fcm.ShadowFirebaseInstanceId;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.channels.Channels;

/** The doctor's profile: the first-run profile that the login opens, and the profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class)
public class ProfileTest {

    /** A doctor the server knows only the given birth date of, PIN checked and data not loaded, on the first-run profile. */
    private static Activity newDoctorProfile(String dob) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        AuthDetails.userId = "7";
        AuthDetails.doctor_user_id = "11";
        AuthDetails.name = "";
        AuthDetails.dob = dob;
        AuthDetails.gender = "";
        AuthDetails.setIsPinVerifiedStatus(app, true);
        AuthDetails.setDataLoadedStatus(app, false);
        return open(new Intent(app, ProfileActivity.class));
    }

    /** Next on the first-run profile: the server saves it and the data loads, and the profile closes. */
    private static void sendProfile(Activity profile) {
        FakeServer.answer("{\"status\":\"success\"}"); // profile saved
        FakeServer.answer("{\"status\":\"success\"}"); // server ping
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"hhub_id\":\"HH11\",\"device\":{\"id\":5}}}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"count_of_active_session\":0,"
                + "\"upcoming_video_call_count\":0,\"upcoming_appointment\":[]}}");
        click(profile, R.id.profile_next_button);
        Wait.until(profile::isFinishing);
    }

    /** A doctor the server knows no name, birth date or gender of fills them in; then the data loads. */
    @Test
    public void newDoctorFillsProfileAndTheDataLoads() {
        Activity profile = newDoctorProfile("");
        assertTrue(texts(profile).contains("Next"));

        type(profile, R.id.nameET, "asha rao");
        profile.findViewById(R.id.dobET).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1980, 1, 1);
        picker.findViewById(R.id.ok_action).performClick();
        click(profile, R.id.gender_female);
        sendProfile(profile);

        assertEquals("Asha Rao", AuthDetails.name);
        assertEquals("01/02/1980", AuthDetails.dob);
        assertEquals("2", AuthDetails.gender);
        assertEquals(AppStateManager.STATE_DATA_LOADED.intValue(), AppStateManager.getCurrentState());
    }

    /** A new doctor whose birth date the server already knows sends the profile as an adult without opening the picker. */
    @Test
    public void newDoctorWithKnownBirthDateIsSentAsAdult() {
        Activity profile = newDoctorProfile("01/02/1980");

        type(profile, R.id.nameET, "asha rao");
        click(profile, R.id.gender_female);
        sendProfile(profile);

        assertEquals("01/02/1980", FakeServer.sent(0).get("dob"));
        assertEquals("0", FakeServer.sent(0).get("consent_account"));
    }

    /** The profile page of a signed-in doctor: the card shows name and id, and a tap on the photo offers the photo choices. */
    @Test
    public void userProfileShowsTheDoctorAndOffersPhotoChoices() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        CoreJobs.signedIn(app);
        AuthDetails.jioId = "DJ11";
        Activity profile = open(new Intent(app, UserProfileActivity.class));
        assertTrue(texts(profile).contains("Dr Rao"));
        assertTrue(texts(profile).contains("ID: DJ11"));

        click(profile, R.id.avatarImage);
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertNotNull(photo.findViewById(R.id.takePhotoRL));
    }

    /** A photo picked from a provider that streams it, telling no size ahead, has the size of its bytes. */
    @Test
    public void streamedPhotoHasTheSizeOfItsBytes() {
        Application app = ApplicationProvider.getApplicationContext();
        Uri photo = Uri.parse("content://com.example.photos/picked/5");
        // A channel's stream, as a pipe's, has available() 0.
        shadowOf(app.getContentResolver()).registerInputStream(photo,
                Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(new byte[20000]))));

        assertEquals(20000, Tools.getImageSizeFromUri(app, photo));
    }

    /** The photo's upload circle, wrapped in a larger or an unbounded parent, takes its own 100dp square. */
    @Test
    public void photoUploadCircleKeepsItsOwnSizeWhenWrapped() {
        Application app = ApplicationProvider.getApplicationContext();
        CircleFillProgress circle = new CircleFillProgress(app);
        int size = (int) app.getResources().getDimension(R.dimen.size_100);
        circle.measure(View.MeasureSpec.makeMeasureSpec(3 * size, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(size, circle.getMeasuredWidth());
        assertEquals(size, circle.getMeasuredHeight());
    }
}
