/*
 * Shows the records chosen for sharing with an outside partner and sends them once the user ticks
 * a consent box. On creation it reads the record ids, order id and partner id from the launching
 * intent and loads the matching records from the local Room database. It then fills the list and
 * asks the presenter for the partner's consent text. The continue button and the failure screen's
 * retry button both send the remaining records' ids through the presenter, which calls back into
 * the view methods here on the UI thread. Removing every record disables consent, so nothing can
 * be sent empty.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.RecyclerViewDividerItemDecoration;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the adapter's click handler and as the presenter's view.
 */
public class SelectedRecordsSharingIntentActivity extends NewAbstractBaseActivity implements SelectedRecordsSharingIntentAdapter.IHandleRecordClick, IRecordSharingIntentView
{
    /**
     * Containers switched between the list state and the failure state; continueContainer's colour
     * also shows whether consent is ticked.
     */
    private LinearLayout listLayout, shareNowLayout, errorMessageLayout, buttonLayout, closeLayout, retryLayout, checkConsentsLayout, continueContainer;
    private RecyclerView recyclerView;
    private CheckBox consentCheckBox;
    private AppCompatCheckedTextView consentText;
    private SelectedRecordsSharingIntentAdapter adapter;
    private TextView emptyText;
    private boolean myRecordsType;
    private boolean markRecordsType;
    private List<RecordBo> records;
    private IRecordSharingIntentPresenter presenter;
    /**
     * A single dialog is reused for every request; showLoading and hideLoading check its state, so
     * repeated calls do not stack dialogs.
     */
    private FullScreenLoadingDialog loadingDialog;

    /**
     * Ids from the launching intent, used only to load the records. The continue and retry
     * requests are built from the records still in the list, which the adapter changes in place.
     */
    private int[] recordIds;
    /**
     * orderId and partnerAuthId are passed unchanged into every share request; each is null when
     * the intent lacks the extra.
     */
    private String orderId;
    private String partnerAuthId;

    /*
    FILTER
    */
    private boolean filterChanged;
    private String filterUserType, filterAssociatedAccountType, filterPartnerType, searchTag, filterDurationType, filterCategoryType, sharedWithMeType, sharedByMeFilter, filterPatientNameType;

    private Toolbar toolbar;
    private UbuntuRegularTextView titleText;

    /**
     * Only recolours the continue button: the cyan selector when ticked, dark gray when not. The
     * click handlers check the box again themselves, so the colour is a hint, not the gate.
     */
    @NonNull
    private CompoundButton.OnCheckedChangeListener createConsentCheckedListener()
    {
        return new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    continueContainer.setBackground(getResources().getDrawable(R.drawable.cyan_button_selector));
                }
                else
                {
                    continueContainer.setBackgroundColor(getResources().getColor(R.color.gray_dark));
                }
            }
        };
    }

    /**
     * Missing string extras come back null and missing booleans come back false. The records are
     * fetched from the database on the calling thread, here the main thread during onCreate, and
     * must be loaded before the adapter is built.
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            recordIds = intent.getIntArrayExtra("recordsIdArray");
            records = RoomDatabaseManager.getInstance(getContext()).getRecordByReferenceIds(recordIds);
            orderId = intent.getStringExtra("ORDER_ID");
            partnerAuthId = intent.getStringExtra("PARTNER_AUTH_ID");
            filterDurationType = intent.getStringExtra("FILTER_DURATION_TYPE");
            searchTag = intent.getStringExtra("SEARCH_TAG");
            filterAssociatedAccountType = intent.getStringExtra("FILTER_ASSOCIATED_ACCOUNT_TYPE");
            filterUserType = intent.getStringExtra("FILTER_USER_TYPE");
            filterPartnerType = intent.getStringExtra("FILTER_PARTNER_TYPE");
            filterCategoryType = intent.getStringExtra("FILTER_CATEGORY_TYPE");
            sharedWithMeType = intent.getStringExtra("SHARED_WITH_ME_TYPE");
            sharedByMeFilter = intent.getStringExtra("FILTER_SHARED_BY_ME");
            filterPatientNameType = intent.getStringExtra("FILTER_PATIENT_NAME_TYPE");
            myRecordsType = intent.getBooleanExtra("MY_RECORDS_TYPE", false);
            markRecordsType = intent.getBooleanExtra("MARK_RECORDS_TYPE", false);
            filterChanged = intent.getBooleanExtra("isFilterChanged", false);
        }
    }

    private void initPresenter()
    {
        presenter = new RecordSharingIntentPresenterImpl(this);
    }

    /**
     * Up navigation is routed to onBackPressed, so the toolbar arrow and the back key behave the
     * same, including on the failure screen.
     */
    private void setupToolbar()
    {
        toolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        titleText = (UbuntuRegularTextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        titleText.setText(getResources().getString(R.string.selected_records));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    /**
     * Order matters: the intent extras must be read before the adapter gets the records list, and
     * the views must be bound before the presenter's consent callback writes into consentText.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_record);
        setupToolbar();

        loadingDialog = new FullScreenLoadingDialog(this);
        readIntentExtras();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        consentCheckBox = (CheckBox) findViewById(R.id.check_consent);
        consentText = (AppCompatCheckedTextView) findViewById(R.id.tvCheckBox);
        shareNowLayout = (LinearLayout) findViewById(R.id.llShareNow);
        errorMessageLayout = (LinearLayout) findViewById(R.id.llErrommsg);
        buttonLayout = (LinearLayout) findViewById(R.id.llbutton);
        listLayout = (LinearLayout) findViewById(R.id.lllist);
        closeLayout = (LinearLayout) findViewById(R.id.llClose);
        retryLayout = (LinearLayout) findViewById(R.id.llRetry);
        continueContainer = (LinearLayout) findViewById(R.id.cart_continue_container);

        adapter = new SelectedRecordsSharingIntentAdapter(this, records, this);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        checkConsentsLayout = (LinearLayout) findViewById(R.id.llCheckConsents);

        adapter = new SelectedRecordsSharingIntentAdapter(this, records, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDividerItemDecoration(this));

        recyclerView.setAdapter(adapter);

        // Tapping anywhere in the consent row flips the box, which in turn fires the colour
        // listener.
        checkConsentsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                consentCheckBox.setChecked(consentCheckBox.isChecked() ? false : true);
            }
        });

        consentCheckBox.setOnCheckedChangeListener(createConsentCheckedListener());

        // Taps are ignored until consent is ticked. The ids of the records still listed are put
        // into a list, and the passcode state is read from AuthDetails at tap time.
        continueContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (consentCheckBox.isChecked())
                {
                    List<Integer> selectedRecordIds = new ArrayList<>();
                    for (RecordBo record : records)
                    {
                        selectedRecordIds.add(record.getReferenceId());
                    }
                    presenter.shareWithPartner(AuthDetails.recordSharingPasscodeStatus, selectedRecordIds, orderId, partnerAuthId);
                }
            }
        });

        // The presenter is created after the listeners are set, which works because click events
        // are delivered only after onCreate returns; the consent text is then requested once per
        // creation.
        initPresenter();
        if (presenter != null)
        {
            presenter.getUserConsent(partnerAuthId);
        }
    }

    /**
     * While the failure layout is visible, back leaves through returnToList with no message
     * instead of finishing directly.
     */
    @Override
    public void onBackPressed()
    {
        if(errorMessageLayout != null && errorMessageLayout.getVisibility() == View.VISIBLE)
        {
            returnToList("");
        }
        else
        {
            finish();
        }
    }

    /**
     * Called by the adapter with the list left after a removal. When it is empty, the empty text
     * replaces the list, and consent is unticked and locked. Neither continue nor retry can then
     * send an empty id list.
     */
    @Override
    public void onDeleteClick(List<RecordBo> records)
    {
        if (records.isEmpty())
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            if (consentCheckBox.isChecked())
            {
                // Unticking fires the colour listener, which turns continue gray again.
                consentCheckBox.setChecked(false);
            }
            // Clearing the row listener and disabling the box close both ways of ticking consent
            // again.
            checkConsentsLayout.setOnClickListener(null);
            consentCheckBox.setEnabled(false);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    private void returnToList(String msg)
    {
    }

    /**
     * Skips the call when the dialog is already up or the activity is finishing, so repeated
     * presenter calls do not stack dialogs or attach a window to a closing activity.
     */
    @Override
    public void showLoading()
    {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing())
        {
            loadingDialog.show();
        }
    }

    /**
     * Mirror of showLoading: dismisses only a showing dialog, and only on an activity that is not
     * finishing.
     */
    @Override
    public void hideLoading()
    {
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Receives the presenter's result. A non-empty server message is shown as is, while an empty
     * one, as sent on any consent failure, falls back to the consent_to_share_reports string.
     */
    @Override
    public void getUserConsent(String consentMsg)
    {
        if (StringUtils.isNotEmpty(consentMsg))
        {
            consentText.setText(consentMsg);
        }
        else
        {
            consentText.setText(getResources().getString(R.string.consent_to_share_reports));
        }
    }

    /**
     * A model whose success flag is false also counts as a failure, so a server refusal and a
     * transport error end on the same screen.
     */
    @Override
    public void shareWithPartner(OutsideAppSharingModel model)
    {
        if (model != null && model.isAPISucceed())
        {
            returnToList(model.getSuccessMsg());
        }
        else
        {
            displayErrorScreen();
        }
    }

    /**
     * Must stay an Activity: the presenter casts this to Activity to reach runOnUiThread.
     */
    @Override
    public Context getContext()
    {
        return SelectedRecordsSharingIntentActivity.this;
    }

    /**
     * The Thread object is used only as a Runnable: runOnUiThread calls its run on the UI thread,
     * and no new thread is started.
     */
    @Override
    public void showErrorMessage(final String message)
    {
        runOnUiThread(new Thread(new Runnable()
        {
            public void run()
            {
                Tools.showToast(SelectedRecordsSharingIntentActivity.this, message);
            }
        }));
    }

    /**
     * Switches to the failure state. It hides the list and share button, centres a sharing-failed
     * title, shows the error message and the close and retry buttons, and removes the up arrow. It
     * can be called from any thread because the work is posted with runOnUiThread.
     */
    @Override
    public void displayErrorScreen()
    {
        runOnUiThread(new Thread(new Runnable()
        {
            public void run()
            {
                listLayout.setVisibility(View.GONE);
                shareNowLayout.setVisibility(View.GONE);
                titleText.setText(getResources().getString(R.string.sharing_failed));
                titleText.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.weight = 1.0f;
                param.gravity = Gravity.CENTER;
                titleText.setLayoutParams(param);
                errorMessageLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                // With the arrow gone, the user leaves with the back key, which onBackPressed
                // sends to returnToList while this layout is visible.
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                closeLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        returnToList("");
                    }
                });

                // Retry sends the same request as the continue button: the listed records' ids and
                // the current passcode flag, and only while consent is ticked.
                retryLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (consentCheckBox.isChecked())
                        {
                            List<Integer> selectedRecordIds = new ArrayList<>();
                            for (RecordBo record : records)
                            {
                                selectedRecordIds.add(record.getReferenceId());
                            }
                            presenter.shareWithPartner(AuthDetails.recordSharingPasscodeStatus, selectedRecordIds, orderId, partnerAuthId);
                        }
                    }
                });
            }
        }));
    }

    /**
     * Delegates to Tools; the presenter checks this before each share request.
     */
    @Override
    public boolean isNetworkAvailable()
    {
        if (Tools.isNetworkAvailable(SelectedRecordsSharingIntentActivity.this))
        {
            return true;
        }
        return false;
    }

    /**
     * Row clicks from the adapter have no effect on this screen.
     */
    @Override
    public void handleRecordClick(int id)
    {
    }
}
