/*
 * Shows the health records for one category and appointment on top of AbstractContainerActivity,
 * and feeds the parent through its abstract getters. The list comes from a disk-backed repository,
 * and prescription sharing goes through an injected view model. Category, appointment and status
 * values come from the launch extras, child-screen results and broadcasts. The user adds records
 * by camera, gallery or PDF from a bottom-sheet dialog. Saved images go to DigitizationUtils with
 * a weakly held callback that shows a loader and then opens the shuffle screen, while receivers
 * live only between onStart and onStop.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.consultation.MyReportPDFListActivity;
import com.hh.rnhealthhub.features.consultation.MyReportsRecordShuffleActivity;
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler;
import com.hh.rnhealthhub.features.self_digitization.CaptureRecordActivity;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.SaveMultipleImageTask;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGalleryActivity;
import com.hh.rnhealthhub.features.self_digitization.record_display.callback.IRecordDisplayDialogCallback;
import com.hh.rnhealthhub.features.self_digitization.record_display.dialog.RecordDisplayOptionsDialog;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.AbstractContainerActivity;
import com.hh.rnhealthhub.features.sharedrecords.ui.SharedRecordsScreenState;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.component.DaggerSharedRecordsComponent;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule;
import com.hh.rnhealthhub.features.sharedrecords.ui.view.ISharedRecordsView;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecordsViewModel;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The parent container pulls category, appointment and record data from the overridden getters;
 * ISharedRecordsView adds the view callbacks the view model layer uses.
 */
public class HealthDataListActivity extends AbstractContainerActivity implements ISharedRecordsView {
    private int categoryId;
    protected int totalCount;
    private int appointmentId;
    private int appointmentStatus;
    private RecordDisplayOptionsDialog recordOptionsDialog;

    /**
     * Accumulates record ids from the prescription-added receiver as one bare id or as an
     * ArrayList.toString list such as [5, 9].
     */
    protected String recordsIds;

    /**
     * Full-screen loader for image saving, created in onCreate and nulled in onDestroy, which is
     * why show and hide check it for null.
     */
    private FullScreenLoadingDialog loadingDialog2;
    /**
     * One instance is created in onCreate and passed to every DigitizationUtils image handler.
     */
    private WeakImageCallback imageCallback;
    /**
     * The list last fetched by the appointment getters; getDataCount derives its count from it, so
     * the count is 0 until one of them has run.
     */
    List<RecordBo> records2;

    /**
     * Filled by injectDependencies and needed by initViewModel, so injection must happen first.
     */
    @Inject
    SharedRecotrdsViewModelFactory viewModelFactory;
    private SharedRecordsViewModel viewModel;

    /**
     * Category starts at 1 and the appointment id, status and total count at -1 until
     * initiateActivity or a broadcast replaces them.
     */
    public HealthDataListActivity() {
        this.categoryId = 1;
        this.totalCount = -1;
        this.appointmentId = -1;
        this.appointmentStatus = -1;
        this.recordsIds = "";
    }

    /**
     * Each add option clears leftover digitization data, resets digi_category_id to -1 and logs
     * analytics, then starts its own flow; parentId is not used.
     */
    private IRecordDisplayDialogCallback recordDisplayCallback = new IRecordDisplayDialogCallback() {
        @Override
        public void onCaptureRecordClicked(int parentId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_SCAN_A_RECORD_CLK, getActivityTitle(), 0l);
            // Either opens the camera at once or requests missing permissions with code 2.
            checkCameraPermissionAndOpen();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SCAN_A_RECORD_CLICKED);
        }

        @Override
        public void onUploadPDFClicked(int parentId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_UPLOAD_PDF_CLK, getActivityTitle(), 0l);
            uploadPdfClicked();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_UPLOAD_PDF_CLICKED);
        }

        @Override
        public void onUploadRecordClicked(int parentId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_UPLOAD_FRM_GALLERY_CLK, getActivityTitle(), 0l);
            // The gallery result comes back through onActivityResult with request code 14.
            openImageSelectionView();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_UPLOAD_FROM_GALLERY_CLICKED);
        }
    };

    //broadcast listener i.e intent receiver
    public BroadcastReceiver broadcastReceiverForPdf = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // In-progress, failed and completed statuses refresh the upload status and 6 refreshes
            // the list. A missing extra reads as -1 and is ignored.
            int pdfStatus = intent.getIntExtra("PDF_STATUS", -1);
            switch (pdfStatus) {
                case Constants.STATUS_IN_PROGRESS:
                case Constants.STATUS_FAILED:
                case Constants.STATUS_COMPLETED:
                    notifyPDFUploadStatus();
                    break;
                case 6:
                    notifyListUpdated();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Serves both prescription actions registered in onStart. It overwrites appointment, status
     * and category from the extras (category becomes 0 if absent), appends the new record id, then
     * calls the parent's addRecords.
     */
    public BroadcastReceiver broadcastReceiverForPrescriptionAdded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            appointmentId = intent.getExtras().getInt("appointment_id", -1);
            appointmentStatus = intent.getExtras().getInt("APPOINTMENT_STATUS", -1);
            categoryId = intent.getExtras().getInt("categoryId");

            // A missing RECORDS_ID_LIST reads as -1 and becomes the string "-1", which is stored
            // like any other id.
            String recordsId = String.valueOf(intent.getExtras().getInt("RECORDS_ID_LIST", -1));

            String existingIds[];
            if (recordsIds.isEmpty()) {
                recordsIds = recordsId;
            } else {
                // Example: with recordsIds "[5, 9]" and new id 12, stripping brackets and spaces
                // gives "5,9", splitting gives [5, 9], and appending gives "[5, 9, 12]". A first
                // id is stored bare, e.g. "5", so the second call yields "[5, 12]".
                existingIds = recordsIds.replaceAll("\\[", "").
                        replaceAll("\\]", "").replaceAll("\\s", "").split(",");
                if (existingIds != null) {
                    List<String> list = Arrays.asList(existingIds);
                    if (list != null) {
                        ArrayList<String> arrayList = new ArrayList<>(list);
                        arrayList.add(recordsId);
                        recordsIds = arrayList.toString();
                    }
                }
            }
            addRecords();
        }
    };

    /**
     * Camera is checked first, and storage only once camera is held, so each call asks for at most
     * one permission. A grant for code 2 calls this method again, so camera and storage are
     * requested in turn until both are held and openCamera runs.
     */
    @TargetApi(23)
    private void checkCameraPermissionAndOpen() {
        String permission = "android.permission.CAMERA";
        List<String> permissionListNeeded = new ArrayList<>();
        if (AppPermissionUtils.hasPermission(this, permission)) {
            permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (!AppPermissionUtils.hasPermission(this, permission)) {
                permissionListNeeded.add(permission);
            }
        } else {
            permissionListNeeded.add(permission);
        }
        if (permissionListNeeded.size() == 0) {
            openCamera();
        } else {
            requestPermissions(permissionListNeeded.toArray(new String[permissionListNeeded.size()]), 2);
        }
    }

    /**
     * Holds the activity weakly so a running SaveMultipleImageTask does not keep it alive. Each
     * callback returns early when the activity is gone, finishing or destroyed, so late results
     * are dropped.
     */
    private static class WeakImageCallback implements SaveMultipleImageTask.IImageProcessCallback {
        private WeakReference<HealthDataListActivity> activityRef;

        public WeakImageCallback(HealthDataListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private boolean isActivityAlive() {
            return !(activityRef == null || activityRef.get() == null ||
                    activityRef.get().isFinishing() || activityRef.get().isDestroyed());
        }

        @Override
        public void onSavingStarted() {
            if (!isActivityAlive()) return;

            activityRef.get().showFullScreenLoading();
        }

        @Override
        public void onSavingFinished(int saveType, Uri fileUri, int errorPages, int requestId) {
            if (!isActivityAlive()) return;

            activityRef.get().handleSavingFinished(saveType, fileUri, errorPages, requestId);
        }

        @Override
        public void onError() {
            if (!isActivityAlive()) return;

            activityRef.get().showPdfUploadError();
        }
    }

    /**
     * Order matters: the error toast is delayed 500 ms, the loader is hidden, then the shuffle
     * screen opens. A FROM_GALLERY save type maps to 2; any other value maps to 1.
     */
    private void handleSavingFinished(int saveType, Uri fileUri, int errorPages, int requestId) {
        if (errorPages > 0) {
            final android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tools.showToast(HealthDataListActivity.this, getResources().getString(R.string.pdf_upload_image_error));
                }
            }, 500);
        }
        // The loader dismissal is wrapped so an exception there cannot stop the shuffle screen
        // from opening.
        try {
            hideFullScreenLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saveType == DigitizationCommon.FROM_GALLERY) {
            launchRecordShuffle(2);
        } else {
            launchRecordShuffle(1);
        }
    }

    /**
     * Builds the Dagger component from the application's component and a SharedRecordsModule bound
     * to this view, then injects viewModelFactory.
     */
    private void injectDependencies(Activity act) {
        DaggerSharedRecordsComponent.builder()
                .applicationComponent(((HealthHubApplication) act.getApplication()).getApplicationComponent())
                .sharedRecordsModule(new SharedRecordsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Observers follow this activity's lifecycle: screen state drives the loader, a share result
     * closes the screen, and an error hides the loader and shows a long toast.
     */
    private void observeViewModel() {
        viewModel.getMSharedRecordsScreenState().observe(this, it -> handleScreenState(it));
        viewModel.getMSharePrescriptionNow().observe(this, it -> handleSharePrescriptionResult(it));
        viewModel.getMessageError().observe(this, it -> showViewModelErrorMessage(it));
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(HealthDataListActivity.this, viewModelFactory).get(SharedRecordsViewModel.class);
    }

    /**
     * Only SHOW_LOADING and NO_INTERNET change the UI; every other state is ignored here.
     */
    private void handleScreenState(SharedRecordsScreenState it) {
        switch (it) {
            case SHOW_LOADING:
                showLoading();
                break;
            case NO_INTERNET:
                hideLoading();
                Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR);
                break;
            default:
                break;
        }
    }

    /**
     * The result string is not read; any emission stops the loader and closes the screen.
     */
    private void handleSharePrescriptionResult(String it) {
        stopLoading();
        finish();
    }

    private void showViewModelErrorMessage(String errorMessage) {
        hideLoading();
        Toast.makeText(this,errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Request code 1003 is also used by launchPDFListActivity, and its results are not handled
     * here, so they fall through to the parent's onActivityResult.
     */
    private void launchRecordShuffle(int scanFrom) {
        Intent intent = new Intent(this, MyReportsRecordShuffleActivity.class);
        intent.putExtra("scanning_started_from", scanFrom);
        intent.putExtra("appointment_id", appointmentId);
        startActivityForResult(intent, 1003);
    }

    /**
     * The add item is hidden for statuses 3, 4 and 5 and shown for any other, including -1 when no
     * status was passed.
     */
    private void updateAddRecordMenuItem(final Menu menu) {
        MenuItem addRecordMenuItem = menu.findItem(R.id.action_add_record);
        addRecordMenuItem.setVisible((appointmentStatus != 3)
                && (appointmentStatus != 4)
                && (appointmentStatus != 5));
    }

    /**
     * The dialog is built once and reused, and its appointment id is set only then. An appointment
     * id changed later by a broadcast or result does not reach an already built dialog.
     */
    private void showAddRecordOptions() {
        if (recordOptionsDialog == null) {
            recordOptionsDialog = new RecordDisplayOptionsDialog(this);
            recordOptionsDialog.setBottomSheetCallback(recordDisplayCallback);
            recordOptionsDialog.setAppointmentId(appointmentId);
        }
        if (!recordOptionsDialog.isShowing()) recordOptionsDialog.show();
        AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_ADD_A_RECORD_CLK, getActivityTitle(), 0l);
    }

    /**
     * Reached from WeakImageCallback.onError; a failure while hiding the loader is logged so the
     * error toast still shows.
     */
    private void showPdfUploadError() {
        try {
            hideFullScreenLoading();
        } catch (Exception e) {
            Debug.printException(e);
        }
        Tools.showToast(HealthDataListActivity.this, getResources().getString(R.string.pdf_upload_error));
    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    /**
     * Category and a fresh image path are written to shared preferences before
     * CaptureRecordActivity starts, then this screen is closed through finishActivity.
     */
    @Override
    protected void capturePhotoForRecordUpload() {
        Common.updateSharedPreference(this, "mCategoryId", "" + categoryId);
        Common.updateSharedPreference(this, "mCurrentPhotoPath", Tools.createFilePathForNewRecordImage(this));
        Intent intent = new Intent(this, CaptureRecordActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("appointment_id", appointmentId);
        startActivity(intent);
        finishActivity();
    }

    @Override
    protected String getActivityTitle() {
        // The plural name of the category looked up by id; it doubles as the screen label in
        // analytics events.
        return RecordCategoryEnm.getByID(categoryId).getSystemPlural();
    }

    @Override
    protected int getAppointmentId() {
        return appointmentId;
    }

    @Override
    protected int getAppointmentStatusId() {
        return appointmentStatus;
    }

    @Override
    protected int getCategoryId() {
        return categoryId;
    }

    /**
     * Recomputed from records2 on every call and stored in totalCount, replacing any totalCount
     * passed in the extras; null and empty both give 0.
     */
    @Override
    protected int getDataCount() {
        totalCount = (records2 == null || records2.isEmpty()) ? 0 : records2.size();
        return totalCount;
    }

    @Override
    protected int getFolderId() {
        return 0;
    }

    @Override
    protected List<RecordBo> getFollowupRecordsByAppointmentId() {
        // The fetched list is kept in records2 so getDataCount reflects it.
        records2 = RoomDatabaseManager.getInstance().getFollowupRecordsByPastAppointmentId(getAppointmentId());
        if (records2 == null) {
            records2 = RoomDatabaseManager.getInstance().getFollowupRecordsByPastAppointmentId(getAppointmentId());
        }
        return records2;
    }

    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        // The active-appointment query comes first, and the past-appointment query runs only when
        // it returns null; an empty list is kept as is.
        records2 = RoomDatabaseManager.getInstance().getAppointmentPrescriptionsByActiveAppointmentId(getAppointmentId());
        if (records2 == null) {
            records2 = RoomDatabaseManager.getInstance().getAppointmentPrescriptionsByPastAppointmentId(getAppointmentId());
        }
        return records2;
    }

    @Override
    protected IRepositorySource getRepositorySource() {
        // A new disk source and repository are created on every call, scoped to the category held
        // at that moment.
        HealthDataDiskSourceImpl healthDataDiskSource = new HealthDataDiskSourceImpl();
        return new HealthDataRepositorySourceImpl(healthDataDiskSource, getCategoryId());
    }

    @Override
    protected int getScreenType() {
        return SCREEN_TYPE_MY_HEALTH_DATA;
    }

    @Override
    public int getTotalCount() {
        totalCount = getDataCount();
        return totalCount;
    }

    /**
     * Skips dismissal when the dialog was nulled in onDestroy, is already hidden, or the activity
     * is finishing.
     */
    public void hideFullScreenLoading() {
        if (loadingDialog2 != null && loadingDialog2.isShowing() && !isFinishing()) {
            loadingDialog2.dismiss();
        }
    }

    @Override
    protected void initiateActivity(Bundle savedInstanceState) {
        // The parent setup runs first. setRecordCategoryId then uses the category from the extras,
        // which defaults to 0 when absent.
        super.initiateActivity(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras at all the constructor defaults stay, so the category remains 1 and the
        // appointment fields -1.
        if (extras != null) {
            appointmentId = extras.getInt("appointment_id", -1);
            appointmentStatus = extras.getInt("APPOINTMENT_STATUS", -1);
            categoryId = extras.getInt("categoryId");
            totalCount = extras.getInt("totalCount", -1);
            String errorMessage = extras.getString("errorMessage");
            if (StringUtils.isNotEmpty(errorMessage)) {
                Tools.showToast(this, errorMessage);
            }
        }
        setRecordCategoryId(categoryId);
    }

    @Override
    protected boolean isFollowupReportScreen() {
        return false;
    }

    @Override
    public void launchPDFListActivity() {
        Intent intent = new Intent(this, MyReportPDFListActivity.class);
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("categoryId", categoryId);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the camera capture started by openCamera; a cancelled capture returns
        // without processing.
        if (requestCode == 2) {
            if (resultCode != RESULT_OK) {
                return;
            }
            DigitizationUtils.handleCapturedImage(HealthDataListActivity.this, imageCallback, appointmentId);
        } else if (resultCode == RESULT_OK && requestCode == 14) {
            ArrayList<String> selectedImagePathList = data.getStringArrayListExtra("selected_image_data");
            DigitizationUtils.handleSelectedImages(HealthDataListActivity.this, selectedImagePathList, imageCallback, appointmentId);
        } else if (requestCode == 1000) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    appointmentId = extras.getInt("appointment_id", -1);
                    appointmentStatus = extras.getInt("APPOINTMENT_STATUS", -1);
                    categoryId = extras.getInt("categoryId");
                }
            }
            super.onStart();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes directly, so the parent's back handling never runs; the toolbar home button also
        // routes here.
        finish();
    }

    /**
     * The loader and weak callback are created before any image result can arrive.
     * injectDependencies must run before initViewModel, and initViewModel before observeViewModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog2 = new FullScreenLoadingDialog(this);
        imageCallback = new WeakImageCallback(this);
        injectDependencies(HealthDataListActivity.this);
        initViewModel();
        observeViewModel();
        try {
            // A decryption failure is only printed and does not stop the screen from loading.
            Tools.decryptDatabase(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout sharePrescription = findViewById(R.id.share_now_layout);
        // Uses the status held once super.onCreate returns, and only 6 shows the share bar. Each
        // tap sends an event and asks the view model to share for the current appointment.
        if (appointmentStatus == 6) {
            sharePrescription.setVisibility(View.VISIBLE);
            sharePrescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Prescription Submitted after Completion", "");
                    if (null != viewModel) {
                        viewModel.sharePrescriptionNow(appointmentId);
                    }
                }
            });
        } else {
            sharePrescription.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_add_filter, menu);
        // Visibility is set after inflation, so it reflects the status at the time the menu is
        // built.
        updateAddRecordMenuItem(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        Debug.print("Morgan HealthDataListActivity onDestroy");
        super.onDestroy();
        recordOptionsDialog = null;
        loadingDialog2 = null;
    }

    /**
     * Returns true for every item, so unhandled items are not passed to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_record) {
            DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Plus icon clicked", "");
            showAddRecordOptions();
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only code 2 from the camera flow is handled here. Code 102 from uploadPdfClicked goes to
        // the parent.
        if (requestCode == 2) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                checkCameraPermissionAndOpen();
            } else {
                // Permanently denied: point the user to the settings screen
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    AppPermissionUtils.showPermissionSettingsDialog(this, String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_camera)));
                }
                Debug.print("CAMERA permission was NOT granted.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FireBaseEventHandler.Companion.sendFireBaseEvent(this, com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants.PRESCRIPTION_SCREEN_TYPE);
    }

    /**
     * Both receivers are registered as not exported, so other apps cannot deliver to them. They
     * must be unregistered in onStop to keep registrations paired.
     */
    @Override
    protected void onStart() {
        Debug.print("Morgan HealthDataListActivity onStart()");
        super.onStart();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY");
        filter.addAction("INTENT_FILTER_PRESCRIPTION_ADDED");
        registerReceiver(broadcastReceiverForPrescriptionAdded, filter, Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(broadcastReceiverForPdf, new IntentFilter("SEND_PROGRESS_INTENT"), Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onStop() {
        Debug.print("Morgan HealthDataListActivity onStop()");
        super.onStop();
        if (broadcastReceiverForPrescriptionAdded != null) {
            unregisterReceiver(broadcastReceiverForPrescriptionAdded);
        }
        if (broadcastReceiverForPdf != null) {
            unregisterReceiver(broadcastReceiverForPdf);
        }
    }

    /**
     * A toast ends the call when Tools reports too little space. Otherwise the new image path is
     * saved under CAPTURED_IMAGE_PATH before the camera starts, and a shareable URI for it goes in
     * the output extra, so the result can be found when request 2 returns.
     */
    public void openCamera() {
        if (!Tools.checkSpaceAvailability()) {
            Tools.showToast(this, getResources().getString(R.string.not_enough_space));
            return;
        }
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        String imagePath = DigitizationUtils.createNewImageFile();
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Common.updateSharedPreference(this, DigitizationCommon.CAPTURED_IMAGE_PATH, imagePath);
        cameraIntent.putExtra("output", DigitizationUtils.getUriFromFilePathForExternalAppUsage(HealthDataListActivity.this, imagePath));
        startActivityForResult(cameraIntent, 2);
    }

    /**
     * The picker limit is DigitizationCommon.IMAGE_UPLOAD_COUNT_DEFAULT, and the chosen paths
     * return through request code 14.
     */
    public void openImageSelectionView() {
        Intent intent = new Intent(HealthDataListActivity.this, CustomGalleryActivity.class);
        intent.putExtra("image_upload_count_key", DigitizationCommon.IMAGE_UPLOAD_COUNT_DEFAULT);
        startActivityForResult(intent, 14);
    }

    @Override
    protected boolean shouldAllowRecordAddition() {
        return true;
    }

    public void showFullScreenLoading() {
        if (loadingDialog2 != null && !loadingDialog2.isShowing() && !isFinishing()) {
            loadingDialog2.show();
        }
    }

    /**
     * CATEGORY_ID is sent as a String here, unlike the int sent by capturePhotoForRecordUpload,
     * and this screen closes after the launch.
     */
    @Override
    protected void showMultiUploadActivity() {
        Intent intent = new Intent(new Intent(this, CustomGalleryActivity.class));
        intent.putExtra("CATEGORY_ID", "" + categoryId);
        intent.putExtra("appointment_id", appointmentId);
        startActivity(intent);
        finishActivity();
    }

    @Override
    protected void updateToolbar() {
        // titleText and mToolbarTitle come from the parent, and the title is set as spannable so
        // styling spans are kept.
        mToolbarTitle.setText(titleText, TextView.BufferType.SPANNABLE);
    }

    /**
     * The network is checked first, then read-storage permission. Without that permission, the
     * request uses code 102, so the grant is handled by the parent's onRequestPermissionsResult
     * rather than here.
     */
    @Override
    protected void uploadPdfClicked() {
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(HealthDataListActivity.this, getResources().getString(R.string.connectivity_error));
        } else if (AppPermissionUtils.hasPermission(HealthDataListActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
            launchPDFListActivity();
        } else {
            AppPermissionUtils.requestPermission(HealthDataListActivity.this, "android.permission.READ_EXTERNAL_STORAGE", 102);
        }
    }

}
