/*
 * Shows a mixed grid of PDF upload-status tiles and health records, and reacts to taps on them.
 * setData rebuilds the flat items list that the adapter renders, and onItemClick indexes that same
 * list by grid position, so the two must stay in step. Tapping a failed upload queues it again
 * through PDFUploader. Tapping a record that is missing from the Room database drops its tile and
 * may close the screen, while tapping any other uploaded record opens the detail pager with the
 * ids of the viewable records. The screen type, category, folder and appointment values set by the
 * host decide which analytics event is sent and which extras the viewer receives, and while
 * attached to a window the grid registers itself with RecordUploadQueue.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.ICommonModel;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordModel;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.PDFUploader;
import com.hh.rnhealthhub.features.self_digitization.RecordUploadQueue;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.UserProfileToolBar;
import com.hh.rnhealthhub.newActivity.views.fab.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RecordContainer extends GridView implements AdapterView.OnItemClickListener {

    /**
     * Created with the view and bound to the grid in init; setData hands it the items list to
     * render.
     */
    private HealthDataListAdapter containerAdaptor = new HealthDataListAdapter();
    /**
     * Records from the last setData, minus any leading placeholder; the viewer's id array is built
     * from this list, not from items.
     */
    private List<RecordModel> records = new ArrayList<>();
    private List<PdfUploadStatusBo> pdfUploadStatuses = new ArrayList<>();
    private Boolean actionMode = false;
    /**
     * Rendered sequence: an optional placeholder record, then upload statuses, then records. Grid
     * positions index straight into this list.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private int screenType;
    private int categoryId;
    private int folderId;
    private Context context = null;
    private FloatingActionsMenu floatingActionButton;

    /**
     * Both appointment values stay -1 until the host sets them; they are passed on to the viewer,
     * and the id is also passed to upload retries.
     */
    private int appointmentStatus = -1;
    private int appointmentId = -1;


    /**
     * Supplied by the host through setRecordCount, and decremented once for each record tile
     * removed because it is no longer in the database.
     */
    private int recordCount = 0;

    private boolean refreshPending = false;
    private UserProfileToolBar userToolBarView;
    private boolean reportFollowup = false;

    public RecordContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RecordContainer(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOnItemClickListener(this);
        setAdapter(containerAdaptor);
    }

    public void setRecordCount(int count){
        recordCount = count;
    }

    private void pushCleverTapEventWithData(String eventName, HashMap<String, Object> data){
        CleverTapHandler.getInstance().pushEventData(eventName, data);
    }

    /**
     * Sends one CleverTap event per opened record, chosen by screen type. Own-data screens send it
     * only when a category is set (not -1), always with the category id and with its system name
     * only when RecordCategoryEnm knows that id. Screen types not listed send nothing.
     */
    private void trackRecordViewed(){
        int screenType = getScreenType();
        switch (screenType){
            case AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA:
                if(categoryId != -1) {
                    // Track last viewed record category
                    HashMap<String, Object> data = new HashMap<>();
                    RecordCategoryEnm recordCategoryEnm = RecordCategoryEnm.getByID(categoryId);
                    String categoryName = "";
                    if (recordCategoryEnm != null) {
                        categoryName = recordCategoryEnm.getSystemName();
                        data.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
                    }
                    data.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);
                    pushCleverTapEventWithData(CleverTapConstants.KEY_RECORD_VIEWED, data);
                }
                break;
            case AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME:
                pushCleverTapEvent(CleverTapConstants.KEY_SHARED_BY_ME_RECORD_VIEWED);
                break;
            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST:
            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME:
                pushCleverTapEvent(CleverTapConstants.KEY_SHARED_WITH_ME_RECORD_VIEWED);
                break;
            default:
                break;
        }
    }

    private void pushCleverTapEvent(String eventName){
        CleverTapHandler.getInstance().pushEventData(eventName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Every item implements ICommonModel; its type tag, PBO for an upload status or RBO for a
        // record, picks the cast below, and any other tag leaves the tap unhandled.
        ICommonModel iCommonModel = (ICommonModel) items.get(position);
        if(iCommonModel.getType().equals("PBO")){
            PdfUploadStatusBo pdfBo = (PdfUploadStatusBo) items.get(position);
            // Only failed uploads react; tapping one still in progress does nothing.
            if(pdfBo.getStatusId() == PdfUploadStatusBo.STATUS_FAILED){
                if(Tools.isNetworkAvailable(context)){
                    AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_UPLOAD_RECORD_RETRY_CLK,null,0);
                    retryPdfUpload(pdfBo);

                }else{
                    Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
                }
                // The retry-click event is pushed whether or not the retry was started.
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_RETRY_CLICKED);
            }
        }else if(iCommonModel.getType().equals("RBO")){
            RecordModel recordModel = (RecordModel) items.get(position);
            int screenType = getScreenType();

            RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(getContext());
            // The record is read again by reference id to check that it still exists in the local
            // database before anything is opened.
            RecordBo recSelected = roomDatabaseManager.getRecordByReferenceId(recordModel.getRecordReferenceId());

            if(recSelected == null){
                Toast.makeText(getContext(), getContext().getString(R.string.record_not_available), Toast.LENGTH_SHORT).show();

                // Both branches drop the tile from items and decrement the count. They differ only
                // in when the toolbar's shared count is refreshed: always for the shared-with-me
                // screens, and from the default branch only for shared-by-me.
                switch (screenType) {
                    case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME:
                    case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
                    case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
                    case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST:
                        recordCount--;
                        items.remove(position);
                        containerAdaptor.notifyDataSetChanged();
                        refreshPending = false;
                        if(userToolBarView != null)
                            userToolBarView.updateSharedCount();
                        break;
                    default:
                        recordCount--;
                        items.remove(position);
                        containerAdaptor.notifyDataSetChanged();
                        refreshPending = false;
                        if(screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME && userToolBarView != null)
                            userToolBarView.updateSharedCount();
                        break;
                }
                // When the last tile is gone the screen is left: shared-with-me screens go back
                // and all others finish. A context that is not an Activity throws here, and any
                // exception is only logged.
                if(items.size() == 0) {
                    try {
                        switch (screenType) {
                            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME:
                            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
                            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
                            case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST:
                                ((Activity) getContext()).onBackPressed();
                                break;
                            default:
                                ((Activity) getContext()).finish();
                                break;
                        }
                    }catch(Exception e){
                        Debug.print(e.getMessage());
                    }
                }
            }else {
                // Records whose status is still to-be-uploaded do not open.
                if (recordModel.getRecordBo().getStatusId() != RecordBo.STATUS_TO_BE_UPLOADED) {
                    // Open the viewer for the selected record
                    int[] recordIndxArray = new int[records.size()];
                    int selectedId = 0;
                    int n = 0;
                    for (int i = 0; i < records.size(); i++) {
                        RecordBo recordBo = records.get(i).getRecordBo();
                        if (recordBo.tobeUploaded()){
                            continue;
                        }
                        recordIndxArray[n] = recordBo.getReferenceId();
                        if (recordIndxArray[n] == recordModel.getRecordReferenceId()) {
                            selectedId = n;
                        }
                        n++;
                    }
                    // Trims the unused tail left by the skipped records.
                    recordIndxArray = Arrays.copyOf(recordIndxArray, n);
                    Intent openIntent = new Intent(getContext(), HealthDataDetailRecordPageActivity.class);
                    openIntent.putExtra("recordsIdArray", recordIndxArray);
                    openIntent.putExtra("Position", selectedId);
                    openIntent.putExtra("objId",recordModel.getRecordReferenceId());
                    openIntent.putExtra("screenType", screenType);
                    openIntent.putExtra("report_follow_up", reportFollowup);
                    openIntent.putExtra("APPOINTMENT_STATUS", appointmentStatus);
                    openIntent.putExtra("appointment_id", appointmentId);
                    // This is the raw grid position, which also counts upload tiles and any
                    // placeholder, so it can differ from Position.
                    openIntent.putExtra("gridFirstPosition", position);
                    // Shared screens pass the folder id and the own-data screen passes the
                    // category id; other screen types pass neither.
                    switch (screenType) {
                        case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME:
                            openIntent.putExtra("folderId", getFolderId());
                            break;
                        case AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME:
                        case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
                        case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
                        case AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST:
                            openIntent.putExtra("folderId", getFolderId());
                            break;
                        case AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA:
                            openIntent.putExtra("categoryId", getCategoryId());
                            break;
                    }
                    trackRecordViewed();
                    ((Activity) getContext()).startActivityForResult(openIntent, 1000);
                    Tools.overridePendingTransition((FragmentActivity) getContext(), android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }
    }

    /**
     * Writes a progress count of 0 with the appointment id to the upload row, then queues
     * PDFUploader work for that PDF id on the application context. It then notifies the adapter so
     * the tiles are drawn again.
     */
    private void retryPdfUpload(PdfUploadStatusBo pdfStatus) {
        Intent uploadIntent = new Intent(context, PDFUploader.class);
        uploadIntent.putExtra("PDF_ID", pdfStatus.getId());
        uploadIntent.putExtra("appointment_id", appointmentId);
        RoomDatabaseManager.getInstance().updateProgressStatusAndCount(pdfStatus.getId(),0,appointmentId);
        PDFUploader.enqueueWork(HealthHubApplication.getContext(),uploadIntent);
        containerAdaptor.notifyDataSetChanged();
        refreshPending = false;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public HealthDataListAdapter getContainerAdaptor() {
        return containerAdaptor;
    }

    public int getFolderId() {
        return folderId;
    }

    public int getScreenType() {
        return screenType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this grid with the RecordUploadQueue singleton while it is on screen; the
        // detach hook clears it again so the queue does not keep a detached view.
        RecordUploadQueue.instance().setRecordContainer(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RecordUploadQueue.instance().setRecordContainer(null);
    }

    public void setActionMode(Boolean actionMode) {
        this.actionMode = actionMode;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Rebuilds items from scratch. Only the first record is checked for the placeholder whose
     * reference id is Integer.MIN_VALUE; that record is moved to the front of items and out of
     * records. Example: reference ids MIN_VALUE, 5 and 6 with two upload statuses give items
     * placeholder, upload 1, upload 2, record 5, record 6. Both lists must be non-null, since
     * addAll throws on null.
     */
    public void setData(List<RecordModel> recordModels,List<PdfUploadStatusBo> pdfUploadStatusBoList){
        items.clear();
        pdfUploadStatuses.clear();
        pdfUploadStatuses.addAll(pdfUploadStatusBoList);
        records.clear();
        records.addAll(recordModels);
        if(records != null && records.size() > 0){
            RecordModel recordModel = records.get(0);
            RecordBo recordBo = recordModel.getRecordBo();
            if(recordBo != null && recordBo.getReferenceId() != null && recordBo.getReferenceId() == Integer.MIN_VALUE){
                items.add(0, recordModel);
                records.remove(recordModel);
            }
        }
        if(pdfUploadStatuses != null && pdfUploadStatuses.size() > 0){
            items.addAll(pdfUploadStatuses);
        }
        if(records != null && records.size() > 0){
            items.addAll(records);
        }

        Debug.print("Record container objectArrayList size = "+items.size());
        containerAdaptor.setData(items);
        refreshPending = false;
    }

    public void setFloatingActionButton(FloatingActionsMenu floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    public void setReportFollowup(boolean reportFollowup) {
        this.reportFollowup = reportFollowup;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setMultiSelectMode(Boolean actionMode) {
        // Only switches the grid's choice mode; the actionMode field is left as it is.
        setChoiceMode(actionMode ? GridView.CHOICE_MODE_MULTIPLE_MODAL : GridView.CHOICE_MODE_NONE);
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setUserToolBarView(UserProfileToolBar userToolBarView) {
        this.userToolBarView = userToolBarView;
    }

    public void updateRecord(RecordBo recordBo){
        if(records != null && recordBo != null){
            for (RecordModel recordModel : records){
              // intValue compares the numeric ids rather than object identity. Each matching
              // record's own RecordBo is then written back through Room.
              if(recordModel.getRecordBo().getId().intValue() == recordBo.getId().intValue()){
                  // Store into database.
                  RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).updateRecordProperties(recordModel.getRecordBo());
              }
            }
        }
    }
}
