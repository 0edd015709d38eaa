/*
 * Robolectric tests of the screen that shows the profile of a folder's sharer. A helper signs in
 * and stores user 9 and folder 60, which user 9 owns. One test queues a canned profile reply,
 * opens the screen on folder 60, checks the blood group, gender and age line, and checks the id
 * that was sent. The other builds the folder's profile bar in a bare activity and checks the
 * intent its click starts.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.newActivity.views.UserProfileToolBar;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class SharedUserProfileTest {

    /** Signed in, with folder 60 shared by the patient Asha (id 9). */
    private static FolderBo folderSharedByAsha() {
        // Screens.signedIn signs in user 11 and returns the database, so the user and folder saved
        // below go into the signed-in store.
        RoomDatabaseManager db = Screens.signedIn();
        UserBo asha = new UserBo();
        asha.setReferenceId(9);
        asha.setEncryptedName("Asha");
        db.saveUser(asha);
        FolderBo folder = new FolderBo();
        folder.setReferenceId(60);
        // Owner 9 matches the user saved above, and that link is what ties folder 60 to its
        // sharer.
        folder.setOwnerId(9);
        folder.setType(1);
        folder.setCreatedAtTime(100L);
        db.saveFolder(folder);
        return folder;
    }

    /** The profile of the patient who shared a folder is fetched; a birth date stored day first gives the patient's age. */
    @Test
    public void sharersProfileShowsTheAgeOfADayFirstBirthDate() throws Exception {
        FolderBo folder = folderSharedByAsha();
        // The reply is queued before the screen is built so that it is ready for the profile
        // request. profile_details is itself a JSON string, hence the escaped quotes, and its
        // bloodgroup is the blood group shown later.
        FakeServer.answer(FakeServer.ok("{\"id\":9,\"name\":\"Asha\",\"mobile_no\":\"9000000009\",\"country_code\":\"91\","
                + "\"profile_image\":\"\",\"jio_id\":\"\",\"gender\":2,\"dob\":\"15-03-1990\","
                + "\"profile_details\":\"{\\\"bloodgroup\\\":\\\"O+\\\"}\",\"medical_info\":\"\"}"));

        SharedUserProfileActivity profile = Robolectric.buildActivity(SharedUserProfileActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SharedUserProfileActivity.class)
                        .putExtra("FOLDER_REF_ID", 60)).setup().get();
        // The view is looked up only once it exists, because the test waits for it rather than
        // assuming it is there right after setup.
        Wait.until(() -> profile.findViewById(R.id.share_user_profile_bloodAgeValTv) != null);

        // The expected age comes from the same DateUtils.getAge on the day-first date, so the
        // check does not depend on today's date. For example, "15-03-1990" parses as 15 March
        // 1990.
        int age = DateUtils.getAge(new SimpleDateFormat("dd-MM-yyyy").parse("15-03-1990"));
        String bloodAndAge = ((TextView) profile.findViewById(R.id.share_user_profile_bloodAgeValTv)).getText().toString();
        // The blood group, two spaces, "F" for gender 2, a slash, then the age. With an age of 34
        // this reads "O+  F/34".
        assertEquals("O+  F/" + age, bloodAndAge);
        assertEquals("9", FakeServer.sent(0).get("id"));
    }

    /** A tap on a folder's profile bar opens the profile of that folder's sharer, not of another folder. */
    @Test
    public void profileBarOpensTheProfileOfItsOwnFolder() {
        FolderBo folder = folderSharedByAsha();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new UserProfileToolBar(host, folder, false).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SharedUserProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check instead of passing as 0.
        assertEquals(60, opened.getIntExtra("FOLDER_REF_ID", -1));
    }
}
