/*
 * Checks, requests and explains Android runtime permissions for an Activity. The hasPermission
 * overloads and verifyPermissions read current grants or a request's results. The
 * requestPermission overloads ask only for what is not yet granted, and
 * checkIfPermissionForeverDenied reports when the system dialog will no longer appear. For that
 * case showPermissionSettingsDialog offers a jump to the app's settings page, while
 * startPermissionManagerActivity hands the flow to another activity and closes the caller.
 */
package com.hh.rnhealthhub.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.activities.PermissionManagerActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;

import java.util.ArrayList;
import java.util.List;

public class AppPermissionUtils {
    /**
     * Request codes come back unchanged in the activity's result callback. The value 101 is shared
     * by REQUEST_CAMERA, REQUEST_CAMERA_FRONT and REQUEST_REQUIRED_LOCATION_PERMISSION, and 102 by
     * REQUEST_CAMERA_BACK and REQUEST_ETERNAL_STORAGE, so a handler sees each group as the same
     * request.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_CAMERA_FRONT = 101;
    public static final int REQUEST_CAMERA_AUDIO = 111;
    public static final int REQUEST_CAMERA_BACK = 102;
    public static final int REQUEST_CAMERA_INSURANCE = 103;
    public static final int REQUEST_CONTACT = 104;
    public static final int REQUEST_CONTACT_FOR_BOTTOM_BAR_SHARE = 109;
    public static final String PERMISSION_READ_EXTERNAL=Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final int REQUEST_ETERNAL_STORAGE =102;
    public static final int REQUEST_RECORD_AUDIO =108;

    public static final String PERMISSION_RECORD_AUDIO=Manifest.permission.RECORD_AUDIO;;
    public static final String PERMISSION_WRITE_EXTERNAL=Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_CONTACT = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_CAMERA_AUDIO[] = {PERMISSION_CAMERA, PERMISSION_RECORD_AUDIO};


    public static final String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] SOS_PERMISSIONS={Manifest.permission.ACCESS_FINE_LOCATION};
    public static String []PERMISSIONS_RECORD_AUDIO={Manifest.permission.RECORD_AUDIO};
    public static final int REQUEST_REQUIRED = 100;
    public static final int REQUEST_REQUIRED_LOCATION_PERMISSION = 101;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final int REQUEST_ACCESS_FINE_LOCATION =106 ;
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only if every entry is granted, stopping at the first missing one; an empty
     * array counts as granted.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A permission that is not granted and has no rationale to show is taken as set to never ask
     * again. The loop checks and logs every entry and returns true if any matches. Before a
     * permission was ever requested the rationale check is also false, so this is meaningful after
     * a denial.
     */
    public static boolean checkIfPermissionForeverDenied(Activity activity, String[] permissions) {
        boolean neverAskAgain = false;
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(activity, permission)) {
                Debug.print("denied:"+permission);
            } else if (!hasPermission(activity, permission)) {
                Debug.print("set to never ask again:"+permission);
                neverAskAgain = true;
            } else {
                Debug.print("allowed:"+permission);
            }
        }
        return neverAskAgain;
    }

    public static void requestCameraPermission(Activity activity) {
        requestPermission(activity, PERMISSION_CAMERA, REQUEST_CAMERA_FRONT);
    }
    public static void requestLocationPermission(Activity activity) {
        requestPermission(activity, PERMISSION_ACCESS_FINE_LOCATION, REQUEST_ACCESS_FINE_LOCATION);
    }
    /**
     * Does nothing when the permission is already granted, so in that case no result callback
     * follows.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Only missing permissions are requested, so the result arrays list that subset rather than
     * the full input. When all are granted nothing is requested and no callback follows.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> permissionsNeedingRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeedingRequest.add(permission);
            }
        }
        if (permissionsNeedingRequest.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsNeedingRequest.toArray(new String[permissionsNeedingRequest.size()]), requestCode);
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean verifyPermissions(int[] grantResults) {
        // The system delivers empty result arrays when a request is interrupted, and that counts
        // as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        // A single denial fails the whole request; for example, results {GRANTED, DENIED} return
        // false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionManagerActivity(final Activity activity) {
        Intent intent = new Intent(activity, PermissionManagerActivity.class);
        // With CLEAR_TOP, an existing PermissionManagerActivity in the task is reused and the
        // activities above it are removed; the caller then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static final String IS_FROM_PDF_UPLOAD = "PDFUPLOAD";
    public static void showPermissionSettingsDialog(final FragmentActivity activity, final String permissionRequired) {
         // Posting to the main looper lets callers on any thread show the dialog, which needs the
         // UI thread. The dialog appears on a later loop pass, not immediately.
         new Handler(Looper.getMainLooper()).post(new Runnable() {
             @Override
             public void run() {
                 // Only alertDialogYesClicked does anything. setCancelable(false) on the returned
                 // dialog keeps the back key from closing it.
                 UIUtlis.showAlertDialog(activity, new AlertDialogClickListener() {
                     @Override
                     public void alertDialogOkClicked() {

                     }

                     @Override
                     public void alertDialogYesClicked() {
                         // Opens this app's details page in system settings, where the user can
                         // grant permissions the app can no longer request.
                         Intent intent=new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                 , Uri.fromParts("package", activity.getPackageName(), null));
                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                         activity.startActivity(intent);
                     }

                     @Override
                     public void alertDialogNoClicked() {

                     }

                     @Override
                     public void alertDialogOutsideCalled() {

                     }
                 }, R.drawable.dialog_alert, activity.getString(R.string.permission_required), permissionRequired, activity.getString(R.string.settings), activity.getString(R.string.cancel)).setCancelable(false);
             }
         });
    }
}
