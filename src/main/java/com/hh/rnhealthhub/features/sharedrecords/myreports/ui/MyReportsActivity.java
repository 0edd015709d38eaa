/*
 * Runs the reports screen as the view half of a presenter pair. The injected presenter owns the
 * record lists, selection, sort, display mode and a stack of opened folder levels, and calls back
 * through the view interface to redraw. A horizontal category strip filters records. One container
 * holds the fragment for the current folder level, which is replaced and put on the back stack as
 * folders open and is popped as they close, while a bottom bar acts on multi-selected items. Item
 * sheets, share and app-chooser sheets, alerts and child activities (contacts, move, details,
 * camera) pass their outcomes back to the presenter, and several of them reload the shown level
 * through refreshSubFolderData. onCreate must inject first and must build views, the strip and the
 * fragment before the intent extras and the toolbar read them, and two receivers tied to onStart
 * and onStop deliver upload progress and refresh triggers.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager;
import com.hh.rnhealthhub.features.sharedrecords.RecordShareActivity;
import com.hh.rnhealthhub.features.sharedrecords.TagProcessDialogFragment;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.AbstractContainerActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.component.DaggerMyReportsComponent;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.CategoryModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserActionHolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar.ReportBottomBarItem;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar.ReportBottomNavigationBar;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.BottomSheetActionEnum;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.BottomSheetActionListener;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.RecordEditBottomSheet;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.ReportItemBottomSheetFragment;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.ReportShareBottomSheetDialogFragment;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.SortByBottomSheetDialogFragment;
import com.hh.rnhealthhub.features.sharedrecords.myreports.util.MyReportsFolderConstants;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.AppChooserBottomSheetDialogFragment;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView;
import com.hh.rnhealthhub.newActivity.views.fab.AddFloatingActionButton;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Serves as the view for the presenter and as the listener for the sheets, dialogs, adapter and
 * fragments it opens, so their callbacks arrive here and are mostly passed on to the presenter;
 * the fields below keep the sheet references, pending flags and sheet selection lists on this
 * side.
 */
public class MyReportsActivity extends NewAbstractBaseActivity implements
        MyReportsView,
        MyReportAdapter.ISelectionListener,
        BottomSheetActionListener.BottomSheetItemClick,
        RecordEditBottomSheet.RecordEditBottomSheetListener,
        SortByBottomSheetDialogFragment.SortByClickListener,
        ReportShareBottomSheetDialogFragment.ReportShareClickListener,
        AlertDialogClickListener,
        FolderDialogListener,
        TagProcessDialogFragment.TaggingProcessCallBack {

    /**
     * Injected by initDagger, which runs before super.onCreate, so the presenter exists before any
     * setup step or intent handling reaches it.
     */
    @Inject
    MyReportsPresenter presenter;
    @BindView(R.id.default_report_toolbar)
    LinearLayout mDefaultToolbar;
    @BindView(R.id.report_bottom_bar_layout)
    LinearLayout mReportBottomBarLayout;
    @BindView(R.id.selection_report_toolbar)
    LinearLayout mSelectionToolbar;
    @BindView(com.galsavik.hh.doctor.R.id.toolbar_actionbar)
    Toolbar mToolbar;
    @BindView(com.galsavik.hh.doctor.R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_sub_title)
    TextView mToolbarSubTitle;
    @BindView(R.id.report_bottom_bar)
    ReportBottomNavigationBar bottomNavigationBar;
    @BindView(R.id.category_recycler_view)
    RecyclerView categoryView;
    @BindView(com.galsavik.hh.doctor.R.id.empty_screen)
    FrameLayout mEmptyScreen;
    @BindView(R.id.marked_info_container)
    LinearLayout markToastLayout;
    /**
     * Injected dialog driven by showLoadingDialog and hideLoadingDialog; it is separate from
     * fullScreenDialog, which initView creates and showFullScreenLoading and hideFullScreenLoading
     * drive.
     */
    @Inject
    FullScreenLoadingDialog loadingDialog;
    /**
     * Set by the fragment through isEndOfListReached; while true, showHideAddFloatingActionButton
     * will not show the add button, including when selection mode ends.
     */
    private boolean endOfListReached;
    @BindView(R.id.close_selection)
    ImageView closeSelection;
    @BindView(R.id.no_of_selection)
    UbuntuLightTextView noOfSelection;
    /**
     * Marks that a category change or a sort asked for new data; the next updateData consumes it
     * by scrolling the list to the top and clearing it, so later updates keep their scroll
     * position.
     */
    private boolean refreshPending;
    /**
     * Stops registerNotificationReciever from registering refreshReceiver twice, and tells onStop
     * and onDestroy whether an unregister is due.
     */
    private boolean refreshReceiverRegistered;
    private Unbinder unbinder;
    private SortByBottomSheetDialogFragment sortBySheet;
    private FragmentManager fragmentManager;
    /**
     * Points at the fragment currently in the container; showFolderFragment replaces it for each
     * folder opened, and the back-stack listener resets it to whatever fragment is left after a
     * change.
     */
    private MyReportsFragment reportsFragment;
    private CategoryAdapter categoryAdapter;
    private AddFloatingActionButton addButton;
    private ReportItemBottomSheetFragment itemBottomSheet;
    private RecordEditBottomSheet recordEditSheet;
    private ReportShareBottomSheetDialogFragment shareSheet;
    private AppChooserBottomSheetDialogFragment appChooserSheet;
    private FolderDialog folderDialog;
    private FullScreenLoadingDialog fullScreenDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * Holds the folder level popped in loadPreviousScreenData; the back-stack listener reads its
     * display mode and reloadPreviousScreenData reads its folder ids, so it must be assigned
     * before the fragment pop is issued.
     */
    private UserActionHolder actionHolder;
    @BindView(R.id.selection_checkbox) CheckBox selectionCheckBox;
    private ApplicationData selectedApp;
    private AlertDialogFragment alertDialog;
    /**
     * Items picked from a list sheet for contact sharing, split by type in processShareAction; the
     * presenter reads them through getCurrentSelectedListItemList and
     * getCurrentSelectedFolderListItemList, and clearCurrentSelectedModel empties both lists.
     */
    private List<BaseHealthReportModel> selectedRecords = new ArrayList<>();
    private List<BaseHealthReportModel> selectedFolders = new ArrayList<>();
    /**
     * Tag under which showSortBySheet shows the sort-by sheet.
     */
    private static final String FOLDER_SHEET_BOTTOM = "sort_by_bottom_sheet_dialog_fragment";
    /**
     * Tag for the share sheet; onCreate looks a restored share sheet up by this same tag, so both
     * uses must stay equal.
     */
    private static final String RECORD_SHARE_DIALOG = "ShareRecordDialog";
    /**
     * Shared by the item options sheet and the record edit sheet when they are shown.
     */
    private static final String ITEM_OPTIONS_BOTTOM_SHEET = "Item_options_bottomsheet";
    /**
     * Request code for the contact picker; onActivityResult reads the picked list the same way for
     * this code and for the presenter's bottom-bar share code.
     */
    private static final int PICK_CONTACT_REQUEST = 1101;
    private static final int MOVE_DATA_REQUEST_CODE = 1001;


    private void attachPresenter() {

        // Called in onCreate after the strip, fragment, bottom bar and intent extras are set up,
        // and before setupToolbar and presenter.onViewCreated.
        presenter.attachView(this);

    }


    /**
     * Requests camera and storage one at a time: camera is checked first, and storage is looked at
     * only once camera is held. With neither granted, the first request asks for CAMERA alone;
     * when code 2 comes back granted, onRequestPermissionsResult calls this again, which then asks
     * for WRITE_EXTERNAL_STORAGE, and the third pass finds nothing missing and opens the camera.
     */
    @TargetApi(23)

    private void checkCameraPermissions() {

        final List<String> permissionsList = new ArrayList<>();


        final String cameraPermission = Manifest.permission.CAMERA;

        final String writeExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        if (AppPermissionUtils.hasPermission(this, cameraPermission)) {

            if (!AppPermissionUtils.hasPermission(this, writeExternal))

                permissionsList.add(writeExternal);

        } else permissionsList.add(cameraPermission);

        if (permissionsList.size() == 0) {

            openCamera();

        } else {

            // request only the permissions that are still missing
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 2);

        }

    }

    /**
     * Deletes whatever the presenter holds as selected, which deleteItem sets for one sheet item
     * and multi-selection sets for the bottom bar, then closes the item sheet if it is showing.
     */
    private void deleteSelected() {

        presenter.deleteSelectedRecords();
        dismissItemBottomSheet();
    }

    /**
     * Builds the strip's data: an entry titled from R.string.all_title at the head, selected by
     * default and carrying ALL_CATEGORY_FILTER as its id, followed by one unselected entry per
     * record category in the order getAllByViewIndex returns.
     */
    private List<CategoryModel> buildCategoryList() {

        List<CategoryModel> categoriesList = new ArrayList<>();

        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setTitle(getResources().getString(R.string.all_title));

        categoryModel.setId(MyReportsFolderConstants.ALL_CATEGORY_FILTER);

        categoryModel.setSelected(true);

        categoriesList.add(categoryModel);

        List<RecordCategoryEnm> listOfAllCategory = RecordCategoryEnm.getAllByViewIndex();

        for (RecordCategoryEnm aListOfAllCategory : listOfAllCategory) {

            CategoryModel model = new CategoryModel();
            model.setTitle(aListOfAllCategory.getPlural());

            model.setId(aListOfAllCategory.getId());

            model.setSelected(false);

            categoriesList.add(model);

        }

        return categoriesList;

    }

    @SuppressWarnings("StatementWithEmptyBody")
    private int getViewPositionForCategory(int categoryId) {

        int index = -1;

        List<RecordCategoryEnm> listOfAllCategory = RecordCategoryEnm.getAllByViewIndex();

        for (RecordCategoryEnm aListOfAllCategory : listOfAllCategory) {

            if (aListOfAllCategory.getId() == categoryId) {

                index = aListOfAllCategory.getViewPosition();

                break;

            }

        }

        return index;

    }

    /**
     * Asks for one link covering the current multi-selection, passing the passcode flag and the
     * chosen app's name; a null app sends no request.
     */
    private void requestShareableLinkForBottomBar(ApplicationData applicationData) {
        if (applicationData != null) {
            presenter.getShareableLinkForBottomBar(AuthDetails.recordSharingPasscodeStatus, applicationData.getAppName());
        }
    }

    /**
     * Asks for a link for the given record ids; either argument null sends nothing.
     * openRespectiveApplicationChosenByUser sends only to selectedApp, and both chooser callbacks
     * store the app before calling here.
     */
    private void requestSharedLinkData(List<Integer> list, ApplicationData applicationData) {
        if (list != null && applicationData != null) {
            presenter.getSharedLinkData(AuthDetails.recordSharingPasscodeStatus, list, applicationData.getAppName());
        }
    }

    @NonNull
    private String getToolbarTitleText() {
        return mToolbarTitle != null ? mToolbarTitle.getText().toString() : "";
    }

    /**
     * Decides how to leave from the root level. A launch from a notification, or one flagged for
     * common back handling, goes through Common.handleOnBackPress; only one extra is examined, the
     * notification one first. If that extra is present but false, nothing runs and the screen
     * stays; with neither extra, or with no intent, the activity finishes.
     */
    private void handleIntentBackPress() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("is_from_notification")) {
                boolean isFromNotification = intent.getBooleanExtra("is_from_notification", false);
                if (isFromNotification) {
                    Common.handleOnBackPress(this, true);
                }

            } else if (intent.hasExtra("is_to_handle_common_back_press")) {
                boolean handleCommonBackPressExtra =
                        intent.getBooleanExtra("is_to_handle_common_back_press", false);
                if (handleCommonBackPressExtra) {
                    Common.handleOnBackPress(this, true);
                }

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Maps the position reported by the bottom bar, compared with the presenter's BOTTOM_
     * constants, to an action; delete goes through the confirmation alert rather than acting at
     * once, and unknown positions do nothing.
     */
    private void onBottomBarItemSelected(int position, String title) {
        switch (position) {
            case MyReportsPresenter.BOTTOM_MOVE:
                presenter.processesMoveRecord();
                break;

            case MyReportsPresenter.BOTTOM_SHARE:
                presenter.processesShareReportFormBottomBarClick();
                break;

            case MyReportsPresenter.BOTTOM_DOWNLOAD:
                presenter.startDownloading();
                break;
            case MyReportsPresenter.BOTTOM_BOOKMARK:
                presenter.processesForMarkRecord();
                break;

            case MyReportsPresenter.BOTTOM_DELETE:
                showDeleteConfirmation();
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void handleIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("open_add_record_menu_option")) {
                if (intent.getBooleanExtra("open_add_record_menu_option", false)) {
                    openAddMenu();
                }
            }
            if (intent.hasExtra("shortcutLaunch")) {
                if (intent.getBooleanExtra("shortcutLaunch", false)) {
                    openAddMenu();
                }
            }

            // A preselected category is added to the presenter filter, its chip selected and
            // scrolled into view, and the chip at ALL_CATEGORY_LIST_INDEX deselected, so the strip
            // shows this one alone. The scroll uses the category's view position, not the chip's
            // index. The default -1 does nothing, while an id that matches no chip still reaches
            // the presenter but leaves the strip as it was.
            if (intent.hasExtra("CATEGORY_ID")) {
                int categoryId = intent.getIntExtra("CATEGORY_ID", -1);

                if (categoryId != -1) {
                    presenter.addSelectedCategory(categoryId);
                    List<CategoryModel> listOfCategories = categoryAdapter.getCategoriesList();

                    for (CategoryModel model : listOfCategories) {
                        if (model.getId() == categoryId) {
                            model.setSelected(true);
                            categoryAdapter.notifyDataSetChanged();
                            int position = getViewPositionForCategory(categoryId);
                            if (position != -1) {
                                categoryView.smoothScrollToPosition(position);
                            }
                            listOfCategories.get(MyReportsFolderConstants.ALL_CATEGORY_LIST_INDEX).setSelected(false);
                            categoryAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses the item options sheet only while it is visible, so the repeated calls from the
     * delete, mark and dialog paths do nothing further once it is gone.
     */
    private void dismissItemBottomSheet() {
        if (itemBottomSheet != null && itemBottomSheet.isVisible()) {
            itemBottomSheet.dismiss();
        }
    }

    private void dismissSortBySheet() {
        if (sortBySheet != null && sortBySheet.isVisible()) {
            sortBySheet.dismiss();
        }
    }


    /**
     * Adds five tabs in the order move, share, bookmark, download, delete after registering the
     * select listener; the bar reports a tap as a position, which onBottomBarItemSelected compares
     * with the presenter's BOTTOM_ constants.
     */
    private void setupBottomNavigationBar() {
        bottomNavigationBar.setOnSelectListener(new ReportBottomNavigationBar.OnSelectListener() {
            @Override
            public void onSelect(int position, String title) {
                onBottomBarItemSelected(position, title);
            }
        });

        ReportBottomBarItem moveItem = new ReportBottomBarItem(R.drawable.report_move, R.string.action_move);
        bottomNavigationBar.addTab(moveItem);

        ReportBottomBarItem shareItem = new ReportBottomBarItem(R.drawable.report_share, R.string.share);
        bottomNavigationBar.addTab(shareItem);

        ReportBottomBarItem bookMarkItem = new ReportBottomBarItem(R.drawable.report_bookmark, R.string.action_book_mark);
        bottomNavigationBar.addTab(bookMarkItem);

        ReportBottomBarItem downloadItem = new ReportBottomBarItem(R.drawable.report_download, R.string.action_download);
        bottomNavigationBar.addTab(downloadItem);

        ReportBottomBarItem deleteItem = new ReportBottomBarItem(R.drawable.report_delete, R.string.action_delete);
        bottomNavigationBar.addTab(deleteItem);

    }

    private void bindViews() {
        // Binds the @BindView fields and keeps the Unbinder so onDestroy can release them; it must
        // follow setContentView and come before any bound view is used.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Sets up the horizontal strip. The select and deselect callbacks only change model state and
     * filters, loading waits for onSelectionComplete, and all three ignore taps while choice mode
     * is on, matching the strip being disabled in selection mode.
     */
    private void setupCategoryView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryView.setLayoutManager(layoutManager);

        List<CategoryModel> listCategory = buildCategoryList();

        categoryAdapter = new CategoryAdapter(listCategory);
        categoryView.setAdapter(categoryAdapter);
        categoryAdapter.setCategorySelectionListener(new CategoryAdapter.CategorySelectionListener() {
            @Override
            public void onCategorySelected(CategoryModel category) {
                if (category != null) {
                    if (!presenter.isChoiceModeEnabled()) {
                        // The ALL_CATEGORY_FILTER entry is marked selected but never added to the
                        // presenter filter; other ids are added, and the refresh flag is set so
                        // the coming updateData scrolls to the top.
                        category.setSelected(true);
                        if (MyReportsFolderConstants.ALL_CATEGORY_FILTER != category.getId()) {
                            presenter.addSelectedCategory(category.getId());
                        }
                        presenter.setShouldRefreshData(true);
                        refreshPending = true;
                        // The analytics name is the category's system plural, or the fixed
                        // all-value for the ALL_CATEGORY_FILTER entry, and it is sent with the id
                        // as text.
                        String name;
                        if (MyReportsFolderConstants.ALL_CATEGORY_FILTER != category.getId()) {
                            name = RecordCategoryEnm.getByID(category.getId()).getSystemPlural();
                        } else {
                            name = CleverTapConstants.VALUE_RECORDS_CATEGORY_SELECTED_ALL;
                        }
                        trackCategorySelected(name, String.valueOf(category.getId()));
                    }
                }
            }


            @Override
            public void onSelectionComplete() {
                if (!presenter.isChoiceModeEnabled()) {
                    presenter.loadRecordDataByCategoryId();
                }
            }

            @Override
            public void onCategoryDeselected(CategoryModel category) {
                if (!presenter.isChoiceModeEnabled()) {
                    // Deselecting mirrors selecting: the ALL_CATEGORY_FILTER id is never removed
                    // from the presenter, other ids are, and a refresh is flagged for the coming
                    // load.
                    category.setSelected(false);
                    if (MyReportsFolderConstants.ALL_CATEGORY_FILTER != category.getId()) {
                        presenter.removeSelectedCategory(category.getId());
                    }
                    presenter.setShouldRefreshData(true);
                    refreshPending = true;
                }
            }


        });
    }

    @SuppressWarnings("unchecked")
    private void setupReportsFragment() {
        fragmentManager = getSupportFragmentManager();
        reportsFragment = MyReportsFragment.newInstance(getResources().getString(R.string.my_reports), 0);

        reportsFragment.setmListener(this);


        FragmentTransaction fragmentTransactionReports = fragmentManager.beginTransaction();
        fragmentTransactionReports.add(R.id.report_fragment_container, reportsFragment);
        fragmentTransactionReports.commit();

        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onBackStackChanged() {
                reportsFragment = (MyReportsFragment) fragmentManager.findFragmentById(R.id.report_fragment_container);
                if (actionHolder != null) {
                    // Keeps the presenter's list in step with the fragment now shown, because
                    // until now it held the list of the level that was left.
                    presenter.updateHealthReportModelList(reportsFragment.getReportList());
                    updateToolbar();
                    if (presenter.isDisplayModeChanged(actionHolder.getDisplayMode())) {
                        reportsFragment.onLayoutTypeChange(presenter.getCurrentDisplayMode());
                        reportsFragment.updateData(presenter.getHealthReportList());
                    }
                }
            }
        });
    }

    /**
     * Sets the refresh flag before loading so that the resulting updateData scrolls to the top and
     * closes the sort sheet.
     */
    private void applySortType(int pSortType) {
        refreshPending = true;
        presenter.setSortType(pSortType);
        presenter.setShouldRefreshData(true);
        presenter.loadRecordDataByCategoryId();
    }

    @Override
    public void updateData(List<BaseHealthReportModel> list) {
        reportsFragment.updateData(list);
        if (isRefreshRequired()) {
            reportsFragment.listScrollToTop();
            refreshPending = false;
        }
        updateToolbar();
        dismissSortBySheet();
    }

    @SuppressWarnings("unchecked")
    private void showFolderFragment(BaseHealthReportModel model) {
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        if (model != null) {
            reportsFragment = MyReportsFragment.newInstance(model.getDisplayName(), model.getFolderId());

            reportsFragment.setmListener(this);

            FragmentTransaction fragmentTransactionReports = fragmentManager.beginTransaction();

            fragmentTransactionReports.replace(R.id.report_fragment_container, reportsFragment);
            fragmentTransactionReports.addToBackStack(null);
            fragmentTransactionReports.commit();
        }
    }

    @Override
    public void clearCurrentActionMode() {
        clearCurrentSelectedModel();
    }

    private void selectAllRecords() {
        presenter.selectAll();
    }

    private void unselectAllRecords() {
        // Clears the presenter's selection, passing false; the close button, back press and move
        // result each call it before leaving selection mode.
        presenter.unSelectAll(false);
    }

    private void openAddMenu() {
    }

    /**
     * Stores one sheet item as the presenter's selected folder or record by type, then asks for
     * confirmation; the delete itself happens only when the alert's yes callback reaches
     * deleteSelected.
     */
    private void deleteItem(BaseHealthReportModel model) {
        if (model == null) return;

        if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
            presenter.setSelectedFolder(model);
        } else {
            presenter.setSelectedRecord(model);
        }
        showDeleteConfirmation();
    }

    /**
     * Offline, a connectivity toast appears and nothing is kept for later; online, the delete
     * alert opens with this activity as listener, so alertDialogYesClicked and
     * alertDialogNoClicked handle the answer.
     */
    private void showDeleteConfirmation() {
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        } else {
            AlertDialogManager.showAlertDialog(this, this, AlertDialogManager.ALERT_DELETE);
        }
    }

    @Override
    public void alertDialogYesClicked() {
        deleteSelected();
    }

    @Override
    public void alertDialogNoClicked() {
        dismissItemBottomSheet();
    }

    @Override
    public void alertDialogOkClicked() {
    }

    @Override
    public void alertDialogOutsideCalled() {
    }

    @Override
    public void loadPreviousScreenData() {
        getSupportFragmentManager().popBackStack("alert_dialog",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && presenter.isNoUserAction()) {
            if (finishOnBackPress) {
                super.onBackPressed();
            } else {
                handleIntentBackPress();
            }
        } else {
            actionHolder = presenter.popActionFromStack();
            if (presenter.isShouldRefreshData()) {
                reloadPreviousScreenData();
            }
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * After a pop, an empty action stack means the parent is the root, so root data loads;
     * otherwise the popped holder's folder and parent ids go to getPreviousScreenData.
     */
    private void reloadPreviousScreenData() {
        if (presenter.isNoUserAction()) {
            presenter.getRootLevelData();
        } else {
            presenter.getPreviousScreenData(actionHolder.getFolderId(), actionHolder.getParentFolderId());
        }
    }

    /**
     * Sends the category-selected event with both name and id as strings.
     */
    private void trackCategorySelected(String categoryName, String categoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
        map.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);

        pushAnalyticsEvent(CleverTapConstants.KEY_RECORDS_CATEGORY_SELECTED, map);
    }

    /**
     * Skips -1, the no-category value; an id the enum does not know still sends the event with the
     * numeric id and no name. Unlike trackCategorySelected, the id goes in as an int.
     */
    private void trackCategoryEvent(String event, int id) {
        if (id != -1) {
            HashMap<String, Object> map = new HashMap<>();
            RecordCategoryEnm categoryEnm = RecordCategoryEnm.getByID(id);
            if (categoryEnm != null) {
                String category = categoryEnm.getSystemName();
                map.put(CleverTapConstants.KEY_CATEGORY_NAME, category);
            }
            map.put(CleverTapConstants.KEY_CATEGORY_ID, id);
            CleverTapHandler.getInstance().pushEventData(event, map);
        }
    }

    private void pushAnalyticsEvent(String event, HashMap<String, Object> map) {
        CleverTapHandler.getInstance().pushEventData(event, map);
    }

    /**
     * Reports the mode already switched to, so it must run after setCurrentDisplayMode in
     * onOptionsItemSelected.
     */
    private void trackDisplayModeChanged() {
        if (presenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            if (presenter.getCurrentDisplayMode() == MyReportsPresenter.GRID)
                map.put(CleverTapConstants.KEY_DISPLAY_MODE, CleverTapConstants.KEY_DISPLAY_MODE_GRID);
            else
                map.put(CleverTapConstants.KEY_DISPLAY_MODE, CleverTapConstants.KEY_DISPLAY_MODE_LIST);
            pushAnalyticsEvent(CleverTapConstants.KEY_MY_REPORT_STYLE, map);
        }
    }

    /**
     * Keeps the chosen app for openRespectiveApplicationChosenByUser and logs its name; a null
     * choice leaves the earlier app stored.
     */
    private void onAppChosenForSharing(ApplicationData bean) {
        if (bean != null) {
            this.selectedApp = bean;
            CleverTapHandler.getInstance().sendCleverTapEventWithSharedAppName(CleverTapConstants.KEY_RECORD_SHARED_USING_OTHER_APP, selectedApp.getAppName());
        }
    }

    /**
     * Clears what setPendingFolder recorded; -1 stands for none in all three fields, and
     * onBackPressed calls this on every back press.
     */
    private void resetPendingAction() {
        folderId = -1;
        parentFolderId = -1;
        categoryId = -1;
    }

    private void setPendingFolder(int pFolderId, int pCategoryId, int pParentFolderId) {
        folderId = pFolderId;
        categoryId = pCategoryId;
        parentFolderId = pParentFolderId;
    }

    private void enableShareRecordOptions() {
        if (shareSheet != null) shareSheet.bottomViewEnable();
    }

    private void exitSelectionMode() {
        // Reverses enterSelectionMode: turns choice mode off in the presenter, swaps back to the
        // default toolbar, hides the bottom bar, re-enables the strip and rebuilds the menu so
        // onCreateOptionsMenu shows its items again. The add button returns only when the end of
        // the list has not been reached.
        presenter.setChoiceMode(false);

        mDefaultToolbar.setVisibility(View.VISIBLE);
        mSelectionToolbar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        invalidateOptionsMenu();
        mReportBottomBarLayout.setVisibility(View.GONE);
        categoryAdapter.setEnabled(true);

        showHideAddFloatingActionButton(!endOfListReached);
    }

    private void enterSelectionMode() {
        // The header checkbox is reset before updateSelectionCount, so when every item is already
        // selected the count check sets it back to checked; the strip and add button are turned
        // off while selecting, matching the strip listener ignoring taps in choice mode.
        selectionCheckBox.setChecked(false);
        updateSelectionCount();
        mDefaultToolbar.setVisibility(View.GONE);
        mSelectionToolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        invalidateOptionsMenu();
        mReportBottomBarLayout.setVisibility(View.VISIBLE);
        categoryAdapter.setEnabled(false);
        showHideAddFloatingActionButton(false);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupToolbar() {
        mToolbarTitle.setText(reportsFragment.getSelectedModelName());
        mToolbarTitle.setMaxLines(1);
        mToolbarSubTitle.setVisibility(View.INVISIBLE);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbarSubTitle.setMaxLines(1);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        closeSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselectAllRecords();
                exitSelectionMode();
            }
        });

        // Checking selects everything and enters selection mode; unchecking clears the selection
        // but stays in selection mode with the add button hidden, and updateSelectionCount then
        // shows zero of the total.
        selectionCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionCheckBox.isChecked()) {
                    selectAllRecords();
                    enterSelectionMode();
                } else {
                    unselectAllRecords();
                    updateSelectionCount();
                    showHideAddFloatingActionButton(false);
                }
            }
        });
    }

    @Override
    public void showToolbarSelectionView() {
        enterSelectionMode();
    }

    @Override
    public void hideSelectionToolbarView() {
        exitSelectionMode();
    }

    private void startBottomBarLinkShare() {
        // Closes any open passcode alert before the network check, so the alert is gone whichever
        // way this ends; offline it only shows a toast.
        dismiss_passcode_enabledDialog();
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        } else {
            presenter.showAppChooserBottomSheetDialogFormBottomBarCLick();
        }
    }

    private void initDagger() {
        // Builds the component from a module holding this activity and the application's
        // component, then injects presenter and loadingDialog; the application context is cast to
        // HealthHubApplication.
        DaggerMyReportsComponent.builder().myReportsModule(new MyReportsModule(this))
                .applicationComponent(((HealthHubApplication) getApplicationContext()).getApplicationComponent())
                .build().inject(this);
    }

    private void initView() {
        // fullScreenDialog is created here rather than injected, and the add button is found by id
        // rather than bound; tapping it calls openAddMenu.
        fullScreenDialog = new FullScreenLoadingDialog(this);
        addButton = findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddMenu();
            }
        });
    }

    private void startListItemLinkShare(BaseHealthReportModel reportModel) {
        // Works like startBottomBarLinkShare for one item, but logs the item's category before
        // opening the chooser for that item.
        dismiss_passcode_enabledDialog();
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        } else {
            trackCategoryEvent(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_CLICKED, reportModel.getCategoryId());
            presenter.showAppChooserBottomSheetDialogForListItem(reportModel);
        }
    }

    @Override
    public void onOptionsItemSelected(BaseHealthReportModel model) {
        // Opens a fresh options sheet for one item each time, with this activity as its listener,
        // so its picks arrive in bottomSheetItemClicked.
        itemBottomSheet = ReportItemBottomSheetFragment.newInstance(model);
        itemBottomSheet.setActionListener(this);
        itemBottomSheet.show(getSupportFragmentManager(), ITEM_OPTIONS_BOTTOM_SHEET);
    }

    private boolean isRefreshRequired() {
        return refreshPending;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // Gives the application context, while getActivity and getActivityContext give the
        // activity itself, so the presenter can pick either.
        return getApplicationContext();
    }

    @Override
    public void attachView(MyReportsView view) {
        presenter.attachView(view);
    }

    @Override
    public void showErrorMessage(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public void updateToBeUploadedRecordStatusView(BaseHealthReportModel model) {
        // Resets the item's progress display to 0 and 0 for a record queued for upload.
        reportsFragment.updateProgress(model, 0, 0);
    }

    @Override
    public void hideEmptyScreen() {
        EmptyScreenManager.hideEmptyScreenView(mEmptyScreen);
    }

    @Override
    public void showEmptyScreen() {
        // Also redraws the toolbar so the count matches the empty level, and lets the fragment
        // show its own empty state.
        EmptyScreenManager.showEmptyScreenView(mEmptyScreen, EmptyScreenManager.EmptyScreenType.MY_REPORTS);
        updateToolbar();
        reportsFragment.showEmptyView();
    }

    public void hideFullScreenLoading() {
        // Skipped while the activity is finishing; both this and showFullScreenLoading check the
        // showing state first, so repeated calls do not show or dismiss twice.
        if (fullScreenDialog != null && fullScreenDialog.isShowing() && !isFinishing()) {
            fullScreenDialog.dismiss();
        }
    }

    public void showFullScreenLoading() {
        if (fullScreenDialog != null && !fullScreenDialog.isShowing() && !isFinishing()) {
            fullScreenDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void notifyList() {
        if (reportsFragment != null) {
            reportsFragment.notifyList();
        }
    }

    @Override
    public void refreshView() {
        if (reportsFragment != null) {
            reportsFragment.refreshView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, before super.onCreate, so injected fields are set before any later
        // step. The order after it matters: views are bound before use, the strip exists before
        // handleIntentExtras edits it, the fragment exists before setupToolbar reads its name, and
        // presenter.onViewCreated runs last once the view is attached and built.
        initDagger();
        super.onCreate(savedInstanceState);
        // A share sheet restored with the screen is the one that later taps close.
        shareSheet = (ReportShareBottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag(RECORD_SHARE_DIALOG);
        setContentView(R.layout.activity_report_landing);
        bindViews();
        initView();
        setupCategoryView();
        setupReportsFragment();
        setupBottomNavigationBar();
        handleIntentExtras();
        attachPresenter();
        setupToolbar();
        presenter.onViewCreated();
    }

    @Override
    public boolean doNotInitiateTagProcess() {
        // Reads a launch flag; with no intent or no extra the answer is false.
        if (getIntent() != null && getIntent().hasExtra("doNotInitiateTagProcess")) {
            return getIntent().getBooleanExtra("doNotInitiateTagProcess", false);
        } else {
            return false;
        }
    }

    public void shareSelectedRecordsViaLinkForBottomBarClick() {
        // With the sharing passcode off, the link share starts at once. With it on, an alert puts
        // the decrypted stored passcode into its body with an OK label and no second label: OK
        // logs the passed event and starts the share, a tap outside re-enables the share sheet's
        // options, and the yes and no callbacks do nothing. The alert is kept in alertDialog so
        // the start methods can close it.
        if (!AuthDetails.recordSharingPasscodeStatus) {
            startBottomBarLinkShare();
        } else {
            String passcodeMsg = String.format(this.getString(R.string.passcode_enable_alert_body), StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode));

            alertDialog = UIUtlis.showAlertDialog(this, new AlertDialogClickListener() {
                        @Override
                        public void alertDialogYesClicked() {
                        }

                        @Override
                        public void alertDialogNoClicked() {
                        }

                        @Override
                        public void alertDialogOkClicked() {
                            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_PASSCODE_PASSED);
                            startBottomBarLinkShare();
                        }

                        @Override
                        public void alertDialogOutsideCalled() {
                            enableShareRecordOptions();
                        }
                    },
                    0,
                    this.getString(R.string.passcode_enable_alert_title),
                    passcodeMsg,
                    this.getString(R.string.ok),
                    null,
                    0,
                    false);
            alertDialog.setAlertTitleTextColor(getResources().getColor(R.color.share_link_color));
            alertDialog.setNetBtnTextAlign(Gravity.RIGHT);
        }
    }

    public void shareSelectedRecordsViaLinkForListItem(BaseHealthReportModel baseHealthReportModel) {
        // Same passcode gate as the bottom-bar variant, but the OK path shares the single item
        // given here.
        if (!AuthDetails.recordSharingPasscodeStatus) {
            startListItemLinkShare(baseHealthReportModel);
        } else {
            String passcodeMsg = String.format(this.getString(R.string.passcode_enable_alert_body), StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode));

            alertDialog = UIUtlis.showAlertDialog(this, new AlertDialogClickListener() {
                        @Override
                        public void alertDialogYesClicked() {
                        }

                        @Override
                        public void alertDialogNoClicked() {
                        }

                        @Override
                        public void alertDialogOkClicked() {
                            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARE_USING_OTHER_APPS_PASSCODE_PASSED);
                            startListItemLinkShare(baseHealthReportModel);
                        }

                        @Override
                        public void alertDialogOutsideCalled() {
                            enableShareRecordOptions();
                        }
                    },
                    0,
                    this.getString(R.string.passcode_enable_alert_title),
                    passcodeMsg,
                    this.getString(R.string.ok),
                    null,
                    0,
                    false);
            alertDialog.setAlertTitleTextColor(getResources().getColor(R.color.share_link_color));
            alertDialog.setNetBtnTextAlign(Gravity.RIGHT);
        }
    }

    @Override
    public void showAppChooserBottomSheetDialogForListItem(BaseHealthReportModel baseHealthReportModel) {
        appChooserSheet = new AppChooserBottomSheetDialogFragment();
        appChooserSheet.setReportModel(baseHealthReportModel);
        appChooserSheet.setAppChooserClickListener(new AppChooserBottomSheetDialogFragment.AppChooserClickListener() {
            @Override
            public void handleCancelChooserAppClick(BaseHealthReportModel baseHealthReportModel) {
                hideAppChooserBottomSheetDialog();
            }

            @Override
            public void handleChooserAppClick(ApplicationData applicationData, BaseHealthReportModel baseHealthReportModel) {
                onAppChosenForSharing(applicationData);
                if (baseHealthReportModel != null) {
                    final List<Integer> selectedIds = new ArrayList<>();
                    if (baseHealthReportModel.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                        presenter.getRecordIdsFromFolder(baseHealthReportModel.getFolderId(), new MyReportsPresenter.IGetRecordIdsFromFolderCallback() {
                            @Override
                            public void onSuccess(List<Integer> idList) {
                                if (idList != null && !idList.isEmpty()) {
                                    selectedIds.addAll(idList);
                                    requestSharedLinkData(selectedIds, applicationData);
                                    CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_SHARED);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        selectedIds.add(baseHealthReportModel.getRecordRefId());
                        requestSharedLinkData(selectedIds, applicationData);
                        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARED);
                    }
                }
            }
        });
        appChooserSheet.show(getSupportFragmentManager(), "AppChooserDialog");
    }

    @Override
    public boolean isChoiceModeCandidate(BaseHealthReportModel model) {
        return presenter.isChoiceModeCandidate(model);
    }

    @Override
    public boolean isChoiceModeEnabled() {
        return presenter.isChoiceModeEnabled();
    }


    @Override
    public void onItemClicked(BaseHealthReportModel pHealthReportModel) {
        presenter.onItemClicked(pHealthReportModel);
        updateSelectionCount();
    }

    @Override
    public void onLongClicked(View pView, BaseHealthReportModel pHealthReportModel, int pIndex) {
        presenter.onLongClicked(pHealthReportModel, pIndex);
    }

    @Override
    public void isEndOfListReached(boolean value) {
        this.endOfListReached = value;
    }

    @Override
    public boolean isRecordSelectedFromGridAction() {
        return selectedRecords != null && !selectedRecords.isEmpty();
    }

    @Override
    public boolean isFolderSelectedFromGridAction() {
        return selectedFolders != null && !selectedFolders.isEmpty();
    }

    @Override
    public List<BaseHealthReportModel> getCurrentSelectedListItemList() {
        return selectedRecords;
    }

    @Override
    public List<BaseHealthReportModel> getCurrentSelectedFolderListItemList() {
        return selectedFolders;
    }

    @Override
    public void closeAppChooserDialog() {
        hideAppChooserBottomSheetDialog();
    }

    @Override
    public void startRecordShareActivity(BaseHealthReportModel model) {
        if (model != null) {
            Intent contactIntent = new Intent(this, RecordShareActivity.class);
            startActivityForResult(contactIntent, PICK_CONTACT_REQUEST);
        }
    }

    @Override
    public void launchContactSelectionScreen(int requestCode) {
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        } else {
            Intent contactIntent = new Intent(this, RecordShareActivity.class);
            startActivityForResult(contactIntent, requestCode);
        }
    }

    public void hideAppChooserBottomSheetDialog() {
        if (appChooserSheet != null && appChooserSheet.isVisible()) {
            appChooserSheet.dismiss();
        }
    }

    @Override
    public void showTitleRequiredDialog() {
        AlertDialogManager.showAlertDialog(this, new AlertDialogClickListener() {
            @Override
            public void alertDialogYesClicked() {

            }

            @Override
            public void alertDialogNoClicked() {

            }

            @Override
            public void alertDialogOkClicked() {

            }

            @Override
            public void alertDialogOutsideCalled() {

            }
        }, AlertDialogManager.ALERT_DIGITIZATION_PDF_TITLE_REQUIRED);
    }


    @Override
    public void closeBottomSheet() {
        presenter.closeReportEditBottomSheet();
    }

    @Override
    public void clearCurrentSelectedModel() {
        if (selectedFolders != null) {
            selectedFolders.clear();
        }
        if (selectedRecords != null) {
            selectedRecords.clear();
        }
    }

    @Override
    public void processUpdateServerRequest(RecordBo recordBo, String modifiedRecordTitle,
                                           String modifiedRecordNotes, String modifiedRecordDate, int modifiedRecordCategoryId) {
        presenter.processUpdateServerRequest(recordBo, modifiedRecordTitle, modifiedRecordNotes, modifiedRecordDate, modifiedRecordCategoryId);
    }

    @Override
    public void showTaggingProcessInSyncDialog() {
        TagProcessDialogFragment.addTagProcessFragment(this);
    }

    @Override
    public void taggingProcessCompleted() {
        presenter.getRootLevelData();
    }

    @Override
    public void taggingProcessFailed() {

    }

    @Override
    public void displayNoUserSelectedMessage() {
        Tools.showToast(this,
                getResources().getString(R.string.no_user_selected));
    }


    @Override
    public void loadDataAfterDelete() {
        exitSelectionMode();
        presenter.clearSelectedFolderAndReportCount();
        presenter.setShouldRefreshData(true);
        refreshSubFolderData();
    }

    @Override
    public void refreshSubFolderData() {
        if (presenter.isNoUserAction()) {
            presenter.getRootLevelData();
        } else {
            UserActionHolder actionHolder = presenter.peekActionFromStack();
            presenter.getSubFolderData(actionHolder.getFolderId(), actionHolder.getParentFolderId());
        }
    }

    @Override
    public void enableBottomBarAction() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_MOVE);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_SHARE);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_BOOKMARK);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DOWNLOAD);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DELETE);
        }
    }

    @Override
    public void disableBottomBarAction() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_MOVE);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_SHARE);
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_BOOKMARK);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DOWNLOAD);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DELETE);
        }
    }

    @Override
    public void disableAllActions() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_MOVE);
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_SHARE);
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_BOOKMARK);
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_DOWNLOAD);
            bottomNavigationBar.disableItemByStringId(MyReportsPresenter.BOTTOM_DELETE);
        }
    }

    @Override
    public void displayUnMarkOption() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_MOVE);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_SHARE);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_BOOKMARK);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DOWNLOAD);
            bottomNavigationBar.enableItemByStringId(MyReportsPresenter.BOTTOM_DELETE);
        }
    }

    @Override
    public void enableBottomBarIconSelection() {
    }

    @Override
    public void showAppChooserBottomSheetDialogForBottomBar() {
        appChooserSheet = new AppChooserBottomSheetDialogFragment();
        appChooserSheet.setChooserAppClickListener(new AppChooserBottomSheetDialogFragment.OnChooserAppClickListener() {
            @Override
            public void handleCancelChooserAppClick() {
                hideAppChooserBottomSheetDialog();
            }

            @Override
            public void handleChooserAppClick(ApplicationData applicationData) {
                onAppChosenForSharing(applicationData);
                requestShareableLinkForBottomBar(applicationData);
                hideAppChooserBottomSheetDialog();
            }
        });
        appChooserSheet.show(getSupportFragmentManager(), "AppChooserDialog");
    }

    @Override
    public int getDisplayMode() {
        return presenter.getCurrentDisplayMode();
    }

    @Override
    public void onBackPressed() {
        if (mSelectionToolbar != null && mSelectionToolbar.getVisibility() == View.VISIBLE) {
            unselectAllRecords();
            exitSelectionMode();
        } else {
            loadPreviousScreenData();
        }
        resetPendingAction();
    }

    @Override
    public boolean hasPermission(String pPermission) {
        return AppPermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS);

    }

    @Override
    public void requestForPermission(String pPermission, int requestCode) {
        AppPermissionUtils.requestPermission(this, pPermission, requestCode);
    }

    @Override
    public void processShareAction(BaseHealthReportModel model) {
        if (model == null) return;

        List<BaseHealthReportModel> list = model.getType() == BaseHealthReportModel.FOLDER_TYPE ? selectedFolders : selectedRecords;
        list.add(model);
        presenter.launchContactSelectionScreen(PICK_CONTACT_REQUEST);
        closeShareBottomSheet();
    }

    @Override
    public void processRecordUpdatingRecord() {
        if (recordEditSheet != null) {
            recordEditSheet.processRecordUpdatingRecord();
        }
    }

    @Override
    public void openRespectiveApplicationChosenByUser(JSONObject shareableObject) {
        if (selectedApp != null) {
            Intent textIntent = new Intent(Intent.ACTION_SEND);
            textIntent.setType("text/plain");
            textIntent.putExtra(Intent.EXTRA_SUBJECT, OutsideAppSharingBeanHelper.getShareableLinkDetails(shareableObject, "subject"));
            textIntent.putExtra(Intent.EXTRA_TEXT, OutsideAppSharingBeanHelper.getShareableLinkDetails(shareableObject, "message"));
            textIntent.setPackage(selectedApp.getAppPackageName());
            startActivity(textIntent);
        }
    }

    @Override
    public void showShareResponseMessage(String message) {
        Tools.showToast(this, message);
    }

    public void openImageSelectionView() {

    }

    @Override
    public void openLockedView() {

    }

    @Override
    public void openDetails(BaseHealthReportModel clickedItem) {

        if (clickedItem != null && clickedItem.getType() == BaseHealthReportModel.FOLDER_TYPE) {
            presenter.pushActionInStack(clickedItem.getFolderId(), clickedItem.getParentFolderId(),
                    presenter.getCurrentDisplayMode());
            presenter.getSubFolderData(clickedItem.getFolderId(), clickedItem.getParentFolderId());
            showFolderFragment(clickedItem);
            setPendingFolder(clickedItem.getFolderId(), clickedItem.getCategoryId(), clickedItem.getParentFolderId());
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_VIEWED);
        } else {
            if (!clickedItem.isToBeUploaded()) {
                openRecordDetails(clickedItem);
            }
        }
        presenter.setShouldRefreshData(false);
    }

    private void openRecordDetails(BaseHealthReportModel clickedItem) {
        // Builds the id array from the whole current list, leaving 0 at each folder's slot so
        // indexes line up with the list. For a folder, record 40 and record 55 with 55 clicked,
        // the array is [0, 40, 55] and Position is 2; if no record id matches, Position stays 0.
        // An empty list opens nothing, and request 1002 brings a refresh flag back to
        // onActivityResult.
        if (clickedItem != null) {
            List<BaseHealthReportModel> healthReportList = presenter.getHealthReportList();
            if (healthReportList != null && !healthReportList.isEmpty()) {
                // record ids of the current list; folders keep 0 at their position
                int[] recordIds = new int[healthReportList.size()];
                int position = 0;
                for (int index = 0; index < healthReportList.size(); index++) {
                    BaseHealthReportModel reportModel = healthReportList.get(index);
                    if (reportModel.getType() != BaseHealthReportModel.FOLDER_TYPE) {
                        recordIds[index] = reportModel.getRecordRefId();
                        if (recordIds[index] == clickedItem.getRecordRefId()) {
                            position = index;
                        }
                    }
                }
                Intent detailIntent = new Intent(this, HealthDataDetailRecordPageActivity.class);
                detailIntent.putExtra("recordsIdArray", recordIds);
                detailIntent.putExtra("Position", position);
                detailIntent.putExtra("objId", clickedItem.getRecordRefId());
                detailIntent.putExtra("MyReportFolderId", clickedItem.getFolderId());
                detailIntent.putExtra("screenType", AbstractContainerActivity.SCREEN_TYPE_MY_REPORT);
                startActivityForResult(detailIntent, 1002);
                trackCategoryEvent(CleverTapConstants.KEY_RECORD_VIEWED, clickedItem.getCategoryId());
            }
        }
    }

    @Override
    public void registerNotificationReciever() {
        if (refreshReceiverRegistered) return;
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("unread_message_count");
        mIntentFilter.addAction("probable_account");
        registerReceiver(refreshReceiver, mIntentFilter);
        refreshReceiverRegistered = true;
    }

    @Override
    public void displayDateTimePickerDialog() {
        showDialog(999);
    }

    @Override
    public DatePickerDialog getDataPickerDialogRef() {
        return datePickerDialog;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        datePickerDialog = recordEditSheet.onCreateDateDialog(id);
        return datePickerDialog;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_report_menu, menu);
        if (presenter.isChoiceModeEnabled()) {
            for (int count = 0; count < menu.size(); count++) {
                MenuItem item = menu.getItem(count);
                item.setVisible(false);
            }
        }

        MenuItem item = menu.getItem(1);
        if (presenter.getCurrentDisplayMode() == MyReportsPresenter.GRID) {
            item.setIcon(R.drawable.list);
            item.setTitle(R.string.list);
        } else {
            item.setIcon(R.drawable.grid);
            item.setTitle(R.string.grid);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        hideLoadingDialog();
        if (refreshReceiverRegistered) {
            try {
                unregisterReceiver(refreshReceiver);
            } catch (Exception e) {
                Debug.printException(e);
            }
            refreshReceiverRegistered = false;
        }
        presenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_my_report_gird_to_list) {
            if (presenter.getCurrentDisplayMode() == MyReportsPresenter.GRID) {
                item.setIcon(R.drawable.grid);
                item.setTitle(R.string.grid);
                presenter.setCurrentDisplayMode(MyReportsPresenter.LIST);
            } else {
                item.setIcon(R.drawable.list);
                item.setTitle(R.string.list);
                presenter.setCurrentDisplayMode(MyReportsPresenter.GRID);

            }
            trackDisplayModeChanged();

            reportsFragment.onLayoutTypeChange(presenter.getCurrentDisplayMode());
            reportsFragment.updateData(presenter.getHealthReportList());

            FragmentTransaction fragmentTransactionReports = fragmentManager.beginTransaction();

            fragmentTransactionReports.replace(R.id.report_fragment_container, reportsFragment);
            fragmentTransactionReports.commit();

        } else if (item.getItemId() == R.id.action_my_report_sort_by) {
            showSortBySheet();
        } else if (item.getItemId() == R.id.select_all) {
            List<BaseHealthReportModel> baseHealthReportModelList = presenter.getHealthReportListForSelection();
            if (baseHealthReportModelList != null && !baseHealthReportModelList.isEmpty()) {
                selectAllRecords();
                enterSelectionMode();
            } else {
                Tools.showToast(this, getResources().getString(R.string.no_reports_to_select));
            }
        }

        return true;
    }

    private void showSortBySheet() {
        // Creates a new sheet each time, preset to the presenter's current sort; its taps return
        // through the handleSort methods and updateData closes it.
        sortBySheet = SortByBottomSheetDialogFragment.newInstance();
        sortBySheet.setSortType(presenter.getSortType());
        sortBySheet.show(getSupportFragmentManager(), FOLDER_SHEET_BOTTOM);
    }

    @Override
    public void handlSortByDateAClick() {
        applySortType(MyReportsPresenter.SORT_BY_DATE);
    }

    @Override
    public void handleSortByAtoZClick() {
        applySortType(MyReportsPresenter.SORT_BY_NAME_A_TO_Z);
    }

    @Override
    public void handleSortByZtoAClick() {
        applySortType(MyReportsPresenter.SORT_BY_NAME_Z_TO_A);
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void bookMarkCheckChange(boolean checked, BaseHealthReportModel pHealthReportModel) {
        // The item alone becomes the selection, and the bottom bar's mark toggles it.
        if (presenter.addToSelectedList(pHealthReportModel)) presenter.processesForMarkRecord();
    }


    @Override
    public void bottomSheetItemClicked(BottomSheetActionEnum action, BaseHealthReportModel clickedItem) {
        boolean shouldHideSheet = true;
        presenter.setSelectedModel(clickedItem);
        presenter.setCurrentFolderId(clickedItem.getFolderId());

        switch (action) {
            case DETAILS:
                shouldHideSheet = false;
                presenter.hideListBottomSheet();
                ReportDetailsActivity.launchReportDetailsActivity(this, clickedItem, getToolbarTitleText());
                break;

            case MOVE:
                if (!isNetworkAvailable()) {
                    showNetworkMessage();
                } else {
                    presenter.setSelectedRecord(clickedItem);
                    presenter.processesMoveRecord();
                }
                break;

            case SHARE:
                presenter.hideListBottomSheet();
                presenter.processBottomSheetListItemClick(clickedItem);
                shouldHideSheet = false;
                break;

            case EDIT:
                presenter.hideListBottomSheet();
                presenter.displayRecordEditBottomSheet(clickedItem);
                shouldHideSheet = false;
                break;

            case RENAME:
                // Rename opens the folder dialog filled with the item; onPositiveClick renames
                // through the presenter when the name is not empty, and both dialog buttons close
                // the sheet.
                folderDialog = new FolderDialog(this, this, getString(R.string.rename_folder_title));
                folderDialog.show();
                folderDialog.populateData(clickedItem);
                shouldHideSheet = false;
                break;
            case DELETE:
                // Delete keeps the sheet open behind the confirmation; alertDialogNoClicked, or
                // deleteSelected after yes, closes it.
                shouldHideSheet = false;
                if (!isNetworkAvailable()) {
                    showNetworkMessage();
                } else {
                    deleteItem(clickedItem);
                }
                break;

            case DOWNLOAD:
                if (!isNetworkAvailable()) {
                    showNetworkMessage();
                } else {
                    // The download starts only when the presenter accepts the item into its
                    // selection.
                    boolean isAdded = presenter.addToSelectedList(clickedItem);
                    if (isAdded) presenter.startDownloading();
                }
                break;

            default:
                shouldHideSheet = false;
                break;
        }
        if (shouldHideSheet) {
            hideListBottomSheet();
        }
    }

    @Override
    public void showNetworkMessage() {
        Tools.showToast(this, getResources().getString(R.string.connectivity_error));
    }

    @Override
    public void showMarkRecordMessage(int count) {
        showMarkedRecordToast(count);
    }


    private void showMarkedRecordToast(int count) {
        // Shows the marked banner with the count for 3000 ms. The delayed hide checks for null
        // because unbinding in onDestroy clears the bound field, and the runnable may run after
        // that.
        String title = getResources().getString(R.string.documents_marked_as_important, count);
        String action = getResources().getString(R.string.view_more_important_documents);
        SpannableStringBuilder data = Tools.getMarkedRecordInfoData(this, title, action);
        TextView message = markToastLayout.findViewById(R.id.marked_info_description);
        message.setText(data, TextView.BufferType.SPANNABLE);
        markToastLayout.setVisibility(View.VISIBLE);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (markToastLayout != null) markToastLayout.setVisibility(View.GONE);
            }
        };
        markToastLayout.postDelayed(runnable, 3000);
        dismissSheetAfterMark();
    }

    private void dismissSheetAfterMark() {
        dismissItemBottomSheet();
    }

    @Override
    public void hideListBottomSheet() {
        dismissItemBottomSheet();
    }

    @Override
    public void onNegativeCLick() {
        hideListBottomSheet();
    }

    @Override
    public void onPositiveClick(String name) {
        // Both dialog buttons close the item sheet; an empty name closes it without renaming.
        hideListBottomSheet();
        if (StringUtils.isNotEmpty(name)) {
            presenter.renameFolder(name);
        }
    }


    @Override
    public boolean isNetworkAvailable() {
        return Tools.isNetworkAvailable(this);
    }

    @Override
    public void displayRecordUpdatedMessage() {
        Tools.showToast(this, getResources().getString(R.string.record_updated));

    }

    @Override
    public void showHideAddFloatingActionButton(boolean pShow) {
        if (pShow) {
            if (!endOfListReached) {
                addButton.setVisibility(View.VISIBLE);
            }
        } else {
            addButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void getRecordData(int pRecordBoId, final RecordEditBottomSheet.RecordEditBottomSheetListener.RecordFetchCallBack pCallBack) {
        presenter.getRecordDataByRecordId(pRecordBoId, pCallBack);
    }

    @Override
    public void onRecordEditSaveButtonClicked() {
        presenter.onRecordEditSaveButtonClicked();
    }

    @Override
    public void displayRecordEditBottomSheet(BaseHealthReportModel clickedItem) {
        if (recordEditSheet == null) {
            recordEditSheet = new RecordEditBottomSheet();
        }
        if (recordEditSheet != null) {
            recordEditSheet.setListener(this);
            recordEditSheet.populateData(clickedItem);
            recordEditSheet.show(getSupportFragmentManager(), ITEM_OPTIONS_BOTTOM_SHEET);
        }
    }


    @Override
    public void showShareBottomSheetDialog(BaseHealthReportModel baseHealthReportModel) {
        if (shareSheet == null) {
            shareSheet = new ReportShareBottomSheetDialogFragment();
        }
        shareSheet.setmCallback(this);
        shareSheet.setReportModel(baseHealthReportModel);
        shareSheet.show(getSupportFragmentManager(), RECORD_SHARE_DIALOG);
    }

    @Override
    public void handleSelectContactClick(BaseHealthReportModel baseHealthReportModel) {
        closeShareBottomSheet();
        if (presenter.requestPermissionIfNeededPermission()) {
            presenter.processForShareRecord(baseHealthReportModel);
        } else {
            presenter.askContactPermission();
        }
    }

    @Override
    public void handleShareViaLinkClick(BaseHealthReportModel baseHealthReportModel) {
        closeShareBottomSheet();
        shareSelectedRecordsViaLinkForListItem(baseHealthReportModel);
    }

    @Override
    public void handleFolderDialogDismiss() {
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

    @Override
    public void closeReportEditBottomSheet() {
        if (recordEditSheet != null) {
            recordEditSheet.dismiss();
        }
    }

    @Override
    public void closeShareBottomSheet() {
        if (shareSheet != null) {
            shareSheet.dismiss();
        }
    }

    @Override
    public void hideRecordEditBottomSheet() {
        if (recordEditSheet != null) {
            recordEditSheet.dismiss();
        }
        Tools.hideKeyboard(this, categoryView);
    }


    public void openCamera() {
        // Stops with a toast when there is not enough space. Otherwise a new image file name is
        // stored in shared preferences under CAPTURED_IMAGE_PATH, turned into a URI for the camera
        // app to write to, and passed as EXTRA_OUTPUT with read permission granted. Request code 2
        // is the same code checkCameraPermissions uses for its request.
        if (!Tools.checkSpaceAvailability()) {
            Tools.showToast(this, getResources().getString(R.string.not_enough_space));
        } else {

            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            final Uri imageUri;

            String fileName = DigitizationUtils.createNewImageFile();

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Common.updateSharedPreference(this,
                    DigitizationCommon.CAPTURED_IMAGE_PATH, fileName);

            imageUri = DigitizationUtils.getUriFromFilePathForExternalAppUsage(this, fileName);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(intent, 2);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 2) {

            if (AppPermissionUtils.verifyPermissions(grantResults)) {

                checkCameraPermissions();

            } else {

                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {

                    String permissionSettingsRequiredMessage = String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_camera));

                    AppPermissionUtils.showPermissionSettingsDialog(this, permissionSettingsRequiredMessage);

                }

                Debug.print("CAMERA permission was NOT granted.");

            }

        } else if (requestCode == AppPermissionUtils.REQUEST_CONTACT_FOR_BOTTOM_BAR_SHARE) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                presenter.launchContactSelectionScreen(MyReportsPresenter.INTENT_ACTION_SHARE_RECORD_FROM_BOTTOM_BAR_OPTION);
                CleverTapHandler.getInstance().sendClevertapContactPermissionGrantedEvent();
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String permissionSettingsRequiredMessage = String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_contact));
                    AppPermissionUtils.showPermissionSettingsDialog(this, permissionSettingsRequiredMessage);
                }
                CleverTapHandler.getInstance().sendClevertapContactPermissionDeniedEvent();
                Debug.print("Contact permission was NOT granted.");
            }
        } else if (requestCode == AppPermissionUtils.REQUEST_CONTACT) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                presenter.processBottomSheetListItemClick(presenter.getSelectedModel());
                CleverTapHandler.getInstance().sendClevertapContactPermissionGrantedEvent();
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String permissionSettingsRequiredMessage = String.format(getResources().getString(R.string.permission_required_feature_msg), getString(R.string.permission_contact));
                    AppPermissionUtils.showPermissionSettingsDialog(this, permissionSettingsRequiredMessage);
                }
                CleverTapHandler.getInstance().sendClevertapContactPermissionDeniedEvent();
                Debug.print("Contact permission was NOT granted.");
            }
        }
    }

    @Override
    public void showShareOptionOnBottomBarShareClick() {
        if (shareSheet == null) {
            shareSheet = new ReportShareBottomSheetDialogFragment();
        }
        shareSheet.setmCallback(new ReportShareBottomSheetDialogFragment.ReportShareClickListener() {
            @Override
            public void handleSelectContactClick(BaseHealthReportModel baseHealthReportModel) {
                if (presenter.requestPermissionIfNeededPermission()) {
                    closeShareBottomSheet();
                    presenter.launchContactSelectionScreen(MyReportsPresenter.INTENT_ACTION_SHARE_RECORD_FROM_BOTTOM_BAR_OPTION);
                } else {
                    closeShareBottomSheet();
                    presenter.askContactPermission();
                }
            }

            @Override
            public void handleShareViaLinkClick(BaseHealthReportModel baseHealthReportModel) {
                closeShareBottomSheet();
                shareSelectedRecordsViaLinkForBottomBarClick();
            }
        });

        if (shareSheet != null && !shareSheet.isVisible()) {
            shareSheet.show(getSupportFragmentManager(), RECORD_SHARE_DIALOG);

        }
    }

    @Override
    public void startMoveActivity(List<BaseHealthReportModel> data) {
        if (data != null && !data.isEmpty()) {
            ArrayList<BaseHealthReportModel> list = new ArrayList<>();
            list.addAll(data);
            Intent moveIntent = new Intent(this, MoveRecordActivity.class);
            moveIntent.putExtra("MOVE_RECORD", list);
            startActivityForResult(moveIntent, MOVE_DATA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2) {
            // camera capture result needs no handling here
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            // successful result for this request needs no refresh
        } else if (resultCode == RESULT_OK && (requestCode == PICK_CONTACT_REQUEST || requestCode == MyReportsPresenter.INTENT_ACTION_SHARE_RECORD_FROM_BOTTOM_BAR_OPTION)) {
            ArrayList list = data.getParcelableArrayListExtra("LIST");
            if (list != null) {
                presenter.shareSelectedRecordOnServer(list);
            }
        } else if (requestCode == MOVE_DATA_REQUEST_CODE) {
            presenter.setShouldRefreshData(true);
            refreshSubFolderData();
            unselectAllRecords();
            exitSelectionMode();
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                boolean isDataRefreshRequired = data.getBooleanExtra("is_refresh_required",
                        false);
                presenter.setShouldRefreshData(isDataRefreshRequired);
                refreshSubFolderData();
            }
        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK && data != null) {
                boolean isDataRefreshRequired = data.getBooleanExtra("is_refresh_required",
                        false);
                presenter.setShouldRefreshData(isDataRefreshRequired);
                refreshSubFolderData();
            }
        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK && data != null) {
                boolean isDataRefreshRequired = data.getBooleanExtra("is_refresh_required",
                        false);
                presenter.setShouldRefreshData(isDataRefreshRequired);
                refreshSubFolderData();
            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                presenter.setShouldRefreshData(true);
                refreshSubFolderData();
            }
        } else {
            presenter.setSelectedModel(null);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dismiss_passcode_enabledDialog() {
        // Closes and forgets the passcode alert; with none open it only clears the field.
        if (alertDialog != null) alertDialog.dismiss();
        alertDialog = null;
    }

    @Override
    public void showRecordDeletedMessage() {
        Tools.showToast(this, getResources().getString(R.string.record_delete));
    }

    @Override
    public boolean checkIfDataEditedInRecordEdit() {
        if (recordEditSheet != null) {
            return recordEditSheet.checkIfDataEdited();
        } else {
            return false;
        }
    }

    @Override
    public void updateToolbar() {
        if (mToolbarTitle != null && mToolbarSubTitle != null) {
            mToolbarTitle.setText(reportsFragment.getSelectedModelName());
            int recordCount = presenter.getTotalReportsCount();
            mToolbarSubTitle.setText(getResources().getQuantityString(R.plurals.reports, recordCount, recordCount));
            mToolbarSubTitle.setVisibility(View.VISIBLE);
        }
    }

    protected void uploadPdfClicked() {
        // Offline shows a toast; otherwise the PDF list opens when read storage is granted, or the
        // permission is requested under REQUEST_ETERNAL_STORAGE.
        if (!Tools.networkAvailable(getApplicationContext())) {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        } else if (AppPermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            launchPDFListActivity();
        } else {
            AppPermissionUtils.requestPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    AppPermissionUtils.REQUEST_ETERNAL_STORAGE);
        }
    }

    public BroadcastReceiver broadcastReceiverForPdf = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("PDF_STATUS", -1);
            int percentage = intent.getIntExtra("CURRENT_ID_PROGRESS", -1);
            long recordId = intent.getLongExtra("CURRENT_RECORD_ID_PDF", 0L);
            // Only the in-progress, failed and completed statuses are forwarded. Other values are
            // ignored, including the -1 default for a missing extra.
            if (status == Constants.STATUS_IN_PROGRESS || status == Constants.STATUS_FAILED ||
                    status == Constants.STATUS_COMPLETED) {
                presenter.onToBeUploadedRecordStatusChanged(percentage, recordId, status);
            }

        }
    };

    private void launchPDFListActivity() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(broadcastReceiverForPdf, new IntentFilter("SEND_PROGRESS_INTENT"));
        registerNotificationReciever();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != broadcastReceiverForPdf) unregisterReceiver(broadcastReceiverForPdf);
        if (Common.isTaggingProcessComplected()) {
            if (refreshReceiver != null) {
                try {
                    unregisterReceiver(refreshReceiver);
                } catch (Exception e) {
                    Debug.printException(e);
                }
                refreshReceiverRegistered = false;
            }
        }
    }

    @OnClick(R.id.btn_view_more)
    public void onMarkedInfoContainerButtonClicked() {
    }

    /**
     * Takes the value of whichever extra is present, unread_message_count first, then
     * probable_account, else an empty string. A case-insensitive match with the add, delete, move,
     * rename or update value, or with probable_account, forces a reload of the level on screen;
     * any other value is ignored.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedString = "";
            if (intent.hasExtra("unread_message_count")) {
                receivedString = intent.getStringExtra("unread_message_count");
            } else if (intent.hasExtra("probable_account")) {
                receivedString = intent.getStringExtra("probable_account");
            }
            if (receivedString.equalsIgnoreCase("unread_message_count_add")
                    || receivedString.equalsIgnoreCase("unread_message_count_delete")
                    || receivedString.equalsIgnoreCase("unread_message_count_move_directory")
                    || receivedString.equalsIgnoreCase("unread_message_count_rename_directory")
                    || receivedString.equalsIgnoreCase("unread_message_count_update_directory")
                    || receivedString.equalsIgnoreCase("probable_account")) {
                presenter.setShouldRefreshData(true);
                refreshSubFolderData();
            }
        }
    };

    /**
     * Folder recorded by setPendingFolder when a folder opens, reset to -1 on every back press.
     */
    private int folderId = -1;
    private int categoryId = -1;
    private int parentFolderId = -1;

    /**
     * Shows selected/total and checks the header box only when every item is selected: 3 of 5
     * shows 3/5 unchecked, 5 of 5 shows 5/5 checked. With 0 of 0 the counts are equal, so the box
     * is checked.
     */
    private void updateSelectionCount() {
        boolean checkSelected;
        if (presenter.getSelectedFoderAndReportCount() == presenter.totalRecordListCount()) {
            checkSelected = true;
        } else {
            checkSelected = false;
        }
        selectionCheckBox.setChecked(checkSelected);
        noOfSelection.setText(presenter.getSelectedFoderAndReportCount() + "/" + presenter.totalRecordListCount());
    }
}
