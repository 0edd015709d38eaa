package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.repository.RecordRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecordInteractorTest {

    /**
     * The first data load hands over the records grouped by appointment: all are stored, and each
     * appointment gets back the ids of its own records only (they become its record list).
     */
    @Test
    public void recordsOfEachAppointmentAreStoredAndKeyedToIt() {
        RoomDatabaseManager db = Screens.signedIn();
        Map<Integer, List<RecordBo>> byAppointment = new LinkedHashMap<>();
        byAppointment.put(5, Arrays.asList(Screens.record(31, 1, "Blood test"), Screens.record(32, 1, "Dosage")));
        byAppointment.put(6, Collections.singletonList(Screens.record(41, 3, "X-ray")));

        Map<Integer, List<Integer>> ids = new RecordInteractor(RecordRepositoryImpl.Companion.getInstance()).saveRecordData(byAppointment);

        assertEquals(Arrays.asList(31, 32), ids.get(5));
        assertEquals(Collections.singletonList(41), ids.get(6));
        assertEquals("X-ray", db.getRecordByReferenceId(41).getTitle());
    }
}
