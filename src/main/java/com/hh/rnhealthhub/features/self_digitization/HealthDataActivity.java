/*
 * Shows the user's health-record categories in a grid, each with unread and total counts read from
 * the Room database, and lets the user add records by camera, gallery or PDF. The add button, or
 * either of two launch extras, opens a bottom sheet whose callback clears earlier digitization
 * state and then starts one of the three flows. Camera and gallery results go to DigitizationUtils
 * along with a weakly held callback, which shows a loader and then opens the scanner or shuffle
 * screen. onStart loads the data and registers a receiver that reloads counts when records are
 * added or deleted. When tagging is unfinished, onStart also shows a tagging dialog.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.ui.PDFListActivity;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGalleryActivity;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.RecordScannerActivity;
import com.hh.rnhealthhub.features.self_digitization.record_display.callback.IRecordDisplayDialogCallback;
import com.hh.rnhealthhub.features.self_digitization.record_display.dialog.RecordDisplayOptionsDialog;
import com.hh.rnhealthhub.features.self_digitization.shuffle.view.RecordShuffleActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.TagProcessDialogFragment;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.NotificationCounterView;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to grid clicks itself and receives the tagging dialog's result, so finishing tagging
 * triggers the same data load as onStart.
 */
public class HealthDataActivity extends NewAbstractBaseActivity implements AdapterView.OnItemClickListener, TagProcessDialogFragment.TaggingProcessCallBack {
    /**
     * Shares the value 2 with CAMERA_PERMISSION_REQUEST_CODE without clashing, because this code
     * is matched only in onActivityResult and the other only in onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;
    /**
     * Sent when read storage permission is missing before the PDF list can open.
     */
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 102;
    /**
     * Request code for CustomGalleryActivity, whose result carries the chosen images under
     * "selected_image_data".
     */
    private static final int UPLOAD_IMAGE_FROM_STORAGE_REQUEST_CODE = 14;

    private Toolbar toolbar;
    private TextView titleView;

    private GridView categoryGrid;
    /**
     * One list instance, created in onCreate and shared with DashboardAdapter. loadDashboardItems
     * clears and refills it in place, so the adapter only needs notifyDataSetChanged to show new
     * data.
     */
    private ArrayList<DashboardItem> dashboardItems;
    private DashboardAdapter dashboardAdapter;

    /**
     * Built on the first showAddRecordOptions call and reused afterwards.
     */
    private RecordDisplayOptionsDialog displayOptionsDialog;
    private FullScreenLoadingDialog loadingDialog;

    private TextView addRecordButton;
    private LayoutInflater layoutInflater;
    /**
     * Keeps the tagging dialog to one showing per activity instance across repeated onStart calls.
     */
    private boolean taggingDialogShown = false;
    /**
     * Nothing in this class assigns this field, so the camera and gallery flows always pass -1 to
     * DigitizationUtils.
     */
    private int digitizationCategoryId = -1;
    private MenuInflater menuInflater;
    /**
     * Created in onCreate and handed to the image-saving helpers, which call back into this
     * activity through it.
     */
    private ImageProcessCallback imageProcessCallback;

    View.OnClickListener addRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAddRecordOptions();
        }
    };

    /**
     * Each handler first clears earlier digitization data and resets the "digi_category_id"
     * preference to -1, so a new record does not start with state left over from a previous flow.
     * It then logs analytics and starts its own flow.
     */
    IRecordDisplayDialogCallback recordDisplayCallback = new IRecordDisplayDialogCallback() {
        @Override
        public void onCaptureRecordClicked(int activityId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_SCAN_A_RECORD_CLK, HealthDataActivity.this.getResources().getString(R.string.dashboard_health_data), 0L);
            checkCameraPermissionAndOpen();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SCAN_A_RECORD_CLICKED);
        }

        @Override
        public void onUploadPDFClicked(int activityId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_UPLOAD_PDF_CLK, HealthDataActivity.this.getResources().getString(R.string.dashboard_health_data), 0L);
            uploadPdfClicked();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_UPLOAD_PDF_CLICKED);
        }

        @Override
        public void onUploadRecordClicked(int activityId) {
            DigitizationUtils.clearAllDigitizationData();
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", -1);
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_UPLOAD_FRM_GALLERY_CLK, HealthDataActivity.this.getResources().getString(R.string.dashboard_health_data), 0L);
            openImageSelectionView();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_UPLOAD_FROM_GALLERY_CLICKED);
        }
    };

    private void launchPDFListActivity() {
        PDFListActivity.launchPDFListActivity(HealthDataActivity.this, null);
    }

    /**
     * Checks for camera and storage permissions and opens the camera
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkCameraPermissionAndOpen() {
        // Only one permission is requested per call. Camera is checked first, and storage is
        // checked only once camera is granted. For example, with camera granted and storage
        // missing, only storage is requested. The result handler then calls this method again, so
        // the camera opens only after both checks pass.
        ArrayList<String> permissionList = new ArrayList<>();

        String requiredPermission = Manifest.permission.CAMERA;
        if (AppPermissionUtils.hasPermission(this, requiredPermission)) {
            requiredPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (!AppPermissionUtils.hasPermission(this, requiredPermission))
                permissionList.add(requiredPermission);
        } else {
            permissionList.add(requiredPermission);
        }
        // An empty list means both permissions are already held.
        if (permissionList.size() == 0) {
            openCamera();
        } else {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            requestPermissions(permissions, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Hides the loading state and continues with the saved images
     **/
    private void onImageSavingFinished(int saveType, Uri imageUri, int failed) {
        // The failure toast is posted 500 ms later, so it appears after the loading dialog below
        // has been hidden.
        if (failed > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tools.showToast(getApplicationContext(), getString(R.string.pdf_upload_image_error));
                }
            }, 500);
        }
        // The dismissal is wrapped so that an exception while hiding the dialog cannot stop the
        // navigation that follows.
        try {
            hideFullScreenLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A gallery save opens the shuffle screen with source 2. Any other save type opens the
        // scanner on the single image.
        if (saveType == DigitizationCommon.FROM_GALLERY) {
            openShuffleActivity(2);
        } else {
            openScannerWithImage(imageUri);
        }

    }

    /**
     * Show bottom sheet options
     **/
    private void showAddRecordOptions() {
        if (displayOptionsDialog == null) {
            displayOptionsDialog = new RecordDisplayOptionsDialog(this);
            displayOptionsDialog.setBottomSheetCallback(recordDisplayCallback);
        }

        // The guard matters when both launch extras are set. initViews then calls this method
        // twice: the second call finds the dialog already showing and skips show(), but the
        // analytics events are still sent twice.
        if (!displayOptionsDialog.isShowing()) {
            displayOptionsDialog.show();
        }
        AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_ADD_A_RECORD_CLK, getResources().getString(R.string.dashboard_health_data), 0L);

        trackAddRecordClick();
    }

    /**
     * Registers the receiver on every call, and is reached from both onStart and
     * taggingProcessCompleted. Unregistering happens in onStop and onDestroy.
     */
    private void populateData() {
        registerReceiver(unreadCountReceiver, new IntentFilter("unread_message_count"));
        updateTitleCount();
        loadDashboardItems();
    }

    /**
     * Opens scanner activity with the given image
     *
     * @param imageUri is the image on which scanner should be opened
     **/
    private void openScannerWithImage(Uri imageUri) {
        // Hides the loader before leaving, then passes the image URI and the scanner fragment code
        // to RecordScannerActivity.
        hideFullScreenLoading();
        Intent goToScanner = new Intent(HealthDataActivity.this, RecordScannerActivity.class);
        goToScanner.putExtra("image_uri", imageUri);
        goToScanner.putExtra("fragment_type", DigitizationCommon.SCANNER_FRAGMENT_CODE);
        HealthDataActivity.this.startActivity(goToScanner);
    }

    /**
     * Open Shuffle Activity
     *
     * @param source is the value telling where scanning was started from
     **/
    private void openShuffleActivity(int source) {
        // Passes the caller's source value under "scanning_started_from". The gallery path sends
        // 2.
        Intent shuffleFragment = new Intent(HealthDataActivity.this, RecordShuffleActivity.class);
        shuffleFragment.putExtra("scanning_started_from", source);
        startActivity(shuffleFragment);
    }

    private void loadDashboardItems() {
        // Does nothing once onDestroy has set the list to null, so a late call cannot touch a
        // released screen.
        if (dashboardItems != null) {
            dashboardItems.clear();

            // The list keeps this category order, and onItemClick relies on grid positions
            // matching it.
            List<RecordCategoryEnm> categories = RecordCategoryEnm.getAllByViewIndex();
            for (RecordCategoryEnm category : categories) {
                DashboardItem item = new DashboardItem();
                item.title = category.getPlural();
                item.icon = getResources().getDrawable(category.getIcon());
                item.id = category.getId();
                // Each category costs two database queries, unread and total. These run on the
                // calling thread, which is the main thread when called from onStart or the
                // receiver.
                item.count = RoomDatabaseManager.getInstance(getApplicationContext()).getUnreadRecordCountByCategory(item.id);
                item.description = category.getDescription();
                item.totalCount = RoomDatabaseManager.getInstance(getApplicationContext()).retrieveRecordsCountByCategory(item.id);
                item.systemName = category.getSystemPlural();

                dashboardItems.add(item);
            }
            if (dashboardAdapter != null)
                dashboardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works directly on the activity's list reference, so refills made by loadDashboardItems show
     * up without a new adapter.
     */
    class DashboardAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<DashboardItem> items = new ArrayList();

        public DashboardAdapter(ArrayList<DashboardItem> categoryList, LayoutInflater inflater) {
            items = categoryList;
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).hashCode();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            DashboardViewHolder holder = null;
            // Inflates and looks up child views only for a new row. A recycled row reuses the
            // holder stored in its tag.
            if (view == null) {
                view = inflater.inflate(R.layout.dashbord_view_list_item, parent, false);
                holder = new DashboardViewHolder();

                holder.titleView = view.findViewById(R.id.dashboard_item_title);
                holder.subtitleView = view.findViewById(R.id.dashboard_item_subtitle);
                holder.iconView = view.findViewById(R.id.dashboard_item_icon);
                holder.counterView = view.findViewById(R.id.counter_rlt);
                holder.descriptionView = view.findViewById(R.id.dashboard_item_description);

                view.setTag(holder);
            } else {
                holder = (DashboardViewHolder) view.getTag();
            }

            DashboardItem item = items.get(position);

            if (item != null) {
                holder.titleView.setText(item.title);
                holder.iconView.setImageDrawable(item.icon);
                holder.descriptionView.setText(item.description);

                // The unread badge is shown only when the category has at least one unread record.
                if (item.count > 0) {
                    holder.counterView.setVisibility(View.VISIBLE);
                } else {
                    holder.counterView.setVisibility(View.GONE);
                }
                holder.subtitleView = (TextView)view.findViewById(R.id.dashboard_item_subtitle);
                // The subtitle combines the total and unread counts, each first passed through
                // Tools.convertNumberToStringOfK.
                holder.subtitleView.setText(Tools.showUnreadCountWithTotal(getApplicationContext(), Tools.convertNumberToStringOfK(item.totalCount), Tools.convertNumberToStringOfK(item.count)));
            }
            return view;
        }

        class DashboardViewHolder {
            TextView titleView;
            ImageView iconView;
            TextView descriptionView;
            TextView subtitleView;
            NotificationCounterView counterView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes dashboardItems directly, because the adapter shows that same
        // list in the same order.
        DashboardItem item = dashboardItems.get(position);

        if (item != null) {
            trackCategoryViewed(item.systemName, item.id + "");
        }

        // Passes the category's title, id and total count to the list screen.
        Intent intent = new Intent(HealthDataActivity.this, HealthDataListActivity.class);
        intent.putExtra("title", item.title + "");
        intent.putExtra("categoryId", item.id);
        intent.putExtra("totalCount",item.totalCount);
        startActivity(intent);
        Tools.overridePendingTransition(this, R.anim.slide_in_right, R.anim.slide_out_left);
        finishActivity();
    }

    private void showTaggingProcessInSyncDialog() {
        TagProcessDialogFragment.addTagProcessFragment(this);
    }


    private void trackAddRecordClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CleverTapConstants.KEY_UPLOADED_FROM, CleverTapConstants.KEY_MY_HEALTH_DATA);

        pushCleverTapEvent(CleverTapConstants.KEY_ADD_A_RECORD_CLICKED, map);
    }

    private void trackCategoryViewed(String categoryName, String categoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
        map.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);

        pushCleverTapEvent(CleverTapConstants.KEY_RECORDS_GALLERY_VIEWED, map);
    }

    private void pushCleverTapEvent(String key, HashMap<String, Object> map) {
        CleverTapHandler.getInstance().pushEventData(key, map);
    }

    /**
     * Must run after onCreate has set dashboardItems and layoutInflater, because the adapter is
     * built from both.
     */
    private void initViews() {
        loadingDialog = new FullScreenLoadingDialog(this);
        categoryGrid = findViewById(R.id.category_grid);
        categoryGrid.setOnItemClickListener(this);

        dashboardAdapter = new DashboardAdapter(dashboardItems, layoutInflater);
        categoryGrid.setAdapter(dashboardAdapter);
        addRecordButton = findViewById(R.id.addRecord);
        addRecordButton.setOnClickListener(addRecordClickListener);

        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        titleView = toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Either launch extra opens the add-record sheet as soon as the screen is set up.
        if (getIntent().getBooleanExtra("open_add_record_menu_option", false)) {
            showAddRecordOptions();
        }

        if (getIntent().getBooleanExtra("shortcutLaunch", false)) {
            showAddRecordOptions();
        }
    }

    /**
     * Show the upload error
     **/
    private void showUploadError() {
        try {
            hideFullScreenLoading();
        } catch (Exception e) {
            Debug.printException(e);
        }
        Tools.showToast(getApplicationContext(), getString(R.string.pdf_upload_error));
    }

    /**
     * Reads the total record count across all categories and shows it next to the screen title as
     * spannable text.
     */
    private void updateTitleCount() {
        int totalRecordCount = RoomDatabaseManager.getInstance(getApplicationContext()).getTotalRecordCount();

        if (titleView != null) {
            titleView.setText(Tools.buildTitleSubTitleData(getApplicationContext(), getString(R.string.dashboard_health_data), Tools.convertNumberToStringOfK(totalRecordCount)), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Hides the full screen loading dialog
     **/
    public void hideFullScreenLoading() {
        // Skips the dismissal when the dialog is absent or hidden, or when the activity is already
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        // For a camera result, a cancelled or failed capture returns silently. Otherwise
        // handleCapturedImage processes the captured image with the shared callback. It gets no
        // path argument, because openCamera stored the file path in shared preferences.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode != RESULT_OK)
                return;
            DigitizationUtils.handleCapturedImage(this, imageProcessCallback, digitizationCategoryId);
        } else if (resultCode == RESULT_OK && requestCode == UPLOAD_IMAGE_FROM_STORAGE_REQUEST_CODE) {
            ArrayList<String> imageList = dataIntent.getStringArrayListExtra("selected_image_data");
            DigitizationUtils.handleSelectedImages(this, imageList, imageProcessCallback, digitizationCategoryId);
        } else
            super.onActivityResult(requestCode, resultCode, dataIntent);
    }

    @Override
    public void onBackPressed() {
        Common.handleOnBackPress(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater and the list must exist before initViews runs, because the adapter captures
        // both.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuInflater = getMenuInflater();
        dashboardItems = new ArrayList<>();
        setContentView(R.layout.activity_healthdata);
        imageProcessCallback = new ImageProcessCallback(this);
        initViews();
        taggingDialogShown = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fetches the inflater again in case onDestroy has already cleared it.
        if (menuInflater == null)
            menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search_bookmark_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Wrapped because onStop may already have unregistered the receiver, and unregistering a
        // receiver that is not registered throws.
        try {
            unregisterReceiver(unreadCountReceiver);
        } catch (Exception e) {
            Debug.printException(e);
        }
        toolbar = null;
        titleView = null;
        categoryGrid = null;
        if (dashboardItems != null) {
            dashboardItems.clear();
            dashboardItems = null;
        }
        if (dashboardItems != null) {
            dashboardItems.clear();
            dashboardItems = null;
        }
        dashboardAdapter = null;
        if (displayOptionsDialog != null) {
            displayOptionsDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        addRecordButton = null;

        menuInflater = null;
        layoutInflater = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all selections count as handled, but only the home item
        // acts.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, the permission check runs again, which either requests the next permission
        // or opens the camera. On a denial marked as permanent, a dialog pointing to settings is
        // shown instead.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                checkCameraPermissionAndOpen();
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    AppPermissionUtils.showPermissionSettingsDialog(this, String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_camera)));
                }
                Debug.print("CAMERA permission was NOT granted.");
            }
        }
    }

    private BroadcastReceiver unreadCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "add" and "delete" values trigger a reload. Any other value of the extra is
            // ignored.
            String extra = intent.getStringExtra("unread_message_count");
            if (extra.equalsIgnoreCase("unread_message_count_add") || extra.equalsIgnoreCase("unread_message_count_delete")) {
                updateTitleCount();
                loadDashboardItems();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // There are three cases. If tagging is unfinished and its dialog has not been shown yet,
        // data loads and the dialog opens. If tagging is unfinished and the dialog was shown
        // before, nothing loads here, and taggingProcessCompleted loads the data later. If tagging
        // is complete, data loads on every start.
        if (!Common.isTaggingProcessComplected() && !taggingDialogShown) {
            populateData();
            taggingDialogShown = true;
            showTaggingProcessInSyncDialog();
        } else if (Common.isTaggingProcessComplected()) {
            populateData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is released here only once tagging is complete. Otherwise it stays
        // registered until onDestroy.
        if (Common.isTaggingProcessComplected())
            try {
                unregisterReceiver(unreadCountReceiver);
            } catch (Exception e) {
                Debug.printException(e);
            }
    }

    public void openCamera() {
        // Stops with a toast when storage space is too low, before any image file is created.
        if (!Tools.checkSpaceAvailability()) {
            Tools.showToast(this, "Not enough space available");
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The new file path is saved in shared preferences, and its URI is given to the camera app
        // as the output target with read permission granted.
        String imagePath = DigitizationUtils.createNewImageFile();
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Common.updateSharedPreference(this, DigitizationCommon.CAPTURED_IMAGE_PATH, imagePath);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, DigitizationUtils.getUriFromFilePathForExternalAppUsage(this, imagePath));
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }


    public void openImageSelectionView() {
        Intent multipleImageIntent = new Intent(this, CustomGalleryActivity.class);
        // Passes the default count, 20, to the picker under "image_upload_count_key".
        multipleImageIntent.putExtra("image_upload_count_key", DigitizationCommon.IMAGE_UPLOAD_COUNT_DEFAULT);
        startActivityForResult(multipleImageIntent, UPLOAD_IMAGE_FROM_STORAGE_REQUEST_CODE);
    }

    public void showFullScreenLoading() {
        // Shows the loader only if it exists, is not already visible, and the activity is not
        // finishing.
        if ( loadingDialog != null && !loadingDialog.isShowing() && !isFinishing() ){
            loadingDialog.show();
        }
    }

    @Override
    public void taggingProcessCompleted() {
        populateData();
    }

    @Override
    public void taggingProcessFailed() {

    }

    protected void uploadPdfClicked() {
        // Network is checked before permission. Without a connection the user gets a toast, and no
        // permission request is made.
        if (Tools.networkAvailable(getApplicationContext())) {
            if (AppPermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                launchPDFListActivity();
            } else {
                AppPermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_PERMISSION_REQUEST_CODE);
            }
        } else {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
        }
    }


    /**
     * Static, so it holds no implicit reference to the activity, and it reaches the activity only
     * through a weak reference. Each callback drops its event when the activity is gone.
     */
    private static class ImageProcessCallback implements SaveMultipleImageTask.IImageProcessCallback {
        private WeakReference<HealthDataActivity> activityRef;

        public ImageProcessCallback(HealthDataActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private boolean isActivityAlive() {
            // Returns false when the reference is missing or cleared, or when the activity is
            // finishing or destroyed.
            return !(activityRef == null || activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed());
        }

        @Override
        public void onError() {
            if (!isActivityAlive())
                return;
            activityRef.get().showUploadError();
        }

        @Override
        public void onSavingFinished(int saveType, Uri imageUri, int failed, int requestId) {
            if (!isActivityAlive())
                return;
            activityRef.get().onImageSavingFinished(saveType, imageUri, failed);
        }

        @Override
        public void onSavingStarted() {
            if (!isActivityAlive())
                return;
            activityRef.get().showFullScreenLoading();
        }

    }

}
