/*
 * Permission gate screen that acts as the view side of a presenter pair. PermissionPresentorImpl
 * decides what to ask and calls back through the PermissionView methods to show the consolidated
 * screen, fire the system request or show one permission's info. onCreate resets Run.ranOnce,
 * builds the presenter and asks it for the consolidated mandatory permissions. The system result
 * comes back in onRequestPermissionsResult, which shows a settings dialog, closes the task, or
 * relaunches StartUpActivity with the original intent. locationPermissionRequested and presenter
 * are package-visible so the dialog runnable and listener can reach them.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.permissionmanager.presenter.PermissionPresentor;
import com.hh.rnhealthhub.permissionmanager.presenter.PermissionPresentorImpl;
import com.hh.rnhealthhub.permissionmanager.view.PermissionView;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.PermissionEnum;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;

public class PermissionManagerActivity extends AppCompatActivity implements PermissionView, View.OnClickListener {
    private TextView optionalTextView;

    private TextView allowButton;
    private ImageView iconView;

    private TextView titleView;
    private TextView descriptionView;
    /**
     * Set only when the location info screen is shown. onDestroy and the dialog's no button read
     * it before clearing the presenter's first-login location flag.
     */
    boolean locationPermissionRequested;
    PermissionPresentor presenter;
    private TextView skipButton;

    private void hideSkipButton() {
        if (skipButton != null) {
            skipButton.setVisibility(View.GONE);
        }
    }

    private void showPermissionRequiredDialog(Context context) {
        if (context != null) {
            // Posting defers the dialog until the current callback, such as
            // onRequestPermissionsResult, has returned, and a null context shows nothing. The
            // Handler is bound to the calling thread's looper.
            new Handler().post(new PermissionRequiredDialogRunnable(this, context));
        }
    }

    private void showSkipButton() {
        if (skipButton != null) {
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    private void onConsolidatedViewReady() {

    }

    /**
     * Opens this app's system details page in a new task, then finishAffinity closes this activity
     * and the activities below it in the task that share its affinity.
     */
    final void openAppSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
        finishAffinity();
    }

    /**
     * Called only after the presenter confirms that all mandatory permissions are held. It logs
     * the event, relaunches StartUpActivity and closes this task's activities.
     */
    private void onMandatoryPermissionsGranted(int[] grantResults, String[] permissions) {
        pushCleverTapEvent(CleverTapConstants.KEY_MANDATORY_ALLOWED, "");
        launchStartUpAfterPermissions(this);
        finishAffinity();
    }

    private void restartStartUpActivity() {
        // Cleared before the relaunch, and Run.once is called again from the base activities'
        // onCreate.
        Run.ranOnce = false;
        Intent intent = getIntent();
        if (intent != null) {
            // Reuses the launching intent with its extras and retargets it to StartUpActivity, and
            // if there is no intent nothing is started.
            intent.setClass(this, StartUpActivity.class);
            startActivity(intent);
        }
    }

    private void requestConsolidatedPermissions(Context context) {
        presenter.onRequestForConsolidatedMandatoryPermission(context);
    }

    private void sendPermissionInfoViewedEvent(String permissionTitle) {
        // An empty title is sent as a null label, and the value argument is always 0.
        if (StringUtils.isNotEmpty(permissionTitle)) {
            AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_UA_PERMISSION_INFO_VIEWED, permissionTitle, 0);
        } else {
            AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_UA_PERMISSION_INFO_VIEWED, null, 0);
        }
    }

    private void pushCleverTapEvent(String eventName, String value) {
        // An empty value sends the event with no properties; otherwise the value goes under
        // KEY_VALUE.
        if (StringUtils.isNotEmpty(value)) {
            HashMap<String, Object> eventProp = new HashMap<>();
            eventProp.put(CleverTapConstants.KEY_VALUE, value);
            CleverTapHandler.getInstance().pushEventData(eventName, eventProp);
        } else {
            CleverTapHandler.getInstance().pushEventData(eventName);
        }
    }

    private void sendScreenName(String screenName) {
        // Empty screen names are not reported.
        if (StringUtils.isNotEmpty(screenName)) {
            AnalyticEventHandler.sendScreenName(screenName);
        }
    }


    /**
     * The call and files screens hide the skip button and the optional text, and only the location
     * screen shows both.
     */
    private void showCallPermissionInfo() {
        hideSkipButton();
        String title = getResources().getString(R.string.permission_call_title);
        String description = getResources().getString(R.string.permission_call_desc);
        sendScreenName(AnalyticConstants.SCREENNAME_UA_PERMISSION_CALL);
        pushCleverTapEvent(CleverTapConstants.KEY_PERMISSION_INFO_VIEWED, title);
        sendPermissionInfoViewedEvent(title);
        setOptionalVisibility(View.GONE);
        setPermissionContent(title, description, R.drawable.calls_permission);
    }

    private void showFilesPermissionInfo() {
        hideSkipButton();
        String title = getResources().getString(R.string.permission_photos_and_files_title);
        String description = getResources().getString(R.string.permission_photos_and_files_desc);
        sendScreenName(AnalyticConstants.SCREENNAME_UA_PERMISSION_FILES);
        pushCleverTapEvent(CleverTapConstants.KEY_PERMISSION_INFO_VIEWED, title);
        sendPermissionInfoViewedEvent(title);
        setOptionalVisibility(View.GONE);
        setPermissionContent(title, description, R.drawable.photo_files);
    }

    private void setOptionalText(String text) {
        if (optionalTextView != null) {
            if (StringUtils.isNotEmpty(text))
                optionalTextView.setText(text);
        }
    }

    private void showLocationPermissionInfo() {
        showSkipButton();
        String title = getResources().getString(R.string.permission_location_title);
        String description = getResources().getString(R.string.permission_location_desc);
        sendScreenName(AnalyticConstants.SCREENNAME_UA_PERMISSION_LOCATION);
        pushCleverTapEvent(CleverTapConstants.KEY_PERMISSION_INFO_VIEWED, title);
        sendPermissionInfoViewedEvent(title);
        setOptionalVisibility(View.VISIBLE);
        // A leading space is added before the optional title text.
        setOptionalText(" " + getResources().getString(R.string.permission_location_optional_text_title));
        setPermissionContent(title, description, R.drawable.locations_permission);
    }

    /**
     * permissionId is a PermissionEnum position. Location, external storage and phone state each
     * get their own screen, and any other id, or a negative one, changes nothing.
     */
    private void showRequiredPermissionInfo(int permissionId) {
        if (permissionId >= 0) {
            if (permissionId == PermissionEnum.PERMISSION_ACCESS_FINE_LOCATION.getPosition()) {
                locationPermissionRequested = true;
                showLocationPermissionInfo();
            } else if (permissionId == PermissionEnum.PERMISSION_EXTERNAL_STORGE.getPosition()) {
                showFilesPermissionInfo();
            } else if (permissionId == PermissionEnum.PERMISSION_READ_PHONE_STATE.getPosition()) {
                showCallPermissionInfo();
            }
        }
    }


    /**
     * An empty string leaves the current text in place and an icon of -1 leaves the current image,
     * so a caller can update only some of the parts.
     */
    private void setPermissionContent(String title, String description, int icon) {
        if (StringUtils.isNotEmpty(title))
            titleView.setText(title);
        if (StringUtils.isNotEmpty(description))
            descriptionView.setText(description);
        if (icon != -1)
            iconView.setImageResource(icon);
    }

    private void setOptionalVisibility(int visibility) {
        if (optionalTextView != null)
            optionalTextView.setVisibility(visibility);
    }

    final void launchStartUpAfterPermissions(Context context) {
        restartStartUpActivity();
    }

    /**
     * requestCode here is a PermissionEnum position, not a system request code: location maps to
     * REQUEST_REQUIRED_LOCATION_PERMISSION and every other position maps to REQUEST_REQUIRED. A -1
     * code or an empty permission is ignored, and the allow-button event goes to the presenter
     * only after the request is fired.
     */
    @Override
    public void askRequiredPermission(int requestCode, String permission) {
        if (requestCode != -1 && StringUtils.isNotEmpty(permission)) {
            int launchedPermissionRequestCode = (requestCode == PermissionEnum.PERMISSION_ACCESS_FINE_LOCATION.getPosition() ? AppPermissionUtils.REQUEST_REQUIRED_LOCATION_PERMISSION : AppPermissionUtils.REQUEST_REQUIRED);
            AppPermissionUtils.requestPermission(PermissionManagerActivity.this, permission, launchedPermissionRequestCode);
            presenter.sendAllowButtonEvent(requestCode, permission);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    @Override
    public void displayConsolidatedPermissionView() {
        // Replaces the content view and wires the proceed button to the presenter through
        // onProceedClicked.
        PermissionManagerActivity.this.setContentView(R.layout.activity_permission_manager_consolidated);
        findViewById(R.id.permission_btn_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProceedClicked(view);

            }
        });
        onConsolidatedViewReady();
    }

    @Override
    public void displayConsolidatedPermissions(String[] permissions) {
        // A null or empty array triggers no request, and the results come back under
        // REQUEST_REQUIRED.
        if (permissions != null && permissions.length > 0) {
            AppPermissionUtils.requestPermission(this, permissions, AppPermissionUtils.REQUEST_REQUIRED);
        }
    }

    @Override
    public void displayRequiredPermissionView(int permissionId) {
        // Negative ids are ignored; otherwise the matching info is shown and the id is reported
        // through the presenter.
        if (permissionId >= 0) {
            showRequiredPermissionInfo(permissionId);
            presenter.setEventsToServer(permissionId);
        }
    }

    @Override
    public void finishedActivity() {
        finishAffinity();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void launchRequiredActivity() {
        restartStartUpActivity();
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched with equals against the stored skip and allow buttons, and clicks on
        // any other view are ignored.
        if (v.equals(skipButton)) {
            presenter.handleSkipButtonClick();
        } else if (v.equals(allowButton)) {
            presenter.handleAllowButtonClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, matching the reset done before relaunching StartUpActivity.
        Run.ranOnce = false;
        locationPermissionRequested = false;
        presenter = new PermissionPresentorImpl(this);
        Tools.disableScreenShot(this);
        requestConsolidatedPermissions(getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's first-login location flag on teardown, but only if this instance
        // showed the location screen and the flag is still set.
        if (locationPermissionRequested && presenter.isLocationPermissionAskForFirstTimeLogIn(this)) {
            presenter.setLocationPermissionAskForFirstTimeLogIn(this, false);
        }
    }

    public void onProceedClicked(View view) {
        presenter.onProceedClicked(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only REQUEST_REQUIRED results are handled, so a result for the location request code
        // gets nothing here. The order matters: a permanent denial is checked first so it gets the
        // settings dialog instead of a plain close, then any other denial closes the task, and
        // only a full grant that the presenter confirms moves on.
        if (requestCode == AppPermissionUtils.REQUEST_REQUIRED) {

            if (AppPermissionUtils.checkIfPermissionForeverDenied(PermissionManagerActivity.this, permissions)) {
                showPermissionRequiredDialog(this);
                pushCleverTapEvent(CleverTapConstants.KEY_MANDATORY_DENIED, "");
            } else if (!AppPermissionUtils.verifyPermissions(grantResults)) {
                pushCleverTapEvent(CleverTapConstants.KEY_MANDATORY_DENIED, "");
                finishAffinity();
            } else if (presenter.hasMendetoryPermission(PermissionManagerActivity.this)) {

                onMandatoryPermissionsGranted(grantResults, permissions);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any alert shown through UIUtlis when the activity stops.
        UIUtlis.dismissAlertDialog(this);
    }
}
