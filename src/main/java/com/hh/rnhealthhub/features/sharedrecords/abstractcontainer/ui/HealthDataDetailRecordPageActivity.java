/*
 * Displays one health record's pages inside a pager of related records, with a sliding drawer for
 * the record's details and an edit form for its title, date and description. onCreate reads the
 * intent extras and loads the opened record and the ordered record list from the local database,
 * then swaps a detail fragment or a page-grid fragment into imageContainer. The field
 * currentRecord is shared by every action: the pager callback, save, delete, video and DICOM
 * viewing, and sharing. Save and delete go through SharedRecordsViewModel, whose LiveData results
 * come back to onPrescriptionSaved and onPrescriptionDeleted. Sharing goes through the two
 * presenters and the bottom-sheet callbacks. Broadcast receivers keep the record list and the
 * appointment rows in step with share and unshare events.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.data.listeners.OnlineUpdateListener;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.sharedrecords.DicomViewerActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataDetailPageFragment;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataRecordPageGridFragment;
import com.hh.rnhealthhub.features.sharedrecords.RecordShareActivity;
import com.hh.rnhealthhub.features.sharedrecords.SaveClickListener;
import com.hh.rnhealthhub.features.sharedrecords.ViewPagerSelectionListener;
import com.hh.rnhealthhub.features.sharedrecords.ViewRecordCallback;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.BaseShareRecordPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.UnshareRecordsFromLinkFolderPresenter;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.UnshareRecordsFromLinkFolderPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.AppChooserBottomSheetDialogFragment;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.BaseShareRecordView;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.UnshareRecordsFromLinkFolderView;
import com.hh.rnhealthhub.features.sharedrecords.ui.SharedRecordsScreenState;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.component.DaggerSharedRecordsComponent;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule;
import com.hh.rnhealthhub.features.sharedrecords.ui.view.ISharedRecordsView;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecordsViewModel;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.CustomSlidingDrawer;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.fab.FloatingActionButton;
import com.hh.rnhealthhub.newActivity.views.fab.FloatingActionsMenu;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces make this activity the callback target for the pager, the fragments,
 * the date and time pickers, the floating action menu, the alert dialogs, the category picker
 * (saveBtnClicked) and the share and unshare presenters. Most of the UI logic therefore runs as
 * callbacks into the methods below.
 */
public class HealthDataDetailRecordPageActivity extends NewAbstractBaseActivity implements ISharedRecordsView,
        FloatingActionsMenu.OnFloatingActionsMenuUpdateListener,
        AlertDialogClickListener,
        SaveClickListener,
        ViewPagerSelectionListener,
        TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener,
        View.OnClickListener,
        ViewRecordCallback,
        ShareRecordBottomSheetDialogFragment.OnShareRecordClickListener,
        BaseShareRecordView,
        AppChooserBottomSheetDialogFragment.OnChooserAppClickListener,
        UnshareRecordsFromLinkFolderView {


    /**
     * Set to true once a save response has been applied in savePrescriptionUpdate.
     */
    boolean prescriptionUpdated;
    /**
     * Read from the "report_follow_up" extra. When it is true, markFollowUpReportAsRead asks the
     * view model to mark the current record as read.
     */
    private boolean reportFollowUpFlag;

    /**
     * Reference id of the record that opened the screen, from the "objId" extra (default 0). It
     * loads currentRecord, selects the starting index in records, and is used again when
     * bundleReceiver reloads the record.
     */
    int objectId;
    /**
     * Defaults to -1 when the extra is absent. On the My Health Data screen, values 3, 4, 5 and 6
     * hide both the floating menu and the edit icon; every other value, including -1, leaves them
     * visible.
     */
    private int appointmentStatus = -1;
    /**
     * Sent with every save, delete and mark-as-read call. It is also the key for the appointment
     * row that sharedReceiver updates, and it is returned in the result intent after a delete.
     */
    private int appointmentId = -1;
    /**
     * Zero-based index of the page shown in the detail fragment. It is turned into the one-based
     * "n of m" label by updatePageCountText.
     */
    private int pagePosition = 0;
    /**
     * Index into records of the record being viewed. onCreate overwrites it with the index of
     * objectId when that id is in the list.
     */
    private int recordPosition = 0;
    /**
     * Reference ids from the "recordsIdArray" extra. The database returns the matching RecordBo
     * list in records.
     */
    private int[] recordIdsArray;

    /**
     * Plural category names in view-index order, filled in onCreate. populateFields checks the
     * record's category against this list before adopting it as selectedCategoryName.
     */
    List<String> categoryNames;
    /**
     * The records the pager moves through. Receivers and the save path keep this list in step with
     * the database by removing or replacing entries matched on referenceId.
     */
    List<RecordBo> records = new ArrayList<>();

    /**
     * selectedCategoryName is set from the record when its category is a known name, or by
     * saveBtnClicked. After a save it supplies the category id and the fallback title.
     * uploadedDateText caches the record's upload time in the "dd MMM yyyy hh:mm a" display
     * pattern.
     */
    String selectedCategoryName = null, uploadedDateText = null;

    FrameLayout topFrame, imageContainer, mainFrame;
    private LinearLayout markedInfoContainer;
    private RelativeLayout pageCountBar;

    Button cancelButton, saveButton;
    CustomSlidingDrawer detailDrawer;
    CustomEditTextBox titleEditText, dateEditText, categoryEditText, descriptionEditText;

    /**
     * Read from the "screenType" extra (default 0) and compared with the AbstractContainerActivity
     * constants. It decides whether the date is editable, whether the floating menu and edit icon
     * appear, how appointment rows are updated, and whether the server upload time is applied
     * after a save.
     */
    protected int screenType;
    /**
     * Filled by the Dagger component in injectDependencies. It must be set before initViewModel
     * runs.
     */
    @Inject
    SharedRecotrdsViewModelFactory viewModelFactory;
    /**
     * True only while the edit form is open. onBackPressed uses it to choose between closing the
     * form and leaving the screen.
     */
    boolean editModeActive = false;
    /**
     * Recomputed from scratch on every hasUnsavedChanges call. Each flag records which field
     * differs from currentRecord.
     */
    private boolean titleChanged = false, categoryChanged = false, dateChanged = false, descriptionChanged = false;
    ImageView editImage, arrowImage;
    /**
     * The record every action works on. It is replaced on pager moves, on a refresh broadcast and
     * after a save, so code that needs a fixed record copies it into a local first.
     */
    RecordBo currentRecord;
    TextView recordTitleText, recordTimeText, descriptionText, uploadedByText, toolbarTitle;

    LinearLayout healthDataLayout;

    /**
     * Measured in posted runnables after layout, so they are 0 until the first layout pass
     * completes. In grid mode the container's top margin is toolbarHeight + countBarHeight / 2.
     * For example, 168 + 120 / 2 = 228 px.
     */
    public int toolbarHeight, drawerHeight, countBarHeight;
    /**
     * True while the toolbar and drawer are hidden for full-view browsing. The bar-toggle
     * listener, onBackPressed and isRecordPageClickable all branch on it.
     */
    public boolean mIsImageClicked = false;
    /**
     * From the "MyReportFolderId" extra (default -1). It is passed to the direct delete web call
     * in processDeletePhoto(Context).
     */
    private int reportFolderId = -1;
    /**
     * The passcode notice shown before link sharing. dismiss_passcode_enabledDialog dismisses it
     * and resets it to null.
     */
    private AlertDialogFragment alertDialog;
    private SharedRecordsViewModel viewModel;
    private UnshareRecordsFromLinkFolderPresenter unshareFromLinkPresenter;
    FullScreenLoadingDialog loadingDialog;
    private FragmentManager fragmentManager;
    private FloatingActionsMenu fabMenu;
    FloatingActionButton unshareFab, deleteFab;
    LinearLayout editFormLayout;
    private TextView pageCountText;
    /**
     * Every use is behind a null check in dismissBottomSheetDialog and enableShareRecordOptions,
     * so those calls do nothing while it is null.
     */
    private ShareRecordBottomSheetDialogFragment shareBottomSheet;
    private AppChooserBottomSheetDialogFragment appChooserDialog;
    private BaseShareRecordPresenterImpl shareRecordPresenter;
    private ImageView pagesGridIcon, pageDetailIcon;
    public Toolbar mToolbar;
    private View overlayView;
    /**
     * The app picked in the chooser. openRespectiveApplicationChosenByUser sends the link only
     * when this is non-null.
     */
    private ApplicationData selectedApp;
    /**
     * Built in stages. onDateSet stores the formatted date, then onTimeSet (or cancelling the time
     * picker) appends a space and the time before the whole value is validated.
     */
    private String pickedDateTime;
    /**
     * Both tags are used to find the fragment already in the manager, so switching views reuses
     * the existing instance.
     */
    private final String detailFragmentTag = "HealthDataDetailPageFragment";
    private final String gridFragmentTag = "HealthDataRecordPageGridFragment";
    /**
     * Joins the one-based page index and the page count. Page index 2 of 7 pages gives "3 of 7".
     */
    private final String pageSeparator = " of ";
    /**
     * Request code for the contact picker. onActivityResult matches it to push the chosen contacts
     * to the server.
     */
    public static final int INTENT_ACTION_SHARE_RECORD = 1101;
    /**
     * Parse pattern for server timestamps that carry milliseconds and no zone suffix.
     */
    public static String serverRecordDetailDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";


    /**
     * Sets edit mode before checking the record and reverts it if the record is null or no longer
     * in the database. On success it shows the form, toggles the drawer and hides the floating
     * menu. The edit icon is only visible while the drawer is open, so the toggle closes the
     * drawer.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editModeActive = true;
            // isRecordDoesNotExists checks that the record is still stored locally. A record
            // deleted by another flow is refused here instead of being edited.
            if (null != currentRecord && !RoomDatabaseManager.getInstance(getApplicationContext()).isRecordDoesNotExists(currentRecord)) {
                showEditForm();
                detailDrawer.toggle();
                fabMenu.hide(true);
            } else {
                editModeActive = false;
                Toast.makeText(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.invalid_record_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * hideEditForm repopulates every field from currentRecord, so cancelling discards the typed
     * edits.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideEditForm();
            Tools.hideKeyboard(HealthDataDetailRecordPageActivity.this, v);
        }
    };

    /**
     * When nothing changed, the form closes like cancel. Otherwise the save needs a network
     * connection, a stored record and a non-blank title. A blank title shows a dialog and restores
     * the stored title. A valid save is sent through the view model, and its result arrives later
     * in onPrescriptionSaved.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // Trims title and description before comparing, so whitespace-only edits do not count
            // as changes.
            boolean isDataChanged = hasUnsavedChanges();

            if (isDataChanged) {
                if (!Tools.networkAvailable(getApplicationContext())) {
                    Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
                } else if (null != currentRecord && !RoomDatabaseManager.getInstance(getApplicationContext()).isRecordDoesNotExists(currentRecord)) {
                    editModeActive = false;
                    Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);

                    // The loading dialog starts before title validation, so the blank-title branch
                    // must stop it again before returning.
                    showLoading();

                    RecordBo recordBo = currentRecord;
                    if (null != recordBo) {
                        String title = (titleEditText.getText().toString()).trim();
                        String description = (descriptionEditText.getText().toString()).trim();
                        if (StringUtils.isEmpty(title)) {
                            showTitleRequiredDialog();
                            stopLoading();
                            titleEditText.setText(currentRecord.getTitle());
                            return;
                        }
                        // The date is sent exactly as displayed in the field, in display format,
                        // not converted to a server format.
                        String date = dateEditText.getText().toString();

                        int categoryId = RecordCategoryEnm.getIdByPluralName(selectedCategoryName);
                        // The reference id is turned into a String by concatenating it with "".
                        // The request carries the title, description and date text.
                        viewModel.savePrescriptionRecordData(appointmentId, currentRecord.getReferenceId() + "", title, description, date);

                    }
                } else {
                    Toast.makeText(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.invalid_record_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                hideEditForm();
                Tools.hideKeyboard(HealthDataDetailRecordPageActivity.this, v);
            }
        }
    };

    /**
     * Each mode hides its own icon and shows the icon that switches back. The grid view therefore
     * shows the detail icon.
     */
    private void showGridView() {
        pageDetailIcon.setVisibility(View.VISIBLE);
        pagesGridIcon.setVisibility(View.GONE);
    }

    /**
     * Mirror of showGridView: the detail view offers the grid icon.
     */
    private void showDetailView() {
        pagesGridIcon.setVisibility(View.VISIBLE);
        pageDetailIcon.setVisibility(View.GONE);
    }

    /**
     * Toggles the detail drawer. The drawer's open and close listeners then rotate the arrow and
     * update the edit icon and floating menu.
     */
    private View.OnClickListener arrowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (detailDrawer != null) {
                detailDrawer.toggle();
            }
        }
    };

    private View.OnClickListener noOpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Collapses the floating menu and checks the network first. The confirmation dialog uses this
     * activity as its listener, so choosing "yes" reaches alertDialogYesClicked.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            fabMenu.collapse();
            if (!Tools.networkAvailable(getApplicationContext())) {
                Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
            } else {
                UIUtlis.showAlertDialog(HealthDataDetailRecordPageActivity.this, HealthDataDetailRecordPageActivity.this, R.drawable.dialog_delete, getResources().getString(R.string.alert_delete), getString(R.string.yes), getString(R.string.no));

            }
        }
    };


    private View.OnClickListener unshareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {


        }
    };

    private View.OnClickListener noOpClickListener2 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //Do nothing.
        }
    };


    /**
     * The overlay is visible only while the menu is expanded (onMenuExpanded), so a tap on it
     * collapses the menu.
     */
    private View.OnClickListener overlayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            fabMenu.toggle();
        }
    };


    /**
     * Alternates between the two modes on each tap: hidden bars are restored, visible bars are
     * hidden.
     */
    private View.OnClickListener toggleBarsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mIsImageClicked) {
                hideAnimationForToolBarAndBottomBar();
            } else {
                hideToolbarAndBottomBar();
            }
        }
    };

    /**
     * Switches to the grid. The count label is replaced by a plural phrase for the whole record's
     * page count. The container gets top and bottom margins so the grid sits between the toolbar
     * area and the drawer.
     */
    private View.OnClickListener pagesGridClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showGridView();
            setPagesCount(StringUtils.getPluralString(getPageCount(), getResources().getString(R.string.page), getResources().getString(R.string.page_plural), false));
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(gridFragmentTag);
            if (fragmentByTag != null) {
                replaceFragment(fragmentByTag, gridFragmentTag);
            } else {
                replaceFragment(createGridFragment(), gridFragmentTag);
            }
            // Uses the heights measured after layout. If tapped before measurement, the margins
            // are 0.
            updateMainContPosition(0, toolbarHeight + countBarHeight / 2, 0, drawerHeight);
        }
    };

    /**
     * Returns to the single-page view at pagePosition, reusing the tagged fragment if present.
     * Zero margins let the page fill the container.
     */
    private View.OnClickListener pageDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDetailView();
            updatePageCountText(pagePosition);
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(detailFragmentTag);
            if (fragmentByTag != null) {
                replaceFragment(fragmentByTag, detailFragmentTag);
            } else {
                replaceFragment(createDetailFragment(), detailFragmentTag);
            }
            updateMainContPosition(0, 0, 0, 0);
        }
    };

    /**
     * Replaces whatever is in imageContainer and commits without adding to the back stack, so the
     * back button never steps between grid and detail.
     */
    private void replaceFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(imageContainer.getId(), fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    public int getCurrentRecordPosition() {
        return recordPosition;
    }

    /**
     * Updates the index and currentRecord together. List.get throws IndexOutOfBoundsException if
     * position is outside records.
     */
    public void setCurrentRecordPosition(int position) {
        this.recordPosition = position;
        this.currentRecord = records.get(position);
    }

    public int getPagesCurrentPosition() {
        return pagePosition;
    }

    public void setPageCurrentPosition(int position) {
        this.pagePosition = position;
    }

    public List<RecordBo> getRecords() {
        return records;
    }

    /**
     * Asks the database on every call, so the count reflects pages added or removed since the
     * screen opened.
     */
    public int getPageCount() {
        return RoomDatabaseManager.getInstance(getApplicationContext()).getDisplayPagesCount(currentRecord);
    }

    /**
     * Returns an empty list when there is no current record; otherwise it returns the database's
     * display pages for that record.
     */
    public List<PageBo> getCurrentRecordPages() {
        List<PageBo> pageBos = new ArrayList<>();
        if (null != currentRecord) {
            pageBos = RoomDatabaseManager.getInstance().getDisplayPages(currentRecord);
        }
        return pageBos;
    }

    public RecordBo getCurrentRecord() {
        return currentRecord;
    }

    @Override
    public void viewDicom() {
        openDicomViewer();
    }

    @Override
    public void viewVideo() {
        openVideoViewer();
    }

    /**
     * Listens for local broadcasts whose "bundle" extra carries action "refresh_received_folders".
     * It reloads the record by objectId (the id that opened the screen) and finishes the screen if
     * that record is gone.
     */
    private BroadcastReceiver bundleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            String action = bundle.getString("action");
            if (!StringUtils.isEmpty(action) && action.equals("refresh_received_folders")) {
                currentRecord = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceId(objectId);
                finishIfRecordMissing();
            }
        }
    };

    /**
     * RECORD_IDS holds a single integer id. If it is the record on screen, the activity finishes.
     * Otherwise the first list entry with that reference id is removed, and iteration stops at
     * that match.
     */
    private BroadcastReceiver unsharedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String unsharedRecordIds = intent.getStringExtra("RECORD_IDS");
            if (StringUtils.isNotEmpty(unsharedRecordIds)) {
                if (currentRecord.getReferenceId() != Integer.parseInt(unsharedRecordIds)) {
                    Debug.print("Before listRecordBo.size(): " + records.size());
                    for (Iterator<RecordBo> iterator = records.iterator(); iterator.hasNext(); ) {
                        RecordBo record = iterator.next();
                        if (record.getReferenceId() == Integer.parseInt(unsharedRecordIds)) {
                            iterator.remove();
                            break;
                        }
                    }
                    Debug.print("After listRecordBo.size(): " + records.size());
                } else {
                    finish();
                }
            }
        }
    };

    /**
     * RECORD_IDS may be a bracketed list. For example, "[12, 34]" is stripped to "12,34" and
     * split. The raw original string, not the split array, is what gets stored on the appointment
     * row.
     */
    private BroadcastReceiver sharedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String sharedRecordIds = intent.getStringExtra("RECORD_IDS");
            if (StringUtils.isNotEmpty(sharedRecordIds)) {
                String idsText = sharedRecordIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] selectedArray = idsText.split(",");
                if (null != selectedArray && null != Arrays.asList(selectedArray)) {
                    updateAppointmentRecordRefs(sharedRecordIds);
                }
            }
        }
    };

    /**
     * Chooses the appointment table that matches screenType (upcoming, ongoing or past),
     * overwrites that row's recordRefIds with the broadcast string, saves it, and re-reads it for
     * logging. Other screen types, or a missing row, leave the database unchanged.
     */
    private void updateAppointmentRecordRefs(String sharedRecordIds) {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING) {
            UpComingAppointmentBo upComingAppointmentBo = roomDatabaseManager.getUpcomingAppoinmentById(appointmentId);
            if (null == upComingAppointmentBo) {
                return;
            }
            Debug.print("upComingAppointmentBo.getRecordRefIds(): " + upComingAppointmentBo.getRecordRefIds());
            upComingAppointmentBo.setRecordRefIds(sharedRecordIds);
            roomDatabaseManager.saveUpComingAppointment(upComingAppointmentBo);
            UpComingAppointmentBo upComingAppointmentBoUpdated = roomDatabaseManager.getUpcomingAppoinmentById(appointmentId);
            Debug.print("upComingAppointmentBoUpdated.getRecordRefIds(): " + upComingAppointmentBoUpdated.getRecordRefIds());
        } else
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING) {
            ActiveAppointmentBo activeAppointmentBo = roomDatabaseManager.getActiveAppoinmentById(appointmentId);
            if (null == activeAppointmentBo) {
                return;
            }
            Debug.print("activeAppointmentBo.getRecordRefIds(): " + activeAppointmentBo.getRecordRefIds());
            activeAppointmentBo.setRecordRefIds(sharedRecordIds);
            roomDatabaseManager.saveActiveAppointment(activeAppointmentBo);
            ActiveAppointmentBo activeAppointmentBoUpdated = roomDatabaseManager.getActiveAppoinmentById(appointmentId);
            Debug.print("activeAppointmentBoUpdated.getRecordRefIds(): " + activeAppointmentBoUpdated.getRecordRefIds());
        } else
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            PastAppointmentBo pastAppointmentBo = roomDatabaseManager.getPastAppointmentById(appointmentId);
            if (null == pastAppointmentBo) {
                return;
            }
            Debug.print("pastAppointmentBo.getRecordRefIds(): " + pastAppointmentBo.getRecordRefIds());
            pastAppointmentBo.setRecordRefIds(sharedRecordIds);
            roomDatabaseManager.savePastAppointment(pastAppointmentBo);
            PastAppointmentBo pastAppointmentBoUpdated = roomDatabaseManager.getPastAppointmentById(appointmentId);
            Debug.print("pastAppointmentBoUpdated.getRecordRefIds(): " + pastAppointmentBoUpdated.getRecordRefIds());
        }

    }

    /**
     * Swaps in the refreshed record at the position of the first entry with the same reference id,
     * skipping null entries. This keeps the pager's list in step with the database after a save.
     * With no match, the list is unchanged.
     */
    private void replaceRecordInList(RecordBo record) {
        ListIterator<RecordBo> listIterator = records.listIterator();
        if (listIterator != null) {
            while (listIterator.hasNext()) {
                RecordBo iterRecord = listIterator.next();
                if (iterRecord != null) {
                    // getReferenceId is compared with equals, so two ids match by value rather
                    // than by object identity.
                    if (iterRecord.getReferenceId().equals(record.getReferenceId())) {
                        listIterator.set(record);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The index is shown one-based. With 0 pages the label is "0 of 0" whatever the index. With
     * pageIndex 4 and 9 pages it reads "5 of 9".
     */
    private void updatePageCountText(int pageIndex) {
        int pageCount = getPageCount();
        String pageCountText = "0" + pageSeparator + pageCount;
        if (pageCount > 0) {
            pageCountText = (pageIndex + 1) + pageSeparator + pageCount;
        }
        setPagesCount(pageCountText);
    }


    /**
     * Parses pickedDateTime with the supplied format. Any parse failure shows the invalid-date
     * toast and returns false. A moment after now shows the past-date toast and returns false.
     * Only a time at or before now returns true.
     */
    private boolean isPastDate(SimpleDateFormat displayDateTimeFormat) {
        boolean isPastDate = false;
        try {
            Date pickedDate = displayDateTimeFormat.parse(pickedDateTime);
            Date currentDate = new Date();
            if (pickedDate.after(currentDate)) {
                Tools.showToast(this, getResources().getString(R.string.select_past_date_time));
            } else {
                isPastDate = true;
            }
        } catch (Exception e) {
            Tools.showToast(this, getResources().getString(R.string.select_valid_date_time));
        }
        return isPastDate;
    }

    /**
     * Both branches format uploadedOn in the same display pattern. The result is the baseline that
     * hasUnsavedChanges compares with the date field.
     */
    private String getDisplayedDateText() {
        String dateText = "";
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_SEARCH_FILTER) {
            dateText = getUploadedDateText();
        } else {
            dateText = DateFormatUtils.formatDate(currentRecord.getUploadedOn(), "dd MMM yyyy hh:mm a");
        }
        return dateText;
    }

    /**
     * The "file_type" argument is set only when a record is present. This activity is registered
     * as the fragment's callback, so its viewDicom and viewVideo calls return here.
     */
    private HealthDataDetailPageFragment createDetailFragment() {
        HealthDataDetailPageFragment detailPageFragment = new HealthDataDetailPageFragment();
        if (currentRecord != null) {
            Bundle args = new Bundle();
            args.putInt("file_type", currentRecord.getFileType());
            detailPageFragment.setArguments(args);
        }
        detailPageFragment.setViewDicomCallback(this);
        return detailPageFragment;
    }

    /**
     * Always creates a fresh detail fragment and refreshes the count label. onCreate uses it to
     * show the first view.
     */
    private void showDetailFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        updatePageCountText(pagePosition);
        HealthDataDetailPageFragment detailPageFragment = createDetailFragment();
        transaction.replace(imageContainer.getId(), detailPageFragment, detailFragmentTag);
        transaction.commit();
    }

    /**
     * Registers this activity as the grid's view callback. A tap on a grid page reaches
     * setCurrentPagesFromGridFragment.
     */
    private HealthDataRecordPageGridFragment createGridFragment() {
        HealthDataRecordPageGridFragment gridFragment = new HealthDataRecordPageGridFragment();
        gridFragment.setViewCallback(this);
        return gridFragment;
    }

    /**
     * Reapplies the grid margins when a fragment with the grid tag is in the manager.
     * onBackPressed calls it before restoring the bars so that the margins use the bar heights.
     */
    private void refreshGridPosition() {
        Fragment fragmentByTag = fragmentManager.findFragmentByTag("HealthDataRecordPageGridFragment");
        if (fragmentByTag != null) {
            updateMainContPosition(0, toolbarHeight + countBarHeight / 2, 0, drawerHeight);
        }
    }

    /**
     * Compares each field with currentRecord and sets its flag. Title and description are trimmed,
     * category must match exactly, and the date is compared without case, so "05 Mar 2021 03:10
     * PM" matches "05 mar 2021 03:10 pm". With no current record, every flag stays false.
     */
    private boolean hasUnsavedChanges() {
        titleChanged = false;
        categoryChanged = false;
        dateChanged = false;
        descriptionChanged = false;
        boolean isDataChanged = false;
        if (currentRecord != null) {
            if (!currentRecord.getTitle().trim().equals(titleEditText.getText().toString().trim())) {
                isDataChanged = titleChanged = true;
            }
            if (!currentRecord.getCategoryNamePlural().equals(categoryEditText.getText().toString())) {
                isDataChanged = categoryChanged = true;
            }
            if (!(getDisplayedDateText().toLowerCase()).equals((dateEditText.getText().toString()).toLowerCase())) {
                isDataChanged = dateChanged = true;
            }
            if (!currentRecord.getDescription().trim().equals(descriptionEditText.getText().toString().trim())) {
                isDataChanged = descriptionChanged = true;
            }
        }
        return isDataChanged;
    }

    private String getUploadedDateText() {
        return DateFormatUtils.formatDate(currentRecord.getUploadedOn(), "dd MMM yyyy hh:mm a");
    }

    /**
     * Shows the invalid-record toast and calls finishActivity only when currentRecord is null.
     * Callers must still return or guard afterwards, because execution continues in the caller.
     */
    private void finishIfRecordMissing() {
        if (currentRecord == null) {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.invalid_record_error), Toast.LENGTH_SHORT);
            finishActivity();
        }
    }

    /**
     * Looks up the stored record by id and passes it to deleteImage to remove it locally.
     */
    private void deleteImageById(int id) {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        roomDatabaseManager.deleteImage(roomDatabaseManager.getRecordBoById(id));
    }

    /**
     * Slides the form in from the top. Showing the form does not by itself change editModeActive;
     * the edit listener sets that.
     */
    private void showEditForm() {
        Animation slide_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_top);
        editFormLayout.startAnimation(slide_in);
        editFormLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard, clears edit mode and refreshes the floating menu. It slides the form out
     * only if it is visible, then repopulates the fields so unsaved edits are lost.
     */
    private void hideEditForm() {

        View view = getCurrentFocus();
        if (null != view) {
            Tools.hideKeyboard(HealthDataDetailRecordPageActivity.this, view);
        }
        editModeActive = false;
        setFloatingActions();
        if (editFormLayout.isShown()) {
            Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
            editFormLayout.startAnimation(slide_down);
            editFormLayout.setVisibility(View.GONE);
        }
        populateFields();

    }

    /**
     * Each HTTP callback posts to the UI thread before touching the loading dialog, showing toasts
     * or starting an activity. A JSON failure in the response is logged, the loading dialog is
     * stopped and the connectivity message is shown.
     */
    private void fetchVideoUrl() {
        // WS call to get video url
        RecordWS.getVideoUrl(currentRecord, new HttpResponseListener() {
            @Override
            public void error(final String error, Object obj) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        Tools.showToast(HealthDataDetailRecordPageActivity.this, StringUtils.isNotEmpty(error) ? error : getResources().getString(R.string.connectivity_error));

                    }
                });
            }

            @Override
            public void exceptionOccurred(String errorMessage, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopLoading();
                        Tools.showToast(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.connectivity_error));

                    }
                });
            }

            @Override
            public void responseReceived(final Object obj) {
                runOnUiThread(new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            JSONObject videoJSON = (JSONObject) obj;
                            // The video address is in the response's "contents" field. A missing
                            // field throws JSONException, which is handled by the catch below.
                            String videoUrl = videoJSON.getString("contents");
                            videoUrl = videoUrl.replaceAll("\\u0026", "&");
                            Debug.print("^^^^^^^^^^^^^^^^^" + videoUrl);
                            // Loading stops before the player opens, so the dialog does not stay
                            // over the screen after returning from the player.
                            stopLoading();
                            openVideoReport(videoUrl);
                        } catch (JSONException e) {
                            Debug.printException(e);
                            stopLoading();
                            Tools.showToast(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.connectivity_error));
                        }
                    }
                });

            }


        });

    }

    /**
     * Hands the resolved address to VideoReportActivity under the "video_url" key.
     */
    private void openVideoReport(String videoUrl) {
        Intent i = new Intent(this, VideoReportActivity.class);
        i.putExtra("video_url", videoUrl);
        startActivity(i);
    }

    /**
     * The "deleted_images" key is optional. When present, each integer id in the array is removed
     * locally one by one; when absent, nothing happens.
     */
    private void deleteImagesFromResponse(JSONObject contentObj) throws JSONException {
        if (contentObj.has("deleted_images")) {
            JSONArray ids = contentObj.getJSONArray("deleted_images");

            for (int k = 0; k < ids.length(); k++) {
                deleteImageById(ids.getInt(k));
            }
        }
    }

    /**
     * Copies currentRecord into the edit fields and the drawer's read-only views, and decides
     * whether the edit icon stays visible. Each block checks for a null record on its own, so a
     * null record leaves all fields as they were.
     */
    private void populateFields() {


        if (currentRecord != null) {
            if (currentRecord.getTitle() != null) {
                titleEditText.setText(currentRecord.getTitle());
            }
        }

        if (null != currentRecord) {
            String dateText = "";
            // On every shared screen type, the date field loses its touch listener, so the picker
            // can no longer open. No code restores the listener afterwards.
            if (screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                    || screenType == AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
                dateText = getUploadedDateText();
                dateEditText.setOnTouchListener(null);
            } else if (screenType == AbstractContainerActivity.SCREEN_TYPE_SEARCH_FILTER) {
                dateText = getUploadedDateText();
            } else {
                dateText = DateFormatUtils.formatDate(currentRecord.getUploadedOn(), "dd MMM yyyy hh:mm a");
            }
            dateEditText.setText(dateText);
            // Caches the record's upload time in the display pattern, whichever branch filled the
            // field.
            this.uploadedDateText = DateFormatUtils.formatDate(currentRecord.getUploadedOn(), "dd MMM yyyy hh:mm a");
        }

        if (currentRecord != null) {
            categoryEditText.setText(currentRecord.getCategoryNamePlural());

            // The case-insensitive match against known plural names adopts the record's category
            // as selected. When the name is not in the list, selectedCategoryName keeps its
            // previous value.
            for (int i = 0; i < categoryNames.size(); i++) {
                if (currentRecord.getCategoryNamePlural().equalsIgnoreCase(categoryNames.get(i))) {
                    selectedCategoryName = currentRecord.getCategoryNamePlural();
                    break;
                }

            }

        }
        if (currentRecord != null) {
            descriptionEditText.setText(currentRecord.getDescription());

            recordTitleText.setText(RecordHelper.getRecordPrimaryLabel(currentRecord));
            recordTimeText.setText(RecordHelper.getTimeLabel(currentRecord));

            // The edit icon can show only for the user's own record with the drawer open on the My
            // Health Data screen, and updateEditImageVisibility also applies the
            // appointment-status rule. Otherwise the form slides away and the icon is hidden.
            if (currentRecord.ownImage() && detailDrawer.isOpened()) {
                if (screenType == AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA) {
                    updateEditImageVisibility();
                }
            } else {

                if (editFormLayout.isShown()) {
                    Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
                    editFormLayout.startAnimation(slide_down);
                    editFormLayout.setVisibility(View.GONE);
                }
                editImage.setVisibility(View.GONE);
            }
            descriptionText.setText(currentRecord.getDescription());

            String uploadedBy = RecordHelper.getRecordSecondaryLabel(currentRecord);
            // Falls back to the default upload text when the secondary label is empty.
            uploadedBy = uploadedBy == "" ? getString(R.string.default_upload_text) : uploadedBy;
            uploadedByText.setText(getResources().getString(R.string.uploaded_by) + " " + uploadedBy);


        }
    }

    private void injectDependencies(Activity mActivity) {
        DaggerSharedRecordsComponent.builder()
                .applicationComponent(((HealthHubApplication) mActivity.getApplication()).getApplicationComponent())
                .sharedRecordsModule(new SharedRecordsModule(this))
                .build().inject(this);
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so it outlives configuration
     * changes and keeps its LiveData.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SharedRecordsViewModel.class);
    }

    /**
     * The observers are tied to this activity's lifecycle. Loading state, save results and delete
     * results arrive on the main thread through the three handlers.
     */
    private void observeViewModel() {
        viewModel.getMSharedRecordsScreenState().observe(this, screenState -> handleScreenState(screenState));
        viewModel.getMPrescriptionRecordSavedMessage().observe(this, jsonObject -> onPrescriptionSaved(jsonObject));
        viewModel.getMPrescriptionRecordDeletedMessage().observe(this, message -> onPrescriptionDeleted(message));

    }

    /**
     * Acts only on SHOW_LOADING and NO_INTERNET; every other state is ignored. The no-internet
     * case hides the loading dialog before showing its toast.
     */
    private void handleScreenState(SharedRecordsScreenState screenState) {
        switch (screenState) {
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
     * Both presenters take this activity as their view. Their results come back through
     * getShareableLink, showAppChooserBottomSheetDialog and
     * updateViewAfterUnshareRecordsFromLinkFolder.
     */
    private void initPresenters() {
        shareRecordPresenter = new BaseShareRecordPresenterImpl(this);
        unshareFromLinkPresenter = new UnshareRecordsFromLinkFolderPresenterImpl(this);
    }

    private void bindViews() {
        topFrame = (FrameLayout) findViewById(R.id.topFrameLayout);

        imageContainer = (FrameLayout) findViewById(R.id.image_rlt);
        pageCountBar = (RelativeLayout) findViewById(R.id.pageCountBar);
        // Heights are 0 until layout, so they are read in a runnable posted to run after the bar
        // is laid out. The toolbar height is read in the same pass, which needs mToolbar to be
        // assigned before bindViews.
        pageCountBar.post(new Runnable() {
            @Override
            public void run() {
                countBarHeight = pageCountBar.getHeight();
                toolbarHeight = mToolbar.getHeight();
            }
        });
        editImage = (ImageView) findViewById(R.id.edit_img);
        editImage.setVisibility(View.GONE);
        editImage.setOnClickListener(editClickListener);

        editFormLayout = (LinearLayout) findViewById(R.id.edit_form_rlt);
        titleEditText = (CustomEditTextBox) findViewById(R.id.record_detail_title_et);
        // Each text field and button loads the same font asset from the app's assets.
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        titleEditText.setTypeface(titleFont);
        titleEditText.setHint(getResources().getString(R.string.enter_title));

        // The title accepts only the listed characters and uses capital-words input. The
        // description below allows a wider set that includes the newline character.
        ValidationUtils.setRecordTitleValidation(titleEditText);
        String accept_input_title_text = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#%&'+-=^_`{}.()[];, ";

        ValidationUtils.setAcceptInPutText(titleEditText, accept_input_title_text, ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME);
        ValidationUtils.setTextWatcher(titleEditText);


        dateEditText = (CustomEditTextBox) findViewById(R.id.record_detail_date_et);
        Typeface dateFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        dateEditText.setTypeface(dateFont);
        dateEditText.setHint(getResources().getString(R.string.enter_date_time));
        // With no key listener, the date cannot be typed. It is changed only through the pickers,
        // which open when the finger lifts (ACTION_UP), and that event is consumed.
        dateEditText.setKeyListener(null);
        dateEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    displayDateTimePickerDialog();
                    return true;
                }
                return false;
            }
        });
        categoryEditText = (CustomEditTextBox) findViewById(R.id.record_name_et);
        Typeface categoryFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        categoryEditText.setTypeface(categoryFont);
        // The category field is also not typeable. Its text changes only through saveBtnClicked.
        categoryEditText.setKeyListener(null);


        descriptionEditText = (CustomEditTextBox) findViewById(R.id.record_detail_Description_et);
        Typeface descFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        descriptionEditText.setTypeface(descFont);
        descriptionEditText.setHint(getResources().getString(R.string.enter_description));
        String accept_input_desc_text = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "0123456789@!#$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n";
        ValidationUtils.setAcceptInPutText(descriptionEditText, accept_input_desc_text, ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE);
        ValidationUtils.setTextWatcher(descriptionEditText);


        cancelButton = (Button) findViewById(R.id.cancel_btn);
        Typeface cancelFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        cancelButton.setTypeface(cancelFont);
        cancelButton.setOnClickListener(cancelClickListener);


        saveButton = (Button) findViewById(R.id.save_btn);

        saveButton.setOnClickListener(saveClickListener);
        Typeface saveFont = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        saveButton.setTypeface(saveFont);


        healthDataLayout = findViewById(R.id.health_data_llt);

        // The margin height is the laid-out content height plus 100 dp converted to pixels. For
        // example, 600 px at density 3 gives 600 + 300 = 900 px.
        healthDataLayout.post(() -> drawerHeight = healthDataLayout.getHeight() + Tools.dipToPixels(this, 100f));

        arrowImage = (ImageView) findViewById(R.id.arrow_img);
        // Fades the arrow from invisible to half opacity over 400 ms.
        arrowImage.setAlpha(0f);
        arrowImage.animate().alpha(.5f).setDuration(400).setListener(null);
        findViewById(R.id.arrow_container).setTag(arrowClickListener);


        recordTitleText = (TextView) findViewById(R.id.record_title);
        recordTimeText = (TextView) findViewById(R.id.record_time);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        uploadedByText = (TextView) findViewById(R.id.tv_uploaded_by);

        mainFrame = (FrameLayout) findViewById(R.id.mainFlt);
        deleteFab = (FloatingActionButton) findViewById(R.id.fab_delete_photo);

        deleteFab.setOnClickListener(deleteClickListener);

        unshareFab = (FloatingActionButton) findViewById(R.id.fab_unshare_photo);

        unshareFab.setOnClickListener(deleteClickListener);

        overlayView = findViewById(R.id.overlay);

        overlayView.setOnClickListener(overlayClickListener);

        fabMenu = (FloatingActionsMenu) findViewById(R.id.fab_health_data_detail);

        fabMenu.setOnFloatingActionsMenuUpdateListener(this);

        // This depends on screenType and appointmentStatus being read from the intent before
        // bindViews runs in onCreate.
        updateFabVisibility();

        detailDrawer = (CustomSlidingDrawer) findViewById(R.id.drawer_item);

        // Closing the drawer hides the edit icon, turns the arrow back to 0 degrees and
        // re-evaluates the floating menu.
        detailDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

            @Override
            public void onDrawerClosed() {
                editImage.setVisibility(View.GONE);
                rotateArrow(0);
                setFloatingActions();
            }
        });

        // Opening the drawer turns the arrow to 180 degrees, hides the floating menu and, on My
        // Health Data only, applies the edit-icon rule.
        detailDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {


            @Override
            public void onDrawerOpened() {

                if (screenType == AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA) {
                    updateEditImageVisibility();
                }
                rotateArrow(180);
                fabMenu.setVisibility(View.GONE);
                fabMenu.hide(true);


            }
        });

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // This local value sizes the drawer to half the screen height, for example 1200 px on a
        // 2400 px display. It is separate from the drawerHeight field used for the grid margins.
        int drawerHeight = displayMetrics.heightPixels / 2;
        FrameLayout.LayoutParams drawerParam = (FrameLayout.LayoutParams) detailDrawer.getLayoutParams();
        drawerParam.height = drawerHeight;
        detailDrawer.setLayoutParams(drawerParam);

        loadingDialog = new FullScreenLoadingDialog(this);

        if (descriptionEditText != null) {
            // Limits the description to 350 characters.
            ValidationUtils.setMaxLength(descriptionEditText, 350);
        }
        pageCountText = (TextView) findViewById(R.id.pageCountTextView);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
        pageCountText.setTypeface(font);

        pagesGridIcon = (ImageView) findViewById(R.id.pagesGrid);
        pagesGridIcon.setOnClickListener(pagesGridClickListener);

        pageDetailIcon = (ImageView) findViewById(R.id.pageDetailIcon);
        pageDetailIcon.setOnClickListener(pageDetailClickListener);
    }

    @Override
    public void alertDialogNoClicked() {
        // no action
    }

    @Override
    public void alertDialogOkClicked() {
        // no action
    }

    @Override
    public void alertDialogOutsideCalled() {
        // no action
    }

    /**
     * Reached from the delete confirmation. The network is checked again because the dialog may
     * have stayed open while connectivity changed.
     */
    @Override
    public void alertDialogYesClicked() {
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
        } else {
            processDeletePhoto();
        }
    }

    /**
     * Pager callback. It swaps currentRecord to the record at the selected index and refreshes the
     * title and fields. List.get throws if the position is outside records.
     */
    @Override
    public void updateSelectedViewPagerData(int position) {
        currentRecord = records.get(position);
        Debug.print("this is your shared record view " + currentRecord.ownImage());

        populateData();
    }

    /**
     * The toolbar title uses the record's primary label, then every field is refreshed.
     */
    private void populateData() {
        if (currentRecord != null) {
            toolbarTitle.setText(RecordHelper.getRecordPrimaryLabel(currentRecord));
        }

        populateFields();
    }

    /**
     * Forwards the chosen app to start the shareable-link request.
     */
    @Override
    public void handleChooserAppClick(ApplicationData appdata) {
        onChooserAppSelected(appdata);
    }

    /**
     * Cancelling the chooser re-enables the share bottom sheet's options.
     */
    @Override
    public void handleCancelChooserAppClick() {
        enableShareRecordOptions();
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showLoading() {
        startLoading();
    }

    /**
     * May be called from a background callback, so the toast is posted to the UI thread.
     */
    @Override
    public void showErrorMessage(String message) {
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                Tools.showToast(HealthDataDetailRecordPageActivity.this, message);
            }
        }));
    }

    /**
     * A clickable page restores the hidden bars; otherwise the bars are hidden. The keyboard is
     * dismissed in both cases.
     */
    @Override
    public void hideShowLayout(int position, boolean clickable) {
        if (clickable) {
            hideAnimationForToolBarAndBottomBar();
        } else {
            hideToolbarAndBottomBar();
        }
        hideKeyboard();
    }

    /**
     * Every button in this dialog does nothing, so it only informs the user that a title is
     * needed.
     */
    private void showTitleRequiredDialog() {
        AlertDialogManager.showAlertDialog(HealthDataDetailRecordPageActivity.this, new AlertDialogClickListener() {

            @Override
            public void alertDialogOutsideCalled() {

            }

            @Override
            public void alertDialogOkClicked() {

            }

            @Override
            public void alertDialogNoClicked() {

            }

            @Override
            public void alertDialogYesClicked() {

            }
        }, AlertDialogManager.ALERT_DIGITIZATION_PDF_TITLE_REQUIRED);
    }

    /**
     * Create and show a DatePicker and TimePicker dialog prompting the user to input the date and time data
     */
    private void displayDateTimePickerDialog() {
        AndroidUtils.hideKeyboard(dateEditText);
        // showDialog routes to onCreateDialog, which builds the date picker. The time picker
        // follows from onDateSet.
        showDialog(999);
    }

    /**
     * start loading dialog
     */
    private void startLoading() {
        // Skips when the dialog is already showing or the activity is finishing, so repeated calls
        // show only one dialog.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * stop loading dialog
     */
    private void stopLoading() {
        // Dismisses only a showing dialog, and not while finishing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Show the app chooser
     */
    private void showAppChooser() {

        // Clears any passcode notice first, then refuses to continue without network. The
        // presenter calls back into showAppChooserBottomSheetDialog.
        dismiss_passcode_enabledDialog();
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
        } else {
            shareRecordPresenter.showAppChooserBottomSheetDialog();
        }
    }

    /**
     * Sets the hidden flag and slides the toolbar up and the drawer down. An open edit form is
     * hidden without animation.
     */
    private void hideToolbarAndBottomBar() {
        mIsImageClicked = true;
        setFloatingActions();
        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        mToolbar.startAnimation(slide_up);
        mToolbar.setVisibility(View.GONE);
        Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        detailDrawer.startAnimation(slide_down);
        detailDrawer.setVisibility(View.GONE);
        if (editFormLayout.isShown()) {
            editFormLayout.setVisibility(View.GONE);
        }
    }

    /**
     * markedInfoContainer registers this listener, but the switch has no cases, so clicks do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Open the DICOM viewer
     */
    private void openDicomViewer() {
        // Requires network and a record still stored locally. The viewer receives the record's
        // reference id as "recordId".
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
        } else if (null == currentRecord || RoomDatabaseManager.getInstance(getApplicationContext()).isRecordDoesNotExists(currentRecord)) {
            Tools.showToast(getApplicationContext(), getResources().getString(R.string.invalid_record_error));
        } else {
            Intent i = new Intent(this, DicomViewerActivity.class);
            i.putExtra("recordId", currentRecord.getReferenceId());
            startActivity(i);
        }
    }

    /**
     * Open the share contacts screen
     */
    private void openShareContacts() {
        // The chosen contacts come back in onActivityResult under INTENT_ACTION_SHARE_RECORD.
        Intent intent = new Intent(this, RecordShareActivity.class);
        startActivityForResult(intent, INTENT_ACTION_SHARE_RECORD);
    }

    /**
     * Open the Video Player
     */
    private void openVideoViewer() {
        // Loading starts here, and every branch of fetchVideoUrl's callbacks stops it.
        if (null == currentRecord || RoomDatabaseManager.getInstance(getApplicationContext()).isRecordDoesNotExists(currentRecord)) {
            Toast.makeText(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.invalid_record_error), Toast.LENGTH_SHORT).show();
        } else {
            startLoading();
            fetchVideoUrl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful contact-picker result. A null "LIST" extra is ignored, while
        // an empty list reaches pushOnServer and is rejected there with a toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_ACTION_SHARE_RECORD) {
                ArrayList<UserDto> selectedContacts = data.getParcelableArrayListExtra("LIST");
                if (null != selectedContacts) {
                    pushOnServer(selectedContacts);
                }

            }
        }
    }

    /**
     * Each press undoes one layer, in this order: restore hidden bars, collapse the expanded menu,
     * close the open drawer together with the form, leave the screen when not editing, and
     * otherwise close the form.
     */
    @Override
    public void onBackPressed() {
        if (mIsImageClicked) {
            refreshGridPosition();
            hideAnimationForToolBarAndBottomBar();
        } else {
            if (fabMenu.isExpanded()) {
                fabMenu.collapse();
            } else if (detailDrawer.isOpened()) {
                detailDrawer.toggle();
                hideEditForm();
            } else if (false == editModeActive) {
                overRiddenOnBackPressed();
            } else {
                hideEditForm();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the three receivers that onCreate registered.
        unregisterReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the marked-info panel and dismisses the app chooser so neither is left showing
        // when the screen returns.
        if (markedInfoContainer != null) {
            markedInfoContainer.setVisibility(View.GONE);
        }
        hideAppChooserBottomSheetDialog();
    }

    private void registerReceivers() {
        // The refresh receiver uses LocalBroadcastManager. The share and unshare receivers are
        // registered as not exported, so only broadcasts from this app reach them.
        LocalBroadcastManager.getInstance(this).registerReceiver(bundleReceiver, new IntentFilter("LOCAL BROADCAST"));
        registerReceiver(unsharedReceiver, new IntentFilter("INTENT_FILTER_REPORT_UNSHARED"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(sharedReceiver, new IntentFilter("INTENT_FILTER_REPORT_SHARED"), Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bundleReceiver);
        if (unsharedReceiver != null)
            unregisterReceiver(unsharedReceiver);
        if (sharedReceiver != null)
            unregisterReceiver(sharedReceiver);
    }

    /**
     * Applies a successful save. It closes the form, shows the new title (or the category name
     * when the title is empty) and description, reloads the record, and copies the edits into it.
     * For non-shared screens it also takes the upload time from the response. It then stores the
     * record and replaces it in records.
     */
    private void savePrescriptionUpdate(JSONObject response) {
        prescriptionUpdated = true;
        setFloatingActions();
        stopLoading();
        Toast.makeText(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.prescription_updated), Toast.LENGTH_SHORT).show();

        if (editFormLayout.isShown()) {
            Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
            editFormLayout.startAnimation(slide_down);
            editFormLayout.setVisibility(View.GONE);
        }

        String title = titleEditText.getText().toString().trim();
        String description = descriptionEditText.getText().toString().trim();
        String date = dateEditText.getText().toString();

        if (title.length() == 0) {
            recordTitleText.setText(selectedCategoryName);
            toolbarTitle.setText(selectedCategoryName);
        } else {
            recordTitleText.setText(title);
            toolbarTitle.setText(title);
        }

        descriptionText.setText(description);

        // Reloads by reference id so that the stored copy, not the possibly stale object held
        // here, receives the edited values.
        currentRecord = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceId(currentRecord.getReferenceId());
        currentRecord.setTitle(title);
        currentRecord.setDescription(description);

        if (screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            // getUploadedDateTime returns -1 when the response has no usable "uploaded_on", and
            // that value is stored as it is.
            long uploadedOnTime = getUploadedDateTime(response);
            currentRecord.setCreatedSharedTime(uploadedOnTime);
            currentRecord.setUploadedOnTime(uploadedOnTime);
            this.uploadedDateText = DateFormatUtils.formatDate(currentRecord.getUploadedOn(), "dd MMM yyyy hh:mm a");
        }

        // The category id is derived from the plural name in selectedCategoryName.
        currentRecord.setCategoryId(RecordCategoryEnm.getIdByPluralName(selectedCategoryName));

        RoomDatabaseManager.getInstance(getApplicationContext()).updateRecord(currentRecord);

        if (screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            recordTimeText.setText(RecordHelper.getTimeLabel(currentRecord));
        }

        // Without this, moving back to this record in the pager would show its old values from the
        // list.
        replaceRecordInList(currentRecord);
    }

    /**
     * Re-parses responseObj through toString and reads contents.uploaded_on. Any missing key or
     * parse error is logged and leaves the result at -1. Otherwise the result is epoch
     * milliseconds from parseTimeZoneDateTime.
     */
    public long getUploadedDateTime(Object responseObj) {
        long uploadedOnTime = -1;

        try {
            JSONObject obj = new JSONObject(responseObj.toString());
            if (obj.has("contents")) {
                JSONObject contents = obj.getJSONObject("contents");
                if (null != contents && contents.has("uploaded_on")) {
                    String jUploadedOn = contents.getString("uploaded_on");
                    if (!StringUtils.isEmpty(jUploadedOn)) {
                        Date date = DateFormatUtils.parseTimeZoneDateTime(jUploadedOn);
                        uploadedOnTime = date.getTime();
                    }

                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return uploadedOnTime;
    }

    /**
     * Process the record delete to server.
     */
    public void processDeletePhoto() {
        viewModel.deletePrescriptionRecordData(appointmentId, currentRecord.getReferenceId() + "");
    }

    /**
     * Shows the edit icon only on My Health Data with an appointment status other than 3, 4, 5 or
     * 6. With the default -1, the icon shows.
     */
    private void updateEditImageVisibility() {
        boolean show = false;
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA && appointmentStatus != 3
                && appointmentStatus != 4
                && appointmentStatus != 5
                && appointmentStatus != 6) {
            show = true;
        }
        if (show) {
            editImage.setVisibility(View.VISIBLE);
        } else {
            editImage.setVisibility(View.GONE);
        }
    }

    /**
     * Process the record delete to server.
     */
    public void processDeletePhoto(Context context) {
        // Show the progress dialog
        showLoading();
        List<RecordBo> recordBos = new ArrayList<>();
        // Copied into a local variable so the request and the list use the same record even if the
        // field changes while the call is in flight.
        RecordBo currentRecord = this.currentRecord;
        if (null != currentRecord) {
            recordBos.add(currentRecord);
            if (screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                    && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                    && screenType != AbstractContainerActivity.SCREEN_TYPE_SEARCH_FILTER) {
                RecordWS.deleteImagesV2(recordBos, reportFolderId, new HttpResponseListener() {

                    @Override
                    public void responseReceived(Object obj) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any failure while reading the response is only printed, so the
                                // loading dialog is not stopped on that path.
                                try {
                                    JSONObject filesObj = (JSONObject) obj;
                                    JSONObject contentObj = filesObj.getJSONObject("contents");
                                    deleteImagesFromResponse(contentObj);
                                    String toastMsg = getResources().getString(R.string.record_delete);

                                    Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_LONG).show();
                                    stopLoading();
                                    overRiddenOnBackPressed();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void error(final String errorMsg, Object object) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.showToast(getApplicationContext(), errorMsg);
                                stopLoading();
                            }
                        });
                    }

                    @Override
                    public void exceptionOccurred(final String errorMessage, Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.showToast(getApplicationContext(), errorMessage);
                                stopLoading();
                            }
                        });
                    }
                });
            }
        } else {
            stopLoading();
            Toast.makeText(HealthDataDetailRecordPageActivity.this, getResources().getString(R.string.invalid_record_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Push records on server
     *
     * @param selectedContacts - user dto
     */
    public void pushOnServer(ArrayList<UserDto> selectedContacts) {
        // Only a non-null empty list is rejected with a toast. Otherwise the current record is
        // shared and the bottom sheet is dismissed in every outcome.
        if (selectedContacts != null && selectedContacts.size() == 0) {
            Tools.showToast(this, getResources().getString(R.string.no_user_selected));
        } else {
            ArrayList<RecordBo> recordList = new ArrayList<RecordBo>();
            recordList.add(currentRecord);
            startLoading();
            RecordWS.shareRecordWithContacts(recordList, selectedContacts, new OnlineUpdateListener() {

                @Override
                public void processFailed(final String message) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopLoading();
                            dismissBottomSheetDialog();
                            Tools.showToast(getApplicationContext(), message);
                        }
                    });

                }

                @Override
                public void resultSaved(JSONObject resultObj) {

                    // The message is built from the server's shared, ignored and invalid counts.
                    // If parsing fails it stays empty, and the generic share text is shown
                    // instead.
                    String message = "";

                    try {
                        JSONObject jsonObject = resultObj.getJSONObject("contents");

                        int sharedCount = jsonObject.getInt("shared_count");
                        int ignoredCount = jsonObject.getInt("ignored_count");
                        int invalidCount = jsonObject.getInt("invalid_count");

                        RecordHelper.initializeRecordToastAsPerLocale(HealthHubApplication.getContext());
                        message = RecordHelper.getRecordSharingMessage(sharedCount, ignoredCount, invalidCount);

                    } catch (Exception e) {
                        Debug.printException(e);
                    }
                    final String finalMessage = message;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopLoading();
                            dismissBottomSheetDialog();
                            Tools.showToast(getApplicationContext(), StringUtils.isEmpty(finalMessage) ? getResources().getString(R.string.record_share) : finalMessage);
                        }
                    });

                }
            });
        }
    }

    /**
     * The common exit path for this screen. Here it finishes the activity, and a subclass can
     * change what leaving means.
     */
    protected void overRiddenOnBackPressed() {
        finish();
    }

    protected void rotateArrow(int degree) {
        // Animates the arrow to an absolute angle over 300 ms: 180 when the drawer opens, 0 when
        // it closes.
        arrowImage.animate().rotation(degree).setDuration(300);
    }

    /**
     * Callback from the category picker. The field text changes here, so the next
     * hasUnsavedChanges sees a category change if it differs from the record.
     */
    @Override
    public void saveBtnClicked(String category) {
        selectedCategoryName = category;
        categoryEditText.setText(category);

    }

    @Override
    public void onMenuExpanded() {
        overlayView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onMenuCollapsed() {
        overlayView.setVisibility(View.INVISIBLE);
    }

    /**
     * Delegates to updateFabVisibility, which decides from screenType and appointmentStatus only.
     */
    public void setFloatingActions() {
        updateFabVisibility();
    }

    /**
     * Clears the hidden flag and slides the toolbar and drawer back in. An open drawer is closed
     * along with the form, so the restored layout always starts with the drawer collapsed.
     */
    public void hideAnimationForToolBarAndBottomBar() {
        mIsImageClicked = false;
        setFloatingActions();
        Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        mToolbar.startAnimation(slide_down);
        mToolbar.setVisibility(View.VISIBLE);

        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_top);
        detailDrawer.startAnimation(slide_up);
        detailDrawer.setVisibility(View.VISIBLE);
        if (detailDrawer.isOpened()) {
            detailDrawer.toggle();
            hideEditForm();
        }
        if (editFormLayout.isShown()) {
            editFormLayout.setVisibility(View.GONE);
        }
    }

    public void setPagesCount(String pagesCountString) {
        pageCountText.setText(pagesCountString);

    }

    public void updateMarkForCurrentRecordPosition() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_data_detail_record_page);

        // Injection must come first because initViewModel needs viewModelFactory and
        // observeViewModel needs the view model.
        injectDependencies(this);

        initViewModel();

        observeViewModel();

        categoryNames = new ArrayList<>();

        // Builds the category list in view-index order for populateFields' lookup.
        for (RecordCategoryEnm recordCategoryEnm : RecordCategoryEnm.getAllByViewIndex()) {
            categoryNames.add(recordCategoryEnm.getPlural());
        }

        markedInfoContainer = (LinearLayout) findViewById(R.id.marked_info_container);
        markedInfoContainer.setOnClickListener(this);

        objectId = getIntent().getIntExtra("objId", 0);
        reportFollowUpFlag = getIntent().getBooleanExtra("report_follow_up", false);
        appointmentStatus = getIntent().getIntExtra("APPOINTMENT_STATUS", -1);
        appointmentId = getIntent().getIntExtra("appointment_id", -1);

        // Receivers are registered before the record check. If finishIfRecordMissing ends the
        // screen, onDestroy still unregisters them.
        registerReceivers();

        // Loads the opened record. When it is missing, the screen starts finishing but onCreate
        // continues to run.
        currentRecord = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceId(objectId);
        finishIfRecordMissing();

        reportFolderId = getIntent().getIntExtra("MyReportFolderId", -1);

        // Must be read before bindViews, because bindViews calls updateFabVisibility, which
        // branches on screenType.
        screenType = getIntent().getIntExtra("screenType", 0);

        mToolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        toolbarTitle = mToolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setHomeButtonEnabled(true);

        // The navigation arrow goes through onBackPressed, so it follows the same layered closing
        // as the system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bindViews();

        // The "Position" extra is only a default. If objectId appears in the loaded list, its
        // index wins. For example, ids [5, 9, 12] with objId 12 give recordPosition 2.
        if (getIntent() != null) {
            recordPosition = getIntent().getIntExtra("Position", 0);
            recordIdsArray = getIntent().getIntArrayExtra("recordsIdArray");
            records = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceIds(recordIdsArray);

            for (int i = 0; i < records.size(); i++) {
                RecordBo currentRecord = records.get(i);
                if (currentRecord != null && objectId == currentRecord.getReferenceId()) {
                    recordPosition = i;
                    break;
                }

            }
        }

        // fragmentManager must be set before showDetailFragment and every later fragment swap.
        fragmentManager = getSupportFragmentManager();
        showDetailFragment();
        setFloatingActions();
        populateData();

        recordMarkAsRead();
        initPresenters();
        markFollowUpReportAsRead();
    }

    /**
     * Ignores the id and seeds the date picker from the date field, using today when the field
     * does not parse. The dialog is shown here and also returned.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Date date = getDate();

        Calendar c = Calendar.getInstance();

        if (null != date) {
            c.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();

            }
        });
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
        if (datePicker.isShown()) {
            // DatePicker months are zero-based, so March arrives as 2 and becomes 3 before
            // formatting.
            mMonth = mMonth + 1;
            try {
                // The date string is parsed with displayddMMyyFormat and rewritten in
                // displayddMMMyyyyFormat. That rewritten date alone must pass the not-in-future
                // check before the time picker opens.
                pickedDateTime = DateFormatUtils.getProperDateString(mYear, mMonth, mDay);
                Debug.print("strDateTime before format: " + pickedDateTime);
                SimpleDateFormat format = DateFormatUtils.displayddMMyyFormat;
                Date inputDate = format.parse(pickedDateTime);
                format = DateFormatUtils.displayddMMMyyyyFormat;
                pickedDateTime = format.format(inputDate);
                Debug.print("strDateTime after format: " + pickedDateTime);
                if (isPastDate(format)) {

                    // The time picker opens only when the field's current text parses, and it
                    // starts at that text's hour and minute. Otherwise the flow stops and the
                    // field is left unchanged.
                    Date date = getDate();
                    if (null != date) {
                        // Use the time currently in the date field as the default values for the picker
                        final int hour = date.getHours();
                        final int minute = date.getMinutes();
                        final Date finalDate = date;
                        TimePickerDialog dialogTime = new TimePickerDialog(this, this, hour, minute, false);
                        dialogTime.show();
                        dialogTime.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Keep the previous time and append it to the picked date

                                final int hour = finalDate.getHours();
                                final int minute = finalDate.getMinutes();

                                // Cancelling the time picker keeps the field's previous time and
                                // appends it to the new date. The combined value is validated
                                // again before it is written.
                                String formattedTime = DateFormatUtils.getFormattedTimeString(hour, minute);

                                pickedDateTime = pickedDateTime + " " + formattedTime;


                                if (isPastDate(DateFormatUtils.displayDateTimeFormat)) {
                                    dateEditText.setText(pickedDateTime);
                                }
                            }
                        });
                    }
                }
            } catch (ParseException e) {
                Debug.print(e.getMessage());
            }

        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Appends the chosen time to the date stored by onDateSet and checks the full value with
        // displayDateTimeFormat. The field changes only when the result is not in the future.
        if (view.isShown()) {
            pickedDateTime = pickedDateTime + " " + DateFormatUtils.getFormattedTimeString(hour, minute);
            Debug.print("onTimeSet After strDateTime: " + pickedDateTime);
            if (isPastDate(DateFormatUtils.displayDateTimeFormat)) {
                dateEditText.setText(pickedDateTime);
            }
        }
    }

    /**
     * Returns null when the field's text does not match displayDateTimeFormat, and callers fall
     * back to defaults in that case.
     */
    @Nullable
    private Date getDate() {
        Date date = null;
        try {
            date = DateFormatUtils.displayDateTimeFormat.parse(dateEditText.getText().toString());

        } catch (ParseException e) {
            Debug.printException(e);
        }
        return date;
    }

    /**
     * Observer for the save result. It stops loading and applies the response to the record and
     * the views.
     */
    private void onPrescriptionSaved(JSONObject response) {
        stopLoading();
        savePrescriptionUpdate(response);
    }

    /**
     * Removes the record's local data, shows the server message, and returns RESULT_OK with
     * categoryId 1, the appointment id and the appointment status before finishing.
     */
    private void onPrescriptionDeleted(String response) {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        roomDatabaseManager.deleteExistingRecordData(currentRecord);
        stopLoading();
        Toast.makeText(HealthDataDetailRecordPageActivity.this, response, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("categoryId", 1);
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("APPOINTMENT_STATUS", appointmentStatus);
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * The keyboard needs a window token. When nothing has focus, the page-detail icon supplies
     * one; if that is also null, nothing happens.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (null == view) {
            view = pageDetailIcon;
            if (view == null) {
                return;
            }
        }
        Tools.hideKeyboard(HealthDataDetailRecordPageActivity.this, view);
    }

    /**
     * Only the My Health Data screen with a status other than 3, 4, 5 or 6 shows the menu. Each
     * branch sets the view's visibility and also calls the menu's own show or hide.
     */
    private void updateFabVisibility() {

        if (screenType == AbstractContainerActivity.SCREEN_TYPE_MY_HEALTH_DATA) {
            if (appointmentStatus == 3 ||
                    appointmentStatus == 4 ||
                    appointmentStatus == 5 ||
                    appointmentStatus == 6) {
                fabMenu.setVisibility(View.GONE);
                fabMenu.hide(true);
            } else {
                fabMenu.setVisibility(View.VISIBLE);
                fabMenu.show(true);
            }
        } else {
            fabMenu.setVisibility(View.GONE);
            fabMenu.hide(true);
        }

    }

    @Override
    public void getShareableLink(JSONObject contentObj) {
        // Presenter callback carrying the link details. They are sent to the app chosen earlier.
        openRespectiveApplicationChosenByUser(contentObj);
    }

    @Override
    public void showAppChooserBottomSheetDialog() {
        // A new chooser is created on each request, and this activity receives its app and cancel
        // callbacks.
        appChooserDialog = new AppChooserBottomSheetDialogFragment();
        appChooserDialog.setChooserAppClickListener(this);
        appChooserDialog.show(getSupportFragmentManager(), "AppChooserDialog");
    }

    @Override
    public void hideAppChooserBottomSheetDialog() {
        // Dismisses the chooser only when it exists and is visible.
        if (null != appChooserDialog && appChooserDialog.isVisible()) {
            appChooserDialog.dismiss();
        }
    }

    /**
     * Sends a plain-text ACTION_SEND aimed only at the chosen app's package. Its subject and
     * message are read from contentObj. Both bottom sheets are then dismissed.
     */
    private void openRespectiveApplicationChosenByUser(JSONObject contentObj) {

        if (selectedApp != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String subject = OutsideAppSharingBeanHelper.getShareableLinkDetails(contentObj, "subject");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            String sendText = OutsideAppSharingBeanHelper.getShareableLinkDetails(contentObj, "message");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
            sendIntent.setPackage(selectedApp.getAppPackageName());
            startActivity(sendIntent);

            // Hide bottomSheet ChooserDialog
            dismissBottomSheetDialog();
            shareRecordPresenter.hideAppChooserBottomSheetDialog();
        }
    }

    /**
     * Stores the chosen app and records an analytics event with its name. It then asks the
     * presenter for a link for the current record, passing the passcode setting. The link arrives
     * in getShareableLink.
     */
    private void onChooserAppSelected(ApplicationData appdata) {

        if (null != appdata) {
            selectedApp = appdata;

            // Push event to CleverTap
            CleverTapHandler cleverTapHandler = CleverTapHandler.getInstance();
            CleverTapHandler.sendCleverTapEventWithSharedAppName(CleverTapConstants.KEY_RECORD_SHARED_USING_OTHER_APP, selectedApp.getAppName());

            if (null != currentRecord) {
                List<Integer> recordsList = new ArrayList<>();
                recordsList.add(currentRecord.getReferenceId());
                shareRecordPresenter.getSharedLinkData(this, AuthDetails.recordSharingPasscodeStatus, recordsList, selectedApp.getAppName());
            }
        }
    }

    @Override
    public void updateViewAfterUnshareRecordsFromLinkFolder(String message) {
        Tools.showToast(this, message);
        if (screenType != AbstractContainerActivity.SCREEN_TYPE_SEARCH_FILTER
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_BY_ME
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_UPCOMING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_ONGOING
                && screenType != AbstractContainerActivity.SCREEN_TYPE_SHARED_WITH_ME_PAST) {
            finish();
        } else {
            overRiddenOnBackPressed();
        }
    }

    @Override
    public void handleSelectContactClick() {

        // With contact permission, the contact picker opens at once. Otherwise permission is
        // requested with code 104, and onRequestPermissionsResult continues the flow.
        if (AppPermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            openShareContacts();

        } else {
            AppPermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS, 104);
        }
        dismissBottomSheetDialog();
    }

    @Override
    public void handleShareViaLinkClick() {
        // Without a sharing passcode, the chooser opens directly. With one, a notice containing
        // the decrypted passcode is shown first, and OK continues to the chooser.
        if (!AuthDetails.recordSharingPasscodeStatus) {
            showAppChooser();
        } else {
            String message = String.format(getString(R.string.passcode_enable_alert_body), StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode));
            alertDialog = UIUtlis.showAlertDialog(HealthDataDetailRecordPageActivity.this, new AlertDialogClickListener() {
                @Override
                public void alertDialogNoClicked() {

                }

                @Override
                public void alertDialogOkClicked() {
                    CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_PASSCODE_PASSED);
                    showAppChooser();
                }

                @Override
                public void alertDialogOutsideCalled() {
                    // Dismissing the notice by tapping outside re-enables the share options
                    // instead of continuing.
                    enableShareRecordOptions();
                }

                @Override
                public void alertDialogYesClicked() {

                }
            }, 0, getString(R.string.passcode_enable_alert_title), message, getString(R.string.ok), null, 0);
            alertDialog.setAlertTitleTextColor(getResources().getColor(R.color.share_link_color));
            alertDialog.setNetBtnTextAlign(Gravity.RIGHT);


        }
        dismissBottomSheetDialog();

    }

    public void dismissBottomSheetDialog() {
        if (null != shareBottomSheet && shareBottomSheet.isVisible()) {
            shareBottomSheet.dismiss();
        }
    }

    /**
     * Resets the field to null so later calls, and the next share attempt, start without a stale
     * dialog.
     */
    public void dismiss_passcode_enabledDialog() {
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Re-enables the share sheet's buttons after a cancelled or refused path.
     */
    private void enableShareRecordOptions() {
        if (null != shareBottomSheet) {
            shareBottomSheet.bottomViewEnable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // Handles the contact request from handleSelectContactClick. A grant opens the picker.
            // A denial re-enables the share options, and a permanent denial also offers a settings
            // dialog.
            case 104: {

                if (AppPermissionUtils.verifyPermissions(grantResults)) {
                    openShareContacts();
                    CleverTapHandler.getInstance().sendClevertapContactPermissionGrantedEvent();
                } else {
                    if (AppPermissionUtils.checkIfPermissionForeverDenied(HealthDataDetailRecordPageActivity.this, permissions)) {
                        String message = String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_contact));
                        AppPermissionUtils.showPermissionSettingsDialog(this, message);
                    }
                    CleverTapHandler.getInstance().sendClevertapContactPermissionDeniedEvent();
                    Debug.print("CONTACT permission was NOT granted.");
                    enableShareRecordOptions();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void markFollowUpReportAsRead() {
        // Sends the mark-as-read call only when the screen was opened with the follow-up flag and
        // a record exists.
        if (reportFollowUpFlag && currentRecord != null) {
            viewModel.markRecordAsRead(appointmentId, currentRecord.getReferenceId());
        }
    }

    public void recordMarkAsRead() {
    }

    /**
     * Moves the page container within its FrameLayout by setting all four margins. The grid and
     * detail modes use this to fit between or under the bars.
     */
    public void updateMainContPosition(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        imageContainer.setLayoutParams(params);
    }

    /**
     * Grid tap path. It stores the page, updates the "n of m" label, and switches to the detail
     * fragment, reusing an existing one. The margins are reset so the page fills the container.
     */
    public void setCurrentPagesFromGridFragment(int position) {
        setPageCurrentPosition(position);
        updatePageCountText(position);
        showDetailView();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(detailFragmentTag);
        if (fragmentByTag == null) {
            fragmentByTag = createDetailFragment();
        }
        replaceFragment(fragmentByTag, detailFragmentTag);
        updateMainContPosition(0, 0, 0, 0);
    }

    /**
     * Forwards the error display to the detail fragment only when a fragment with that tag exists
     * and is of the detail type.
     */
    public void showErrorTextInFragmentByPosition(int position) {
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(detailFragmentTag);
        if (fragmentByTag != null && fragmentByTag instanceof HealthDataDetailPageFragment) {
            ((HealthDataDetailPageFragment) fragmentByTag).showErrorTextByPosition(position);
        }
    }

    /**
     * Reports whether the bars are currently hidden, because mIsImageClicked tracks exactly that
     * state.
     */
    public boolean isRecordPageClickable() {
        return mIsImageClicked;
    }

    /**
     * Re-applies the floating-menu rule and dismisses the keyboard.
     */
    public void updateFloatingActions() {
        setFloatingActions();
        hideKeyboard();
    }
}
