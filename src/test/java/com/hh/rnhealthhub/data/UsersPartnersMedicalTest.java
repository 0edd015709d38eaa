/*
 * Checks users, partners, medical details and vital readings stored through the shared database
 * manager. Users are saved by reference id and linked to folders, and a partner is found through a
 * record's partner id. Medical details go in as a JSON string whose values join several entries
 * with '~'. Readings are restored from a JSON array and read back by investigation id.
 */
package com.hh.rnhealthhub.data;

import static com.hh.rnhealthhub.data.RecordsTest.record;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.BeanHelper;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.user.AuthDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UsersPartnersMedicalTest {

    /**
     * Sets only the reference id and the name, given to setEncryptedName as a plain string.
     */
    private static UserBo user(int id, String name) {
        UserBo user = new UserBo();
        user.setReferenceId(id);
        user.setEncryptedName(name);
        return user;
    }

    /**
     * A folder member is shown by name (the user is "You"), a record by its partner, and the
     * medical details are kept by type.
     */
    @Test
    public void usersPartnersAndMedicalInformation() {
        AuthDetails.userId = "7";
        Context context = ApplicationProvider.getApplicationContext();
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);
        db.saveUser(user(9, "Ravi"));
        // Saving id 9 again with a new name is expected to replace the first entry, since the
        // display name read back is "Ravi Kumar".
        db.saveUser(user(9, "Ravi Kumar"));
        db.saveUser(user(7, "Asha"));
        db.addUserToFolder(60, 9);
        // User 7 is the signed-in user set above, so folder 61's member shows as "You" rather than
        // "Asha".
        db.addUserToFolder(61, 7);
        PartnerBo lab = new PartnerBo();
        lab.setReferenceId(5);
        lab.setName("City Lab");
        db.savePartner(lab);
        // The record is never saved, so the partner lookup is expected to work from its partner id
        // 5 alone.
        RecordBo report = record(501, 3, 9, 1);
        report.setPartnerId(5);

        assertEquals("Ravi Kumar", db.getUserDisplayName(60));
        assertEquals("You", db.getUserDisplayName(61));
        assertEquals("City Lab", db.getPartner(report).getName());

        // "Milk~Peanut" is expected back from type 1 as the list Milk, Peanut, and "Asthma" from
        // type 5.
        String details = "{\"Food Allergies\":\"Milk~Peanut\",\"Known Conditions\":\"Asthma\"}";
        db.updateMedicalInfoDetails(context, details);
        assertEquals(details, db.getMedicalInfoDetails(context));
        assertEquals(Arrays.asList("Milk", "Peanut"), db.retrieveConditionsByType(context, 1));
        assertEquals(Arrays.asList("Asthma"), db.retrieveConditionsByType(context, 5));
    }

    /** A record from the server without promoted lab details is shown by the partner that processed it. */
    @Test
    public void serverRecordKeepsItsProcessingPartner() throws Exception {
        AuthDetails.userId = "7";
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        PartnerBo lab = new PartnerBo();
        lab.setReferenceId(5);
        lab.setName("City Lab");
        db.savePartner(lab);
        // Adds processed_by_partner_id 5 to the JSON built by Jobs.record, with no other lab
        // details.
        JSONObject json = new JSONObject(Jobs.record(502, 3, "Lipid profile")).put("processed_by_partner_id", 5);

        RecordBo report = BeanHelper.getRecordFromJson(json);

        // The parsed record takes its partner id from processed_by_partner_id.
        assertEquals(5, (int) report.getPartnerId());
        assertEquals("City Lab", db.getPartner(report).getName());
    }

    /** Restoring the vital parameters from a backup stores its readings. */
    @Test
    public void vitalParametersAreRestoredFromTheBackup() {
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        // One reading with id 31 for investigation 4 and value 120.5, which getLatestParameter(4)
        // is expected to return.
        db.restoreVitalParameters("[{\"id\":31,\"investigation_id\":4,\"user_id\":7,\"reported_on_time\":1700000000000,"
                + "\"value\":120.5,\"read_status\":true}]");

        HealthParameterValueBo reading = db.getLatestParameter(4);
        assertEquals(31, (int) reading.getReferenceId());
        assertEquals(120.5, reading.getValue(), 0);
    }
}
