package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.sharedrecords.PopulateTagsIntentService;
import com.hh.rnhealthhub.features.sharedrecords.RecordShareActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl_Factory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl_Factory;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

    /** Folder 70 as the server's directories list gives it (active or deleted), holding records 31 and 32. */
    private static String folder70(String name, boolean active) {
        return Jobs.q("{'directories':[{'id':70,'display_name':'" + name + "','user_id':11,'parent_id':0,'is_active':" + active + ","
                + "'is_system_generated':false,'created_at':'2024-01-02T10:00:00.000Z','updated_at':'2024-01-02T10:00:00.000Z',"
                + "'directory_image_ids':[31,32]}]}");
    }

    /**
     * A doctor's reports as the sync stores them: records 31 and 32 in folder 70 ("Lab reports") and record 33
     * ("X-ray") in no folder, all seen (plus any unseen records given, in no folder); then My Reports opened on a
     * fresh install, its tagging run, until it lists them all.
     */
    private static MyReportsActivity reportsListed(int... unseen) throws Exception {
        RoomDatabaseManager db = Screens.signedIn();
        for (int id = 31; id <= 33; id++) {
            RecordBo record = Screens.record(id, 2, id == 33 ? "X-ray" : "Report " + id);
            record.setOriginalUrl("https://files.example/records/" + id + ".pdf");
            db.saveRecord(record);
            db.createRecordStatus(id, 2);
        }
        for (int id : unseen) {
            db.saveRecord(Screens.record(id, 2, "Report " + id));
            db.createRecordStatus(id, 1);
        }
        MyReportsDiskSourceImpl.updateFolderData(new JSONObject(folder70("Lab reports", true)));
        Application app = ApplicationProvider.getApplicationContext();
        MyReportsActivity reports = Robolectric.buildActivity(MyReportsActivity.class, new Intent(app, MyReportsActivity.class)).setup().get();
        Intent tagging = shadowOf(app).getNextStartedService();
        assertEquals(PopulateTagsIntentService.class.getName(), tagging.getComponent().getClassName());
        Robolectric.buildService(PopulateTagsIntentService.class, tagging).create().startCommand(0, 1);
        RecyclerView list = reports.findViewById(R.id.report_recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 2 + unseen.length);
        return reports;
    }

    /** The item's options (its "more" icon), then the sheet's row with this label. */
    private static void itemAction(MyReportsActivity reports, String item, int action) {
        RecyclerView list = reports.findViewById(R.id.report_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.report_grid_title)).getText())) {
                list.getChildAt(i).findViewById(R.id.report_grid_options).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reports.getString(action)));
    }

    /** Clicks what shows this text (its nearest clickable holder). */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners()) {
                target = (View) target.getParent();
            }
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The folder dialog showing: its name typed in, then Save. */
    private static void nameAndSave(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.report_dialog_EditView)).setText(name);
        dialog.findViewById(R.id.report_dialog_okTextView).performClick();
    }

    /** On a fresh install My Reports runs the tagging first, then lists the folder (with its two records) and the loose record. */
    @Test
    public void freshInstallListsTheFolderAndTheLooseRecordOnceTaggingIsDone() throws Exception {
        MyReportsActivity reports = reportsListed();

        assertTrue(Jobs.shows(reports, "Lab reports"));
        assertTrue(Jobs.shows(reports, "X-ray"));
    }

    /** An unseen record 3 in no folder leaves folder 70 (records 31 and 32) without the "new" badge; the record itself has it. */
    @Test
    public void folderIsNewOnlyForItsOwnUnseenRecords() throws Exception {
        MyReportsActivity reports = reportsListed(3);

        assertEquals(View.GONE, badgeOf(reports, "Lab reports"));
        assertEquals(View.VISIBLE, badgeOf(reports, "Report 3"));
    }

    private static int badgeOf(MyReportsActivity reports, String item) {
        RecyclerView list = reports.findViewById(R.id.report_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.report_grid_title)).getText())) {
                return list.getChildAt(i).findViewById(R.id.folder_new_badge).getVisibility();
            }
        }
        throw new AssertionError(item + " is not listed");
    }

    /** A record tile reused for a record with no thumbnail, while the earlier thumbnail still loads, keeps the placeholder. */
    @Test
    public void reusedTileWithoutThumbnailKeepsThePlaceholder() throws Exception {
        MyReportsActivity reports = reportsListed();
        File png = new File(reports.getFilesDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = reports.findViewById(R.id.report_recycler_view);
        MyReportAdapter adapter = (MyReportAdapter) list.getAdapter();
        MyReportGridAdapterView.ReportGridViewHolder tile = (MyReportGridAdapterView.ReportGridViewHolder)
                adapter.onCreateViewHolder(list, MyReportAdapter.IBaseAdapterView.RECORD_VIEW);
        tile.fetchDisplayThumbnail("file://" + png.getAbsolutePath());
        tile.fetchDisplayThumbnail(null);
        long loaded = System.currentTimeMillis() + 1000;
        Wait.until(() -> System.currentTimeMillis() > loaded);

        assertEquals(R.drawable.my_report_place_holder_grid, shadowOf(tile.mImageView.getDrawable()).getCreatedFromResId());
    }

    /** Renaming a folder to an empty name sends nothing; a name is sent and the list shows the server's new name. */
    @Test
    public void folderRenameRefusesAnEmptyName() throws Exception {
        MyReportsActivity reports = reportsListed();
        itemAction(reports, "Lab reports", R.string.action_rename);
        nameAndSave("   ");

        FakeServer.answer("{\"status\":\"success\",\"contents\":" + folder70("Blood tests", true) + "}");
        itemAction(reports, "Lab reports", R.string.action_rename);
        nameAndSave("Blood tests");
        Wait.until(() -> Jobs.shows(reports, "Blood tests"));

        assertEquals(1, FakeServer.requests.size());
        assertEquals("70", FakeServer.sent(0).get("directory_id"));
        assertEquals("Blood tests", FakeServer.sent(0).get("display_name"));
        assertFalse(Jobs.shows(reports, "Lab reports"));
    }

    /** A loose record moved into a new folder: the move screen sends it with the folder's name, and the list shows the new folder. */
    @Test
    public void recordMovesIntoANewFolder() throws Exception {
        MyReportsActivity reports = reportsListed();
        itemAction(reports, "X-ray", R.string.action_move);
        ShadowActivity.IntentForResult move = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals(MoveRecordActivity.class.getName(), move.intent.getComponent().getClassName());

        MoveRecordActivity mover = Robolectric.buildActivity(MoveRecordActivity.class, move.intent).setup().get();
        FakeServer.answer(FakeServer.ok("{}"));
        shadowOf(mover).clickMenuItem(R.id.action_add_folder);
        nameAndSave("Scans");
        Wait.until(mover::isFinishing);
        assertEquals("33", FakeServer.sent(0).get("ids"));
        assertEquals("-1", FakeServer.sent(0).get("directory_id"));
        assertEquals("Scans", FakeServer.sent(0).get("display_name"));

        MyReportsDiskSourceImpl.updateFolderData(new JSONObject(Jobs.q("{'directories':[{'id':71,'display_name':'Scans','user_id':11,"
                + "'parent_id':0,'is_active':true,'created_at':'2024-01-03T10:00:00.000Z','updated_at':'2024-01-03T10:00:00.000Z',"
                + "'directory_image_ids':[33]}]}")));
        shadowOf(reports).receiveResult(move.intent, Activity.RESULT_OK, shadowOf(mover).getResultIntent());
        Wait.until(() -> Jobs.shows(reports, "Scans"));
        assertFalse(Jobs.shows(reports, "X-ray"));
    }

    /** Deleting a folder asks first; on yes the server deletes its records and the list keeps only the loose record. */
    @Test
    public void folderIsDeletedAfterConfirmation() throws Exception {
        MyReportsActivity reports = reportsListed();
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"deleted_images\":[31,32]," + folder70("Lab reports", false).substring(1) + "}");
        itemAction(reports, "Lab reports", R.string.action_delete);
        Screens.confirm(reports);
        RecyclerView list = reports.findViewById(R.id.report_recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("31~32", FakeServer.sent(0).get("ids"));
        assertEquals("70", FakeServer.sent(0).get("directory_ids"));
        assertTrue(Jobs.shows(reports, "X-ray"));
        assertFalse(Jobs.shows(reports, "Lab reports"));
    }

    /** "Share" → "Select contact" on the record: the picker is opened for a result. */
    private static ShadowActivity.IntentForResult pickContactsFor(MyReportsActivity reports, String item) {
        itemAction(reports, item, R.string.action_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectContact).performClick();
        Wait.until(() -> shadowOf(reports).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals(RecordShareActivity.class.getName(), pick.intent.getComponent().getClassName());
        return pick;
    }

    /**
     * Sharing a record with contacts: coming back from the picker with nobody is refused; a person added in the
     * picker is sent to the server with the record, and the server's count is told.
     */
    @Test
    public void recordIsSharedWithAContactPickedAndAnEmptyPickIsRefused() throws Exception {
        MyReportsActivity reports = reportsListed();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowActivity.IntentForResult pick = pickContactsFor(reports, "X-ray");
        shadowOf(reports).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("LIST", new ArrayList<>()));
        assertEquals(reports.getString(R.string.no_user_selected), ShadowToast.getTextOfLatestToast());

        pick = pickContactsFor(reports, "X-ray");
        RecordShareActivity picker = Robolectric.buildActivity(RecordShareActivity.class, pick.intent).setup().get();
        shadowOf(picker).clickMenuItem(R.id.action_record_add);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.record_user_name)).setText("Asha Rao");
        ((EditText) dialog.findViewById(R.id.record_user_ph_no)).setText("9876543210");
        ((CheckBox) dialog.findViewById(R.id.addToContactCb)).setChecked(false);
        dialog.findViewById(R.id.record_save_button).performClick();
        picker.findViewById(R.id.fam_record_share_action_button).performClick();
        assertTrue(picker.isFinishing());

        FakeServer.answer(Jobs.q("{'status':'success','contents':{'shared_count':1,'ignored_count':0,'invalid_count':0}}"));
        shadowOf(reports).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String shared = reports.getString(R.string.record_shared_success);
        Wait.until(() -> shared.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, FakeServer.requests.size());
        assertEquals("33", FakeServer.sent(0).get("id"));
        assertEquals("9876543210", new JSONArray(FakeServer.sent(0).get("users_info")).getJSONObject(0).getString("number"));
    }

    /** Download saves the record's file, fetched from its address, in the device's Downloads folder. */
    @Test
    public void recordIsDownloaded() throws Exception {
        MyReportsActivity reports = reportsListed();
        FakeServer.answer("%PDF-1.4 x-ray");
        itemAction(reports, "X-ray", R.string.action_download);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "33.pdf");
        Wait.until(saved::exists);
        Wait.until(() -> saved.length() == 14);

        assertEquals(reports.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        assertEquals("%PDF-1.4 x-ray", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("https://files.example/records/33.pdf", FakeServer.requests.get(0).request.getURI().toString());
    }

    /** The share sheet still open when the screen turns: "Select contact" on it opens the picker for the record. */
    @Test
    public void shareSheetStillSharesAfterTheScreenTurns() throws Exception {
        MyReportsActivity reports = reportsListed();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        itemAction(reports, "X-ray", R.string.action_share);
        reports.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvSelectContact).performClick();
        ShadowApplication started = shadowOf(app);
        Wait.until(() -> started.peekNextStartedActivity() != null);

        assertEquals(RecordShareActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        assertFalse(sheet.isShowing());
    }

    /** Folder 70 with nothing in it marked: its marked records come as an empty list, not as an error. */
    @Test
    public void folderWithNothingMarkedHasNoMarkedRecords() throws Exception {
        reportsListed();

        assertTrue(MyReportsSourceImpl_Factory.newInstance(MyReportsDiskSourceImpl_Factory.newInstance(), null)
                .getMarkRecordList(0, 70, MyReportsPresenter.SORT_BY_DATE, null).blockingFirst().isEmpty());
    }
}
