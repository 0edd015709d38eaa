package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.repository.IRecordRepository;
import com.hh.rnhealthhub.features.sharedrecords.repository.RecordRepositoryImpl;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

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
        // A LinkedHashMap keeps the appointments in the order they were added: 5, then 6.
        Map<Integer, List<RecordBo>> byAppointment = new LinkedHashMap<>();
        byAppointment.put(5, Arrays.asList(Screens.record(31, 1, "Blood test"), Screens.record(32, 1, "Dosage")));
        byAppointment.put(6, Collections.singletonList(Screens.record(41, 3, "X-ray")));

        // Companion.getInstance() is how Java reaches the singleton the repository keeps on its
        // Kotlin companion object.
        Map<Integer, List<Integer>> ids = new RecordInteractor(RecordRepositoryImpl.Companion.getInstance()).saveRecordData(byAppointment);

        // Appointment 5 gets back 31 and 32 and appointment 6 gets back only 41, so no appointment
        // receives another's ids.
        assertEquals(Arrays.asList(31, 32), ids.get(5));
        assertEquals(Collections.singletonList(41), ids.get(6));
        assertEquals("X-ray", db.getRecordByReferenceId(41).getTitle());
    }

    /** A failed save of a page's records reaches the caller as an error, instead of leaving it waiting. */
    @Test
    public void failedSaveIsReported() {
        IllegalStateException failure = new IllegalStateException("disk full");
        Throwable[] reported = new Throwable[1];
        new RecordInteractor(new IRecordRepository() {
            public Map<Integer, List<Integer>> saveRecordData(Map<Integer, ? extends List<? extends RecordBo>> recordList) {
                // The by-appointment save is not used in this test, so it returns nothing.
                return null;
            }

            public Observable<List<Integer>> saveRecordData(List<? extends RecordBo> recordList) {
                // Observable.error emits the failure as soon as the save is subscribed to.
                return Observable.error(failure);
            }
        }).saveRecordData(Collections.emptyList(), new IRecordInteractor.SaveRecordCallback() {
            public void onSuccess(List<Integer> records) {
            }

            public void onError(Throwable error) {
                reported[0] = error;
            }
        });
        // The callback may arrive later than the call returns, so the test waits for it.
        Wait.until(() -> reported[0] != null);

        // assertSame shows the callback receives the very exception thrown, not a wrapper or a
        // copy.
        assertSame(failure, reported[0]);
    }
}
