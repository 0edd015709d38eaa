/*
 * Crop screen for a single image whose Uri arrives in the "image_uri" intent extra. onCreate sets
 * up the toolbar and views, then loads the image into the crop view and reapplies any rotation,
 * brightness and filter passed as extras. Pressing done shows a dialog and crops the image;
 * cropCallback saves the result as JPEG to that same Uri through saveCallback. The activity then
 * returns the saved Uri under "uri" with RESULT_OK. The clear button returns RESULT_CANCELED, and
 * a load failure shows a toast and finishes.
 */
package com.hh.rnhealthhub.features.self_digitization.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.CropCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.LoadCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.SaveCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

public class SDCropActivity extends NewAbstractBaseActivity implements View.OnClickListener {

    private DigitizationImageView cropView;

    private FullScreenLoadingDialog loadingDialog;
    private View loadingPanel;

    /**
     * On success the cropped bitmap goes straight into a save, so the loading dialog stays up
     * until saveCallback hides it; on failure the dialog is hidden and the screen stays open.
     */
    private final CropCallback cropCallback = new CropCallback() {

        @Override
        public void onSuccess(Bitmap cropped) {

            cropView.save(cropped)
                    .compressFormat(Bitmap.CompressFormat.JPEG)
                    .execute(getImageUri(), saveCallback);

        }

        @Override
        public void onError(Throwable e) {

            hideLoading();

            Tools.showToast(SDCropActivity.this, getResources().getString(R.string.unable_to_crop_image));
        }

    };

    /**
     * Only a successful save ends the activity, returning the output Uri; a failed save hides the
     * dialog and shows a toast, so the user can press done again.
     */
    private final SaveCallback saveCallback = new SaveCallback() {

        @Override
        public void onSuccess(Uri outputUri) {

            hideLoading();

            Intent intent = new Intent();
            intent.putExtra("uri", outputUri);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(Throwable e) {

            hideLoading();

            Tools.showToast(SDCropActivity.this, getResources().getString(R.string.unable_to_crop_image));
        }

    };

    private RectF cropRect;

    /**
     * Returns image Uri
     */
    private Uri getImageUri() {
        // Used both as the load source and as the save target, so the saved crop goes to the Uri
        // it was read from; it is null if the caller sent no such extra.
        return getIntent().getParcelableExtra("image_uri");
    }

    /**
     * Shows crop view
     */
    private void showCropView() {
        loadingPanel.setVisibility(View.INVISIBLE);
        cropView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up toolbar
     */
    private void setupToolbar() {
        // The navigation icon routes through onBackPressed, so it behaves like the back button.
        Toolbar toolbar = (Toolbar) findViewById(R.id.crop_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Initialize views
     */
    private void initViews() {
        // Must run before loadImage, which uses cropView and loadingPanel.
        loadingDialog = new FullScreenLoadingDialog(this);
        findViewById(R.id.done_crop).setOnClickListener(this);
        findViewById(R.id.clear_crop).setOnClickListener(this);
        cropView = (DigitizationImageView) findViewById(R.id.crop_view);
        loadingPanel = findViewById(R.id.loadingPanel);
    }

    private void loadImage() {

        showLoadingPanel();

        cropView.setAnimationEnabled(false);
        cropView.load(getImageUri())
                .initialFrameRect(cropRect)
                .execute(new LoadCallback() {

                    @Override
                    public void onSuccess() {
                        showCropView();

                        Intent intent = getIntent();
                        // Defaults of angle 0 and scale 1 mean no extras were sent, and the
                        // rotation step is then skipped.
                        float angle = intent.getFloatExtra("angle", 0);
                        float scale = intent.getFloatExtra("scale", 1f);

                        if(angle != 0) {
                            cropView.rotateByAngle(angle, scale);
                        }

                        // Integer.MIN_VALUE marks a missing extra, so an explicit brightness of 0
                        // is still applied: br=0 calls brightness(0), while no br skips it.
                        int brightness = intent.getIntExtra("br", Integer.MIN_VALUE);
                        if(brightness != Integer.MIN_VALUE) {
                            cropView.brightness(brightness);
                        }


                        // The filter is null when the extra is absent, and the view's filter is
                        // then left as it is.
                        DigitizationUtils.ImageFilter imageFilter = (DigitizationUtils.ImageFilter) intent.getSerializableExtra("filter");
                        if(imageFilter != null) {
                            cropView.setFilter(imageFilter);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Switches back from the loading panel before the toast and finish.
                        showCropView();

                        Tools.showToast(SDCropActivity.this, getResources().getString(R.string.unable_to_load_image));

                        finish();
                    }

                });

    }

    /**
     * Shows loading panel
     */
    private void showLoadingPanel() {
        cropView.setVisibility(View.INVISIBLE);
        loadingPanel.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Guards against touching the dialog once the activity is destroyed.
        if(isDestroyed())
            return;

        // The isShowing check makes repeated calls harmless.
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void showLoading() {
        if(isDestroyed())
            return;

        if(loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_crop:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.done_crop:
                // The dialog stays up until a crop error or save callback hides it.
                showLoading();
                // Crops with applyFilter(false); the result reaches cropCallback, which starts the
                // save.
                cropView.crop(null)
                        .applyFilter(false)
                        .execute(cropCallback);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and initViews look up views in it.
        setContentView(R.layout.sd_crop_activity);
        setupToolbar();
        initViews();
        loadImage();
    }
}
