/*
 * Tests the profile screens: ViewProfileDetailsActivity as the doctor bridge opens it,
 * EditProfileDetailsActivity with its tab fragments, the language field, the photo flow and the
 * council search. openProfileAndEdit is the shared path. It opens the profile through the bridge,
 * answers its two loads (master data, then the profile) and presses Edit. It stores the screen in
 * profile and view and returns the editor's intent, which a test may change before building the
 * editor. Saves are checked by counting requests before an action and reading the request at that
 * index afterwards, so each answer must be queued before the click that sends it. Results go back
 * to the profile screen through receiveResult.
 */
package com.hh.rnhealthhub.features.editprofile;

import static com.hh.rnhealthhub.features.Jobs.q;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.deeplinkmanager.DeeplinkManager;
import com.hh.rnhealthhub.features.doctor.DoctorBridge;
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel;
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel;
import com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.LanguageView;
import com.hh.rnhealthhub.features.editprofile.ui.view.MedicalDetailsFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PaymentDetailsFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PersonalDetailsEditFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PersonalDetailsViewFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PracticeDetailsFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.SearchActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Master data loaded first: ids in the profile, such as languages 1~2, degree 4 and council 7,
     * are shown by the names given here.
     */
    private static final String MASTER = "{'languages':[{'id':1,'name':'English'},{'id':2,'name':'Hindi'},{'id':3,'name':'Tamil'}],"
            + "'degrees':[{'id':4,'name':'MBBS'}],'bank_account_type':[{'id':1,'name':'Savings'},{'id':2,'name':'Current'}],"
            + "'councils':[{'id':7,'name':'Delhi Medical Council'},{'id':8,'name':'Maharashtra Medical Council'}]}";
    /**
     * The personal block is shared by the profile answer and the later save answers; tests use
     * replace on it to build what the server returns after a save.
     */
    private static final String PERSONAL = "'personal_detail':{'name':'Dr Rao','gender':1,'emails':'rao@x.in','dob':'01-01-1980',"
            + "'languages_ids':'1~2','jioid':'J42'}";

    /**
     * Set by openProfileAndEdit; the rotation test replaces it with a recreated screen.
     */
    private ActivityController<ViewProfileDetailsActivity> profile;
    private ViewProfileDetailsActivity view;

    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first added fragment of the given class and returns its view; get() throws if no
     * such fragment is added, so the editor must be built on the tab the test reads.
     */
    static View tab(FragmentActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /**
     * The text of the description line inside one labeled field.
     */
    static String desc(View field) {
        return ((TextView) field.findViewById(R.id.descTextView)).getText().toString();
    }

    /** The profile screen as the JS side opens it, loaded from the server; its Edit button's intent. */
    private Intent openProfileAndEdit() {
        // The default medical block holds only degree 4, and the payment blocks are empty.
        return openProfileAndEdit("'degree_ids':'4','medical_registration_details':{},'educational_details':[]", "'payment_detail':{},'billing_address':{}");
    }

    /** The same, with the profile's medical degree fields and its payment details as given. */
    private Intent openProfileAndEdit(String medical, String payment) {
        ReactApplicationContext react = Jobs.reactContext();
        new DoctorBridge(react).launchEditProfile();
        // Master data first, then the profile; the queued order must match the order of the
        // screen's requests.
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL + ",'contact_detail':{'city_name':'Pune','mobile_no':'9876543210'},"
                + "'medical_degree':{" + medical + "}," + payment + "}")));
        profile = Robolectric.buildActivity(ViewProfileDetailsActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup();
        view = profile.get();
        idle();
        // The toolbar's right item is Edit, and it starts the editor for a result.
        view.findViewById(R.id.toolbar_right_layout_with_image_text).performClick();
        return shadowOf(view).getNextStartedActivityForResult().intent;
    }

    /** The profile shows the doctor's header and personal tab; Edit hands the loaded profile to the editor. */
    @Test
    public void profileIsShownAndHandedToTheEditor() {
        Intent edit = openProfileAndEdit();

        assertEquals("Dr Rao", ((TextView) view.findViewById(R.id.doctorName)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.doctor_reg_id)).getText().toString().contains("J42"));
        assertEquals("MBBS", ((TextView) view.findViewById(R.id.doctorEducation)).getText().toString());
        assertEquals("rao@x.in", desc(tab(view, PersonalDetailsViewFragment.class).findViewById(R.id.doc_email)));
        // languages_ids "1~2" is split on ~ and mapped through MASTER, giving English, Hindi.
        assertEquals("English, Hindi", desc(tab(view, PersonalDetailsViewFragment.class).findViewById(R.id.doc_languages)));
        // The editor gets the whole loaded profile as a parcel in doctor_bundle.
        DoctorProfileDetailsModel handed = edit.getBundleExtra("doctor_bundle").getParcelable("doctor_profile_details");
        assertEquals("J42", handed.getDoctorPersonalDetails().getJioid());
    }

    /**
     * Saving an unchanged personal tab sends nothing; a changed email is kept by Back only after asking,
     * then sent with the languages, and the profile screen shows what the server returned.
     */
    @Test
    public void onlyAChangedPersonalTabIsSent() throws Exception {
        Intent edit = openProfileAndEdit();
        // Counted before the editor is built, so sent(requests) below is the first request made
        // after this point.
        int requests = FakeServer.requests.size();
        EditProfileDetailsActivity unchanged = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        assertEquals("Languages spoken*", ((TextView) tab(unchanged, PersonalDetailsEditFragment.class).findViewById(R.id.hint_textview)).getText().toString());
        // Saving with nothing changed finishes the editor without a request, which also shows the
        // editor makes no load of its own.
        tab(unchanged, PersonalDetailsEditFragment.class).findViewById(R.id.save_layout).performClick();
        assertEquals(requests, FakeServer.requests.size());
        assertTrue(unchanged.isFinishing());

        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        ((EditText) tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.et_doc_email)).setText("rao@clinic.in");
        // Back with an unsaved change opens a dialog instead of finishing.
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        // Queued before the dialog's positive button, which saves.
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL.replace("rao@x.in", "rao@clinic.in") + "}")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos).performClick();
        idle();

        assertEquals("rao@clinic.in", FakeServer.sent(requests).get("email_id"));
        // Languages are sent in the same ~ joined form they arrived in.
        assertEquals("1~2", FakeServer.sent(requests).get("language_ids"));
        assertTrue(editor.isFinishing());
        // Hands the editor's result to the profile screen, whose personal tab then shows the
        // returned email.
        shadowOf(view).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("rao@clinic.in", desc(tab(view, PersonalDetailsViewFragment.class).findViewById(R.id.doc_email)));
    }

    /** Turned, the profile's master data keeps a single "select" entry before its account types. */
    @Test
    public void turnedProfileKeepsOneSelectAccountType() {
        openProfileAndEdit();
        // recreate() goes through a configuration change, and the count stays at three: one select
        // entry plus the two types in MASTER.
        view = profile.recreate().get();
        assertEquals(3, view.getMMasterData().getBankAccountTypes().size());
    }

    /** A default language given to the language field shows as its one chip, whose remove icon clears it. */
    @Test
    public void defaultLanguageShowsAsItsChip() {
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, openProfileAndEdit()).setup().get();
        LanguageView languages = tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.language_view);
        LanguageModel tamil = new LanguageModel();
        tamil.setTitle("Tamil");
        // The method is named for specialities but takes a LanguageModel here, and the chip shows
        // its title.
        languages.setDefaultSpeciality(tamil);
        assertEquals("Tamil", ((TextView) languages.findViewById(R.id.speciality_text)).getText().toString());
        languages.findViewById(R.id.remove_image).performClick();
        // Removing the chip leaves no selection, so fetchSelectedSpeciality gives null.
        assertNull(languages.fetchSelectedSpeciality());
    }

    /** The language field taken out of its screen and put back still takes a default language, and can be taken out again. */
    @Test
    public void languageFieldPutBackStillShowsItsChip() {
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, openProfileAndEdit()).setup().get();
        LanguageView languages = tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.language_view);
        ViewGroup parent = (ViewGroup) languages.getParent();
        // Detaching and attaching run the view's window callbacks; afterwards the chip must still
        // show, and removing the view again must not throw.
        parent.removeView(languages);
        parent.addView(languages);
        LanguageModel tamil = new LanguageModel();
        tamil.setTitle("Tamil");
        languages.setDefaultSpeciality(tamil);
        assertEquals("Tamil", ((TextView) languages.findViewById(R.id.speciality_text)).getText().toString());
        parent.removeView(languages);
    }

    /** Edit on the Practice tab: a changed contact email is sent with the practice's place; the result carries it. */
    @Test
    public void changedContactDetailsAreSent() throws Exception {
        Intent edit = openProfileAndEdit();
        // tab_position 2 opens the editor on the practice tab; the bundle is changed in place on
        // the intent before the editor is built.
        edit.getBundleExtra("doctor_bundle").putInt("tab_position", 2);
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        View practice = tab(editor, PracticeDetailsFragment.class);
        assertEquals("9876543210", ((EditText) practice.findViewById(R.id.contact_mobile)).getText().toString());
        ((EditText) practice.findViewById(R.id.contact_email)).setText("desk@clinic.in");
        int requests = FakeServer.requests.size();
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21,'contact_detail':{'city_name':'Pune','mobile_no':'9876543210','contact_email':'desk@clinic.in'}}")));
        practice.findViewById(R.id.save_layout).performClick();
        idle();

        // The contact email is sent as email_id, the same key the personal tab uses, with the city
        // from the loaded profile.
        assertEquals("desk@clinic.in", FakeServer.sent(requests).get("email_id"));
        assertEquals("Pune", FakeServer.sent(requests).get("city_name"));
        // The result is set without going back, so it can be read at once.
        DoctorProfileDetailsModel result = shadowOf(editor).getResultIntent().getParcelableExtra("doctor_profile_details");
        assertEquals("desk@clinic.in", result.getDoctorPracticeDetails().getEmailId());
    }

    /** A notification's edit-profile link names a page: once the profile has loaded, the editor opens on it. */
    @Test
    public void editLinkOpensTheEditorOnItsPage() throws Exception {
        CoreJobs.signedIn(RuntimeEnvironment.getApplication());
        // Detials=3 names the page, and the editor is expected at tab_position 2, so the link
        // counts pages from 1.
        Intent link = DeeplinkManager.Companion.getIntent(RuntimeEnvironment.getApplication(), Uri.parse("hh://doctor/edit_profile?Detials=3"));
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL + ",'contact_detail':{},'medical_degree':{"
                + "'medical_registration_details':{},'educational_details':[]},'payment_detail':{},'billing_address':{}}")));
        // Built straight from the link; after its two loads the profile opens the editor by
        // itself.
        view = Robolectric.buildActivity(ViewProfileDetailsActivity.class, link).setup().get();
        idle();

        Intent edit = shadowOf(view).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileDetailsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getBundleExtra("doctor_bundle").getInt("tab_position"));
    }

    /**
     * The photo: guide, then the gallery; the picked image goes to the crop screen; a failed crop shows its
     * error, a finished one is uploaded and the new photo kept for the profile screen.
     */
    @Test
    public void pickedPhotoIsCroppedAndUploaded() throws Exception {
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, openProfileAndEdit()).setup().get();
        // Tapping the photo opens a guide; dismissing the guide opens the upload choice, whose
        // button starts the gallery for a result.
        tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.doctorCircleImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_record_button).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        // The file only has to exist so that its Uri can be passed on to the crop screen.
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());

        // A code other than RESULT_OK with an error extra: the exception's message is shown as a
        // toast.
        shadowOf(editor).receiveResult(crop, 404, new Intent().putExtra("error", new IOException("Picture unreadable")));
        assertEquals("Picture unreadable", ShadowToast.getTextOfLatestToast());
        String photo = Uri.fromFile(picked).toString();
        // The answer to the upload carries profile_image_url set to the picked file's Uri.
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL.replace("'jioid'", "'profile_image_url':'" + photo + "','jioid'") + "}")));
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();

        // Going back sets the result that carries the new photo address.
        editor.onBackPressed();
        DoctorProfileDetailsModel result = shadowOf(editor).getResultIntent().getParcelableExtra("doctor_profile_details");
        assertEquals(photo, result.getDoctorPersonalDetails().getProfile_image_url());
    }

    /**
     * The payment tab: Save with account numbers that differ is refused with its toast; matching ones send the
     * bank details and the documents' ids, and the editor returns the saved details.
     */
    @Test
    public void paymentTabSendsMatchingAccountDetails() throws Exception {
        // The loaded account number is 111; each document is matched to its request field by
        // document_type.
        String payment = "'payment_detail':{'pan_card_no':'ABCDE1234F','account_number':'111','ifsc_code':'SBIN0001','bank_name':'SBI',"
                + "'account_type':2,'payment_documents':[{'document_name':'cheque.jpg','document_id':31,'document_type':'cancelled_cheque',"
                + "'document_url':'file:///cheque.jpg','document_status':1},{'document_name':'pan.jpg','document_id':32,"
                + "'document_type':'finance_pan_card','document_url':'file:///pan.jpg','document_status':1}]},"
                + "'billing_address':{'address_1':'1 MG Road','address_2':'Camp','city_name':'Pune','state_name':'MH','pincode':'411001',"
                + "'doctor_billing_id':'9','practice_id':'4'}";
        Intent edit = openProfileAndEdit("'medical_registration_details':{},'educational_details':[]", payment);
        edit.getBundleExtra("doctor_bundle").putInt("tab_position", 3);
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        View tab = tab(editor, PaymentDetailsFragment.class);
        ((EditText) tab.findViewById(R.id.et_bank_ac_number)).setText("222333");
        int requests = FakeServer.requests.size();
        tab.findViewById(R.id.save_layout).performClick();
        assertEquals(editor.getString(R.string.error_enter_vaild_bank_number), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, FakeServer.requests.size());

        ((EditText) tab.findViewById(R.id.et_confirm_bank_ac_number)).setText("222333");
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + payment.replace("'111'", "'222333'") + "}")));
        tab.findViewById(R.id.save_layout).performClick();
        idle();

        assertEquals("SBIN0001", FakeServer.sent(requests).get("ifsc_code"));
        assertEquals("SBI", FakeServer.sent(requests).get("bank_name"));
        assertEquals("222333", FakeServer.sent(requests).get("bank_account_number"));
        // The account type is sent as the string 2.
        assertEquals("2", FakeServer.sent(requests).get("bank_account_type"));
        // Document ids go by type: cancelled_cheque gives 31 and finance_pan_card gives 32.
        assertEquals("31", FakeServer.sent(requests).get("cancelled_cheque_document_id"));
        assertEquals("32", FakeServer.sent(requests).get("pan_card_document_id"));
        assertTrue(editor.isFinishing());
        DoctorProfileDetailsModel result = shadowOf(editor).getResultIntent().getParcelableExtra("doctor_profile_details");
        assertEquals("222333", result.getPaymentDetailsModel().getBanckAccountNumber());
    }

    /**
     * The medical tab shows the registration and education from the profile by their master-data names; the
     * council search filters the councils by what is typed and the picked one fills the field.
     */
    @Test
    public void medicalTabShowsDetailsAndSearchesCouncils() {
        // registration_council_id 7 and degree_id 4 must show by their names from MASTER.
        Intent edit = openProfileAndEdit("'experience_in_month':'12','medical_registration_details':{'registration_council_id':7,"
                + "'medical_registration_number':'MRN-1','year_of_expiration':'2030'},'educational_details':[{'college_name':'AIIMS',"
                + "'degree_id':4,'year_of_passing':'2005'}],'contact_email_for_medical_details':'desk@hh.in'", "'payment_detail':{},'billing_address':{}");
        edit.getBundleExtra("doctor_bundle").putInt("tab_position", 1);
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        View tab = tab(editor, MedicalDetailsFragment.class);
        EditText council = tab.findViewById(R.id.councilDetailsSpinner);
        assertEquals("Delhi Medical Council", council.getText().toString());
        assertEquals("MRN-1", ((EditText) tab.findViewById(R.id.registration_details_layout).findViewById(R.id.textViewEditLayout)).getText().toString());
        assertEquals("2030", ((EditText) tab.findViewById(R.id.yearDetailsLayout).findViewById(R.id.textViewEditLayout)).getText().toString());
        assertEquals("MBBS", ((EditText) tab.findViewById(R.id.degreeLayoutSpinner)).getText().toString());
        assertEquals("AIIMS", ((EditText) tab.findViewById(R.id.collegeUniversityLayout).findViewById(R.id.textViewEditLayout)).getText().toString());
        // The instructions text includes contact_email_for_medical_details.
        assertTrue(((TextView) tab.findViewById(R.id.tv_medical_instructions)).getText().toString().contains("desk@hh.in"));

        // The council field opens SearchActivity for a result.
        council.performClick();
        Intent search = shadowOf(editor).getNextStartedActivityForResult().intent;
        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ((SearchView) searchScreen.findViewById(R.id.search)).setQuery("maha", false);
        ListView list = searchScreen.findViewById(R.id.list_view);
        // The filtered list is ready only later, hence the wait on the adapter's count.
        Wait.until(() -> list.getAdapter().getCount() == 1);
        // Clicking the single row sets the search screen's result, which is then handed back to
        // the editor.
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(editor).receiveResult(search, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());

        assertEquals("Maharashtra Medical Council", council.getText().toString());
    }
}
