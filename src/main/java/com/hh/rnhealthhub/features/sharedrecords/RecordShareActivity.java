/*
 * Lets the user pick contacts to share records with and hands the picked users back to the calling
 * activity as its result. onCreate inflates the layout, builds a RecordShareScreen (a contacts
 * list plus a strip of selected users) and an AddRecordDialog that shares the same selected panel,
 * then sets a custom title. Text from the toolbar SearchView goes to the screen on every change.
 * The screen toggles the share button through setShareButtonVisibility as the selection grows or
 * empties. Tapping the share button while the network is available returns the selected list with
 * RESULT_OK and finishes.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.newActivity.views.fab.FloatingActionButton;

public class RecordShareActivity extends NewAbstractBaseActivity implements View.OnClickListener, AddRecordDialog.CountryCodeClickListener, CountryListFragment.CountryListClicked {

    private RecordShareScreen recordShareScreen;
    private FloatingActionButton shareButton;
    private SearchView searchView;
    private AddRecordDialog addRecordDialog;


    /**
     * Filters the contacts on every keystroke rather than on submit. Returning true from submit
     * consumes it, so the enter key triggers nothing further.
     */
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            updateQuery(newText);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }
    };


    /**
     * Must run after recordShareScreen exists, because users added through the dialog go into the
     * same SelectedContactsPanel that the screen shows and the activity returns.
     */
    private void initAddRecordDialog() {
        addRecordDialog = new AddRecordDialog(this, this);
        addRecordDialog.setSelectedContactsPanel(recordShareScreen.getSelectedContactsPanel());
    }

    private void init() {
        recordShareScreen = new RecordShareScreen(this);
        shareButton = (FloatingActionButton) findViewById(R.id.fam_record_share_action_button);
        shareButton.setOnClickListener(this);
        // The button starts hidden because nothing is selected yet. setShareButtonVisibility
        // dereferences shareButton, so this call has to follow the findViewById above.
        setShareButtonVisibility(false);
        LinearLayout rootContainer = (LinearLayout) findViewById(R.id.record_add_linear_layout);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        rootContainer.setBackgroundColor(Color.WHITE);
        rootContainer.addView(recordShareScreen);
        initAddRecordDialog();
    }

    /**
     * Puts the panel's selectedUsers list into the result under KEY_ADDED_DATA_LIST_KEY, so the
     * caller receives whatever is selected at this moment.
     */
    private void returnSelectedRecords() {
        Intent returnIntent = new Intent();
        returnIntent.putParcelableArrayListExtra(SelectedContactsPanel.KEY_ADDED_DATA_LIST_KEY, recordShareScreen.getSelectedContactsPanel().selectedUsers);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void updateQuery(String newText) {
        recordShareScreen.updateQueryString(newText);
    }


    @Override
    public void onClick(View v) {
        // Only the share button is handled here. With no network the user gets a toast and stays
        // on the screen with the selection intact.
        if (v.equals(shareButton)) {
            if (Tools.networkAvailable(this)) {
                returnSelectedRecords();
            } else {
                Tools.showToast(this, getResources().getString(R.string.connectivity_error));
            }
        }
    }


    @Override
    public void onCountryListClicked(CountryData countryData) {
        // Fills the add-record dialog from the country picked in CountryListFragment. The hint
        // shows how many digits the country's example number has, taken as the length of its
        // string form: an example number of 9876543210 gives "10". The keyboard then opens on the
        // phone field.
        if (addRecordDialog != null && countryData != null) {
            addRecordDialog.country_code.setText(countryData.getCountryCodeString());
            addRecordDialog.country_name.setText(countryData.getCountryName());
            int length = ("" + Tools.getExampleNumber(countryData.getCountryISO())).length();
            addRecordDialog.recordPhNo.setHint(String.format(getResources().getString(R.string.country_phone_number_hint_text), "" + length));
            Tools.showKeyBoardOnEditText(addRecordDialog.recordPhNo);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_share);
        init();
        // Enables the toolbar up arrow, which onOptionsItemSelected routes to onBackPressed, and
        // allows the custom title view set below.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        UbuntuRegularTextView v = (UbuntuRegularTextView) getLayoutInflater().inflate(R.layout.toolbar_textview, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        v.setText(getResources().getString(R.string.record_share_title));
        getSupportActionBar().setCustomView(v, layoutParams);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_record_search);
        // Kept in a field so that onPrepareOptionsMenu can expand it later.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getResources().getString(R.string.search_view_text));
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.setIconified(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected boolean shouldKillExistingActivity() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordShareScreen != null) {
            recordShareScreen.stopContactPanelLoading();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item, handled or not, is reported as consumed by returning true.
        switch (id) {

            case R.id.action_record_add:
                if (addRecordDialog != null) {
                    addRecordDialog.showDialog();
                }
                break;

            case android.R.id.home:
                onBackPressed();
                break;

        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // When the database holds no shared folders, the search view is opened and made focusable
        // instead of staying collapsed. searchView stays null until onCreateOptionsMenu has run.
        if (RoomDatabaseManager.getInstance(getApplicationContext()).listMySharedFoldersWithoutSorting().size() == 0) {
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setFocusable(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    public void setShareButtonVisibility(boolean visible) {
        shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * AddRecordDialog calls this to let the user pick a country; the chosen country comes back
     * through onCountryListClicked.
     */
    @Override
    public void showCountryList() {
        FragmentManager fm = getSupportFragmentManager();
        CountryListFragment countryListFragment = new CountryListFragment();
        countryListFragment.show(fm, "dialog");

    }
}
