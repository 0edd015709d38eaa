/*
 * Fragment for one page of the image editor: it loads an image into a DigitizationImageView and
 * applies crop, rotate, flip, filter and brightness edits, recording some of them per file name
 * through DigitizationUtils. The original location comes from the "image_uri" argument, while
 * imageUri tracks the current working copy. saveToTemp crops the view and writes a JPEG temp file
 * whose URI replaces imageUri through the crop and save callbacks. save writes the page back to
 * the original path, either by moving the temp file over it or by rendering the view's current
 * bitmap.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.view;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.dynamic.ui.BaseFragment;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.crop.CropException;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.CropCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.LoadCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.SaveCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import java.io.File;
import java.io.IOException;

public class FilteredImageFragment extends BaseFragment implements DigitizationImageView.OnRotationListener {

    private RectF initialFrameRect = null;
    private ConstraintLayout parentContainer;
    private DigitizationImageView cropImageView;
    private View loadingPanel;

    private Uri imageUri;

    /**
     * 50 counts as unchanged in isChanged, so any other value marks the page as edited.
     */
    private int brightness = 50;

    /**
     * imageCropped, rotated and filtered feed isChanged. untouched is cleared by filter, rotate
     * and setBrightness but not by cropImage, and nothing here sets it back to true.
     */
    private boolean imageCropped;
    private boolean rotated;
    private boolean filtered = false;
    private boolean saving;
    private boolean untouched = true;

    private FullScreenLoadingDialog loadingDialog;
    /**
     * Shared by the initial load and by cropImage. Both outcomes reveal the image view again; an
     * error is only logged.
     */
    private LoadCallback loadCallback = new LoadCallback() {
        @Override public void onSuccess() {
            showImageView();
        }

        @Override public void onError(Throwable e) {
            Debug.printException(e);
            showImageView();
        }
    };

    /**
     * Second step of saveToTemp: the cropped bitmap is written as JPEG to a new temp URI, and
     * saveCallback finishes the chain.
     */
    private final CropCallback cropCallback = new CropCallback() {
        @Override public void onSuccess(Bitmap cropped) {
            Uri saveUri = DigitizationCommon.createTempFile(imageUri);
            cropImageView.save(cropped).compressFormat(Bitmap.CompressFormat.JPEG).execute(saveUri, saveCallback);
        }

        @Override public void onError(Throwable e) {
            saving = false;
            Debug.printException(e);
        }
    };

    /**
     * Both paths clear saving so saveToTemp can run again; only success moves imageUri to the temp
     * file.
     */
    private final SaveCallback saveCallback = new SaveCallback() {
        @Override public void onSuccess(Uri outputUri) {
            saving = false;
            imageUri = outputUri;
        }

        @Override public void onError(Throwable e) {
            saving = false;
            Debug.printException(e);
        }
    };

    /**
     * Moves the working copy onto the original path by copying and then deleting the source.
     * imageUri points at the original only if neither step throws. On IOException the toast names
     * the file without its extension, so scan_01.jpg becomes scan_01.
     */
    private void replaceOriginal() {
        String sourcePath = imageUri.getPath();
        String desPath = this.getImageUri().getPath();
        File source = new File(sourcePath);
        File des = new File(desPath);
        //THIS IS A SAVING CASE.. SO WE ARE REPLACING MEANING COPY AND DELETE THE SOURCE FILE
        try {
            Tools.copy(source, des);
            Tools.deleteFile(source);
            imageUri = this.getImageUri();
        } catch (IOException e) {
            File file = new File(des.getPath());
            String fileName = file.getName();
            fileName = fileName.substring(0, fileName.lastIndexOf('.'));
            String string = getResources().getString(R.string.unable_save);
            string += fileName;
            Tools.showToast(getActivity(), string);
            Debug.printException(e);
        }
    }

    public static FilteredImageFragment newInstance() {
        return new FilteredImageFragment();
    }

    /**
     * Always the original location from the fragment arguments, independent of imageUri; the
     * arguments must be set before the fragment is used.
     */
    private Uri getImageUri() {

        return getArguments().getParcelable("image_uri");
    }

    private void showImageView() {
        loadingPanel.setVisibility(View.INVISIBLE);
        cropImageView.setVisibility(View.VISIBLE);
    }

    private void initViews(View view) {

        cropImageView = (DigitizationImageView) view.findViewById(R.id.crop_image_view);
        loadingPanel = view.findViewById(R.id.loadingPanel);
        parentContainer = (ConstraintLayout) view.findViewById(R.id.filtered_parent_container);
        cropImageView.setCropMode(DigitizationImageView.CropMode.FREE);
        cropImageView.onRotationListener(this);

        loadingDialog = new FullScreenLoadingDialog(getActivity());
    }

    /**
     * Writes the cropped bitmap to a crop temp URI and passes it to the hosting activity, which
     * must be an ImageEditActivity. The stored rotation for that file name is removed first.
     */
    private void updateThumbnail(Bitmap cropped) {
        Uri imgUri = DigitizationCommon.createCropTemp(imageUri);
        String lastPathSegment = imgUri.getLastPathSegment();
        DigitizationUtils.removeRotationAngle(lastPathSegment);
        String path = imgUri.getPath();
        DigitizationUtils.saveBitmap(cropped, path);
        ImageEditActivity activity = (ImageEditActivity)getActivity();
        activity.updateDocThumbnail(imgUri);
    }

    private void enableCropForType(DigitizationCommon.IMAGE_EDIT_TYPE currentView) {
        if (cropImageView != null)
            cropImageView.setCropEnabled(currentView == DigitizationCommon.IMAGE_EDIT_TYPE.CROP);
    }

    public void changeBackground(int color) {
        parentContainer.setBackgroundColor(color);
    }

    /**
     * The cropped bitmap replaces the displayed image, so the crop is kept in the view rather than
     * on disk. imageCropped is set before the attempt and stays true even if a CropException shows
     * the alert.
     */
    public void cropImage() {
        imageCropped = true;
        showLoadingPanel();
        try {
            Bitmap cropped = cropImageView.getCroppedBitmap(false);
            cropImageView.load(cropped).execute(loadCallback);
            updateThumbnail(cropped);
        } catch (CropException e) {
            Debug.printException(e);
            AlertDialogManager.showAlertDialog(getActivity(), null, AlertDialogManager.ALERT_DIGITIZATION_CANT_CROP);
            showImageView();
        }
    }

    /**
     * Choosing NONE clears filtered, so a page set back to no filter counts as unfiltered in
     * isChanged, though untouched stays false.
     */
    public void filter(DigitizationUtils.ImageFilter imageFilter) {
        filtered = imageFilter != DigitizationUtils.ImageFilter.NONE;

        untouched = false;
        cropImageView.setFilter(imageFilter);
        DigitizationUtils.setFilterInModel(imageUri.getLastPathSegment(), imageFilter);
    }

    public int getBrightnessProgress() {
        return brightness;
    }

    public void hideCropBounds() {
        cropImageView.setCropEnabled(false);
    }

    /**
     * Skipped when the fragment has no activity or the activity is destroyed.
     */
    public void hideLoading() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Brightness counts only when it differs from 50. This result decides which pages handleSave
     * saves and whether saveToTemp returns early.
     */
    public boolean isChanged() {
        return imageCropped || rotated || filtered || brightness != 50;
    }

    public boolean isCropScreen() {
        return cropImageView.isCropEnabled();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filtered_image_layout, container, false);
    }

    @Override
    public void onImageRotated() {
        float mAngle = cropImageView.getmAngle();
        float mScale = cropImageView.getmScale();
        DigitizationUtils.saveRotationInMap(imageUri.getLastPathSegment(), mScale, mAngle);
    }

    /**
     * initViews must run before loadImage, which uses the view and loading panel; imageUri starts
     * out equal to the original.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        imageUri = getImageUri();
        loadImage(imageUri);
    }

    public void resetCrop() {
        cropImageView.resetFrameRect(null);
    }

    public void rotate(DigitizationUtils.RotateDirection rotateDirection) {
        rotated = true;
        untouched = false;
        switch (rotateDirection) {
            case FLIP_LEFT:
                cropImageView.flip(DigitizationImageView.Flip.FLIP_LEFT);
                break;

            case FLIP_RIGHT:
                cropImageView.flip(DigitizationImageView.Flip.FLIP_RIGHT);
                break;

            case ROTATE_ANTI_CLOCKWISE:
                cropImageView.rotateImage(DigitizationImageView.RotateDegrees.ROTATE_M90D);
                break;

            case ROTATE_CLOCKWISE:
                cropImageView.rotateImage(DigitizationImageView.RotateDegrees.ROTATE_90D);
                break;

            default:break;
        }
    }

    /**
     * Returns whether the page was written over the original path.
     */
    public boolean save() {
        // Move path: a temp copy exists and filter, rotate and setBrightness have never been
        // called, so the file is moved instead of re-rendered. Success is judged by whether
        // replaceOriginal switched imageUri back to the original.
        if (imageUri != null && !imageUri.toString().equals(getImageUri().toString()) && untouched) {
            replaceOriginal();
            return imageUri.equals(getImageUri());
        }

        Debug.print("Bitmap Saved to path:::" + getImageUri().getPath());
        try {
            // Otherwise render the current view state over the original path; a crop failure is
            // logged and reported as not saved.
            Bitmap croppedBitmap = cropImageView.getCroppedBitmap(true);
            return DigitizationUtils.saveBitmap(croppedBitmap, getImageUri().getPath());
        } catch (CropException e) {
            Debug.printException(e);
            return false;
        }
    }

    /**
     * The saving flag blocks a second crop while one is running, and a page with no changes that
     * is still untouched skips the write.
     */
    public void saveToTemp() {
        if (saving)
            return;
        if (!isChanged() && untouched)
            return;
        saving = true;
        cropImageView.crop(null).execute(cropCallback);
    }

    public void sendCleverTapEvent(){
        CleverTapHandler.getInstance()
                .pushEventData(CleverTapConstants.IMAGE_EDITED);
    }

    public void setBrightness(int update) {
        untouched = false;
        brightness = update;
        cropImageView.brightness(update);
        // Records the level per file name, which needs imageUri to be set; onViewCreated sets it.
        DigitizationUtils.setBrightnessInModel(imageUri.getLastPathSegment(), update);
    }

    public void setCurrentView(DigitizationCommon.IMAGE_EDIT_TYPE currentView) {
        enableCropForType(currentView);
        setRotateGuideLineEnabled(currentView);
    }

    public void setRotateGuideLineEnabled(DigitizationCommon.IMAGE_EDIT_TYPE currentView) {
        // A null view is ignored, so this can be called before onViewCreated.
        if(cropImageView == null)
            return;
        cropImageView.setRotateGuideEnabled(currentView == DigitizationCommon.IMAGE_EDIT_TYPE.ROTATE);
    }

    public void showCropBounds() {
        cropImageView.setCropEnabled(true);

    }

    public void showLoading() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if(!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void showLoadingPanel() {
        cropImageView.setVisibility(View.INVISIBLE);
        loadingPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The view stays hidden until loadCallback reports. The page opens in brightness mode, so
     * cropping starts disabled.
     */
    private void loadImage(Uri imageUri) {
        cropImageView.setVisibility(View.INVISIBLE);
        cropImageView.load(imageUri).initialFrameRect(initialFrameRect).execute(loadCallback);
        enableCropForType(DigitizationCommon.IMAGE_EDIT_TYPE.BRIGHTNESS);
    }

    public void updateBounds(DigitizationCommon.IMAGE_EDIT_TYPE currentView) {
        setCurrentView(currentView);
    }
}
