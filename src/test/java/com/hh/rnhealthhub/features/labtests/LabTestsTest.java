/*
 * Walks the lab-test ordering flow screen by screen under Robolectric. The flow runs from the
 * order screen with a scanned mobile number, to the patient search, the test list and the
 * confirmation with a scanned sample code. It also covers creating a new patient profile with an
 * OTP. Each test builds its activity with the extras that an earlier screen is shown to send, so
 * the keys search_number, patient_selected and lab_test_selected tie the screens together.
 * FakeServer supplies the server replies and records the requests. Camera permission is granted
 * before any scan button is pressed.
 */
package com.hh.rnhealthhub.features.labtests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.zxing.client.android.Intents;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.home.HomeBridge;
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel;
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel;
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel;
import com.hh.rnhealthhub.features.labtests.ui.view.CreatePatientIdActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsConfirmationActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsListActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.OrderLabTestActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.ScannerActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.SelectPatientActivity;
import com.hh.rnhealthhub.testing.FakeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LabTestsTest {

    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    /**
     * Fixture patient shared by the later tests; gender 2 is expected to appear as "Female" on the
     * confirmation screen.
     */
    private static PatientDetailModel patient() {
        PatientDetailModel patient = new PatientDetailModel();
        patient.setName("Asha");
        patient.setGender(2);
        patient.setMobile_no("9876543210");
        return patient;
    }

    /** The scanner's code hands the patient's number in; the search icon opens the patient search with it. */
    @Test
    public void scannedNumberGoesToThePatientSearch() {
        // Starts from the home bridge's lab-test tile and builds the order screen from the very
        // intent the bridge started, so the path from the home screen is covered too.
        ReactApplicationContext react = Jobs.reactContext();
        new HomeBridge(react).openLabTest();
        OrderLabTestActivity order = Robolectric.buildActivity(OrderLabTestActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup().get();
        // Permission is granted before the click, so the scan click is expected to start the
        // scanner for a result rather than ask for permission.
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        order.findViewById(R.id.textViewScan).performClick();
        Intent scan = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // "+919876543210" has 13 characters, and the field is expected to get its last ten,
        // "9876543210", dropping the country prefix.
        shadowOf(order).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "+919876543210"));
        EditText number = order.findViewById(R.id.editTextMobileNumber);
        assertEquals("9876543210", number.getText().toString());
        // A single ACTION_DOWN at the field's right inner edge, half way down, lands where the
        // search icon sits. That touch alone is expected to open the patient search.
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                number.getRight() - number.getPaddingRight(), number.getHeight() / 2f, 0));

        Intent search = shadowOf(order).getNextStartedActivity();
        assertEquals(SelectPatientActivity.class.getName(), search.getComponent().getClassName());
        // The number travels as a parcelable PatientSearchRequestModel under "search_number",
        // which is the extra the search screen is built with below.
        PatientSearchRequestModel model = search.getParcelableExtra("search_number");
        assertEquals("9876543210", model.getMobile_no());
    }

    /** A scan that is no mobile number (under 10 characters, or not digits at its end) leaves the field as it was. */
    @Test
    public void scansThatAreNoNumberAreRejected() {
        OrderLabTestActivity order = Robolectric.buildActivity(OrderLabTestActivity.class).setup().get();
        EditText number = order.findViewById(R.id.editTextMobileNumber);
        // The field is prefilled so that a rejected scan can be seen to leave it unchanged.
        number.setText("9000000000");
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // "98765" has 5 characters, under ten. "ID 98765432-1" has 13, but its last ten,
        // "98765432-1", contain a dash. Both should be refused with the invalid-code toast.
        for (String code : new String[] {"98765", "ID 98765432-1"}) {
            order.findViewById(R.id.textViewScan).performClick();
            // Each pass reads the scanner intent just started and answers it, so every result
            // matches its own scan request.
            shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(Intents.Scan.RESULT, code));
            assertEquals("9000000000", number.getText().toString());
            assertEquals(order.getString(R.string.invalid_qr_or_barcode), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The search lists the family members of the number; picking one opens the test list for them. */
    @Test
    public void searchListsFamilyAndPickOpensTests() throws Exception {
        // The reply lists two family profiles, and the second has no mobile number;
        // profile_creation is false.
        FakeServer.answer(FakeServer.ok("{\"profile_creation\":false,\"profile_details\":["
                + "{\"name\":\"Asha\",\"gender\":2,\"mobile_no\":\"9876543210\"},{\"name\":\"Ravi\",\"gender\":1}]}"));
        PatientSearchRequestModel request = new PatientSearchRequestModel();
        request.setMobile_no("9876543210");
        SelectPatientActivity select = Robolectric.buildActivity(SelectPatientActivity.class,
                new Intent().putExtra("search_number", request)).setup().get();

        // Creating the search screen alone sends the search, with the number in the "query" field.
        assertEquals("9876543210", FakeServer.sent(0).get("query"));
        RecyclerView list = select.findViewById(R.id.patientListRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ravi", ((TextView) second.findViewById(R.id.nameTextView)).getText().toString());
        // Clicking the second row should pass that row's patient on to the test list.
        second.performClick();

        Intent tests = shadowOf(select).getNextStartedActivity();
        assertEquals(LabTestsListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("Ravi", ((PatientDetailModel) tests.getParcelableExtra("patient_selected")).getName());
    }

    /** The available tests are listed with the first chosen; Proceed confirms it for the patient. */
    @Test
    public void testListProceedsWithTheChosenTest() {
        // Two packages, p1 and p2. Clicking the second row below chooses p2, and Proceed then
        // carries it to the confirmation.
        FakeServer.answer(FakeServer.ok("[{\"name\":\"Lipid profile\",\"package_id\":\"p1\"},{\"name\":\"HbA1c\",\"package_id\":\"p2\"}]"));
        LabTestsListActivity tests = Robolectric.buildActivity(LabTestsListActivity.class,
                new Intent().putExtra("patient_selected", patient())).setup().get();

        RecyclerView list = tests.findViewById(R.id.labTestListRecyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        tests.findViewById(R.id.tvProceed).performClick();

        Intent confirm = shadowOf(tests).getNextStartedActivity();
        assertEquals(LabTestsConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("p2", ((LabTestsModel) confirm.getParcelableExtra("lab_test_selected")).getPackageId());
        assertEquals("Asha", ((PatientDetailModel) confirm.getParcelableExtra("patient_selected")).getName());
    }

    /** The confirmation shows patient and test, takes a scanned sample code (over 20 characters refused) and orders: the success panel shows. */
    @Test
    public void confirmationOrdersWithTheScannedSample() throws Exception {
        LabTestsModel test = new LabTestsModel();
        test.setName("HbA1c");
        test.setPackageId("p2");
        // Built with both extras directly, as the test list screen is shown to send them.
        LabTestsConfirmationActivity confirm = Robolectric.buildActivity(LabTestsConfirmationActivity.class,
                new Intent().putExtra("lab_test_selected", test).putExtra("patient_selected", patient())).setup().get();
        assertEquals("Female", ((TextView) confirm.findViewById(R.id.tvPatientGender)).getText().toString());
        assertEquals("HbA1c", ((TextView) confirm.findViewById(R.id.lab_test_name)).getText().toString());
        shadowOf(confirm.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The success panel stays hidden until an order has gone through.
        assertEquals(View.GONE, confirm.findViewById(R.id.lab_test_success).getVisibility());
        // "CARTRIDGE-0000000000042" has 23 characters, over 20, so it is refused. "CART-42" has 7
        // and is kept as the sample code.
        for (String code : new String[] {"CARTRIDGE-0000000000042", "CART-42"}) {
            confirm.findViewById(R.id.tvScanCode).performClick();
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(Intents.Scan.RESULT, code));
        }
        // showedToast searches every toast shown, not only the latest, so the refusal is still
        // found after the second scan.
        assertTrue(ShadowToast.showedToast(confirm.getString(R.string.invalid_qr_or_barcode)));
        FakeServer.answer(FakeServer.done("Order placed"));
        // bottom_layout acts as the order button. The main looper is idled so that the reply's
        // handling, posted to it, runs before the checks.
        confirm.findViewById(R.id.bottom_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the accepted code is sent, together with the chosen package id.
        assertEquals("CART-42", FakeServer.sent(0).get("sample_cartridge_code"));
        assertEquals("p2", FakeServer.sent(0).get("package_id"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.lab_test_success).getVisibility());
        // The server's message becomes the success title.
        assertEquals("Order placed", ((TextView) confirm.findViewById(R.id.orderSuccessTitle)).getText().toString());
    }

    /** A new profile: OTP asked and entered with name and birth date; the created patient goes to the test list. */
    @Test
    public void newProfileIsCreatedWithOtp() throws Exception {
        CreatePatientIdActivity create = Robolectric.buildActivity(CreatePatientIdActivity.class, new Intent()
                .putExtra("mobile_number", "9876543210").putExtra("is_create_profile", true)).setup().get();
        // The OTP section stays hidden until an OTP has been requested.
        assertEquals(View.GONE, create.findViewById(R.id.ll_otp_view).getVisibility());
        // The reply "otp-1" must come back as otp_id in the second request (index 1), the first
        // being the OTP request itself.
        FakeServer.answer(FakeServer.ok("otp-1"));
        create.findViewById(R.id.tvGetOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_otp_view).getVisibility());

        ((EditText) create.findViewById(R.id.et_otp)).setText("123456");
        ((EditText) create.findViewById(R.id.et_name)).setText("Asha");
        // DatePickerDialog months count from 0, so month 2 is March, and the date is expected to
        // go out as "15-03-1990", day first.
        create.onDateSet(null, 1990, 2, 15);
        FakeServer.answer(FakeServer.ok("{\"id\":\"9\",\"attributes\":{\"name\":\"Asha\",\"gender\":2,\"dob\":\"15-03-1990\"}}"));
        create.findViewById(R.id.bottom_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("otp-1", FakeServer.sent(1).get("otp_id"));
        assertEquals("15-03-1990", FakeServer.sent(1).get("dob"));
        // The created patient is handed on to the test list, and the creation screen finishes.
        Intent tests = shadowOf(create).getNextStartedActivity();
        assertEquals(LabTestsListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("Asha", ((PatientDetailModel) tests.getParcelableExtra("patient_selected")).getName());
        assertTrue(create.isFinishing());
    }
}
