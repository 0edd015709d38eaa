/*
 * Checks the scanned-page storage of the self-digitization feature against the shared database
 * manager. Before each test an album named "temp" is saved, its key is read back, and three file
 * URIs p1 to p3 are inserted under that key. Every test works through albumKey, so that setup has
 * to run first.
 */
package com.hh.rnhealthhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class DigitizationTest {
    private RoomDatabaseManager db;
    private String albumKey;

    @Before
    public void albumWithThreePages() {
        db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        db.saveAlbum("temp", 1000L);
        // saveAlbum is not given a key, so the key is fetched by the album name after saving.
        albumKey = db.getAlbumByName("temp").getAlbumKey();
        for (String page : new String[]{"p1", "p2", "p3"}) {
            // Insertion order sets the page order that is checked first: p1 at index 0 and p3 at
            // index 2.
            db.insertFileUri(Uri.parse("file:///scans/" + page + ".jpg"), albumKey);
        }
    }

    /** Scanned pages join the album in order; a reorder from the shuffle screen is kept. */
    @Test
    public void albumPagesInOrder() {
        LinkedList<DigitizationFilesBo> files = db.getFilesForAlbum(albumKey);
        assertEquals("p1.jpg", files.get(0).getFileName());
        assertEquals("p3.jpg", files.get(2).getFileName());

        // Moves the last page to the front, giving p3, p1, p2, and updatePositions stores that
        // order. The list read back is expected to start with p3.
        files.addFirst(files.removeLast());
        db.updatePositions(files);
        assertEquals("file:///scans/p3.jpg", db.getFilesForAlbum(albumKey).get(0).getFilePath());
    }

    /** updateFileUri(old, new) replaces the stored path; pages from a position on come in order. */
    @Test
    public void fileUriAndPositionRules() {
        // updateFileUri takes the old path first and the new one second. Afterwards only the new
        // path finds a row.
        db.updateFileUri("file:///scans/p2.jpg", "content://pages/2");
        assertNull(db.getFileBO("file:///scans/p2.jpg"));
        assertNotNull(db.getFileBO("content://pages/2"));

        // Two pages are expected beyond position 1, starting with the renamed p2. So p1 sits at or
        // below position 1, and p2 and p3 sit above it.
        assertEquals("content://pages/2", db.getFilesGreaterThanPos(1, albumKey).get(0).getFilePath());
        assertEquals(2, db.getFilesGreaterThanPos(1, albumKey).size());
    }

    /** Deleting a page takes that page only: a page whose name differs by one character stays. */
    @Test
    public void deletedPageTakesNoOtherWithIt() {
        // The two names differ only in '-' versus '_'. Since '_' matches any single character in
        // an SQL LIKE pattern, deleting IMG_1 must still leave IMG-1.
        db.insertFileUri(Uri.parse("file:///scans/IMG-1.jpg"), albumKey);
        db.insertFileUri(Uri.parse("file:///scans/IMG_1.jpg"), albumKey);
        DigitizationUtils.deleteUriFromDBAndFile(Uri.parse("file:///scans/IMG_1.jpg"));

        LinkedList<DigitizationFilesBo> files = db.getFilesForAlbum(albumKey);
        // Three setup pages plus IMG-1 make four. IMG-1, inserted after the setup pages, is
        // expected last.
        assertEquals(4, files.size());
        assertEquals("file:///scans/IMG-1.jpg", files.getLast().getFilePath());
    }
}
