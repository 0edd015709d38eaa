/*
 * Drives the scheduling screens under Robolectric: the weekly calendar, the schedule editor, the
 * vacation list and editor, and the consultation fee screen. Each test queues FakeServer answers
 * in the order the screens send their requests, then reads those requests back by index, so the
 * number and order of the answers must match the calls made. Index 0 is the load a screen makes on
 * start, and higher indexes follow each user action. After every action, idle() drains the main
 * looper before anything is asserted. pickDate and pickTime work the platform picker dialogs the
 * way a user would.
 */
package com.hh.rnhealthhub.features.doctorscheduling;

import static com.hh.rnhealthhub.features.Jobs.q;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.OnEventClickListener;
import com.alamkanak.weekview.WeekView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.deeplinkmanager.DeeplinkManager;
import com.hh.rnhealthhub.features.doctor.DoctorBridge;
import com.hh.rnhealthhub.features.doctorscheduling.model.SlotModel;
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageVacationActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity;
import com.hh.rnhealthhub.testing.FakeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorSchedulingTest {

    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    /**
     * Runs every task now queued on the main looper, so an assert made before it may see views
     * that have not been updated yet.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws unless the click opened a DatePickerDialog as the latest dialog. Pressing
     * the positive button runs the screen's own date listener. Calendar.MONTH is zero-based, which
     * is the same base DatePickerDialog uses.
     */
    static void pickDate(Activity activity, int viewId, Calendar day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Works like pickDate, but for times; the hour is 0 to 23, so 13 means 1 PM.
     */
    static void pickTime(Activity activity, int viewId, int hour, int minute) {
        activity.findViewById(viewId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Starts from the current clock, so dates and any expected strings built from them change from
     * run to run.
     */
    static Calendar daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** The week's slots reach the calendar, the centers and slot states the legends; a tap opens the slot's template. */
    @Test
    public void scheduleFillsCalendarAndLegends() {
        // The bridge starts the screen from the React context's current activity. The test reads
        // that intent below and builds a real activity from it.
        ReactApplicationContext react = Jobs.reactContext();
        new DoctorBridge(react).launchManageSchedule();
        // Slot times are Unix seconds: tomorrow's millis divided by 1000. The slot ends 900 s (15
        // minutes) later.
        long start = daysFromNow(1).getTimeInMillis() / 1000;
        FakeServer.answer(FakeServer.ok(q("[{'center_details':{'name':'City Clinic','center_detail_color':'#2196F3',"
                + "'holiday_color':'#9E9E9E','legend_details':{'B':'Booked'}},'time_date_wise_slots_list':[{'schedule_template_id':'5',"
                + "'partners_doctor_id':'1','partners_center_doctor_id':'2','partner_consult_center_id':'3','name':'City Clinic',"
                + "'days':'M','slot_list':[{'status_text':'B','start_date_time':'" + start + "','end_date_time':'" + (start + 900) + "'}]}]}]")));
        // The screen's first schedule request takes the answer queued above.
        ManageScheduleActivity manage = Robolectric.buildActivity(ManageScheduleActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup().get();
        idle();

        WeekView<SlotModel> weekView = manage.findViewById(R.id.weekView);
        // WeekView exposes no list of its events, so the field is read by reflection; renaming the
        // library's fields would break these lines.
        List<Object> events = ReflectionHelpers.getField(weekView, "events");
        assertEquals(1, events.size());
        assertEquals("B", ReflectionHelpers.getField(events.get(0), "title"));
        Calendar startTime = ReflectionHelpers.getField(events.get(0), "startTime");
        // The server's seconds come back as milliseconds on the event, start * 1000.
        assertEquals(start * 1000, startTime.getTimeInMillis());
        ViewGroup hospitals = manage.findViewById(R.id.layoutHospitalLegend);
        // The one center in the answer yields two children here, and only the first is checked by
        // name.
        assertEquals(2, hospitals.getChildCount());
        assertEquals("City Clinic", ((TextView) hospitals.getChildAt(0).findViewById(R.id.legendTV)).getText().toString());
        // Built from legend_details as (key - label): B and Booked give (B - Booked).
        assertEquals("(B - Booked)", ((TextView) ((ViewGroup) manage.findViewById(R.id.layoutSlotLegend)).getChildAt(0)).getText().toString());

        // The listener is called directly with the event's data, standing in for a tap on the
        // view.
        OnEventClickListener<SlotModel> onClick = ReflectionHelpers.getField(weekView, "onEventClickListener");
        onClick.onEventClick(ReflectionHelpers.getField(events.get(0), "data"), new RectF());
        // The editor is opened for a result. The template id, a string 5 in the JSON, arrives as
        // an int in the update_schedule bundle.
        Intent edit = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(CreateScheduleActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(5, edit.getBundleExtra("update_schedule").getInt("schedule_template_id"));
    }

    /** A notification's schedule link opens that template's editor once the schedule loads; back from it, the calendar fills. */
    @Test
    public void scheduleLinkOpensItsTemplateFirst() throws Exception {
        CoreJobs.signedIn(RuntimeEnvironment.getApplication());
        // DeeplinkManager builds the intent that ManageScheduleActivity receives here.
        Intent link = DeeplinkManager.Companion.getIntent(RuntimeEnvironment.getApplication(), Uri.parse("hh://doctor/schedule?templateId=5"));
        long start = daysFromNow(1).getTimeInMillis() / 1000;
        String schedule = FakeServer.ok(q("[{'center_details':{'name':'City Clinic'},'time_date_wise_slots_list':[{'schedule_template_id':'5',"
                + "'partners_doctor_id':'1','partners_center_doctor_id':'2','partner_consult_center_id':'3','slot_list':[{'status_text':'B',"
                + "'start_date_time':'" + start + "','end_date_time':'" + (start + 900) + "'}]}]}]"));
        // Answers the first schedule load; the editor for template 5 opens only once this load has
        // arrived.
        FakeServer.answer(schedule);
        ActivityController<ManageScheduleActivity> controller = Robolectric.buildActivity(ManageScheduleActivity.class, link).setup();
        idle();
        Intent edit = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(5, edit.getBundleExtra("update_schedule").getInt("schedule_template_id"));

        // Two more copies are queued for the requests the screen makes after the editor returns.
        FakeServer.answer(schedule);
        FakeServer.answer(schedule);
        // Pause, then the result, then resume is the order in which an activity gets a result back
        // from another one.
        controller.pause();
        shadowOf(controller.get()).receiveResult(edit, Activity.RESULT_OK, new Intent());
        controller.resume();
        idle();
        List<Object> events = ReflectionHelpers.getField(controller.get().findViewById(R.id.weekView), "events");
        // A single event shows that the calendar refilled from the queued answer after the return.
        assertEquals(1, events.size());
    }

    /** A new schedule: the center, dates, times and weekdays chosen are sent; success returns RESULT_OK. */
    @Test
    public void createScheduleSendsTheChoices() throws Exception {
        // The center list; its consultation_slot_durations of 15 must show in the slot duration
        // field.
        FakeServer.answer(FakeServer.ok(q("[{'center_details':{'name':'City Clinic','partner_consult_center_id':'3',"
                + "'partners_doctor_id':'1','partners_center_doctor_id':'2','consultation_slot_durations':'15'}}]")));
        CreateScheduleActivity create = Robolectric.buildActivity(CreateScheduleActivity.class).setup().get();
        idle();
        assertTrue(((TextView) create.findViewById(R.id.slotDurationTV)).getText().toString().contains("15"));

        Calendar from = daysFromNow(1);
        Calendar to = daysFromNow(8);
        // The end date is seven days after the start.
        pickDate(create, R.id.startDateTV, from);
        pickDate(create, R.id.endDateTV, to);
        pickTime(create, R.id.startTimeTV, 9, 0);
        pickTime(create, R.id.endTimeTV, 13, 30);
        RecyclerView days = create.findViewById(R.id.recyclerViewSelectDays);
        // Adapter position 1 is the second weekday row, and it is sent as the day value 2 (see the
        // days assert).
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.daySelectionContainer).performClick();
        // Queued before the click, because the create request is sent on that click.
        FakeServer.answer(FakeServer.done("Schedule created"));
        create.findViewById(R.id.addScheduleBottomLayout).performClick();
        idle();

        // sent(1) is the create request; sent(0) was the center list loaded on start, and the
        // center id comes from it.
        assertEquals("3", FakeServer.sent(1).get("partner_consult_center_id"));
        // The date is sent as day/month/year; Calendar.MONTH is zero-based, hence the + 1, and no
        // zero padding is expected.
        assertEquals(from.get(Calendar.DAY_OF_MONTH) + "/" + (from.get(Calendar.MONTH) + 1) + "/" + from.get(Calendar.YEAR),
                FakeServer.sent(1).get("start_date"));
        // In 24-hour form, from pickTime(13, 30).
        assertEquals("13:30", FakeServer.sent(1).get("end_time"));
        // days is a JSON array of strings.
        assertEquals("[\"2\"]", FakeServer.sent(1).get("days"));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
    }

    /** Editing a template shows its dates and days; an update that affects consultations is sent again with consent. */
    @Test
    public void scheduleUpdateAsksConsentFirst() throws Exception {
        // The bundle matches what a calendar tap passes: the id of the template whose details the
        // editor loads.
        Bundle template = new Bundle();
        template.putInt("schedule_template_id", 5);
        template.putString("name", "City Clinic");
        // selected_days of "2 | 4" means two weekdays, and the times are in 12-hour form with
        // AM/PM.
        FakeServer.answer(FakeServer.ok(q("{'schedule_template_details':[{'schedule_template_id':'5','slot_start_date':'Dec 20 2026',"
                + "'slot_end_date':'Dec 27 2026','slot_start_time':'09:00 AM','slot_end_time':'01:00 PM','selected_days':'2 | 4',"
                + "'slot_start_time_end_time':'09:00 AM - 01:00 PM','partner_consult_center_id':'3','partners_doctor_id':'1',"
                + "'partners_center_doctor_id':'2'}]}")));
        CreateScheduleActivity edit = Robolectric.buildActivity(CreateScheduleActivity.class,
                new Intent().putExtra("update_schedule", template)).setup().get();
        idle();
        // The server's month-name date is shown as day-month-year with dashes.
        assertEquals("20-12-2026", ((TextView) edit.findViewById(R.id.startDateTV)).getText().toString());

        // The first update request is only a check: its answer carries a count message instead,
        // and that message opens the consent dialog.
        FakeServer.answer(FakeServer.ok(q("{'affecting_appointments_count_message':'3 consultations are booked'}")));
        edit.findViewById(R.id.updateScheduleLayout).performClick();
        idle();
        // Queued before the dialog's positive button, which sends the consented request.
        FakeServer.answer(FakeServer.done("Schedule updated"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos).performClick();
        idle();

        // update_schedule is 0 for the check and 1 for the real update.
        assertEquals("0", FakeServer.sent(1).get("update_schedule"));
        assertEquals("1", FakeServer.sent(2).get("update_schedule"));
        // The dates come from the loaded template and are sent with slashes.
        assertEquals("20/12/2026", FakeServer.sent(2).get("start_date"));
        // Converted from 12-hour form, so 01:00 PM becomes 13:00.
        assertEquals("13:00", FakeServer.sent(2).get("end_time"));
        // Both weekdays from "2 | 4" are sent as strings in one array.
        assertEquals("[\"2\",\"4\"]", FakeServer.sent(2).get("days"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** Deleting a template that affects consultations shows their count first, then deletes with consent and returns. */
    @Test
    public void templateIsDeletedAfterConsent() throws Exception {
        Bundle template = new Bundle();
        template.putInt("schedule_template_id", 5);
        FakeServer.answer(FakeServer.ok(q("{'schedule_template_details':[{'schedule_template_id':'5','slot_start_date':'Dec 20 2026',"
                + "'slot_end_date':'Dec 27 2026','slot_start_time':'09:00 AM','slot_end_time':'01:00 PM','selected_days':'2',"
                + "'partner_consult_center_id':'3','partners_doctor_id':'1','partners_center_doctor_id':'2'}]}")));
        CreateScheduleActivity edit = Robolectric.buildActivity(CreateScheduleActivity.class,
                new Intent().putExtra("update_schedule", template)).setup().get();
        idle();

        // Delete takes the same two steps as update: delete_concern 0 asks, the reply's message
        // fills the dialog, and 1 deletes.
        FakeServer.answer(FakeServer.ok(q("{'affecting_appointments_count_message':'4 consultations are booked'}")));
        edit.findViewById(R.id.deleteScheduleLayout).performClick();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("4 consultations are booked", ((TextView) consent.findViewById(R.id.dialog_text)).getText().toString());
        FakeServer.answer(FakeServer.done("Schedule deleted"));
        consent.findViewById(R.id.dialog_pos).performClick();
        idle();

        assertEquals("0", FakeServer.sent(1).get("delete_concern"));
        assertEquals("1", FakeServer.sent(2).get("delete_concern"));
        assertEquals("5", FakeServer.sent(2).get("schedule_template_id"));
        // The server's done message is shown as the toast.
        assertEquals("Schedule deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }

    /** The leaves are listed; deleting one that affects consultations asks first, then deletes with consent. */
    @Test
    public void vacationIsDeletedAfterConsent() throws Exception {
        // Kept in a variable because the list loads twice: on start and again after the delete.
        String leaves = FakeServer.ok(q("[{'center_details':{'name':'City Clinic'},'holiday_lists':[{'holiday_doctor_id':7,"
                + "'start_date_time':'2026-12-20 09:00:00','end_date_time':'2026-12-21 18:00:00','name':'City Clinic',"
                + "'partner_consult_center_id':'3','partners_doctor_id':'1','partners_center_doctor_id':'2'}]}]"));
        FakeServer.answer(leaves);
        VacationListActivity vacations = Robolectric.buildActivity(VacationListActivity.class).setup().get();
        idle();
        RecyclerView list = vacations.findViewById(R.id.recyclerViewVacationList);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Formatted from the server's yyyy-MM-dd HH:mm:ss strings, so 18:00:00 shows as 06:00 PM.
        assertEquals("20 Dec 2026-21 Dec 2026", ((TextView) row.findViewById(R.id.tvDateRange)).getText().toString());
        assertEquals("09:00 AM-06:00 PM", ((TextView) row.findViewById(R.id.tvTimeRange)).getText().toString());

        FakeServer.answer(FakeServer.ok(q("{'affecting_appointments_count_message':'2 consultations are booked'}")));
        row.findViewById(R.id.tvDeleteVacation).performClick();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("2 consultations are booked", ((TextView) consent.findViewById(R.id.dialog_text)).getText().toString());
        FakeServer.answer(FakeServer.done("Vacation deleted"));
        // Two answers are queued before the click: one for the delete and one for the list reload.
        FakeServer.answer(leaves);
        consent.findViewById(R.id.dialog_pos).performClick();
        idle();

        assertEquals("0", FakeServer.sent(1).get("consent_for_holiday"));
        assertEquals("1", FakeServer.sent(2).get("consent_for_holiday"));
        assertEquals("7", FakeServer.sent(2).get("holiday_doctor_id"));
        assertTrue(ShadowToast.showedToast("Vacation deleted"));
        // Four requests in all: the list load, the consent check, the delete and the reload.
        assertEquals(4, FakeServer.requests.size());
    }

    /** A leave is added for the chosen center and dates; success returns RESULT_OK to the list. */
    @Test
    public void vacationIsAddedFromTheList() throws Exception {
        // An empty list; the add menu item then opens the vacation editor for a result.
        FakeServer.answer(FakeServer.ok("[]"));
        VacationListActivity vacations = Robolectric.buildActivity(VacationListActivity.class).setup().get();
        shadowOf(vacations).clickMenuItem(R.id.action_add_vacation);
        Intent add = shadowOf(vacations).getNextStartedActivityForResult().intent;
        FakeServer.answer(FakeServer.ok(q("[{'center_details':{'name':'City Clinic','partner_consult_center_id':'3',"
                + "'partners_doctor_id':'1','partners_center_doctor_id':'2'}}]")));
        // The editor's load on start takes the center list queued above.
        ManageVacationActivity manage = Robolectric.buildActivity(ManageVacationActivity.class, add).setup().get();
        idle();

        Calendar day = daysFromNow(2);
        // The same day for start and end, two days ahead.
        pickDate(manage, R.id.startDateTV, day);
        pickDate(manage, R.id.endDateTV, day);
        pickTime(manage, R.id.startTimeTV, 9, 0);
        pickTime(manage, R.id.endTimeTV, 18, 0);
        FakeServer.answer(FakeServer.done("Vacation added"));
        manage.findViewById(R.id.bottomLayout).performClick();
        idle();

        // sent(2), because the list load and the center load came first.
        assertEquals("3", FakeServer.sent(2).get("partner_consult_center_id"));
        // A new leave is sent with consent_for_holiday 0 and succeeds straight from this answer.
        assertEquals("0", FakeServer.sent(2).get("consent_for_holiday"));
        // Minutes are not zero padded: 18 and 0 give 18:0.
        assertEquals("18:0", FakeServer.sent(2).get("end_time"));
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertTrue(manage.isFinishing());
    }

    /** The fee screen shows the center's fee and the default slot length; the changed fee is saved. */
    @Test
    public void consultFeeIsShownAndSaved() throws Exception {
        ReactApplicationContext react = Jobs.reactContext();
        // This also starts from the React context's current activity; the intent is read from its
        // shadow below.
        new DoctorBridge(react).launchConsultFees();
        FakeServer.answer(FakeServer.ok(q("[{'center_details':{'name':'City Clinic','partners_center_doctor_id':'2','consultation_fees':'500'}}]")));
        DoctorConsultFeesActivity fees = Robolectric.buildActivity(DoctorConsultFeesActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup().get();
        idle();
        EditText fee = fees.findViewById(R.id.consultFeeET);
        assertEquals("500", fee.getText().toString());
        // The answer has no slot length, so 10 is the screen's default.
        assertEquals("10", ((EditText) fees.findViewById(R.id.slotDurationET)).getText().toString());

        fee.setText("600");
        FakeServer.answer(FakeServer.done("Fees updated"));
        fees.findViewById(R.id.bottom_layout).performClick();
        idle();

        // The typed fee and the center-doctor id from the loaded center go out together in
        // sent(1), which follows the load.
        assertEquals("600", FakeServer.sent(1).get("consultation_fees"));
        assertEquals("2", FakeServer.sent(1).get("partners_center_doctor_id"));
        assertEquals("Fees updated", ShadowToast.getTextOfLatestToast());
        // The screen finishes after showing the toast.
        assertTrue(fees.isFinishing());
    }
}
