/*
 * Shows the records shared with the user for one appointment and serves as the base for the
 * upcoming, ongoing and past variants, which supply their own screen type, record lists and
 * counts. In onCreate it injects a view-model factory and builds the view model. When an
 * appointment id is set and the network is up, it asks the view model for the appointment's
 * details. The observed JSON reply is parsed into image ids, stored on the matching appointment
 * row through RoomDatabaseManager, and then addRecords or addFollowupRecords is called. Two
 * broadcast receivers, live only between onStart and onStop, refresh the list when reports are
 * unshared and fetch the details again when reports are shared.
 */
package com.hh.rnhealthhub.features.sharedrecords.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants;
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler;
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.AbstractContainerActivity;
import com.hh.rnhealthhub.features.sharedrecords.repository.ShareWithMeRepositorySourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.ShareWithMeDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.ui.SharedRecordsScreenState;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.component.DaggerSharedRecordsComponent;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule;
import com.hh.rnhealthhub.features.sharedrecords.ui.view.ISharedRecordsView;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecordsViewModel;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedWithMeFolderDetailsActivity extends AbstractContainerActivity implements ISharedRecordsView {
    private TextView subtitleView;
    @Inject
    SharedRecotrdsViewModelFactory mViwModelFactory;
    private SharedRecordsViewModel viewModel;
    /**
     * Set to 1 and never changed here; it is passed both to the repository source and to
     * RecordWS.removeImageFromFolder, so both use the same folder.
     */
    private int folderId = 1;
    /**
     * -1 means no appointment, and onCreate then skips the detail fetch; the value comes from the
     * launch extras and is overridden by saved state.
     */
    private int appointmentId = -1;
    /**
     * Cache for getTotalCount, where -1 means not yet computed; if getDataCount itself returns -1,
     * as it does in this class, the cache never fills and every call asks again.
     */
    private int totalCount = -1;
    /**
     * Chooses the follow-up branch in handleAppointmentDetails and the follow-up title in
     * updateToolbar; it is read only from the launch extras and is not saved in
     * onSaveInstanceState.
     */
    private boolean followupReportScreen = false;
    /**
     * Created in onCreate on the main looper; showDeleteMenuItem2 posts to it.
     */
    private Handler mainHandler;

    private BroadcastReceiver unsharedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any matching broadcast rebuilds the list from
            // what is already stored.
            addRecords();
        }
    };

    private BroadcastReceiver sharedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is used only as a guard, since the fetch below uses this activity's own
            // appointment id rather than the broadcast value.
            int appintmentId = intent.getIntExtra("appointment_id", -1);
            if (appintmentId != -1) {
                SharedWithMeFolderDetailsActivity.this.viewModel.getAppointmentDetailsForSharedRecords(getAppointmentId());
            }
        }
    };

    @Override
    protected void initiateActivity(Bundle savedInstanceState) {
        super.initiateActivity(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt without a default returns 0 when the key is absent, so extras without
            // "appointment_id" give 0 rather than -1, and the fetch in onCreate still runs.
            appointmentId = extras.getInt("appointment_id");
            followupReportScreen = extras.getBoolean("is_follow_up", false);
        }
        // Saved state wins over the intent, so a recreated activity keeps the id written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            appointmentId = savedInstanceState.getInt("appointment_id");
        }
    }

    @Override
    protected int getCategoryId() {
        return 0;
    }

    @Override
    protected void showEmptyScreen() {
        EmptyScreenManager.showEmptyScreenView(mEmptyScreenLayout, EmptyScreenManager.EmptyScreenType.NO_SHARED_REPORTS);
    }

    @Override
    protected IRepositorySource getRepositorySource() {
        // A new disk source and repository are built on each call, both bound to the current
        // folderId.
        ShareWithMeDiskSourceImpl diskSource = new ShareWithMeDiskSourceImpl();
        return new ShareWithMeRepositorySourceImpl(diskSource, getFolderId());
    }

    @Override
    protected int getDataCount() {
        // Subclasses return real counts; this value is what the subtitle's reports_count text
        // shows on the base screen.
        return -1;
    }

    @Override
    protected int getTotalCount() {
        // Computes the count once and reuses it unless getDataCount returned -1.
        if (totalCount == -1) {
            totalCount = getDataCount();
        }
        return totalCount;
    }

    @Override
    protected int getScreenType() {
        return SCREEN_TYPE_SHARED_WITH_ME;
    }

    @Override
    protected int getFolderId() {
        return folderId;
    }

    @Override
    protected int getAppointmentStatusId() {
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FireBaseEventHandler.Companion.sendFireBaseEvent(this, AnalyticConstants.SHARED_RECORDS_SCREEN_TYPE);
    }

    @Override
    protected boolean isMultiSelectModeAllowed() {
        return false;
    }

    @Override
    protected boolean isFollowupReportScreen() {
        return followupReportScreen;
    }

    @Override
    protected void updateToolbar() {
        // On follow-up screens the title changes; the subtitle is set from getDataCount either
        // way, so its final text is the same in both branches.
        if (followupReportScreen) {
            mToolbarTitle.setText(R.string.followup_records_title);
            subtitleView.setText(getResources().getString(R.string.reports_count, getDataCount()));
        }

        subtitleView.setText(getResources().getString(R.string.reports_count, getDataCount()));
    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in initiateActivity so the appointment survives recreation.
        outState.putInt("appointment_id", appointmentId);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        super.onCreateActionMode(actionMode, menu);
        // Returning true keeps the action mode open; the delete item's visibility is changed later
        // through mainHandler.
        showDeleteMenuItem2(menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        super.onDestroyActionMode(actionMode);
    }

    /**
     * Order matters. The factory must be injected before the view model is created, and observers
     * are attached before the fetch so its result is not missed. mainHandler must exist before
     * any action mode calls showDeleteMenuItem2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies(SharedWithMeFolderDetailsActivity.this);
        initViewModel();
        observeViewModel();
        mainHandler = new Handler(Looper.getMainLooper());
        setupToolbar();
        // Needs both a real appointment id and connectivity; otherwise the screen shows only what
        // is already stored.
        if (getAppointmentId() != -1 && Tools.networkAvailable(getApplicationContext())) {
            viewModel.getAppointmentDetailsForSharedRecords(getAppointmentId());
        }
    }

    @Override
    protected void onStart() {
        // Registered before super.onStart and unregistered in onStop. The pair keeps broadcasts
        // limited to the started state. Not exported: the app's own sync sends them, and from
        // target SDK 34 a receiver for non-system broadcasts must say so.
        registerReceiver(unsharedReceiver, new IntentFilter("INTENT_FILTER_REPORT_UNSHARED"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(sharedReceiver, new IntentFilter("INTENT_FILTER_REPORT_SHARED"), Context.RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (unsharedReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // this must stay paired with the registration in onStart.
            unregisterReceiver(unsharedReceiver);
        }
        if (sharedReceiver != null) {
            unregisterReceiver(sharedReceiver);
        }

        super.onStop();
    }

    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        // Subclasses return the stored records for their appointment kind.
        return null;
    }

    @Override
    protected String getActivityTitle() {
        return "Shared Records";
    }

    @Override
    protected void removeImagesFromList(Set<RecordBo> items) {
        // Every callback below calls stopLoading, so the loading indicator clears on error, on
        // exception and on success.
        startLoading();
        // The selected set is copied into a list for the request; folderId picks the folder to
        // remove from.
        RecordWS.removeImageFromFolder(new ArrayList<>(items), folderId, new HttpResponseListener() {
            @Override
            public void error(final String message, Object o) {
                // Views and toasts are touched only through runOnUiThread, whichever thread runs
                // the listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        Tools.showToast(SharedWithMeFolderDetailsActivity.this.getApplicationContext(), message);
                    }
                });
            }

            @Override
            public void exceptionOccurred(final String s, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        Tools.showToast(SharedWithMeFolderDetailsActivity.this.getApplicationContext(), s);
                    }
                });
            }

            @Override
            public void responseReceived(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The deletion event is recorded before the success toast and only on a
                        // received response.
                        pushRecordDeletedEvent();
                        Tools.showToast(SharedWithMeFolderDetailsActivity.this.getApplicationContext(), SharedWithMeFolderDetailsActivity.this.getContext().getResources().getString((R.string.record_delete)));
                        stopLoading();
                    }
                });
            }
        });
    }

    private void pushRecordDeletedEvent() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_WITH_ME_DELETED_RECORD);
    }

    //MVVM
    private void injectDependencies(Activity context) {
        DaggerSharedRecordsComponent.builder().applicationComponent(
                ((HealthHubApplication) context.getApplication()).getApplicationComponent())
                .sharedRecordsModule(new SharedRecordsModule(this))
                .build().inject(this);
    }

    private void observeViewModel() {
        // Both observers follow this activity's lifecycle, so results that arrive while it is
        // stopped are delivered when it starts again.
        viewModel.getMSharedRecordsScreenState().observe(this, sharedRecordsScreenState -> handleScreenState(sharedRecordsScreenState));
        viewModel.getMAppointmentDetailsForSharedRecords().observe(this, jsonObject -> onAppointmentDetailsLoaded(jsonObject));

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, mViwModelFactory).get(SharedRecordsViewModel.class);
    }

    private void handleScreenState(SharedRecordsScreenState state) {
        // Only SHOW_LOADING and NO_INTERNET change the screen; every other state is ignored.
        switch (state) {
            case SHOW_LOADING:
                showLoading();
                break;


            case NO_INTERNET:
                hideLoading();
                Tools.showToast(SharedWithMeFolderDetailsActivity.this, StringConstants.CONNECTIVITY_ERROR);
                break;

            default:

                break;
        }
    }

    private void onAppointmentDetailsLoaded(JSONObject jsonObject) {
        handleAppointmentDetails(jsonObject);
        // handleAppointmentDetails already calls hideLoading; stopLoading then clears the
        // indicator started by startLoading as well.
        stopLoading();
    }

    //fetch details from respone and add it in appontment bo
    private void handleAppointmentDetails(JSONObject jsonObject) {
        // Ids are stored and the list rebuilt only when at least one id was found, so an empty
        // reply leaves the stored ids and the shown list as they were.
        if (followupReportScreen) {
            String imageIds = extractFollowupRecordIds(jsonObject);
            if (StringUtils.isNotEmpty(imageIds)) {
                saveFollowupRecordRefIds(imageIds);
                addFollowupRecords();
            }
        } else {
            String imageIds = extractDocumentRecordIds(jsonObject);
            if (StringUtils.isNotEmpty(imageIds)) {
                saveRecordRefIds(imageIds);
                addRecords();
            }
        }

        hideLoading();
    }

    /**
     * Example: contents
     * {"appointment_followup_records":[{"image_details":{"id":7}},{"image_details":{"id":12}}]}
     * gives "[7, 12]" in List.toString form, while a missing key or no usable entries gives "".
     */
    private String extractFollowupRecordIds(JSONObject data) {
        JSONObject contents = data.optJSONObject("contents");
        if (contents.has("appointment_followup_records")) {
            JSONArray followUpRecords = contents.optJSONArray("appointment_followup_records");
            List<Integer> imageIds = parseImageIds(followUpRecords);
            if (!imageIds.isEmpty()) {
                return imageIds.toString();
            }
        }
        return "";
    }

    private String extractDocumentRecordIds(JSONObject data) {
        JSONObject contents = data.optJSONObject("contents");
        // Same shape as the follow-up parser, but reads the documents attached for the doctor.
        if (contents.has("appointment_document_for_doctor")) {
            JSONArray appDoc = contents.optJSONArray("appointment_document_for_doctor");
            List<Integer> imageIds = parseImageIds(appDoc);
            if (!imageIds.isEmpty()) {
                return imageIds.toString();
            }
        }

        return "";
    }

    /**
     * Entries without image_details are skipped. optInt gives 0 for a missing or non-numeric id,
     * so such an entry adds 0. If an element is not an object, getJSONObject throws and the catch
     * returns the ids gathered up to that point.
     */
    private List<Integer> parseImageIds(JSONArray array) {
        List<Integer> imageIds = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (obj != null) {
                    JSONObject imgDetail = obj.optJSONObject("image_details");
                    if (imgDetail != null) {
                        imageIds.add(imgDetail.optInt("id"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return imageIds;
    }

    /**
     * Only the past-consultation screen stores follow-up ids; on every other screen type this does
     * nothing. The re-read after saving only feeds the debug log.
     */
    private void saveFollowupRecordRefIds(String referenceImageIds) {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        int screenType = getScreenType();
        int appointmentId = getAppointmentId();

        // follow-up records are only stored for past consultations
        if (screenType == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            PastAppointmentBo pastAppointmentBo = databaseManager.getPastAppointmentById(appointmentId);
            if (pastAppointmentBo != null) {
                Debug.print("pastAppointmentBo.getFollowupRecordRefIds(): " + pastAppointmentBo.getFollowupRecordRefIds());
                pastAppointmentBo.setFollowupRecordRefIds(referenceImageIds);
                databaseManager.savePastAppointment(pastAppointmentBo);

                PastAppointmentBo pastAppointmentBoUpdated = databaseManager.getPastAppointmentById(appointmentId);
                Debug.print("pastAppointmentBoUpdated.getFollowupRecordRefIds(): " + pastAppointmentBoUpdated.getFollowupRecordRefIds());
            }
        }
    }

    /**
     * The screen type picks which appointment table is written. A missing row returns silently,
     * and the base SCREEN_TYPE_SHARED_WITH_ME matches no branch, so nothing is saved there. Each
     * re-read after a save only feeds the debug log.
     */
    private void saveRecordRefIds(String recordRef) {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        int screenType = getScreenType();
        int appointmentId = getAppointmentId();

        if (screenType == SCREEN_TYPE_SHARED_WITH_ME_UPCOMING) {
            UpComingAppointmentBo upComingAppointmentBo = databaseManager.getUpcomingAppoinmentById(appointmentId);
            if (upComingAppointmentBo == null) {
                return;
            }
            Debug.print("upComingAppointmentBo.getRecordRefIds(): " + upComingAppointmentBo.getRecordRefIds());
            upComingAppointmentBo.setRecordRefIds(recordRef);
            databaseManager.saveUpComingAppointment(upComingAppointmentBo);
            UpComingAppointmentBo upComingAppointmentBoUpdated = databaseManager.getUpcomingAppoinmentById(appointmentId);
            Debug.print("upComingAppointmentBoUpdated.getRecordRefIds(): " + upComingAppointmentBoUpdated.getRecordRefIds());
        } else if (screenType == SCREEN_TYPE_SHARED_WITH_ME_ONGOING) {
            ActiveAppointmentBo activeAppointmentBo = databaseManager.getActiveAppoinmentById(appointmentId);
            if (activeAppointmentBo == null) {
                return;
            }
            Debug.print("activeAppointmentBo.getRecordRefIds(): " + activeAppointmentBo.getRecordRefIds());
            activeAppointmentBo.setRecordRefIds(recordRef);
            databaseManager.saveActiveAppointment(activeAppointmentBo);
            ActiveAppointmentBo activeAppointmentBoUpdated = databaseManager.getActiveAppoinmentById(appointmentId);
            Debug.print("activeAppointmentBoUpdated.getRecordRefIds(): " + activeAppointmentBoUpdated.getRecordRefIds());
        } else if (screenType == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            PastAppointmentBo pastAppointmentBo = databaseManager.getPastAppointmentById(appointmentId);
            if (pastAppointmentBo == null) {
                return;
            }
            Debug.print("pastAppointmentBo.getRecordRefIds(): " + pastAppointmentBo.getRecordRefIds());
            pastAppointmentBo.setRecordRefIds(recordRef);
            databaseManager.savePastAppointment(pastAppointmentBo);
            PastAppointmentBo pastAppointmentBoUpdated = databaseManager.getPastAppointmentById(appointmentId);
            Debug.print("pastAppointmentBoUpdated.getRecordRefIds(): " + pastAppointmentBoUpdated.getRecordRefIds());
        }
    }

    @Override
    protected int getAppointmentId() {
        return appointmentId;
    }

    private void setupToolbar() {
        mToolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        TextView mToolbarTitle = mToolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        subtitleView = mToolbar.findViewById(R.id.toolbar_sub_title);
        subtitleView.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("Shared Records");
        mToolbarTitle.setMaxLines(1);
        subtitleView.setMaxLines(1);
        // The count is read when onCreate runs; for the past screen it stays 0 until the record
        // lists have been fetched.
        subtitleView.setText(getResources().getString(R.string.reports_count, getDataCount()));
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation icon goes through onBackPressed, so it behaves the same as the system
        // back action.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });

    }

    @Override
    protected List<RecordBo> getFollowupRecordsByAppointmentId() {
        return null;
    }

    private void showDeleteMenuItem2(final Menu menu) {
        int screenTyppe = getScreenType();
        // Every shared-with-me screen type, the base one included, passes this check, so the
        // delete item is shown on each of these screens.
        if (screenTyppe == SCREEN_TYPE_SHARED_WITH_ME || screenTyppe == SCREEN_TYPE_SHARED_WITH_ME_UPCOMING ||
            screenTyppe == SCREEN_TYPE_SHARED_WITH_ME_ONGOING || screenTyppe == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            if (menu != null) {
                final MenuItem deleteItem = menu.findItem(R.id.item_delete);
                // Posting runs the change after the current message, once the action mode's menu
                // has been set up, which is why mainHandler must exist before any action mode
                // starts.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (deleteItem != null) {
                            deleteItem.setVisible(true);
                        }
                    }
                }); }
        }
    }
}
