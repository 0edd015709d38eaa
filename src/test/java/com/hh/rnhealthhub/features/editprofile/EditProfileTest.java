package com.hh.rnhealthhub.features.editprofile;

import static com.hh.rnhealthhub.features.Jobs.q;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.deeplinkmanager.DeeplinkManager;
import com.hh.rnhealthhub.features.doctor.DoctorBridge;
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel;
import com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.PersonalDetailsEditFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PersonalDetailsViewFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.PracticeDetailsFragment;
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity;
import com.hh.rnhealthhub.testing.FakeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private static final String MASTER = "{'languages':[{'id':1,'name':'English'},{'id':2,'name':'Hindi'},{'id':3,'name':'Tamil'}],"
            + "'degrees':[{'id':4,'name':'MBBS'}],'bank_account_type':[{'id':1,'name':'Savings'}]}";
    private static final String PERSONAL = "'personal_detail':{'name':'Dr Rao','gender':1,'emails':'rao@x.in','dob':'01-01-1980',"
            + "'languages_ids':'1~2','jioid':'J42'}";

    private ViewProfileDetailsActivity view;

    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View tab(FragmentActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    static String desc(View field) {
        return ((TextView) field.findViewById(R.id.descTextView)).getText().toString();
    }

    /** The profile screen as the JS side opens it, loaded from the server; its Edit button's intent. */
    private Intent openProfileAndEdit() {
        ReactApplicationContext react = Jobs.reactContext();
        new DoctorBridge(react).launchEditProfile();
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL + ",'contact_detail':{'city_name':'Pune','mobile_no':'9876543210'},"
                + "'medical_degree':{'degree_ids':'4','medical_registration_details':{},'educational_details':[]},"
                + "'payment_detail':{},'billing_address':{}}")));
        view = Robolectric.buildActivity(ViewProfileDetailsActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup().get();
        idle();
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
        assertEquals("English, Hindi", desc(tab(view, PersonalDetailsViewFragment.class).findViewById(R.id.doc_languages)));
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
        int requests = FakeServer.requests.size();
        EditProfileDetailsActivity unchanged = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        tab(unchanged, PersonalDetailsEditFragment.class).findViewById(R.id.save_layout).performClick();
        assertEquals(requests, FakeServer.requests.size());
        assertTrue(unchanged.isFinishing());

        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        ((EditText) tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.et_doc_email)).setText("rao@clinic.in");
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL.replace("rao@x.in", "rao@clinic.in") + "}")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos).performClick();
        idle();

        assertEquals("rao@clinic.in", FakeServer.sent(requests).get("email_id"));
        assertEquals("1~2", FakeServer.sent(requests).get("language_ids"));
        assertTrue(editor.isFinishing());
        shadowOf(view).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("rao@clinic.in", desc(tab(view, PersonalDetailsViewFragment.class).findViewById(R.id.doc_email)));
    }

    /** Edit on the Practice tab: a changed contact email is sent with the practice's place; the result carries it. */
    @Test
    public void changedContactDetailsAreSent() throws Exception {
        Intent edit = openProfileAndEdit();
        edit.getBundleExtra("doctor_bundle").putInt("tab_position", 2);
        EditProfileDetailsActivity editor = Robolectric.buildActivity(EditProfileDetailsActivity.class, edit).setup().get();
        View practice = tab(editor, PracticeDetailsFragment.class);
        assertEquals("9876543210", ((EditText) practice.findViewById(R.id.contact_mobile)).getText().toString());
        ((EditText) practice.findViewById(R.id.contact_email)).setText("desk@clinic.in");
        int requests = FakeServer.requests.size();
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21,'contact_detail':{'city_name':'Pune','mobile_no':'9876543210','contact_email':'desk@clinic.in'}}")));
        practice.findViewById(R.id.save_layout).performClick();
        idle();

        assertEquals("desk@clinic.in", FakeServer.sent(requests).get("email_id"));
        assertEquals("Pune", FakeServer.sent(requests).get("city_name"));
        DoctorProfileDetailsModel result = shadowOf(editor).getResultIntent().getParcelableExtra("doctor_profile_details");
        assertEquals("desk@clinic.in", result.getDoctorPracticeDetails().getEmailId());
    }

    /** A notification's edit-profile link names a page: once the profile has loaded, the editor opens on it. */
    @Test
    public void editLinkOpensTheEditorOnItsPage() throws Exception {
        CoreJobs.signedIn(RuntimeEnvironment.getApplication());
        Intent link = DeeplinkManager.Companion.getIntent(RuntimeEnvironment.getApplication(), Uri.parse("hh://doctor/edit_profile?Detials=3"));
        FakeServer.answer(FakeServer.ok(q(MASTER)));
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL + ",'contact_detail':{},'medical_degree':{"
                + "'medical_registration_details':{},'educational_details':[]},'payment_detail':{},'billing_address':{}}")));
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
        tab(editor, PersonalDetailsEditFragment.class).findViewById(R.id.doctorCircleImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_record_button).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());

        shadowOf(editor).receiveResult(crop, 404, new Intent().putExtra("error", new IOException("Picture unreadable")));
        assertEquals("Picture unreadable", ShadowToast.getTextOfLatestToast());
        String photo = Uri.fromFile(picked).toString();
        FakeServer.answer(FakeServer.ok(q("{'doctor_id':21," + PERSONAL.replace("'jioid'", "'profile_image_url':'" + photo + "','jioid'") + "}")));
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();

        editor.onBackPressed();
        DoctorProfileDetailsModel result = shadowOf(editor).getResultIntent().getParcelableExtra("doctor_profile_details");
        assertEquals(photo, result.getDoctorPersonalDetails().getProfile_image_url());
    }
}
