/*
 * Checks shared folders, the marked-record tag and the My Reports root listings in the shared
 * database manager. Both tests set AuthDetails.userId to "7" first, matching the owner 7 given to
 * the folders and records. Records are built with RecordsTest.record. Folder contents and members
 * are written through saveRecordToFolder and addUserToFolder before the listing and lookup methods
 * read them back.
 */
package com.hh.rnhealthhub.data;

import static com.hh.rnhealthhub.data.RecordsTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoldersAndTagsTest {

    /**
     * Builds a folder owned by user 7 with type 2. Only the id and the creation time vary between
     * the two folders.
     */
    private static FolderBo sharedFolder(int id, long createdAt) {
        FolderBo folder = new FolderBo();
        folder.setReferenceId(id);
        folder.setOwnerId(7);
        folder.setType(2);
        folder.setCreatedAtTime(createdAt);
        return folder;
    }

    /**
     * Folders the user shares hold records and members, newest activity first; a record is marked
     * through the "marked" tag; unsharing and clearing drop the relation rows with the folders.
     */
    @Test
    public void sharedFoldersTagsAndRelations() {
        // Matches the owner id 7 given to the records and folders below.
        AuthDetails.userId = "7";
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        db.saveRecord(record(301, 3, 7, 2));
        db.saveRecord(record(302, 3, 7, 2));
        db.saveFolder(sharedFolder(60, 100L));
        db.saveFolder(sharedFolder(61, 200L));
        // Folder 60 is created earlier (100) but gets its record at 5000, while folder 61 is
        // created at 200 with a record at 300. Folder 60 is expected first, so the order follows
        // the time a record was added, not the creation time.
        db.saveRecordToFolder(60, 301, 5000L);
        db.saveRecordToFolder(61, 302, 300L);
        db.addUserToFolder(60, 9);

        assertEquals(60, (int) db.listMySharedFolders().get(0).getReferenceId());
        assertEquals(60, (int) db.getFolderForRecord(301).getReferenceId());
        // Record 301 is only in folder 60, so the two-argument lookup with folder 61 finds
        // nothing.
        assertNull(db.getFolderForRecord(61, 301));
        assertEquals(new HashSet<>(Arrays.asList(301, 302)), new HashSet<>(db.getSharedByMeRecords()));

        RecordBo marked = db.getRecordByReferenceId(301);
        // The tag type is saved before any marking. Marking true and then false is expected to put
        // the record in the marked list and take it out again.
        db.saveTagType(new TagTypeBo("Marked Records", "", 1, 1));
        db.setMarkedRecord(true, marked);
        assertTrue(db.isRecordMarked(301));
        assertEquals(301, (int) db.getMarkedRecords().get(0).getReferenceId());
        db.setMarkedRecord(false, marked);
        assertFalse(db.isRecordMarked(301));

        // Passing the folder, the record and member "9" as a string is expected to drop both the
        // folder-record link and member 9's folder row.
        db.deleteFolderRecordRelation(60, 301, "9");
        assertNull(db.getFolderForRecord(301));
        assertNull(db.getUserFolderBoByUserId("9"));
        // After the shared folders are cleared, folder 61's record link is expected to be gone
        // too, not only the folder row.
        db.deleteAllSharedFolders();
        assertTrue(db.listMySharedFolders().isEmpty());
        assertTrue(db.retrieveRecordsByFolder(61).isEmpty());
    }

    /**
     * The root of My Reports and the folder list of a move show a root folder with no records by
     * its id and name, with no records, beside the record that is in no folder.
     */
    @Test
    public void rootListingsShowAnEmptyFolder() {
        AuthDetails.userId = "7";
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        db.saveRecord(record(401, 3, 7, 2));
        // Creates a status row for record 401 with status 2 before the listings are read.
        db.createRecordStatus(401, 2);
        MyReportFolder empty = new MyReportFolder();
        empty.setFolderId(80);
        empty.setFolderName("Scans");
        // Parent id 0 puts the folder at the root level that getRootLevelData(0, null) reads.
        empty.setParentFolderId(0);
        db.saveMyReportFolder(empty);

        // Both listings, the My Reports root and the folder list of a move, are checked the same
        // way: the entry of type 1 is taken as the folder.
        for (List<BaseHealthReportModel> listing : Arrays.asList(db.getRootLevelData(0, null), db.getFolderData())) {
            BaseHealthReportModel folder = listing.stream().filter(m -> m.getType() == 1).findFirst().get();
            assertEquals(80, folder.getFolderId());
            assertEquals("Scans", folder.getDisplayName());
            // No record was put in folder 80, so its count is zero.
            assertEquals(0, folder.getTotalRecordInFolder());
        }
        // Two entries are expected at the root: folder 80 and record 401, which is in no folder.
        assertEquals(2, db.getRootLevelData(0, null).size());
    }
}
