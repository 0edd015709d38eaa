/*
 * Base screen that lists one appointment's health records in a RecordContainer and lets the user
 * select, delete and share them; subclasses supply the screen type, folder, category, appointment
 * id, record lists and repository through abstract hooks. onStart calls addRecords, which turns
 * the subclass's RecordBo list into RecordModel rows and asks the presenter for upload statuses.
 * The presenter's populate callbacks merge results through populateData into the records and
 * pdfUploadStatuses fields, and refreshListView then pushes them into the container on the UI
 * thread. Selection runs through the platform ActionMode callbacks, which fill selectedRecords;
 * the delete action sets deleteRequested, so the shared alert's Yes callback deletes through
 * RecordWS and then reloads. Sharing goes either to RecordShareActivity after a contacts
 * permission check, or to another app through the chooser sheet, the share presenter's link
 * callback and an ACTION_SEND intent.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordModel;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager;
import com.hh.rnhealthhub.features.sharedrecords.RecordShareActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.BaseShareRecordPresenter;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.BaseShareRecordPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.AppChooserBottomSheetDialogFragment;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.BaseShareRecordView;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UserProfileToolBar;
import com.hh.rnhealthhub.newActivity.views.fab.FloatingActionsMenu;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public abstract class AbstractContainerActivity extends NewAbstractBaseActivity
        implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, View.OnClickListener
        , AbsListView.MultiChoiceModeListener, AlertDialogClickListener,
        ShareRecordBottomSheetDialogFragment.OnShareRecordClickListener, BaseShareRecordView,
        AppChooserBottomSheetDialogFragment.OnChooserAppClickListener, IAbstractContainerView {

    /**
     * Request codes for activities started for a result; of these, onActivityResult only handles
     * INTENT_ACTION_SHARE_RECORD.
     */
    public static final int INTENT_ACTION_CAMERA_ON = 1;

    public static final int INTENT_ACTION_SELECT_IMAGE = 11;

    public static final int INTENT_ACTION_SHARE_RECORD = 1101;
    public static final int MULTIPLE_IMAGE_SELECT = 100;

    /**
     * Screen type decides folder id, empty screen, delete event and context menu. Values 7, 8 and
     * 9 are the upcoming, ongoing and past shared-with-me types.
     */
    public static final int SCREEN_TYPE_MY_HEALTH_DATA = 1;
    public static final int SCREEN_TYPE_SHARED_BY_ME = 2;
    public static final int SCREEN_TYPE_SHARED_WITH_ME = 3;
    public static final int SCREEN_TYPE_SEARCH_FILTER = 4;
    public static final int SCREEN_TYPE_MARK_DOCUMENTS = 5;
    public static final int SCREEN_TYPE_MY_REPORT = 6;
    public static final int SCREEN_TYPE_SHARED_WITH_ME_UPCOMING = 7;
    public static final int SCREEN_TYPE_SHARED_WITH_ME_ONGOING = 8;
    public static final int SCREEN_TYPE_SHARED_WITH_ME_PAST = 9;
    public static final int SCREEN_TYPE_UNKNOWN = -1;
    /**
     * Holder in which EmptyScreenManager shows or hides the placeholder; showEmptyScreen fills it
     * only for the my-health-data and shared-with-me types.
     */
    protected FrameLayout mEmptyScreenLayout;
    boolean listLoaded = false;
    /**
     * Title with a count subtitle, rebuilt by populateData from getTotalCount; a positive total
     * goes through Tools.convertNumberToStringOfK, and zero or less shows "0".
     */
    protected SpannableStringBuilder titleText;
    protected TextView mToolbarTitle;
    /**
     * List view that receives rows and upload statuses from refreshListView and supplies the
     * adapter used for selection.
     */
    protected RecordContainer mRecordContainer;
    protected Toolbar mToolbar;
    /**
     * Records checked in the current action mode; each onCreateActionMode replaces it with a new
     * set, and the delete flow sends its contents to RecordWS.
     */
    private Set<RecordBo> selectedRecords;
    private Drawable bookmarkIcon;
    private Drawable unbookmarkIcon;
    /**
     * Passcode alert from handleShareViaLinkClick; dismiss_passcode_enabledDialog closes it and
     * drops the reference.
     */
    private AlertDialogFragment alertDialog;
    private View overlayView;
    private Uri photoUri;
    /**
     * Progress dialog shown by startLoading or showLoading and closed by stopLoading or
     * hideLoading.
     */
    private FullScreenLoadingDialog loadingDialog;
    /**
     * Taken from mRecordContainer in initViews; onItemCheckedStateChanged reads rows from it by
     * position.
     */
    private HealthDataListAdapter adapter;
    /**
     * Current contextual mode; set by onCreateActionMode, onActionItemClicked and
     * shareSelectedRecords, and cleared by onDestroyActionMode and resetSelection.
     */
    private ActionMode actionMode;
    private int selectedCount = 0;
    /**
     * Rows shown in the container, each built from a RecordBo by RecordModel.processRecord;
     * onDestroy sets it to null, and populateData and refreshListView return early on null.
     */
    private List<RecordModel> records = new ArrayList<>();
    /**
     * Set by subclasses through setRecordCategoryId; showEmptyScreen maps it to a
     * RecordCategoryEnm for the my-health-data placeholder.
     */
    private int recordCategoryId = -1;
    private LinearLayout markedInfoContainer;
    private Menu contextMenu;
    /**
     * Filled from the launching intent's gridFirstPosition extra by restoreScrollPosition and read
     * back inside the posted runnable.
     */
    private int scrollPosition = 0;
    boolean deleteRequested = false;
    /**
     * Looked up in onCreate before initViews runs, because initViews hides it on the past
     * shared-with-me screen and would otherwise dereference null.
     */
    private LinearLayout shareNowLayout;
    private ShareRecordBottomSheetDialogFragment shareRecordBottomSheet;
    /**
     * Built anew by each showAppChooserBottomSheetDialog; hideAppChooserBottomSheetDialog
     * dismisses it only while visible.
     */
    private AppChooserBottomSheetDialogFragment appChooserBottomSheet;
    /**
     * Share-link presenter built in initPresenters with this activity as its view;
     * shareWithOtherApps and openRespectiveApplicationChosenByUser drive the chooser sheet through
     * it.
     */
    private BaseShareRecordPresenter sharePresenter;
    /**
     * App picked in the chooser; openRespectiveApplicationChosenByUser does nothing while it is
     * null.
     */
    private ApplicationData selectedApplication;
    /**
     * Upload-status rows shown alongside records; populateData replaces them wholesale when given
     * a status list and keeps them when given null.
     */
    private List<PdfUploadStatusBo> pdfUploadStatuses = new ArrayList<>();
    /**
     * When true, onPrepareActionMode shows the delete item on every screen type instead of
     * choosing by type.
     */
    private boolean deleteEnabled = false;
    /**
     * Loads records and upload statuses for an appointment; results return through the populate
     * callbacks. onDestroy detaches and nulls it.
     */
    private IAbstractContainerPresenter presenter;
    /**
     * Makes restoreScrollPosition run once, on the first completed load through
     * populateRecordsLists, populateFailedRecords or addRecordsAfterUpload.
     */
    private boolean scrollRestorePending = true;

    // records under appointments
    private List<RecordBo> appointmentRecordBos = new ArrayList<>();
    /**
     * Follow-up records kept by addFollowupRecords; populateFailedRecords rebuilds rows from this
     * list instead of appointmentRecordBos on follow-up report screens.
     */
    private List<RecordBo> followupRecordBos = new ArrayList<>();

    private void hideEmptyScreen() {
        EmptyScreenManager.hideEmptyScreenView(mEmptyScreenLayout);
    }

    /**
     * Zeroes the count, turns off bookmark icons and finishes the action mode; any exception is
     * only logged, for example the null adapter left after onDestroy.
     */
    private void resetSelection() {
        try {
            this.selectedCount = 0;
            adapter.showBookmarkedIcon(false);
            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;
            }
        } catch (Exception e) {
            Debug.printException(e);
        }

    }

    /**
     * Builds a text/plain ACTION_SEND intent aimed at the chosen app's package, with subject and
     * message read from the link JSON by OutsideAppSharingBeanHelper. After starting it, the
     * method clears the selection and closes both the share sheet and the chooser sheet. With no
     * chosen app it does nothing.
     */
    private void openRespectiveApplicationChosenByUser(JSONObject jsonObject) {
        if (this.selectedApplication != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, OutsideAppSharingBeanHelper.
                    getShareableLinkDetails(jsonObject, "subject"));
            share.putExtra(Intent.EXTRA_TEXT, OutsideAppSharingBeanHelper.
                    getShareableLinkDetails(jsonObject, "message"));
            share.setPackage(this.selectedApplication.getAppPackageName());
            startActivity(share);
            resetSelection();
            dismissBottomSheetDialog();
            sharePresenter.hideAppChooserBottomSheetDialog();
        }
    }

    /**
     * Both presenters take this activity as their view; getRepositorySource is called once here,
     * so the subclass decides the data source before any load.
     */
    private void initPresenters() {
        sharePresenter = new BaseShareRecordPresenterImpl(this);
        presenter = new AbstractContainerPresenterImpl(this, getRepositorySource());
    }

    /**
     * Merges a load result into the shown data without touching views: it rebuilds the title,
     * optionally clears rows, appends one RecordModel per RecordBo, and replaces statuses when a
     * status list is given. Example: clear false with three new records on ten existing ones gives
     * thirteen rows, while clear true gives three. Callers follow it with refreshListView on the
     * UI thread.
     */
    private void populateData(List<PdfUploadStatusBo> pdfUploadStatusBoList,
                              List<RecordBo> recordBoList, boolean clear) {

        Debug.print("populateData called isFinish = " + isFinishing());
        // Skipped once finishing, and when records is null as onDestroy leaves it.
        if (isFinishing()) {
            return;
        }
        if (this.records == null) {
            return;
        }

        // The title count comes from the subclass total, not from the number of rows loaded so
        // far.
        int totalCount = getTotalCount();
        if (totalCount > 0) {
            titleText = Tools.buildTitleSubTitleData(getApplicationContext(),
                    getActivityTitle(), Tools.convertNumberToStringOfK(totalCount));
        } else {
            titleText = Tools.buildTitleSubTitleData(getApplicationContext(),
                    getActivityTitle(), "0");
        }


        if (clear) {
            records.clear();
        }
        if (recordBoList != null && recordBoList.size() > 0) {
            for (RecordBo record : recordBoList) {
                RecordModel recordModel = new RecordModel();
                recordModel.processRecord(record, getScreenType(), getFolderId());
                if (records != null) {
                    records.add(recordModel);

                }
            }
        }
        // A null status list keeps the current statuses, which lets populateMoreRecords add pages
        // without dropping upload rows; an empty list clears them.
        if (pdfUploadStatusBoList != null && pdfUploadStatuses != null) {
            pdfUploadStatuses.clear();
            if (pdfUploadStatusBoList.size() > 0) {
                pdfUploadStatuses.addAll(pdfUploadStatusBoList);
            }
        }
    }

    /**
     * Pushes rows and statuses into the container, picks between the list and the empty screen,
     * and lets the subclass redraw the toolbar. It touches views, so callers run it through
     * runOnUiThread.
     */
    private void refreshListView() {

        Debug.print("refreshListView called isFinish = " + isFinishing());
        if (isFinishing()) {
            return;
        }

        if (this.records == null) {
            return;
        }
        mRecordContainer.setData(records, pdfUploadStatuses);
        // Upload rows count too: zero records with one failed upload still hides the empty screen.
        if ((records.size() + pdfUploadStatuses.size()) > 0) {
            hideEmptyScreen();
        } else {
            showEmptyScreen();
        }
        updateToolbar();
        // Folder id and screen type are re-applied to the container only when at least one record
        // exists; only the shared types also get the folder id.
        if (records.size() > 0) {
            int screenType = getScreenType();
            if (screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
                mRecordContainer.setFolderId(getFolderId());
            }
            mRecordContainer.setScreenType(screenType);
        }
    }

    /**
     * Sends an analytics event through CleverTapHandler with the category id and, when the id maps
     * to a RecordCategoryEnm, its system name. A category id of -1 sends nothing.
     */
    private void pushCategoryEvent(String eventName, int categoryId) {
        if (categoryId != -1) {
            HashMap<String, Object> prop = null;
            prop = new HashMap<>();
            RecordCategoryEnm recordCategoryEnm = RecordCategoryEnm.getByID(categoryId);
            if (recordCategoryEnm != null) {
                String categoryName = recordCategoryEnm.getSystemName();
                prop.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
            }
            prop.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);
            CleverTapHandler.getInstance().pushEventData(eventName, prop);
        }
    }

    private void pushRecordDeletedEvent() {
        // Picks the event by screen: unshare on shared-by-me, delete on the four shared-with-me
        // types, and the generic record delete on all other types.
        int screenType = getScreenType();
        String eventName;
        if (screenType == SCREEN_TYPE_SHARED_BY_ME) {
            eventName = CleverTapConstants.KEY_SHARED_BY_ME_UNSHARED_RECORD;
        } else if (screenType == SCREEN_TYPE_SHARED_WITH_ME || screenType == SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                || screenType == SCREEN_TYPE_SHARED_WITH_ME_ONGOING || screenType == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            eventName = CleverTapConstants.KEY_SHARED_WITH_ME_DELETED_RECORD;
        } else {
            eventName = CleverTapConstants.KEY_RECORD_DELETED;
        }
        pushCategoryEvent(eventName, getCategoryId());
    }

    /**
     * @param applicationData--> fetch the value of the clicked application.
     */

    private void handleApplicationChosen(ApplicationData applicationData) {
        // Only stores the chosen app and logs its name; the share intent is sent from
        // getShareableLink, which uses this choice. A null choice keeps any earlier one.
        if (applicationData != null) {
            selectedApplication = applicationData;
            CleverTapHandler.getInstance().sendCleverTapEventWithSharedAppName(
                    CleverTapConstants.KEY_RECORD_SHARED_USING_OTHER_APP,
                    selectedApplication.getAppName());
        }

    }


    /**
     * Scrolls to the intent's gridFirstPosition extra, only when it is above zero and below
     * records.size(). Example: extra 5 with 12 rows posts setSelection(5), while extra 12 with 12
     * rows does nothing. Posting lets the selection apply after the container has taken the new
     * data.
     */
    private void restoreScrollPosition() {

        if (getIntent().getExtras() != null) {
            scrollPosition = getIntent().getIntExtra(
                    "gridFirstPosition", 0);
            if (scrollPosition > 0) {
                if (scrollPosition < records.size()) {
                    mRecordContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecordContainer.setSelection(scrollPosition);
                        }
                    });
                    mRecordContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);
                }
            }
        }
    }

    private void updateSelectionMenu(boolean withNewRecord) {
    }

    /**
     * Shows the delete item when both the menu and the item exist; used by onPrepareActionMode for
     * the shared-with-me types.
     */
    private void showDeleteMenuItem(Menu menu) {
        if (menu != null) {
            MenuItem deleteItem = menu.findItem(R.id.item_delete);
            if (deleteItem != null) {
                menu.findItem(R.id.item_delete).setVisible(true);
            }
        }
    }

    /**
     * Configures the container from subclass hooks, then sets up the toolbar, empty screen and
     * overlay. It needs the content view set and shareNowLayout found, which onCreate does first.
     * The multi-choice listener is attached only when isMultiSelectModeAllowed is true, so the
     * action-mode callbacks fire only on such screens.
     */
    private void initViews() {
        mRecordContainer = (RecordContainer) findViewById(R.id.health_data_list_grid);
        mRecordContainer.setMultiSelectMode(isMultiSelectModeAllowed());
        mRecordContainer.setAppointmentStatus(getAppointmentStatusId());
        mRecordContainer.setAppointmentId(getAppointmentId());
        mRecordContainer.setReportFollowup(isFollowupReportScreen());

        if (isMultiSelectModeAllowed()) {
            mRecordContainer.setMultiChoiceModeListener(this);
        }
        adapter = mRecordContainer.getContainerAdaptor();
        int screenType = getScreenType();
        if (screenType == SCREEN_TYPE_SHARED_BY_ME
                || screenType == SCREEN_TYPE_SHARED_WITH_ME
                || screenType == SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                || screenType == SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                || screenType == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            mRecordContainer.setFolderId(getFolderId());
        }
        // Past shared-with-me screens hide the share-now bar; my-health-data screens pass their
        // category to the container.
        if (screenType == SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            shareNowLayout.setVisibility(View.GONE);
        } else if (screenType == SCREEN_TYPE_MY_HEALTH_DATA) {
            mRecordContainer.setCategoryId(getCategoryId());
        }

        mRecordContainer.setScreenType(screenType);

        loadingDialog = new FullScreenLoadingDialog(this);
        // Toolbar setup

        mToolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        mToolbarTitle = (TextView) mToolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar arrow goes through onBackPressed, the same path as the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mEmptyScreenLayout = (FrameLayout) findViewById(com.galsavik.hh.doctor.R.id.empty_screen);
        markedInfoContainer = (LinearLayout) findViewById(R.id.marked_info_container);
        // The marked-info box starts hidden, and onPause hides it again.
        markedInfoContainer.setVisibility(View.GONE);
        overlayView = findViewById(R.id.overlay);
        // The overlay becomes visible while the floating menu is expanded, and
        // shouldCallBackPressed reports false during that time.
        overlayView.setOnClickListener(this);
        // Initial count from getTotalCount; reloads later set it from getDataCount instead.
        mRecordContainer.setRecordCount(getTotalCount());
    }

    /**
     * Closes any passcode alert first, then opens the app chooser through the share presenter only
     * when a network is available, logging the click before it; offline, only a connectivity toast
     * appears.
     */
    private void shareWithOtherApps() {
        dismiss_passcode_enabledDialog();
        if (!Tools
                .networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().
                    getString(R.string.connectivity_error));
        } else {
            pushCategoryEvent(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_CLICKED, getCategoryId());
            sharePresenter.showAppChooserBottomSheetDialog();
        }
    }

    /**
     * Replaces rows with the subclass's follow-up records, keeps that list for
     * populateFailedRecords, and asks the presenter for the appointment's upload statuses. Views
     * are not refreshed here; when populateFailedRecords runs it clears and rebuilds the same rows
     * from the kept list, so rows are not doubled.
     */
    public void addFollowupRecords() {
        this.records.clear();
        appointmentRecordBos = getFollowupRecordsByAppointmentId();
        setmFollowupRecordsByAppointmentId(appointmentRecordBos);
        if ((appointmentRecordBos != null) && (!appointmentRecordBos.isEmpty())) {
            for (RecordBo objRecordBo : appointmentRecordBos) {
                RecordModel recordModel = new RecordModel();
                recordModel.processRecord(objRecordBo, getScreenType(), getFolderId());
                if (records != null) {
                    records.add(recordModel);
                }
            }
        }
        presenter.getPdfUploadStatusBoRecordList(getAppointmentId());
    }

    /**
     * Runs on every onStart, so returning to the screen rebuilds rows from
     * getRecordsByAppointmentId and asks again for upload statuses; the list is kept in
     * appointmentRecordBos for populateFailedRecords.
     */
    public void addRecords() {

        this.records.clear();
        appointmentRecordBos = getRecordsByAppointmentId();
        if ((appointmentRecordBos != null) && (!appointmentRecordBos.isEmpty())) {
            for (RecordBo objRecordBo : appointmentRecordBos) {
                RecordModel recordModel = new RecordModel();
                recordModel.processRecord(objRecordBo, getScreenType(), getFolderId());
                if (records != null) {
                    records.add(recordModel);
                }
            }
        }
        presenter.getPdfUploadStatusBoRecordList(getAppointmentId());

    }


    /**
     * Reads the uploaded records by id from the local database and shows them. The loop fills
     * rows, and populateData with clear true then clears and rebuilds the same rows, so two ids
     * found give two rows, not four. A null status list keeps the current upload rows.
     */
    public void addRecordsAfterUpload(int[] recordIds) {
        this.records.clear();
        List<RecordBo> recordBoList = RoomDatabaseManager.getInstance().getRecordBoList(recordIds);
        if ((recordBoList != null) && (!recordBoList.isEmpty())) {
            for (RecordBo objRecordBo : recordBoList) {
                RecordModel recordModel = new RecordModel();
                recordModel.processRecord(objRecordBo, getScreenType(), getFolderId());
                if (records != null) {
                    records.add(recordModel);
                }
            }
        }
        populateData(null, recordBoList, true);

        // View updates and the scroll restore run on the UI thread, since this method may be
        // called from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshListView();
                stopLoading();
                if (scrollRestorePending) {
                    scrollRestorePending = false;
                    restoreScrollPosition();
                }
            }
        });
    }


    @Override
    public void alertDialogNoClicked() {

    }

    @Override
    public void alertDialogOkClicked() {

    }

    /**
     * Yes deletes the selected records when the delete action asked for it, and otherwise runs the
     * download path. deleteRequested is set by the delete action and cleared here.
     */
    @Override
    public void alertDialogYesClicked() {

        if (deleteRequested) {
            deleteRequested = false;
            // The delete request runs on the current selection; the action mode ends right after,
            // and the list reloads only in the request's success callback.
            removeImagesFromList(selectedRecords);
            clearCurrentActionMode();
        } else {
            // downloadSelectedRecords resets the count and ends the action mode.
            downloadSelectedRecords();
        }
    }

    protected void capturePhotoForRecordUpload() {
    }

    public void clearCurrentActionMode() {
        if (actionMode != null) actionMode.finish();
    }

    /**
     * Closes the share sheet only when it exists and is visible, so repeated calls do nothing.
     */
    public void dismissBottomSheetDialog() {
        if (shareRecordBottomSheet != null && shareRecordBottomSheet.isVisible()) {
            shareRecordBottomSheet.dismiss();
        }
    }

    /**
     * Dismisses the passcode alert if one exists and always drops the reference, so a second call
     * does nothing.
     */
    public void dismiss_passcode_enabledDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();

        }
        alertDialog = null;

    }

    /**
     * Zeroes the count when an adapter and a selection exist, then finishes any action mode
     * regardless.
     */
    protected void downloadSelectedRecords() {
        if (adapter != null && selectedRecords != null) {
            for (RecordBo record : selectedRecords) {
            }
            selectedCount = 0;
        }
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Re-enables the share sheet's options; used when the chooser is cancelled, the passcode alert
     * is closed by tapping outside, or the contacts permission is denied.
     */
    public void enableShareRecordOptions() {
        if (shareRecordBottomSheet != null) {
            shareRecordBottomSheet.bottomViewEnable();
        }
    }

    protected abstract String getActivityTitle();

    protected abstract int getAppointmentId();

    protected abstract int getAppointmentStatusId();

    protected abstract int getCategoryId();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * getDataCount sets the container count before each reload, while getTotalCount feeds the
     * title and the count set in initViews.
     */
    protected abstract int getDataCount();

    /**
     * Passed to every RecordModel and, on the shared screen types, to the container.
     */
    protected abstract int getFolderId();

    protected abstract List<RecordBo> getFollowupRecordsByAppointmentId();

    protected abstract List<RecordBo> getRecordsByAppointmentId();

    protected abstract IRepositorySource getRepositorySource();

    protected abstract int getScreenType();


    @Override
    public void getShareableLink(JSONObject object) {
        openRespectiveApplicationChosenByUser(object);
    }

    protected abstract int getTotalCount();

    @Override
    public void handleCancelChooserAppClick() {
        enableShareRecordOptions();
    }

    @Override
    public void handleChooserAppClick(ApplicationData applicationData) {
        handleApplicationChosen(applicationData);
    }

    /**
     * Sharing with contacts needs READ_CONTACTS: with it, shareSelectedRecords opens
     * RecordShareActivity now; without it, the permission is requested with code 104 and
     * onRequestPermissionsResult resumes the share when granted. The share sheet closes either
     * way.
     */
    @Override
    public void handleSelectContactClick() {
        if (AppPermissionUtils.
                hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            shareSelectedRecords(actionMode);
        } else {
            AppPermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS,
                    104);
        }
        dismissBottomSheetDialog();
    }

    /**
     * With no sharing passcode it goes straight to the app chooser. With one, it shows an alert
     * whose message includes the decrypted passcode; OK logs an event and continues to the
     * chooser, and tapping outside re-enables the share options. The share sheet closes in both
     * cases.
     */
    @Override
    public void handleShareViaLinkClick() {
        if (AuthDetails.recordSharingPasscodeStatus == false) {
            shareWithOtherApps();
        } else {
            String passcode_enabledMessage = String.format(getString(R.string.passcode_enable_alert_body),
                    StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode));
            alertDialog = UIUtlis.showAlertDialog(this, new AlertDialogClickListener() {
                                                      @Override
                                                      public void alertDialogNoClicked() {

                                                      }

                                                      @Override
                                                      public void alertDialogOkClicked() {
                                                          CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_PASSCODE_PASSED);
                                                          shareWithOtherApps();
                                                      }

                                                      @Override
                                                      public void alertDialogOutsideCalled() {
                                                          enableShareRecordOptions();
                                                      }

                                                      @Override
                                                      public void alertDialogYesClicked() {

                                                      }
                                                  }, 0,
                    getString(R.string.passcode_enable_alert_title),
                    passcode_enabledMessage,
                    getString(R.string.ok), null, 0);
            alertDialog.setAlertTitleTextColor(getResources().getColor(R.color.share_link_color));
            alertDialog.setNetBtnTextAlign(Gravity.RIGHT);
        }
        dismissBottomSheetDialog();
    }

    /**
     * Called from onPause and by the share presenter; only a visible sheet is dismissed.
     */
    @Override
    public void hideAppChooserBottomSheetDialog() {
        if (appChooserBottomSheet != null && appChooserBottomSheet.isVisible()) {
            appChooserBottomSheet.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing is skipped while finishing; stopLoading dismisses even then.
        if (loadingDialog != null && loadingDialog.isShowing() && !AbstractContainerActivity.this.isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hook run in onCreate before setContentView, so overrides cannot look up views yet.
     */
    protected void initiateActivity(Bundle bundle) {
    }

    /**
     * Passed to the container, and decides which kept list populateFailedRecords rebuilds rows
     * from.
     */
    protected abstract boolean isFollowupReportScreen();

    /**
     * False by default, which leaves the multi-choice listener unattached; subclasses return true
     * to enable selection, deletion and sharing.
     */
    protected boolean isMultiSelectModeAllowed() {
        return false;
    }

    protected void launchPDFListActivity() {
    }

    /**
     * Starts a full reload: shows the loading dialog, sets the container count from getDataCount
     * and asks the presenter for all records of the appointment. The dialog closes when a populate
     * callback or showError calls stopLoading.
     */
    public void notifyListUpdated() {

        if (!isFinishing()) {
            startLoading();
            mRecordContainer.setRecordCount(getDataCount());
            presenter.getAllRecordsByCategory(getAppointmentId());
        }

    }

    /**
     * Asks only for in-progress uploads; their result arrives in populateInProgressRecords, which
     * replaces statuses without clearing records.
     */
    public void notifyPDFUploadStatus() {
        // pdfUploadStatus
        Debug.print("notifyPDFUploadStatus called");
        if (!isFinishing()) {
            presenter.getAllInProgressRecordsByCategory(getAppointmentId());

        }
    }

    /**
     * Handles only the delete item; any other item returns false so it is not consumed. Offline, a
     * toast appears and deleteRequested stays unset. Otherwise it flags the delete and shows an
     * unshare confirmation on shared-by-me screens and a delete confirmation elsewhere, whose Yes
     * reaches alertDialogYesClicked.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != R.id.item_delete) {
            return false;
        }
        this.actionMode = mode;
        if (!Tools
                .networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().
                    getString(R.string.connectivity_error));
        } else {
            deleteRequested = true;
            AlertDialogManager.showAlertDialog(AbstractContainerActivity.this, this,
                    (getScreenType() == AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME ?
                            AlertDialogManager.ALERT_UN_SHARE : AlertDialogManager.ALERT_DELETE));
        }
        return true;
    }

    /**
     * Only successful share results are handled: the users picked in RecordShareActivity arrive in
     * the LIST extra and go to pushOnServer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INTENT_ACTION_SHARE_RECORD:
                    ArrayList<UserDto> userDto = data.getParcelableArrayListExtra("LIST");
                    if (userDto != null) {
                        pushOnServer(userDto);
                    }
                    break;


                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Order matters: initiateActivity before the layout, the layout before any view lookup,
     * shareNowLayout before initViews, and presenters last. Loading starts in onStart, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initiateActivity(savedInstanceState);
        setContentView(R.layout.activity_healthdata_list);
        bookmarkIcon = getResources().getDrawable(R.drawable.ic_bookmark_white);
        unbookmarkIcon = getResources().getDrawable(R.drawable.ic_unbookmark_white);
        shareNowLayout = (LinearLayout) findViewById(R.id.share_now_layout);
        initViews();
        initPresenters();
    }

    /**
     * Resets the count and the selected records, and inflates the contextual menu, every time a
     * mode starts.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.contextMenu = menu;
        // Tells the container a mode is active; onDestroyActionMode switches it back.
        mRecordContainer.setActionMode(true);
        actionMode = mode;
        selectedCount = 0;
        selectedRecords = new HashSet<>();
        getMenuInflater().inflate(R.menu.contextual_menu,
                menu);
        return true;
    }

    /**
     * Detaches the presenter before dropping it, closes the loading dialog, then drops view and
     * data references. With records and pdfUploadStatuses null, populateData and refreshListView
     * return early if a late callback still arrives.
     */
    @Override
    protected void onDestroy() {
        presenter.detach();
        presenter = null;
        stopLoading();
        super.onDestroy();
        mToolbar = null;
        mToolbarTitle = null;

        overlayView = null;
        selectedRecords = null;

        alertDialog = null;
        mRecordContainer = null;
        loadingDialog = null;
        photoUri = null;
        adapter = null;
        actionMode = null;
        records = null;
        contextMenu = null;
        bookmarkIcon = null;
        unbookmarkIcon = null;
        mEmptyScreenLayout = null;
        markedInfoContainer = null;

        shareRecordBottomSheet = null;
        appChooserBottomSheet = null;
        sharePresenter = null;
        selectedApplication = null;
        pdfUploadStatuses = null;

    }

    /**
     * Runs however the mode ends, whether by back, finish() or resetSelection; selectedRecords is
     * kept until the next onCreateActionMode replaces it.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mRecordContainer.setActionMode(false);
        actionMode = null;
        if (adapter != null) {
            adapter.showBookmarkedIcon(false);
        }
    }

    /**
     * Keeps selectedRecords in step with the checked rows, storing each row's RecordBo; adapter
     * items that are not RecordModel are ignored.
     */
    @Override
    public void onItemCheckedStateChanged(ActionMode mode,
                                          int position, long id, boolean checked) {
        Object item = adapter.getItem(position);
        if (item instanceof RecordModel) {
            if (checked) {
                selectedRecords.add(((RecordModel) item).getRecordBo());
            } else {
                selectedRecords.remove(((RecordModel) item).getRecordBo());
            }
        }
    }

    @Override
    public void onMenuCollapsed() {
        // Collapsing hides the overlay again, so shouldCallBackPressed returns true.
        overlayView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMenuExpanded() {
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides transient UI when the screen loses focus: the marked-info box and the app chooser
     * sheet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (markedInfoContainer != null) {
            markedInfoContainer.setVisibility(View.GONE);
        }
        hideAppChooserBottomSheetDialog();
    }

    /**
     * Called after onCreateActionMode and on each invalidate. With deleteEnabled the delete item
     * is shown on every screen; otherwise only the four shared-with-me types show it, and other
     * types keep the inflated menu's defaults.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {


        if (deleteEnabled) {
            updateSelectionMenu(false);
            MenuItem deleteItem = menu.findItem(R.id.item_delete);
            deleteItem.setVisible(true);
        } else {
            int screenType = getScreenType();

            switch (screenType) {
                case SCREEN_TYPE_MY_HEALTH_DATA: {

                    updateSelectionMenu(true);
                    break;
                }
                // A default label placed before other labels still only catches types no case
                // matches, so the shared-with-me cases below are reached normally.
                default: {

                    updateSelectionMenu(true);
                    break;
                }
                case SCREEN_TYPE_SHARED_WITH_ME:
                case SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
                case SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
                case SCREEN_TYPE_SHARED_WITH_ME_PAST:
                    showDeleteMenuItem(menu);
                    break;
            }


        }
        return true;
    }

    /**
     * Resumes the action that asked for a permission: code 101 starts camera capture, 102 opens
     * the PDF list, 104 continues the contact share. On denial it logs an event and, when the user
     * has blocked the prompt for good, shows a settings dialog; a denied contacts request also
     * re-enables the share options. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                capturePhotoForRecordUpload();
                CleverTapHandler.getInstance().sendClevertapCamPermissionGrantedEvent();
            } else {

                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String message = String.format(getResources().getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_camera));
                    AppPermissionUtils.showPermissionSettingsDialog(this, message);
                }
                CleverTapHandler.getInstance().sendClevertapCamPermissionDeniedEvent();
                Debug.print("CAMERA permission was NOT granted.");
            }
        } else if (requestCode == 102) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                launchPDFListActivity();
                CleverTapHandler.getInstance().sendClevertapStoragePermissionGrantedEvent();
            } else {

                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String message = String.format(getResources().getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_external_storage));
                    AppPermissionUtils.showPermissionSettingsDialog(this, message);
                }
                CleverTapHandler.getInstance().sendClevertapStoragePermissionDeniedEvent();
                Debug.print("EXTERNAL READ permission was NOT granted.");
            }
        } else if (requestCode == 104) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                shareSelectedRecords(actionMode);
                CleverTapHandler.getInstance().sendClevertapContactPermissionGrantedEvent();
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String message = String.format(getResources().getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_contact));
                    AppPermissionUtils.showPermissionSettingsDialog(this, message);
                }
                CleverTapHandler.getInstance().sendClevertapContactPermissionDeniedEvent();
                Debug.print("Contact permission was NOT granted.");
                enableShareRecordOptions();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the appointment's records each time the activity becomes visible, including on
        // return from sharing.
        addRecords();

    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    /**
     * Rebuilds rows from the kept list for this screen (follow-up or appointment) and replaces
     * statuses with the given list, then refreshes on the UI thread and restores scroll once.
     * Because records are cleared first, rows built earlier by addRecords or addFollowupRecords
     * are not doubled.
     */
    @Override
    public void populateFailedRecords(List<PdfUploadStatusBo> pdfUploadStatusBoList) {
        if (!isFinishing()) {
            populateData(pdfUploadStatusBoList, isFollowupReportScreen() ? followupRecordBos : appointmentRecordBos, true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshListView();
                    stopLoading();
                    if (scrollRestorePending) {
                        scrollRestorePending = false;
                        restoreScrollPosition();
                    }
                }
            });
        }
    }

    /**
     * Updates only the upload statuses: records are neither cleared nor extended, and a null list
     * changes nothing and leaves the loading dialog as it is.
     */
    @Override
    public void populateInProgressRecords(List<PdfUploadStatusBo> pdfUploadStatusBoList) {

        if (!isFinishing())
            if (pdfUploadStatusBoList != null) {
                populateData(pdfUploadStatusBoList, null, false);
                Debug.print("populateInProgressRecords pdfUploadStatusBoList size: " + pdfUploadStatusBoList.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView();
                        stopLoading();
                    }
                });
            }
    }

    /**
     * Appends a page of records without clearing and keeps statuses; a null or empty page changes
     * nothing and leaves the loading dialog as it is.
     */
    @Override
    public void populateMoreRecords(List<RecordBo> recordBoList) {

        Debug.print("populateMoreRecords isFinishing()" + isFinishing());
        if (!isFinishing())
            if (recordBoList != null && recordBoList.size() > 0) {
                Debug.print("populateMoreRecords recordBoList size: " + recordBoList.size());
                populateData(null, recordBoList, false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView();
                        stopLoading();
                    }
                });
            }
    }

    /**
     * Replaces rows and statuses completely. The size logs dereference both lists, so neither may
     * be null.
     */
    @Override
    public void populateRecordsLists(List<RecordBo> recordBoList, List<PdfUploadStatusBo> pdfUploadStatusBoList) {
        if (!isFinishing()) {
            populateData(pdfUploadStatusBoList, recordBoList, true);
            Debug.print("populateRecordsLists pdfUploadStatusBoList size: " + pdfUploadStatusBoList.size());
            Debug.print("populateRecordsLists recordBoList size: " + recordBoList.size());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshListView();
                    stopLoading();
                    if (scrollRestorePending) {
                        scrollRestorePending = false;
                        restoreScrollPosition();
                    }
                }
            });
        }
    }

    /**
     * Handles an empty pick from RecordShareActivity: ends the action mode and tells the user no
     * one was selected.
     */
    public void pushOnServer(ArrayList<UserDto> userDtos) {
        if (userDtos != null && userDtos.size() == 0) {
            clearCurrentActionMode();
            Tools.showToast(this, "No User Selected");
        }
    }

    /**
     * Copies the set into a new list, so the request does not see later changes to
     * selectedRecords. Errors and exceptions close the loading dialog and toast the message;
     * success logs the delete event, toasts, and reloads through the presenter as
     * notifyListUpdated does. Each callback switches to the UI thread before touching views.
     */
    protected void removeImagesFromList(Set<RecordBo> records) {

        List<RecordBo> bookMarkBoList = new ArrayList<RecordBo>();
        bookMarkBoList.addAll(records);

        RecordWS
                .deleteImages(bookMarkBoList,
                        new HttpResponseListener() {

                            @Override
                            public void error(final String msg, Object obj) {
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                stopLoading();
                                                Tools.showToast(getApplicationContext(), msg);
                                            }
                                        }
                                );

                            }

                            @Override
                            public void exceptionOccurred(
                                    final String msg, Exception exception) {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        stopLoading();
                                        Tools.showToast(getApplicationContext(), msg);

                                    }
                                });
                            }

                            @Override
                            public void responseReceived(Object obj) {
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                pushRecordDeletedEvent();
                                                Tools.showToast(getApplicationContext(),
                                                        getApplicationContext().getResources().getString(R.string.record_delete));
                                                // The activity may have finished while the request
                                                // ran, so the reload is skipped then.
                                                if (!isFinishing()) {
                                                    startLoading();
                                                    mRecordContainer.setRecordCount(getDataCount());
                                                    presenter.getAllRecordsByCategory(getAppointmentId());
                                                }
                                            }
                                        }
                                );

                            }
                        });
    }

    protected void setRecordCategoryId(int recordCategoryId) {
        this.recordCategoryId = recordCategoryId;
    }

    /**
     * Forwards to the container, so it must be called after onCreate has run initViews.
     */
    protected void setUserToolBarView(UserProfileToolBar userProfileToolBarView) {
        mRecordContainer.setUserToolBarView(userProfileToolBarView);
    }
    protected void setmFollowupRecordsByAppointmentId(List<RecordBo> mFollowupRecordsByAppointmentId) {
        this.followupRecordBos = mFollowupRecordsByAppointmentId;
    }

    /**
     * Opens RecordShareActivity for a result with INTENT_ACTION_SHARE_RECORD, keeping the given
     * mode so pushOnServer can end it later. Offline, only a toast appears and the mode is not
     * stored.
     */
    protected void shareSelectedRecords(ActionMode action) {
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().
                    getString(R.string.connectivity_error));
        } else {
            this.actionMode = action;
            pushCategoryEvent(CleverTapConstants.KEY_RECORD_SHARE_USING_JIOHEALTHHUB_CLICKED, getCategoryId());
            Intent shareScreen = new Intent(this, RecordShareActivity.class);
            startActivityForResult(shareScreen, AbstractContainerActivity.INTENT_ACTION_SHARE_RECORD);
        }
    }

    protected boolean shouldAllowRecordAddition() {
        return false;
    }

    /**
     * Returns false while the overlay, shown by onMenuExpanded, is visible, and true otherwise.
     */
    public boolean shouldCallBackPressed() {
        if (overlayView.isShown()) {
            return false;
        }
        return true;
    }

    /**
     * Each call makes a new chooser fragment; its clicks come back to handleChooserAppClick and
     * handleCancelChooserAppClick.
     */
    @Override
    public void showAppChooserBottomSheetDialog() {
        appChooserBottomSheet = new AppChooserBottomSheetDialogFragment();
        appChooserBottomSheet.setChooserAppClickListener(AbstractContainerActivity.this);
        appChooserBottomSheet.show(this.getSupportFragmentManager(), "AppChooserDialog");
    }

    /**
     * Only my-health-data and the four shared-with-me types get a placeholder; other screen types
     * leave the layout as it was.
     */
    protected void showEmptyScreen() {
        int screenType = getScreenType();
        switch (screenType) {
            case SCREEN_TYPE_MY_HEALTH_DATA:
                EmptyScreenManager.showEmptyScreenView(mEmptyScreenLayout,
                        EmptyScreenManager.EmptyScreenType.MY_HEALTH_DATA, RecordCategoryEnm.getByID(recordCategoryId));
                break;
            case SCREEN_TYPE_SHARED_WITH_ME:
            case SCREEN_TYPE_SHARED_WITH_ME_UPCOMING:
            case SCREEN_TYPE_SHARED_WITH_ME_ONGOING:
            case SCREEN_TYPE_SHARED_WITH_ME_PAST:
                EmptyScreenManager.showEmptyScreenView(mEmptyScreenLayout,
                        EmptyScreenManager.EmptyScreenType.SHARED_WITH_ME);

                break;
        }
    }

    /**
     * Closes the loading dialog, then toasts on the calling thread; showErrorMessage below posts
     * its toast to the UI thread and leaves the dialog alone.
     */
    @Override
    public void showError(String message) {
        stopLoading();
        Tools.showToast(this, message);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The Thread object is used only as a Runnable: runOnUiThread calls its run on the UI
        // thread, which runs the wrapped target, and no new thread starts.
        runOnUiThread(new Thread(new Runnable() {
            public void run() {
                Tools.showToast(AbstractContainerActivity.this, errorMessage);
            }
        }));
    }

    /**
     * Same checks as startLoading: shows only when not already showing and not finishing, so
     * repeated calls give a single dialog.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() &&
                !AbstractContainerActivity.this.isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void showMultiUploadActivity() {

    }


    /**
     * With CAMERA permission it captures right away; otherwise it requests it with code 101, and
     * onRequestPermissionsResult calls capturePhotoForRecordUpload once it is granted.
     */
    public void startCaptureActivityWithPermissionCheck() {
        Debug.print("inside capture shortcut startCaptureActivityWithPermissionCheck");
        if (AppPermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            Debug.print("inside capture shortcut startCaptureActivityWithPermissionCheck hasPermission");
            capturePhotoForRecordUpload();
        } else {
            Debug.print("inside capture shortcut startCaptureActivityWithPermissionCheck hasPermission else");
            AppPermissionUtils.requestPermission(this, Manifest.permission.CAMERA,
                    101);
        }
    }

    protected void startLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() &&
                !AbstractContainerActivity.this.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * onDestroy calls this to close the dialog before dropping the reference.
     */
    protected void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called by refreshListView, after populateData has rebuilt titleText on the load paths.
     */
    protected abstract void updateToolbar();

    /**
     * Logs the click before the network check, so offline taps are still counted; online, it opens
     * the PDF list when READ_EXTERNAL_STORAGE is granted, or requests it with code 102 so
     * onRequestPermissionsResult can open the list once it is granted.
     */
    protected void uploadPdfClicked() {
        pushCategoryEvent(CleverTapConstants.KEY_UPLOAD_PDF_CLICKED, getCategoryId());
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources()
                    .getString(R.string.connectivity_error));
        } else {
            if (AppPermissionUtils.hasPermission(AbstractContainerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                launchPDFListActivity();
            } else {
                AppPermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        102);
            }
        }
    }

}
