/*
 * Host for record scanning that picks its flow from the "fragment_type" extra: the scanner value
 * shows RecordScannerFragment in the container, and any other value forwards to
 * RecordShuffleActivity and closes this screen. The appointment id is read from the intent and
 * passed on to the shuffle screen. onNewIntent re-runs the choice for intents that carry
 * fragment_type, and back presses go to the hosted fragment before the normal back handling.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.scanner.view.RecordScannerFragment;
import com.hh.rnhealthhub.features.self_digitization.shuffle.view.RecordShuffleActivity;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;

public class RecordScannerActivity extends NewAbstractBaseActivity {
    /**
     * Stays -1 when the intent has no appointment_id.
     */
    protected int appointmentId = -1;
    /**
     * Set only when the scanner fragment is shown; the cast requires that fragment to implement
     * BackPressHandler.
     */
    private BackPressHandler backPressHandler;

    private void showFragment() {
        Fragment fragment = null;
        FragmentType fragmentType = resolveFragmentType();
        if (fragmentType == FragmentType.SCANNER_FRAGMENT) {
            fragment = createScannerFragment();
            backPressHandler = (BackPressHandler) fragment;
        } else {
           // This path leaves fragment null, so finish() below also runs after the shuffle screen
           // starts.
           openShuffleActivity();
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.record_scanner_container, fragment, fragment.getClass().getSimpleName()).commit();
        } else {
            finish();
        }
    }

    private Bundle getFragmentArguments() {
        return getIntent().getExtras();
    }

    /**
     * The fragment gets all of this activity's intent extras as its arguments.
     */
    private Fragment createScannerFragment() {
        Fragment fragment = RecordScannerFragment.newInstance();
        fragment.setArguments(getFragmentArguments());
        return fragment;
    }

    /**
     * Matches the extra against the enum ordinal, so only 1 selects the scanner; 0, a missing
     * extra (-1) or any other value takes the photo path, and reordering the enum changes this
     * mapping.
     */
    private FragmentType resolveFragmentType() {
        return getIntent().getIntExtra("fragment_type", -1) == FragmentType.SCANNER_FRAGMENT.ordinal() ? FragmentType.SCANNER_FRAGMENT : FragmentType.PHOTO_FRAGMENT;
    }

    private void setUpToolbar() {
        ((TextView) findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).setText("");
        Toolbar toolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initialize() {
        setUpToolbar();
        showFragment();
    }

    private void handleNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as the fragment arguments and the type
        // check, read the new extras.
        setIntent(intent);
        appointmentId = intent.getIntExtra("appointment_id", -1);
        showFragment();
    }

    @Override
    public void onBackPressed() {
        // The fragment is notified first, and super then runs in every case.
        if (backPressHandler != null) {
            backPressHandler.handleBackButtonPress();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_scanner_activity);
        Intent data = getIntent();
        if (data != null) {
            appointmentId = data.getIntExtra("appointment_id", -1);
        }
        initialize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents without fragment_type are ignored.
        if (intent.getIntExtra("fragment_type", -1) != -1) {
            handleNewIntent(intent);
        }
    }

    /**
     * Finishes this screen before starting the shuffle screen, forwarding the appointment id and
     * the selected folder id (0 when absent) and folder name; SINGLE_TOP reuses an existing
     * shuffle instance that is at the top of the stack.
     */
    public void openShuffleActivity() {
        finish();
        Intent intent = new Intent(this, RecordShuffleActivity.class);
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("scanning_started_from", 1);
        intent.putExtra("intent_selected_folder_name_id",getIntent().getIntExtra("intent_selected_folder_name_id",0));
        intent.putExtra("intent_selected_folder_name",getIntent().getStringExtra("intent_selected_folder_name"));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Implemented by the hosted fragment to hear about back presses before the activity handles
     * them.
     */
    public interface BackPressHandler {
        void handleBackButtonPress();
    }

    /**
     * Order matters: resolveFragmentType compares the extra with these ordinals.
     */
    private enum FragmentType {
        PHOTO_FRAGMENT,
        SCANNER_FRAGMENT
    }
}
