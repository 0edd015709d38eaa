/*
 * Robolectric tests of doctor sign-up, which runs as four ViewPager steps in
 * SingleSignUpDetailsActivity (personal, medical, practice, payment) and ends on
 * RegistrationSuccessActivity. They also cover the language chip field and the repeatable
 * education sections. The app's new-thread Rx work is routed to a TestScheduler, so a request only
 * runs when idle() triggers it; the FakeServer reply must therefore be set before that call. The
 * helpers share the signUp and pager fields, which a test must assign first. tab finds a step's
 * view, pick and upload round-trip a started screen's result back into signUp, and save checks
 * that a step refuses while empty before sending it filled.
 */
package com.hh.rnhealthhub.features.singlesignup;

import static com.hh.rnhealthhub.features.Jobs.q;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel;
import com.hh.rnhealthhub.features.singlesignup.ui.view.DocumentInformationActivity;
import com.hh.rnhealthhub.features.singlesignup.ui.view.LanguageView;
import com.hh.rnhealthhub.features.singlesignup.ui.view.MedicalDetailsFragment;
import com.hh.rnhealthhub.features.singlesignup.ui.view.PaymentDetailsFragment;
import com.hh.rnhealthhub.features.singlesignup.ui.view.PersonalDetailsFragment;
import com.hh.rnhealthhub.features.singlesignup.ui.view.PracticeDetailsFragment;
import com.hh.rnhealthhub.features.singlesignup.ui.view.RegistrationSuccessActivity;
import com.hh.rnhealthhub.features.singlesignup.ui.view.SearchActivity;
import com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity;
import com.hh.rnhealthhub.testing.FakeServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignUpChainTest {
    /**
     * Each entry has a distinct id so every asserted id traces back to its pick: Hindi is 2,
     * Cardiology 3, MBBS 4 and the council 7.
     */
    private static final String MASTER = "{'languages':[{'id':1,'name':'English'},{'id':2,'name':'Hindi'}],'specialities':[{'id':3,'name':'Cardiology'}],"
            + "'degrees':[{'id':4,'name':'MBBS'}],'councils':[{'id':7,'name':'Delhi Medical Council'}],'bank_account_type':[{'id':1,'name':'Savings'}]}";

    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    /**
     * Null until a test builds the activity; tab, started, pick, upload and save all read it.
     */
    private SingleSignUpDetailsActivity signUp;
    private ViewPager pager;

    /** The app's request threads: each request runs when the test lets the network answer (idle). */
    private final TestScheduler network = new TestScheduler();

    /**
     * Scheduled network work runs first, then the main looper drains so whatever that work posted
     * to the main thread reaches the views before the test checks.
     */
    private void idle() {
        network.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tab(Class<?> type) {
        // get() throws if no fragment of that type is attached, and requireView throws if its view
        // is not created yet.
        return signUp.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    private static void type(View in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    /** The screen the step just started for its result (the only one pending). */
    private Intent started() {
        // Taking the entry consumes it; clearing the application's list keeps an older start from
        // being returned by a later lookup.
        Intent intent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    /** Taps a search field, picks the first entry in the search screen and hands its result back. */
    private void pick(View field) {
        field.performClick();
        Intent search = started();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        // Row 0 is built fresh (no recycled view) and its own click handler picks that entry.
        list.getAdapter().getView(0, null, list).performClick();
        // The result is returned against the same intent that was started, so signUp matches it to
        // its request.
        shadowOf(signUp).receiveResult(search, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** Taps an upload button, picks a photo from the gallery; the server keeps it as document {@code id}. */
    private void upload(View button, int id) throws Exception {
        button.performClick();
        // The dialog's upload button is what starts the gallery screen taken just below.
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_record_button).performClick();
        Intent gallery = started();
        File photo = new File(signUp.getCacheDir(), "doc" + id + ".jpg");
        // The bytes are arbitrary; the file only has to exist for the app to read and send it.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The id in this reply is what the step's later save must reference, such as 41 for the
        // registration document.
        FakeServer.answer(FakeServer.ok(q("{'doctor_document':{'id':" + id + ",'document_name':'Document','document_file_name':'doc" + id + ".jpg','document_url':''}}")));
        shadowOf(signUp).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Runs the upload request and delivers its reply.
        idle();
    }

    /** Save on a step: refused (a toast, nothing sent) while the step is empty; filled, it is sent and the next opens. */
    private Map<String, String> save(View step, int next, ThrowingRunnable fill) throws Throwable {
        // Baselines are taken so the checks count only what this tap adds, whatever earlier steps
        // sent.
        int requests = FakeServer.requests.size();
        int toasts = ShadowToast.shownToastCount();
        step.findViewById(R.id.save_layout).performClick();
        // One new toast and no new request together show the empty step was refused.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(requests, FakeServer.requests.size());
        fill.run();
        // The reply for the filled save; the step only advances once it is received on idle.
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21}")));
        step.findViewById(R.id.save_layout).performClick();
        idle();
        // The payment step passes 3, its own index, because it is last and the pager stays put.
        assertEquals(next, pager.getCurrentItem());
        // The newest request is the save just made, so its fields are returned for checking.
        return FakeServer.sent(FakeServer.requests.size() - 1);
    }

    /**
     * Sign-up from the document list: each step's Save is refused while the step is empty; a filled step is sent
     * and the next one opens; the last step ends on the registration screen.
     */
    @Test
    public void signUpStepsAreSentAndEndOnRegistration() throws Throwable {
        // Requests are answered when the test idles, after the steps are up (they take the master data when it comes).
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> network);
        DocumentInformationActivity info = Robolectric.buildActivity(DocumentInformationActivity.class).setup().get();
        info.findViewById(R.id.get_started_layout).performClick();
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        // MASTER is queued before setup so it answers the master-data request the steps make, and
        // it runs on the idle below.
        signUp = Robolectric.buildActivity(SingleSignUpDetailsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        pager = signUp.findViewById(R.id.self_signup_viewpager);
        // Cleared so the steps' started() calls never see the sign-up launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idle();

        View personal = tab(PersonalDetailsFragment.class);
        // The trailing asterisk marks the field as required.
        assertEquals("Languages spoken*", ((TextView) personal.findViewById(R.id.hint_textview)).getText().toString());
        Map<String, String> sent = save(personal, 1, () -> {
            type(personal, R.id.et_doc_name, "Dr Rao");
            type(personal, R.id.et_doc_dob, "01-01-1980");
            type(personal, R.id.et_doc_email, "rao@x.in");
            personal.findViewById(R.id.hint_textview).performClick();
            // Advances main-looper time by 300 ms so posts delayed by the tap run before the
            // dialog is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.speciality_recycler_view);
            // Without a measure and layout pass the list has no bound view holders, and
            // findViewHolderForAdapterPosition returns null.
            languages.measure(0, 0);
            languages.layout(0, 0, 1000, 1000);
            // Position 1 is Hindi, id 2, which is why language_ids is expected to be "2".
            languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.speciality_radio).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positive_text).performClick();
        });
        assertEquals("Dr Rao", sent.get("name"));
        assertEquals("2", sent.get("language_ids"));

        View medical = tab(MedicalDetailsFragment.class);
        sent = save(medical, 2, () -> {
            pick(medical.findViewById(R.id.specializationDegreeSpinner));
            pick(medical.findViewById(R.id.councilDetailsSpinner));
            pick(medical.findViewById(R.id.degreeLayoutSpinner));
            // These fields are compound layouts, so the text goes into each one's inner
            // textViewEditLayout.
            type(medical.findViewById(R.id.yearOfExp), R.id.textViewEditLayout, "12");
            type(medical.findViewById(R.id.registration_details_layout), R.id.textViewEditLayout, "MRN-1");
            type(medical.findViewById(R.id.collegeUniversityLayout), R.id.textViewEditLayout, "AIIMS");
            type(medical.findViewById(R.id.yearLayout), R.id.textViewEditLayout, "2005");
            upload(medical.findViewById(R.id.registration_details_upload), 41);
            // The photo's document id 42 is expected inside the degree attributes rather than in a
            // field of its own.
            upload(medical.findViewById(R.id.uploadPhoto), 42);
        });
        assertEquals("3", sent.get("specialty_id"));
        assertEquals("7", sent.get("registration_council_ids"));
        assertEquals("41", sent.get("registration_council_document_id"));
        // The degree attributes are sent as one JSON string, so only the fragment carrying the
        // photo's id is checked.
        assertTrue(sent.get("doctor_degrees_attributes").contains("\"document_id\":42"));

        View practice = tab(PracticeDetailsFragment.class);
        sent = save(practice, 3, () -> {
            type(practice, R.id.practice_locality, "Camp");
            type(practice, R.id.practice_city, "Pune");
            type(practice, R.id.practice_state, "MH");
            type(practice, R.id.contact_mobile, "9876543210");
            type(practice, R.id.contact_email, "desk@clinic.in");
        });
        assertEquals("Pune", sent.get("city_name"));

        View payment = tab(PaymentDetailsFragment.class);
        sent = save(payment, 3, () -> {
            type(payment, R.id.et_pan_card_number, "ABCDE1234F");
            type(payment, R.id.et_bank_name, "SBI");
            type(payment, R.id.et_bank_ac_number, "111");
            type(payment, R.id.et_confirm_bank_ac_number, "111");
            type(payment, R.id.et_ifsc_code, "SBIN0001");
            ((Spinner) payment.findViewById(R.id.spinner_bank_type)).setSelection(1);
            type(payment, R.id.et_address_1, "1 MG Road");
            type(payment, R.id.et_address_2, "Camp");
            type(payment, R.id.et_city, "Pune");
            type(payment, R.id.et_state, "MH");
            type(payment, R.id.et_pincode, "411001");
            upload(payment.findViewById(R.id.cancelled_cheque_upload), 43);
            upload(payment.findViewById(R.id.pancard_upload), 44);
        });
        assertEquals("1", sent.get("bank_account_type"));
        assertEquals("43", sent.get("cancelled_cheque_document_id"));
        assertEquals("44", sent.get("pan_card_document_id"));

        // The last save starts the registration screen and finishes sign-up instead of moving the
        // pager.
        Intent done = shadowOf(signUp).getNextStartedActivity();
        assertEquals(RegistrationSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(signUp.isFinishing());
        // Queued before the registration screen is built, because its request runs on the idle
        // that follows.
        FakeServer.answer(FakeServer.ok(q("{'message_title':'Thank you','message_desc':'We will verify your details'}")));
        RegistrationSuccessActivity registered = Robolectric.buildActivity(RegistrationSuccessActivity.class, done).setup().get();
        idle();
        assertEquals("Thank you", ((TextView) registered.findViewById(R.id.profile_title)).getText().toString());
    }

    /** A default language given to the language field shows as its one chip, whose remove icon clears it. */
    @Test
    public void defaultLanguageShowsAsItsChip() {
        // No master data or scheduler is needed here, because the chip is driven directly through
        // LanguageView.
        signUp = Robolectric.buildActivity(SingleSignUpDetailsActivity.class).setup().get();
        LanguageView languages = tab(PersonalDetailsFragment.class).findViewById(R.id.language_view);
        LanguageModel tamil = new LanguageModel();
        tamil.setTitle("Tamil");
        languages.setDefaultSpeciality(tamil);
        assertEquals("Tamil", ((TextView) languages.findViewById(R.id.speciality_text)).getText().toString());
        languages.findViewById(R.id.remove_image).performClick();
        // Tapping the chip's remove icon leaves no selection, so fetchSelectedSpeciality returns
        // null.
        assertNull(languages.fetchSelectedSpeciality());
    }

    /** The language field taken out of its screen and put back still takes a default language, and can be taken out again. */
    @Test
    public void languageFieldPutBackStillShowsItsChip() {
        signUp = Robolectric.buildActivity(SingleSignUpDetailsActivity.class).setup().get();
        LanguageView languages = tab(PersonalDetailsFragment.class).findViewById(R.id.language_view);
        // Removing and re-adding the view runs its detach and attach steps before it is used
        // again.
        ViewGroup parent = (ViewGroup) languages.getParent();
        parent.removeView(languages);
        parent.addView(languages);
        LanguageModel tamil = new LanguageModel();
        tamil.setTitle("Tamil");
        languages.setDefaultSpeciality(tamil);
        assertEquals("Tamil", ((TextView) languages.findViewById(R.id.speciality_text)).getText().toString());
        // Detaching a second time, after a default was set, must also go through without error.
        parent.removeView(languages);
    }

    /** Three education sections, the second removed: a degree picked in the last one fills that section. */
    @Test
    public void degreeFillsItsSectionAfterAnEarlierOneIsRemoved() {
        // Routes requests to the test scheduler so the master data, which holds MBBS, arrives on
        // idle.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> network);
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        signUp = Robolectric.buildActivity(SingleSignUpDetailsActivity.class).setup().get();
        idle();
        View medical = tab(MedicalDetailsFragment.class);
        // Each tap adds a section, giving three at indexes 0 to 2.
        medical.findViewById(R.id.addMoreButton).performClick();
        medical.findViewById(R.id.addMoreButton).performClick();
        idle();
        ViewGroup sections = medical.findViewById(R.id.addMoreMainLayout);
        // Kept before the removal, because afterwards index 2 no longer exists and the sections
        // shift.
        View last = sections.getChildAt(2);
        sections.getChildAt(1).findViewById(R.id.removeButton).performClick();

        // The section reference stays valid after the removal, and the pick must land in it rather
        // than at a stale index.
        pick(last.findViewById(R.id.degreeLayoutSpinner));
        // MBBS is the only degree in MASTER, so it is the first search entry.
        assertEquals("MBBS", ((EditText) last.findViewById(R.id.degreeLayoutSpinner)).getText().toString());
    }
}
