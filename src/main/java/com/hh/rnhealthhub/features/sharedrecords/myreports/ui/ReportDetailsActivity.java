/*
 * Shows one folder or record and the people it is shared with, first from the model passed in the
 * intent and then from what the injected presenter sends back through the ReportDetailView
 * callbacks. onCreate must inject and attach the view before asking the presenter for data, and
 * must find every view first, because the callbacks write straight into those fields. Unsharing
 * takes two steps: a row tap goes to the presenter, and a confirmed dialog hands the person and
 * the current model back to the presenter.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.component.DaggerMyReportsComponent;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.features.sharedrecords.myreports.util.MyReportsFolderConstants;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Details of one My Reports folder or record: its name, date, owner and description, and the
 * people it is shared with. Tapping a person asks whether to stop sharing with them.
 */
public class ReportDetailsActivity extends NewAbstractBaseActivity implements ReportDetailView {

    /**
     * Set by the generated members injector during the inject call in onCreate; it is null before
     * that.
     */
    @Inject
    ReportDetailPresenter reportDetailPresenter;

    /**
     * The item from the intent, kept so that a confirmed unshare can pass it on; it is null if the
     * intent carried none.
     */
    private BaseHealthReportModel model;
    private FullScreenLoadingDialog loadingDialog;
    private TextView nameView;
    private TextView dateView;
    private TextView ownerView;
    private TextView descriptionView;
    private TextView sharedWithTitleView;
    private LinearLayout sharedWithList;

    /**
     * The model goes under "intent_report_details"; toolbarTitle, the screen it was opened from,
     * under "folder_name".
     */
    public static void launchReportDetailsActivity(Activity activity, BaseHealthReportModel model, String toolbarTitle) {
        Intent intent = new Intent(activity, ReportDetailsActivity.class);
        intent.putExtra(MyReportsFolderConstants.INTENT_REPORT_DETAILS, model);
        intent.putExtra(MyReportsFolderConstants.INTENT_FOLDER_NAME, toolbarTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // The component builds the presenter with this activity in MyReportsModule and fills the
        // field. This has to finish before the presenter is used below.
        DaggerMyReportsComponent.builder()
                .myReportsModule(new MyReportsModule(this))
                .applicationComponent(((HealthHubApplication) getApplicationContext()).getApplicationComponent())
                .build()
                .inject(this);
        // Attaching before the fetch lets the presenter's replies reach this view.
        reportDetailPresenter.attachView(this);
        loadingDialog = new FullScreenLoadingDialog(this);
        setUpToolbar();
        nameView = findViewById(R.id.report_detail_name);
        dateView = findViewById(R.id.report_detail_date);
        ownerView = findViewById(R.id.report_detail_owner);
        descriptionView = findViewById(R.id.report_detail_description);
        sharedWithTitleView = findViewById(R.id.report_detail_shared_with_title);
        sharedWithList = findViewById(R.id.report_detail_shared_with_list);

        // These lines are filled from the intent right away, so the basic details show before any
        // reply arrives.
        model = (BaseHealthReportModel) getIntent().getSerializableExtra(MyReportsFolderConstants.INTENT_REPORT_DETAILS);
        if (model != null) {
            showText(nameView, model.getDisplayName());
            showText(dateView, DateFormatUtils.formatDate(model.getDisplayDate()));
            showText(ownerView, model.getCreatedBy());
        }
        // The description comes only from the presenter's detail, so its line starts hidden, as
        // does the shared-with title until there are rows.
        showText(descriptionView, null);
        sharedWithTitleView.setVisibility(View.GONE);
        // The model is passed as is, including null when the intent held none.
        reportDetailPresenter.fetchAllDataFromDb(model);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        TextView title = findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        // A missing extra gives null, which leaves the title empty.
        title.setText(getIntent().getStringExtra(MyReportsFolderConstants.INTENT_FOLDER_NAME));
    }

    /**
     * An empty value hides its line.
     */
    private void showText(TextView view, String text) {
        view.setText(text);
        // isNotEmpty decides visibility, so both null and "" hide the line, including a date that
        // formats to empty.
        view.setVisibility(StringUtils.isNotEmpty(text) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and is treated like the system
        // Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void updateDetailForFolderTypeModel(BaseHealthReportModel folder) {
        // All three lines are replaced, so any value the folder leaves empty hides its line.
        showText(nameView, folder.getDisplayName());
        showText(dateView, DateFormatUtils.formatDate(folder.getDisplayDate()));
        showText(ownerView, folder.getCreatedBy());
    }

    @Override
    public void updateDetailOnUi(ReportPartnerModel detail) {
        // The name and date from the intent model stay unless the detail has its own. Owner and
        // description are always overwritten, so an empty partner name or description hides that
        // line.
        if (StringUtils.isNotEmpty(detail.getDisplayName())) {
            showText(nameView, detail.getDisplayName());
        }
        if (detail.getCreateAt() != null) {
            showText(dateView, DateFormatUtils.formatDate(detail.getCreateAt()));
        }
        showText(ownerView, detail.getPartnerName());
        showText(descriptionView, detail.getDescription());
    }

    /**
     * One row per person; a tap on a row asks whether to unshare.
     */
    @Override
    public void updateUserShareFolderList(List<UserFolderDetail> result) {
        // Rows are rebuilt from scratch on each call, so a new list replaces the old one instead
        // of adding to it.
        sharedWithList.removeAllViews();
        for (final UserFolderDetail user : result) {
            TextView row = new TextView(this);
            row.setText(user.getDisplayTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 12dp converted to pixels for this screen's density; for example, 36 px at density
            // 3.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            // Each listener captures its own row's person and passes it to the presenter's unshare
            // entry point.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDetailPresenter.unShareRecords(user);
                }
            });
            sharedWithList.addView(row);
        }
        // Called after the loop, so the title matches the new row count and is hidden for an empty
        // list.
        handleVisibilityOfSharedWithText();
    }

    @Override
    public void handleVisibilityOfSharedWithText() {
        // Visibility follows the list's actual child count, so it stays correct whenever rows are
        // added or removed.
        sharedWithTitleView.setVisibility(sharedWithList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialog(final UserFolderDetail item) {
        AlertDialogManager.showAlertDialog(this, new AlertDialogClickListener() {
            @Override
            public void alertDialogOkClicked() {
            }

            @Override
            public void alertDialogYesClicked() {
                // Only Yes acts; OK, No and a tap outside do nothing here.
                reportDetailPresenter.processForUnShare(item, model);
            }

            @Override
            public void alertDialogNoClicked() {
            }

            @Override
            public void alertDialogOutsideCalled() {
            }
        }, AlertDialogManager.ALERT_UN_SHARE);
    }

    @Override
    public void showErrorMessage(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public boolean isNetworkAvailable() {
        return Tools.networkAvailable(this);
    }

    @Override
    public void showNetworkNotAvailableMessage() {
        Tools.showToast(this, getString(R.string.connectivity_error));
    }

    @Override
    public void showNetworkMessage() {
        // Shows the same connectivity toast as showNetworkNotAvailableMessage.
        Tools.showToast(this, getString(R.string.connectivity_error));
    }

    @Override
    public void showLoading() {
        // Avoids showing the dialog over an activity that is finishing, and avoids a second show
        // while it is already visible.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing only when showing makes repeated calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showRecordUnshareMessage() {
        Tools.showToast(this, getString(R.string.record_unshared));
    }
}
