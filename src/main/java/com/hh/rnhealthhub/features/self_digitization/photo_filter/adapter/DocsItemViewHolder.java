/*
 * Displays one thumbnail in a strip of document images. bind loads the image, restores any edits
 * saved for that file name through DigitizationUtils.getFilterModel, and shows a border when this
 * file name matches the current one. filter, setBrightness and updateRotation edit the thumbnail
 * live and set the filtered flag, which makes a later bind for the same file skip reloading, so
 * those live edits survive a rebind. A click reports the adapter position to the listener.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.LoadCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.FilterAppliedModel;

public class DocsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private DigitizationImageView thumbnail;

    private View highlightBorder;

    /**
     * Once set, it stays true for the life of the holder; nothing resets it.
     */
    private boolean filtered = false;

    private DocsItemsAdapter.ImageSelectedListener listener;

    public DocsItemViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.thumbnail_imageview);
        this.highlightBorder = itemView.findViewById(R.id.highlight_border);

        itemView.setOnClickListener(this);
    }

    public DocsItemViewHolder(View itemView,
                              DocsItemsAdapter.ImageSelectedListener listener) {
        this(itemView);
        this.listener = listener;
    }

    private void updateHighlight(String currentUri, String uri) {
        if(currentUri == null){
            this.highlightBorder.setVisibility(View.INVISIBLE);
        }else {
            String currImgName = Uri.parse(currentUri).getLastPathSegment();

            String myImgName = Uri.parse(uri).getLastPathSegment();

            if(myImgName.equals(currImgName)){
                highlightBorder.setVisibility(View.VISIBLE);
            } else {
                highlightBorder.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void loadImage(final String uri) {
        // Skips the reload when live edits exist and the file name is unchanged; a reload would
        // reset the matrix and paint and lose them.
        if(filtered && thumbnail.getSourceUri()
                .getLastPathSegment()
                .equals(Uri.parse(uri).getLastPathSegment())) {
            return;
        }

        // Clears any rotation, flip or filter left over from the image previously shown in this
        // recycled holder.
        thumbnail.resetMatrixAndPaint();

        thumbnail.setDigitizationScaleType(DigitizationImageView.ScaleType.CENTER_CROP);

        thumbnail.load(Uri.parse(uri))
                .initialFrameRect(null)
                .execute(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        // Looks up the saved edits by file name, not by full path.
                        FilterAppliedModel filterAppliedModel = DigitizationUtils.getFilterModel(thumbnail.getSourceUri()
                                .getLastPathSegment());
                        if(filterAppliedModel == null){
                            return;
                        }
                        float rotationAngle = filterAppliedModel.getRotationAngle();
                        float rotationScale = filterAppliedModel.getRotationScale();
                        // Integer.MIN_VALUE marks an unset value, so rotation is applied only when
                        // both angle and scale were saved.
                        if(rotationAngle != Integer.MIN_VALUE
                                && rotationScale != Integer.MIN_VALUE){
                            thumbnail.rotateByAngle(rotationAngle, rotationScale);
                        }

                        float brightnessProgress = filterAppliedModel.getBrightnessProgress();
                        if(brightnessProgress != Integer.MIN_VALUE){
                            thumbnail.brightness(brightnessProgress);
                        }
                        DigitizationUtils.ImageFilter appliedFilter = filterAppliedModel.getFilterType();
                        if(appliedFilter != null){
                            thumbnail.setFilter(appliedFilter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * bind loads first and then updates the border, so the highlight does not depend on whether
     * the load succeeds.
     */
    public void bind(String uri, String currentUri) {
        // apply filter, rotation, brightness etc here
        loadImage(uri);

        updateHighlight(currentUri, uri);
    }

    public void filter(DigitizationUtils.ImageFilter filterType) {
        thumbnail.setFilter(filterType);
        filtered = true;
    }

    @Override
    public void onClick(View view) {
        if(listener == null) return;
        listener.onImageSelected(getAdapterPosition());
    }

    public void setBrightness(int brightness) {
        thumbnail.brightness(brightness);
        filtered = true;
    }

    /**
     * Loads with a null callback, so the saved edits that loadImage reapplies are not applied
     * here.
     */
    public void setCroppedImage(Uri uri){
        thumbnail.setDigitizationScaleType(DigitizationImageView.ScaleType.CENTER_CROP);
        thumbnail.load(uri).execute(null);
    }

    public void updateRotation(DigitizationUtils.RotateDirection direction) {
        // Any direction outside the four cases leaves the image unchanged, but filtered is still
        // set below.
        if(thumbnail == null) return;
        switch (direction){
            case ROTATE_ANTI_CLOCKWISE:
                thumbnail.rotateImage(DigitizationImageView.RotateDegrees.ROTATE_M90D);
                break;
            case ROTATE_CLOCKWISE:
                thumbnail.rotateImage(DigitizationImageView.RotateDegrees.ROTATE_90D);
                break;
            case FLIP_LEFT:
                thumbnail.flip(DigitizationImageView.Flip.FLIP_LEFT);
                break;
            case FLIP_RIGHT:
                thumbnail.flip(DigitizationImageView.Flip.FLIP_RIGHT);
                break;
        }

        filtered = true;
    }
}
