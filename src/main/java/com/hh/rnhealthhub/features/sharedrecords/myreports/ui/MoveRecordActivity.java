/*
 * Lets the user pick a destination folder for the records passed in the intent under
 * "MOVE_RECORD". onCreate hands those records to the presenter and shows a root
 * MoveRecordsFragment, and each tapped folder pushes a new MoveRecordsFragment onto the back
 * stack. The presenter tracks the destination folder and loads data. As the presenter's view, the
 * activity forwards lists to the fragment on top, toggles the empty screen and loading dialog, and
 * shows toasts. Pressing back pops a fragment, then resyncs the presenter destination, toolbar
 * title, Move button and add-folder item from the fragment now showing.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.component.DaggerMyReportsComponent;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This will be entry point when user try to move the folder/Record
 */
public class MoveRecordActivity extends NewAbstractBaseActivity implements MoveRecordView,MoveRecordAdapter.ISelectionListener,FolderDialogListener {

    /**
     * Set in setupInitialFragment, or lazily in showFolderFragment if that runs first.
     */
    private FragmentManager fragmentManager;
    /**
     * Meant to reference the fragment on top of the container. updateData and showEmptyScreen
     * delegate to it. It is reassigned on every push and on every back stack change.
     */
    private MoveRecordsFragment recordsFragment;
    private Unbinder unbinder;
    @BindView(com.galsavik.hh.doctor.R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_sub_title)
    TextView mToolbarSubTitle;
    @BindView(com.galsavik.hh.doctor.R.id.toolbar_actionbar)
    Toolbar mToolbar;
    @BindView(com.galsavik.hh.doctor.R.id.empty_screen)
    FrameLayout mEmptyScreen;
    @BindView(R.id.cancel_action)
    TextView mCancelAction;
    @BindView(R.id.move_action)
    TextView mMoveAction;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why setAddFolderVisible checks it.
     */
    private MenuItem  addFolderMenuItem;
    /**
     * Kept so handleFolderDialogDismiss can close the dialog it opened.
     */
    private FolderDialog folderDialog;

    @Inject
    MoveRecordPresenter presenter;
    @Inject
    FullScreenLoadingDialog loadingDialog;
    /**
     * Builds the component from a MyReportsModule over this activity plus the application
     * component, then fills presenter and loadingDialog. It must run before any presenter call in
     * onCreate.
     */
    private void initDagger() {
        DaggerMyReportsComponent.builder()
                .myReportsModule(new MyReportsModule(this))
                .applicationComponent(((HealthHubApplication) getApplicationContext()).getApplicationComponent())
                .build()
                .inject(this);
    }

    private void attachPresenter(){
        presenter.onAttachView(this);
    }

    /**
     * If the extra is absent, nothing is passed to the presenter. The extra is read as a raw
     * ArrayList with no element check.
     */
    private void loadMoveRecordsFromIntent(){
        Intent mIntent = getIntent();
        if(mIntent != null && mIntent.hasExtra("MOVE_RECORD")){
            ArrayList selectedRecords = (ArrayList) mIntent.getSerializableExtra("MOVE_RECORD");
            presenter.setRecordListData(selectedRecords);
        }
    }

    private void bindViews(){
        unbinder = ButterKnife.bind(this);
    }

    /**
     * The root fragment is added without a back stack entry, so the back stack count is 0 at the
     * root and onBackPressed then finishes. Its folder id -1 is the same value that makes the
     * add-folder item visible.
     */
    private void setupInitialFragment() {
        fragmentManager = getSupportFragmentManager();
        recordsFragment = MoveRecordsFragment.newInstance(getResources().getString(R.string.my_reports),-1);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.report_fragment_container, recordsFragment);
        fragmentTransaction.commit();
        // This fires on pushes as well as pops. isPopping limits the resync to pops started by
        // onBackPressed, because onItemClicked already updates everything on a push.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // After a pop, the container holds the parent folder's fragment, so its stored id
                // and name become the current destination.
                recordsFragment = (MoveRecordsFragment) fragmentManager.findFragmentById(R.id.report_fragment_container);
                if(isPopping) {
                    presenter.setDestinationFolderId(recordsFragment.getDestinationFolderId());
                    setToolbarTitle(recordsFragment.getDestinationFolderName());
                    updateMoveButtonState();
                    setAddFolderVisible(recordsFragment.getDestinationFolderId() == -1);
                }
            }
        });
    }

    /**
     * Set to true in onBackPressed just before popBackStack, and reset to false after each push.
     */
    private boolean isPopping;

    /**
     * Uses replace plus addToBackStack so back returns to the parent listing. A null model does
     * nothing.
     */
    private void showFolderFragment(BaseHealthReportModel reportModel) {
        if(fragmentManager == null){
            fragmentManager = getSupportFragmentManager();
        }
        if(reportModel != null){
            recordsFragment = MoveRecordsFragment.newInstance(reportModel.getDisplayName(),reportModel.getFolderId());
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.report_fragment_container, recordsFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // commit is asynchronous, so the listener for this push runs later and sees false.
            isPopping = false;
        }
    }

    private void setAddFolderVisible(boolean visible){
        if(addFolderMenuItem != null){
            addFolderMenuItem.setVisible(visible);
        }
    }

    /**
     * Sets both the colour and clickability from the presenter's check. onMoveClicked checks
     * again, so the colour is only a cue.
     */
    private void updateMoveButtonState(){
        if(presenter.isValidDirectoryToMove()) {
            mMoveAction.setTextColor(getResources().getColor(R.color.primaryColor));
            mMoveAction.setClickable(true);
        } else {
            mMoveAction.setTextColor(getResources().getColor(R.color.report_bottomBarDisableTextColor));
            mMoveAction.setClickable(false);
        }
    }

    /**
     * An empty name keeps the previous title instead of blanking it.
     */
    private void setToolbarTitle(String name){
        if (StringUtils.isNotEmpty(name)) {
            mToolbarTitle.setText(name);
        }
    }

    private void setupToolbar() {
        setToolbarTitle(getResources().getString(R.string.my_reports));
        mToolbarSubTitle.setVisibility(View.VISIBLE);
        mToolbarSubTitle.setText(getResources().getString(R.string.select_destition));
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Example: root, then folder A, then folder B gives count 2. Back pops to A with isPopping
     * set, back again returns to the root, and a third back finishes via super.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            isPopping = true;
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: injection before any presenter use, view binding before toolbar and
        // button setup, and the fragment before getData so that updateData and showEmptyScreen
        // have a fragment to call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_record);
        initDagger();
        bindViews();
        loadMoveRecordsFromIntent();
        setupInitialFragment();
        attachPresenter();
        setupToolbar();
        getData();
        updateMoveButtonState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.move_record_menu, menu);
        // The item's initial visibility comes from the menu resource. Later changes go through
        // setAddFolderVisible.
        addFolderMenuItem = menu.findItem(R.id.action_add_folder);
        return super.onCreateOptionsMenu(menu);
    }

    public void getData(){
        presenter.getRootLevelData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        presenter.onDestroy();
    }

    /**
     * Returns RESULT_OK with an empty intent, so the caller learns only that a move succeeded.
     */
    @Override
    public void finishActivity() {
        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Depends on recordsFragment being set, which setupInitialFragment does before any data is
     * requested.
     */
    @Override
    public void showEmptyScreen() {
        EmptyScreenManager.showEmptyScreenView(mEmptyScreen, EmptyScreenManager.EmptyScreenType.MY_REPORTS_MOVE);
        recordsFragment.showEmptyView();
    }

    @Override
    public void hideEmptyScreen() {
        EmptyScreenManager.hideEmptyScreenView(mEmptyScreen);
    }

    @Override
    public void showErrorMessage(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return Tools.isNetworkAvailable(this);
    }

    @Override
    public void showNetworkMessage() {
        Tools.showToast(this, getResources().getString(R.string.connectivity_error));
    }

    @Override
    public String getCreatedByMeString() {
        return getResources().getString(R.string.by_me);
    }

    /**
     * Goes to whichever fragment recordsFragment references at the moment of the call.
     */
    @Override
    public void updateData(List<BaseHealthReportModel> baseHealthReportModelList) {
        recordsFragment.updateData(baseHealthReportModelList);
    }

    /**
     * Only folder rows call this. The destination is set first so updateMoveButtonState reflects
     * the new folder, and the folder and parent ids are pushed into the presenter's stack before
     * its contents are requested. The add-folder item shows only when the folder id is -1.
     */
    @Override
    public void onItemClicked(BaseHealthReportModel reportModel) {
        presenter.setDestinationFolderId(reportModel.getFolderId());
        presenter.pushActionInStack(reportModel.getFolderId(),reportModel.getParentFolderId());
        presenter.getSubFolderData(reportModel.getFolderId(),reportModel.getParentFolderId());
        showFolderFragment(reportModel);
        setToolbarTitle(reportModel.getDisplayName());
        setAddFolderVisible((reportModel.getFolderId() == -1));
        updateMoveButtonState();
    }

    @OnClick(R.id.cancel_action)
    public void onCancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The button's clickable flag changes only when updateMoveButtonState runs, so the presenter
     * check is repeated here.
     */
    @OnClick(R.id.move_action)
    public void onMoveClicked() {
        if(presenter.isValidDirectoryToMove()) {
            presenter.moveRecord();
        }
    }

    /**
     * Returns true for every item. Only action_add_folder has an effect: it opens a FolderDialog
     * with this activity as listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_folder) {
            folderDialog = new FolderDialog(this, this,getString(R.string.action_new_folder));
            folderDialog.show();
        }
        return true;
    }

    @Override
    public void onNegativeCLick() {

    }

    /**
     * Moves the records into a new folder: the destination id becomes DEFAULT_DESTINATION_ID and
     * the typed name travels with it. An empty name is ignored.
     */
    @Override
    public void onPositiveClick(String folderName) {
        if (!TextUtils.isEmpty(folderName)) {
            presenter.setDestinationFolderId(MoveRecordPresenter.DEFAULT_DESTINATION_ID);
            presenter.setDestinationFolderName(folderName);
            presenter.moveRecord();
        }
    }

    @Override
    public void showSuccessMessage() {
        Toast.makeText(this,getResources().getString(R.string.record_moved_msg),Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses only a dialog that exists and is showing, so repeated calls are harmless.
     */
    @Override
    public void handleFolderDialogDismiss() {
        if(folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

}
