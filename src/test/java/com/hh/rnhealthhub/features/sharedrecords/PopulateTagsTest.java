/*
 * Runs the tagging service on stored data and checks its results. The first test stores an own
 * record 31, a record 41 owned by user 9 and placed in folder 60, and user 9 named "Asha". It
 * listens on the local broadcast "action_populate_tags" for the end of the run. Then it checks the
 * completion flag, a shared-with-me tag named after the sharer linked to record 41, and a
 * "Prescriptions" tag linked to record 31. The second test sets the pending-sync flag and expects
 * the end of tagging to send one request and clear that flag.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopulateTagsTest {

    /** The first tagging run tags the doctor's own record by category and a record shared by a patient by its sharer, then says it is done. */
    @Test
    public void ownAndSharedRecordsAreTaggedAndCompletionIsBroadcast() {
        RoomDatabaseManager db = Screens.signedIn();
        Context app = ApplicationProvider.getApplicationContext();
        db.saveRecord(Screens.record(31, 1, "Blood test"));
        RecordBo shared = Screens.record(41, 3, "X-ray");
        // Owner 9 matches the user saved below, whose stored name becomes the tag's name.
        shared.setOwnerId(9);
        db.saveRecord(shared);
        FolderBo folder = new FolderBo();
        folder.setReferenceId(60);
        folder.setOwnerId(9);
        folder.setType(2);
        folder.setCreatedAtTime(100L);
        db.saveFolder(folder);
        // Record 41 is put into folder 60 so that the tagging run finds it through that folder.
        db.saveRecordToFolder(60, 41, 5000L);
        UserBo asha = new UserBo();
        asha.setReferenceId(9);
        asha.setEncryptedName("Asha");
        db.saveUser(asha);
        // A one-element array lets the anonymous receiver set a flag that the test can read.
        boolean[] done = new boolean[1];
        // The receiver is registered with LocalBroadcastManager, so only an in-app local broadcast
        // of that action sets the flag.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done[0] = true;
            }
        }, new IntentFilter("action_populate_tags"));

        Robolectric.buildService(PopulateTagsIntentService.class, new Intent(app, PopulateTagsIntentService.class)).create().startCommand(0, 1);
        Wait.until(() -> done[0]);

        assertTrue(Common.isTaggingProcessComplected());
        List<TagBo> sharedBy = db.getSharedWithMeTags();
        // The first shared-with-me tag is named after user 9's stored name.
        assertEquals("Asha", sharedBy.get(0).getName());
        assertNotNull(db.getTagRelById(sharedBy.get(0).getId().intValue(), 41));
        // Record 31 is of category 1 and ends up linked to the tag named "Prescriptions".
        TagBo category = db.getSpecificMatchingTags("Prescriptions").get(0);
        assertEquals("Prescriptions", category.getName());
        assertNotNull(db.getTagRelById(category.getId().intValue(), 31));
    }

    /** A sync that arrived while tagging ran (left pending) is started once tagging is done. */
    @Test
    public void syncLeftPendingDuringTaggingIsStartedAfterIt() {
        Screens.signedIn();
        Context app = ApplicationProvider.getApplicationContext();
        Common.setIsAnySyncPending(true);
        // The answer is queued for the sync's request, an empty list, so the sync has nothing to
        // save.
        FakeServer.answer(FakeServer.ok("[]"));

        Robolectric.buildService(PopulateTagsIntentService.class, new Intent(app, PopulateTagsIntentService.class)).create().startCommand(0, 1);
        // One request reaching the fake server is the sign that the pending sync was started.
        Wait.until(() -> FakeServer.requests.size() == 1);

        assertFalse(Common.isAnySyncPending());
    }
}
