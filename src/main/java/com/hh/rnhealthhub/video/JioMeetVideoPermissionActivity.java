/*
 * Makes sure the camera-and-audio permission group is held before the appointment extras are
 * passed on to the call screen. onCreate reads the launch extras into fields, then
 * checkPermissionAndProceed either forwards at once or asks the system. The answer arrives in
 * onRequestPermissionsResult, which forwards, offers a settings dialog when the request is
 * permanently denied, or closes. onRestart covers the return from the system settings screen.
 * Fields are filled once by readIntentExtras and copied unchanged by openVideoWebActivity, so both
 * must keep the same extra keys.
 */
package com.hh.rnhealthhub.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

public class JioMeetVideoPermissionActivity extends AppCompatActivity {
    /**
     * -1 marks an appointment id or type that the launch intent did not carry; the value is
     * forwarded unchanged.
     */
    private int appointmentId = -1 ;
    private int appointmentType = -1;
    /**
     * getStringExtra returns null for an absent key, so these string fields can hold null after
     * readIntentExtras despite their empty initial values.
     */
    private String token = "";
    private String historyId = "";

    private String callerId = "";
    private String orderId = "";
    private void readIntentExtras(){
        Intent intent = getIntent();
        if(intent != null){
            appointmentId = intent.getIntExtra("appointment_id",-1);
            appointmentType = intent.getIntExtra("APPOINTMENT_TYPE", -1);
            token = intent.getStringExtra("token");
            historyId = intent.getStringExtra("historyId");
            callerId = intent.getStringExtra("CALLER_ID");
            orderId = intent.getStringExtra("order_id");

        }
    }
    /**
     * Shown only after a permanent denial. The yes callback opens the system settings page, the no
     * callback closes this activity, and ok or outside taps do nothing. Because the dialog is made
     * non-cancelable, the user must press one of the two buttons.
     */
    private void showPermissionDeniedDialog(String message){
        DialogFragment dialog =  UIUtlis.showAlertDialog(JioMeetVideoPermissionActivity.this ,new AlertDialogClickListener() {
            @Override
            public void alertDialogNoClicked() {
                finish();
            }

            @Override
            public void alertDialogOkClicked() {
            }

            @Override
            public void alertDialogOutsideCalled() {

            }

            @Override
            public void alertDialogYesClicked() {
                // The package URI points the settings screen at this app's own entry; when the
                // user comes back, onRestart checks the permissions again.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        },R.drawable.dialog_alert,  getString(R.string.permission_required),message ,getString(R.string.settings) ,getString(R.string.cancel));
        // Style and theme 0 keep the dialog fragment's default look.
        dialog.setStyle(0, 0);
        dialog.setCancelable(false);
    }
    /**
     * Forwards all six extras under the keys they were read from, then finishes so this screen is
     * not left on the back stack behind the call.
     */
    private void openVideoWebActivity(){
        Intent i = new Intent(JioMeetVideoPermissionActivity.this ,JioMeetVideoWebActivity.class);
        Debug.print("JioMeetVideoWebActivity videopermissionactivity");

        // If a call screen is already in the task, it is brought to the top and the activities
        // above it are cleared, instead of a second instance being created.
        i.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("token",token);
        i.putExtra("historyId",historyId);
        i.putExtra("appointment_id",appointmentId);
        i.putExtra("APPOINTMENT_TYPE", appointmentType);
        i.putExtra("CALLER_ID", callerId);
        i.putExtra("order_id", orderId);


        startActivity(i);
        finish();
    }
    /**
     * When the permissions are already granted, the call screen opens with no prompt; otherwise
     * the result comes back asynchronously in onRequestPermissionsResult.
     */
    private void checkPermissionAndProceed(){
        if(AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSION_CAMERA_AUDIO)){
            openVideoWebActivity();
        }else {
            AppPermissionUtils.requestPermission(this,
                    AppPermissionUtils.PERMISSION_CAMERA_AUDIO,
                    AppPermissionUtils.REQUEST_CAMERA_AUDIO );
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiomeet_video_permission);
        Tools.disableScreenShot(this);
        // Extras must be read before the permission check, because the immediate-forward path
        // copies these fields.
        readIntentExtras();
        checkPermissionAndProceed();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the app's settings with the permissions granted there. Nothing is requested
        // here, as a request may still be open.
        if(AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSION_CAMERA_AUDIO)){
            openVideoWebActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera-and-audio request code is handled here; any other code goes to the
        // superclass.
        if(requestCode == AppPermissionUtils.REQUEST_CAMERA_AUDIO){
            if(AppPermissionUtils.verifyPermissions(grantResults)){
                openVideoWebActivity();

            }else {
                // A denial that can no longer be asked again needs the settings route; an ordinary
                // denial just closes the screen without joining the call.
                if(AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)){
                    showPermissionDeniedDialog(String.format(getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_audio_video)));
                }else {
                    finish();
                }
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
