/*
 * Shows the signed-in user's profile card under a toolbar. Its result handling takes a camera or
 * gallery photo through the same rotate, save and square crop steps as the profile form. Views,
 * including the loading dialog, are set up only when the required permissions are granted. While a
 * captured image is being processed the dialog is shown, and any activity result dismisses it.
 * imageUri and isImageCaptured are kept across recreation under "picUri" and "imageCaptured".
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.ProfileCardView;
import com.hh.rnhealthhub.newActivity.views.crop.Crop;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UserProfileActivity extends NewAbstractBaseActivity {

    private Toolbar toolbar;
    private Uri imageUri;
    /**
     * Created in initViews, so it stays null when permissions are missing. That is why
     * startLoading and stopLoading check for null.
     */
    private FullScreenLoadingDialog loadingDialog;
    private boolean isImageCaptured=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.print("inside onCreate UserProfileActivity");
        setContentView(R.layout.activity_user_profile);
        if(AppPermissionUtils.hasPermission(getApplicationContext(), AppPermissionUtils.PERMISSIONS_REQUIRED)){
            initViews();
        }
    }

    /**
     * Makes sure the cache temp directory and destination file exist, then starts a square crop of
     * at most CROP_SIZE per side into that file. Either file step can throw IOException, which
     * cropProfileImage catches.
     */
    private void startImageCrop(Uri sourceUri) throws IOException {
        File tempImageCropDir = new File(Common.getLocalCacheTempDirectoryPath());
        if (!tempImageCropDir.exists()) {
            tempImageCropDir.mkdirs();
        }

        File tempImageCrop = new File(tempImageCropDir.getPath(), Constants.tmp_profile_image_path);
        if(!tempImageCrop.exists()) {
            tempImageCrop.createNewFile();
        }
        Uri destinationUri = Uri.fromFile(tempImageCrop);

        Crop.of(sourceUri, destinationUri).asSquare().withMaxSize( Constants.CROP_SIZE, Constants.CROP_SIZE).start(this);
    }

    /**
     * Stores the Uri of the saved bitmap in imageUri before cropping, because cropProfileImage
     * reads the field and takes no argument.
     */
    private void cropCapturedBitmap(Bitmap bitmap){
        imageUri = Tools.getImageUri(getApplicationContext(), bitmap);
        cropProfileImage();
    }

    /**
     * Decodes the crop output through the content resolver. The try-with-resources closes the
     * stream, and any open or decode failure is only logged.
     */
    private void handleCropResult(int resultCode, @NonNull Intent result) {
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(Crop.getOutput(result))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Debug.printException(e);
            }
            if(bitmap != null){
                bitmap.recycle();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // crop error
            Toast.makeText(UserProfileActivity.this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupToolbar() {

        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        ((TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).setText(getResources().getString(R.string.user_profile));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        setSupportActionBar(toolbar);
        // Unlike the terms screen, the home button is enabled here. The back action still comes
        // from the navigation listener.
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Requires activity_user_profile to be set, since it looks up the toolbar and profile card in
     * it. It fills the card and creates the loading dialog.
     */
    private void initViews(){
        setupToolbar();
        ((ProfileCardView) findViewById(R.id.profile_card)).populateValues();

        loadingDialog = new FullScreenLoadingDialog(UserProfileActivity.this);
        getIntent().getBooleanExtra("isMedicalHistory",false);

    }

    /**
     * A null context is ignored.
     */
    public static void launchUserProfileActivity(Context context){
        if(context!=null){
            context.startActivity(new Intent(context,UserProfileActivity.class));
        }
    }

    /**
     * Shows the loading dialog, then reads the camera file from cache temp dir plus
     * tmp_profile_image_path. A decode failure dismisses the dialog and stops. With rotation angle
     * 0 the bitmap is cropped as is. With any other angle, for example 90, a rotated copy is
     * cropped, and both bitmaps are recycled afterwards.
     */
    private void loadCapturedImage() {
        try {
            startLoading();
            String cachedFilePath = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path;

            File file = new File(cachedFilePath);
            if (file.exists()) {
                Bitmap bitmap = null;
                try {
                    bitmap = Tools.decodeSampledBitmapFromFilePath(file.getAbsolutePath());
                } catch (Exception e) {
                    Debug.printException(e);
                    stopLoading();
                }
                if(bitmap != null){
                    int rotateAngle = AndroidUtils.getRotateValue(cachedFilePath);
                    if( rotateAngle != 0){
                        Bitmap rotatedBM = UIUtlis.getRotatedBitmap(bitmap,rotateAngle );
                        if(rotatedBM !=null) {
                            cropCapturedBitmap(rotatedBM);
                            UIUtlis.recycleBitMap(rotatedBM);
                        }
                    }else{
                        cropCapturedBitmap(bitmap);
                    }
                    UIUtlis.recycleBitMap(bitmap);
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
            Tools.showToast(getApplicationContext(), "Error occurred");
            stopLoading();
        }
    }

    private void startLoading(){
        // Shows only if the dialog exists, is not already visible and the activity is not
        // finishing, so repeated calls are harmless.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    private void stopLoading(){
        // Mirrors startLoading. Because it checks isShowing, the back-to-back calls at the end of
        // onActivityResult are no-ops after the first.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Crops whatever imageUri holds, so the caller must set it first. Any failure shows a fixed
     * toast.
     */
    public void cropProfileImage() {
        try {
            startImageCrop(imageUri);
        } catch (Exception e) {
            Tools.showToast(getApplicationContext(), "Not support crop action");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs both codes, then handles an OK result by request code. Captured images are loaded
        // and cropped, while gallery images are checked for type and size first.
        Debug.print("Inside activityResult UserProfileActivity: resultCode is: " + resultCode + "requestCode is: " + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO) {
                isImageCaptured = true;
                loadCapturedImage();
            } else if (requestCode == Constants.REQUEST_CODE_SELECT_PROFILE_PHOTO) {
                isImageCaptured = false;
                imageUri = data.getData();
                boolean isSup = Tools.checkSupportedFileType(getApplicationContext(), imageUri);
                boolean isValidSize = Tools.isValidImageSize(getApplicationContext(),imageUri);
                if(isSup && isValidSize){
                    cropProfileImage();
                }else{
                    Tools.showToast(getApplicationContext(),getResources().getString(R.string.file_not_supported_error));
                }

            } else if (requestCode == Crop.REQUEST_CROP) {
                // result of the Crop screen
                handleCropResult(resultCode, data);
            } else if (requestCode == Constants.REQUEST_CODE_CROP_PROFILE_PHOTO) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras.getParcelable("data");
                if(bitmap !=null){
                    bitmap.recycle();
                }
            }
        }else{
            // A cancel deletes the image at imageUri. A crop error is shown; other non-OK codes
            // are only logged.
            if (resultCode == RESULT_CANCELED){
                // Deletes the image at imageUri, with isImageCaptured telling whether it came from
                // the camera.
                Tools.deleteCreatedImageFromGallary(getApplicationContext(), imageUri, isImageCaptured);
            }else if (requestCode == Crop.REQUEST_CROP) {
                handleCropResult(resultCode, data);
            }else {
                Debug.print("Result not ok");
            }
            stopLoading();
        }
        // Runs for every result, so the dialog shown by loadCapturedImage is dismissed once the
        // crop has been started.
        stopLoading();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // On the camera request code, a grant only records an analytics event and nothing more is
        // started here. On a denial, the denied event is always sent, and the settings dialog
        // appears only when the permission is permanently denied. Other codes go to the
        // superclass.
        if (requestCode == AppPermissionUtils.REQUEST_CAMERA) {
            // camera permission request
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                CleverTapHandler.getInstance().sendClevertapCamPermissionGrantedEvent();
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String msg = getResources().getString(R.string.permission_required_feature_msg);
                    String feature = getString(R.string.permission_camera);
                    // Inserts the camera feature name into the format placeholder of the message.
                    msg = String.format(msg, feature);
                    AppPermissionUtils.showPermissionSettingsDialog(this, msg);

                }
                CleverTapHandler.getInstance().sendClevertapCamPermissionDeniedEvent();
                Debug.print("CAMERA permission was NOT granted.");
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // finishOnBackPress is an inherited field. When it is true, the normal back behavior runs;
        // otherwise the press goes to Common.handleOnBackPress.
        if (finishOnBackPress) {
            super.onBackPressed();
        } else {
            Common.handleOnBackPress(this, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the key "picUri", written only when imageUri is set. The restore below checks for
        // the key before parsing.
        if(imageUri !=null)
            outState.putString("picUri",imageUri.toString());
        outState.putBoolean("imageCaptured",isImageCaptured);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The superclass restores its state first, then the photo state is read back.
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState.containsKey("picUri")){
            imageUri = Uri.parse(savedInstanceState.getString("picUri"));
        }
        isImageCaptured = savedInstanceState.getBoolean("imageCaptured");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before its reference is cleared, since stopLoading does nothing
        // once the field is null.
        stopLoading();
        loadingDialog = null;
        toolbar = null;
        imageUri = null;
        super.onDestroy();
    }
}
