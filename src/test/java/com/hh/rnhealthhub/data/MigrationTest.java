/*
 * Builds a database file in the version-1 shape and checks that the app's database manager opens
 * it and keeps its rows. The current schema is taken from a separate Room database, and the
 * follow-up column text is cut out of each CREATE statement. The result is replayed into
 * "rnhealthhub.db" with one past-appointment row, and the file is stamped version 1 before
 * RoomDatabaseManager.getInstance opens it.
 */
package com.hh.rnhealthhub.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.db.HealthHubDatabase;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /**
     * A version-1 file, as the old app left it (no follow-up column for past appointments), opens
     * through the app at version 2 and keeps its rows.
     */
    @Test
    public void versionOneFileOpensWithItsPastAppointments() {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> schema = new ArrayList<>();
        // Built under another name, schema.db, so that reading the schema leaves alone the file
        // the manager opens later.
        HealthHubDatabase current = Room.databaseBuilder(context, HealthHubDatabase.class, "schema.db").build();
        // Opening the writable database makes Room create its tables, so sqlite_master then holds
        // their CREATE statements.
        SupportSQLiteDatabase reference = current.getOpenHelper().getWritableDatabase();
        // Keeps only the app's own tables and indices, leaving out Room's bookkeeping, Android's
        // metadata, SQLite's internal entries and rows whose sql is null.
        try (Cursor c = reference.query("SELECT sql FROM sqlite_master WHERE sql NOT NULL"
                + " AND name NOT LIKE 'room%' AND name NOT LIKE 'android%' AND name NOT LIKE 'sqlite%'")) {
            while (c.moveToNext()) {
                // The exact column text, with its trailing comma and space, only matches while
                // that column is not the last one in its statement.
                schema.add(c.getString(0).replace("`followup_records_ref_ids` TEXT NOT NULL, ", ""));
            }
        }
        current.close();

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("rnhealthhub.db"), null);
        for (String sql : schema) {
            old.execSQL(sql);
        }
        // Thirteen values, one per column left after removing the follow-up column, against
        // fourteen fields in a current PastAppointmentBo.
        old.execSQL("INSERT INTO PAST_APPOINTMENT VALUES (21, 'o21', 3, 1, 250.0, 100, '08:00', 'Completed',"
                + " 'Pain', '{}', '401', '', 'Rest')");
        // A user version lower than the app's schema makes Room upgrade the file when it first
        // opens it.
        old.setVersion(1);
        old.close();

        List<PastAppointmentBo> past = RoomDatabaseManager.getInstance(context).getAllPastConsultations();
        assertEquals(21, past.get(0).getAppointment_id());
        // The added column is expected to read as an empty string for the old row.
        assertEquals("", past.get(0).getFollowupRecordRefIds());
        assertEquals("Rest", past.get(0).getAppointmentSummary());
    }
}
