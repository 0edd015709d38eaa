/*
 * Checks record storage through the shared database manager. It covers counts by category and
 * folder, unread counts, the rule for saving a stored record again, and a server image search
 * answered by a fake server. The @Before step sets the signed-in user id to "7" and opens the
 * manager, so records with owner 7 count as the user's own. The record helper is package-private
 * and static so that the other data tests can import it.
 */
package com.hh.rnhealthhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.listeners.SearchResultsListener;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private RoomDatabaseManager db;

    @Before
    public void openDatabase() {
        // Owner 7 in the records below is the signed-in user only because of this assignment.
        AuthDetails.userId = "7";
        db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
    }

    /**
     * Sets only the id, category, owner and view status. View status 1 counts as unread and 2 as
     * read, as the unread counts below show.
     */
    static RecordBo record(int id, int categoryId, int ownerId, int viewStatusId) {
        RecordBo record = new RecordBo();
        record.setReferenceId(id);
        record.setCategoryId(categoryId);
        record.setOwnerId(ownerId);
        record.setViewStatusId(viewStatusId);
        return record;
    }

    /** Own records are stored by category and folder; new ones count as unread until read. */
    @Test
    public void recordsByCategoryAndFolderWithUnreadCounts() {
        db.saveRecord(record(101, 3, 7, 1));
        db.saveRecord(record(102, 3, 7, 2));
        db.saveRecord(record(103, 5, 7, 1));
        FolderBo folder = new FolderBo();
        folder.setReferenceId(50);
        folder.setOwnerId(7);
        db.saveFolder(folder);
        // Records 101 (category 3) and 103 (category 5) share folder 50. Both have view status 1,
        // so the folder's unread count starts at 2.
        db.saveRecordToFolder(50, 101, 1000L);
        db.saveRecordToFolder(50, 103, 2000L);

        assertEquals(2, db.retrieveRecordsCountByCategory(3));
        // Category 3 holds two records, but this call with 1 and 1 is expected to return one of
        // them.
        assertEquals(1, db.retriveRecordsByCategory(3, 1, 1).size());
        assertEquals(1, db.getUnreadRecordCountByCategory(3));
        assertEquals(2, db.retrieveRecordsByFolder(50).size());
        assertEquals(2, db.retrieveUnreadCountByFolder(50));
        assertFalse(db.isFolderEmpty(folder));
        // The last activity of folder 50 is the later of the two times the records were added,
        // 1000 and 2000.
        assertEquals(2000L, db.getLastActivityDate(50).getTime());

        // Marking 101 as read drops category 3's unread count to 0 and folder 50's to 1, since 103
        // stays unread.
        db.updateRecordStatus(db.getRecordByReferenceId(101), 2);
        assertEquals(0, db.getUnreadRecordCountByCategory(3));
        assertEquals(1, db.retrieveUnreadCountByFolder(50));
    }

    /**
     * The unread count of a category takes the view status, the user and the category in their own
     * places: read records, other categories and other users' records stay out; a stored record
     * saved again keeps its status unless it is the user's own.
     */
    @Test
    public void unreadCountRules() {
        db.saveRecord(record(201, 4, 7, 1));
        db.saveRecord(record(202, 1, 7, 1));
        db.saveRecord(record(203, 4, 7, 2));
        RecordBo shared = record(204, 4, 9, 1);
        shared.setPartnerId(5);
        db.saveRecord(shared);
        db.createRecordStatus(204, 1);
        // Only 201 counts: 202 is in category 1, 203 is read, and 204 is owned by user 9.
        assertEquals(1, db.getUnreadRecordCountByCategory(4));

        // Record 204, owned by user 9, is saved again with view status 2 but is expected to keep
        // 1.
        RecordBo sharedAgain = record(204, 4, 9, 2);
        sharedAgain.setPartnerId(5);
        db.saveRecord(sharedAgain);
        assertEquals(1, (int) db.getRecordByReferenceId(204).getViewStatusId());
        // Record 201 is the user's own, so it takes the new status 2 and the count falls to 0.
        db.saveRecord(record(201, 4, 7, 2));
        assertEquals(0, db.getUnreadRecordCountByCategory(4));
    }

    /** The images the server's search finds are stored and handed to the listener. */
    @Test
    public void imageSearchStoresWhatTheServerFinds() {
        CoreJobs.session();
        // Queues the one reply the fake server gives: a success status with a single record 301
        // titled "x-ray".
        FakeServer.answer("{\"status\":\"success\",\"contents\":[" + Jobs.record(301, 3, "x-ray") + "]}");
        // A one-element array lets the anonymous listener hand back its list. Null means neither
        // callback has run yet, and the error path stores an empty list so the wait still ends.
        List<?>[] found = {null};
        RecordWS.fetchImages(new SearchResultsListener() {
            public void fetchResultError(String message) {
                found[0] = Collections.emptyList();
            }

            public void fetchedResults(List list) {
                found[0] = list;
            }
        });
        // Blocks until either callback has run.
        Wait.until(() -> found[0] != null);
        assertEquals(1, found[0].size());
        // The found record is also expected in the database, read back by id 301.
        assertEquals("x-ray", db.getRecordByReferenceId(301).getTitle());
    }
}
