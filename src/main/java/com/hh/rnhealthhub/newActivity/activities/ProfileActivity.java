/*
 * Runs the profile form screen, where the user supplies a profile photo from the camera or the
 * gallery, crops it to a square and then shows and uploads it. The form is a ProfileScreen inside
 * a ScrollView, and its detail panel receives the final bitmap. Photo flow: a camera result is
 * read from the temp cache file, rotated if needed, written out through Tools.getImageUri and
 * cropped. A gallery result is checked for file type and size before cropping. The crop result is
 * decoded and uploaded only when the network is up. imageUri and isImageCaptured carry state
 * between these separate result callbacks and are kept across recreation through the instance
 * state.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.screens.ProfileScreen;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.crop.Crop;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ProfileActivity extends NewAbstractBaseActivity implements AlertDialogClickListener {
    ProfileScreen profileScreen;
    /**
     * Source of the current photo: either the gallery Uri or the Uri that Tools.getImageUri
     * returns for a captured bitmap. It is passed to uploadImage with the cropped bitmap, and to
     * the gallery delete when a request is cancelled.
     */
    private Uri imageUri;
    /**
     * Set to true by a camera result and to false by a gallery result, so the delete on cancel
     * knows where the image at imageUri came from.
     */
    private boolean isImageCaptured=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is built, so the PIN screen is launched as soon as the activity is
        // created with the upgrade flag.
        checkForUpgrade();
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Stretches the child to the viewport height when the form is shorter than the screen.
        scrollView.setFillViewport(true);
        profileScreen = new ProfileScreen(this);
         // The panel checks for a profile image before the screen is attached to the scroll view
         // and set as content.
         profileScreen.getProfileDetailPanel().checkAndSetProfileImage();
        scrollView.addView(profileScreen);
        setContentView(scrollView);
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_REGISTRATION_FORM_VIEWED);
    }


    /**
     * Opens the PIN activity only when the launching intent carries "isUpgrading" set to true. A
     * missing extra, or one set to false, does nothing.
     */
    private void checkForUpgrade() {
        Debug.print("Alex checkForUpgrade");

        Intent intent = getIntent();
        if (intent.hasExtra("isUpgrading") &&
                intent.getBooleanExtra("isUpgrading", false)) {
            PinActionManager.startPinActivity(null, this);
        }
    }

    /**
     * Saves the bitmap through Tools.getImageUri and stores the returned Uri in imageUri. Later
     * upload and cancel-delete calls therefore use this Uri and not the camera temp file.
     */
    private void cropCapturedBitmap(Bitmap bitmap){
        imageUri = Tools.getImageUri(getApplicationContext(), bitmap);
        cropProfileImage(this,imageUri);
    }

    /**
     * Any exception from startImageCrop, for example the temp file not being created, is turned
     * into a crop_not_supported toast and does not propagate.
     */
    public void cropProfileImage(Context context, Uri imageUri) {
        try {
            startImageCrop(imageUri);
        } catch (Exception e) {
            Tools.showToast(context, context.getResources().getString(R.string.crop_not_supported));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK, RESULT_CANCELED and crop results are handled; other result codes are
        // ignored. Crop.REQUEST_CROP is routed to handleCropResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO) {
                // The camera wrote its picture to the cache temp file, which loadCapturedImage
                // reads.
                isImageCaptured = true;
                loadCapturedImage();
            } else if (requestCode == Constants.REQUEST_CODE_SELECT_PROFILE_PHOTO) {
                isImageCaptured = false;
                imageUri = data.getData();
                // Both checks must pass before cropping. If either fails, the user sees a toast,
                // but imageUri still holds the selected Uri.
                boolean isSup = Tools.checkSupportedFileType(getApplicationContext(), imageUri);
                boolean isValidSize = Tools.isValidImageSize(getApplicationContext(),imageUri);
                if(isSup && isValidSize){
                    cropProfileImage(this, imageUri);
                }else{
                    Tools.showToast(getApplicationContext(),getResources().getString(R.string.file_not_supported_error));
                }

            } else if (requestCode == Crop.REQUEST_CROP) {
                // result of the Crop screen
                handleCropResult(resultCode, data);
            } else if (requestCode == Constants.REQUEST_CODE_CROP_PROFILE_PHOTO) {
                // Here the cropped bitmap arrives inline in the "data" extra rather than as a
                // file. It is shown and uploaded only with network and a live detail panel.
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras.getParcelable("data");
                if (Tools.networkAvailable(this) && profileScreen != null && profileScreen.getProfileDetailPanel() != null) {
                    profileScreen.getProfileDetailPanel().setBitmapOnImageView(bitmap);
                    profileScreen.getProfileDetailPanel().uploadImage(bitmap, imageUri);
                } else {
                    Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
                }
            }
        }else if(resultCode == RESULT_CANCELED){
            // On cancel, the image at imageUri is deleted, with isImageCaptured telling whether it
            // came from the camera.
            Tools.deleteCreatedImageFromGallary(getApplicationContext(), imageUri, isImageCaptured);
        } else if (requestCode == Crop.REQUEST_CROP) {
            // crop error result of the Crop screen
            handleCropResult(resultCode, data);
        }

    }


    /**
     * Reads the camera output from cache temp dir plus tmp_profile_image_path, the same path
     * startImageCrop uses as crop destination. If the file is missing or decoding yields null,
     * nothing happens and no toast is shown. With angle 0 the decoded bitmap goes straight to
     * cropping. With a non-zero angle a rotated copy is cropped, and if rotation returns null
     * nothing is cropped.
     */
    private void loadCapturedImage() {
        try {
            String cachedFilePath = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path;

            File file = new File(cachedFilePath);
            if (file.exists()) {
                Bitmap bitmap = null;
                try {
                    bitmap = Tools.decodeSampledBitmapFromFilePath(file.getAbsolutePath());

                } catch (Exception e) {
                    Debug.printException(e);
                }
                if (bitmap != null) {
                    int angle = AndroidUtils.getRotateValue(cachedFilePath);
                    if(angle != 0){
                        Bitmap rotatedBM = UIUtlis.getRotatedBitmap(bitmap,angle );
                        if(rotatedBM !=null) {
                            cropCapturedBitmap(rotatedBM);
                            // Recycling is safe here because cropCapturedBitmap has already
                            // written the bitmap through Tools.getImageUri before it returns.
                            UIUtlis.recycleBitMap(rotatedBM);
                        }
                    }else{
                        cropCapturedBitmap(bitmap);
                    }
                    // The decoded original is recycled in both branches, after any rotated copy
                    // has been used.
                    UIUtlis.recycleBitMap(bitmap);
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
            Tools.showToast(ProfileActivity.this, getResources().getString(R.string.error_occurred));
        }
    }

    /**
     * Creates the cache temp directory and the empty destination file if they are missing. Either
     * step can throw IOException, which cropProfileImage catches.
     */
    private void startImageCrop(Uri sourceUri) throws IOException {
        File tempImageCropDir = new File(Common.getLocalCacheTempDirectoryPath());
        if (!tempImageCropDir.exists()) {
            tempImageCropDir.mkdirs();
        }

        File tempImageCrop = new File(tempImageCropDir.getPath(), Constants.tmp_profile_image_path);
        if (!tempImageCrop.exists()) {
            tempImageCrop.createNewFile();
        }
        Uri destinationUri = Uri.fromFile(tempImageCrop);

        // The crop is square and at most CROP_SIZE by CROP_SIZE. Its result comes back to
        // onActivityResult with Crop.REQUEST_CROP.
        Crop.of(sourceUri, destinationUri).asSquare().withMaxSize(Constants.CROP_SIZE, Constants.CROP_SIZE).start(this);
    }


    /**
     * Opens the crop output through the content resolver and decodes it. The try-with-resources
     * closes the stream even if decoding throws. The upload is passed imageUri, the pre-crop
     * source, along with the cropped bitmap. Any exception is only logged, so the user gets no
     * message.
     */
    private void handleCropResult(int resultCode, @NonNull Intent result) {
        if (resultCode == RESULT_OK) {
            try {
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(Crop.getOutput(result))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (Tools.networkAvailable(this) && profileScreen != null && profileScreen.getProfileDetailPanel() != null) {
                    profileScreen.getProfileDetailPanel().setBitmapOnImageView(bitmap);
                    profileScreen.getProfileDetailPanel().uploadImage(bitmap, imageUri);
                } else {
                    Tools.showToast(getApplicationContext(), getResources().getString(R.string.connectivity_error));
                }
            } catch (Exception e) {
                Debug.printException(e);
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // crop error
            Toast.makeText(ProfileActivity.this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {


        if (requestCode == AppPermissionUtils.REQUEST_CAMERA) {
            // camera permission request
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                CleverTapHandler.getInstance().sendClevertapCamPermissionGrantedEvent();
                if (profileScreen != null && profileScreen.getProfileDetailPanel() != null) {
                    profileScreen.getProfileDetailPanel().takePhotoByCamera();
                }
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    String msg = getResources().getString(R.string.permission_required_feature_msg);
                    String feature = getString(R.string.permission_camera);
                    // Inserts the camera feature name into the format placeholder of
                    // permission_required_feature_msg.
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

    /**
     * The empty body without a super call makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (imageUri != null)
            outState.putString("imagePicUri", imageUri.toString());
        outState.putBoolean("imageCaptured",isImageCaptured);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The key is checked first because onSaveInstanceState skips it when imageUri was
            // null.
            if (savedInstanceState.containsKey("imagePicUri")) {
                imageUri = Uri.parse(savedInstanceState.getString("imagePicUri"));
            }
        }
        isImageCaptured = savedInstanceState.getBoolean("imageCaptured");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void alertDialogYesClicked() {

    }

    @Override
    public void alertDialogOkClicked() {

    }

    @Override
    public void alertDialogNoClicked() {

    }

    @Override
    public void alertDialogOutsideCalled() {

    }
}
