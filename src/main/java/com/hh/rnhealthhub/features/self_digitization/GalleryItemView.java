/*
 * A RelativeLayout grid cell that shows one gallery thumbnail and toggles its selection on tap.
 * bindImage attaches a CustomGallery entry and loads its thumbnail asynchronously, and re-applies
 * the entry's isSelected state once loading completes. A tap flips the selection and writes it
 * back to the entry. It also keeps the adapter's shared imageSelCounter within
 * mImageCountCanBeUploaded and reports the new count to the adapter's listener. updateSelection
 * builds or removes the dimming overlay with its checkmark, and resetState clears the cell before
 * it is bound to another entry.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGallery;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.RLM;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * A view in grid for one image.
 */
class GalleryItemView extends RelativeLayout {
    /**
     * Entry shown by this cell, set by bindImage; the click handler writes its isSelected, so
     * bindImage must run before the thumbnail can be tapped.
     */
    CustomGallery gallery;
    private ImageView thumbnailView;
    /**
     * Mirrors the last argument given to updateSelection and decides which way the next tap
     * toggles.
     */
    private boolean checked = false;
    /**
     * Overlay currently added over the thumbnail while selected; resetState drops the reference so
     * the next selection builds a fresh one.
     */
    private RelativeLayout selectionOverlay;
    /**
     * Shared by every cell; holds the selection counter, the upload limit and the count listener.
     */
    GalleryAdapter galleryAdapter;

    public GalleryItemView(Context context, GalleryAdapter galleryAdapter) {
        super(context);
        this.galleryAdapter = galleryAdapter;
        initView(context);
    }

    private void initView(final Context context) {
        setGravity(Gravity.CENTER);

        thumbnailView = new ImageView(getContext());
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Toggle rule, e.g. with a limit of 5 and a counter of 5, tapping an unchecked cell only
        // shows the limit toast and the counter stays 5.
        thumbnailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GalleryItemView.this.checked) {
                    gallery.isSelected = false;
                    updateSelection(false);
                    // Keeps the shared counter from going below zero when deselecting.
                    if (galleryAdapter.imageSelCounter > 0) {
                        galleryAdapter.imageSelCounter--;
                    }
                } else {
                    if (galleryAdapter.imageSelCounter >= galleryAdapter.mImageCountCanBeUploaded) {
                        Tools.showToast(context, context.getString(R.string.max_image_restriction_message, galleryAdapter.mImageCountCanBeUploaded));
                    } else {
                        gallery.isSelected = true;
                        updateSelection(true);
                        if (galleryAdapter.imageSelCounter >= 0) {
                            galleryAdapter.imageSelCounter++;
                        }
                    }
                }
                // The listener is told the count after every tap, including taps that the limit
                // turned away.
                if (null != galleryAdapter && galleryAdapter.listItemCheckListener != null) {
                    galleryAdapter.listItemCheckListener.onListItemCheck(galleryAdapter.imageSelCounter);
                }
            }
        });

        RLM.addFullInParent(this, thumbnailView);
    }

    public void bindImage(final CustomGallery gallery) {
        this.gallery = gallery;
        // Cancels any load still tied to this view before starting the new one, so an earlier
        // entry's image does not land in a reused cell.
        RecordImagesCache.cancelDisplayTask(thumbnailView);
        RecordImagesCache.displayGalleryImage("file://" + gallery.thumbPath, thumbnailView, RecordImagesCache.DISPLAY_GALLERY_DIASPLY, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);

                // File.length() gives 0 for a missing file, which this log line shows next to the
                // path.
                Debug.print("Error while loading image #" + gallery.imageId + "  " + new File(gallery.thumbPath).getAbsolutePath() + "  " + new File(gallery.thumbPath).length());
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Needed because resetState hides the thumbnail until a load finishes.
                thumbnailView.setVisibility(View.VISIBLE);
                updateSelection(gallery.isSelected);

                thumbnailView.requestLayout();
                thumbnailView.invalidate();

                super.onLoadingComplete(imageUri, view, loadedImage);
            }
        }, null);
    }

    /**
     * Readies the cell for another entry: full opacity, hidden until the next load completes, and
     * selection cleared, which also sets checked to false.
     */
    public void resetState() {
        try {
            thumbnailView.setAlpha(1.0f);
            thumbnailView.setVisibility(View.INVISIBLE);
            updateSelection(false);
        } catch (Exception e) {
            //Do nothing.
        }
        selectionOverlay = null;
    }

    /**
     * When true, adds a dark overlay with a centred checkmark and dims the thumbnail to 0.3 alpha.
     * When false, restores full alpha and removes the overlay but keeps the reference.
     */
    public void updateSelection(boolean selection) {
        checked = selection;
        if (checked) {
            // Removing the previous overlay first keeps repeated true calls from stacking
            // overlays.
            if (selectionOverlay != null) {
                removeView(selectionOverlay);
            }
            selectionOverlay = new RelativeLayout(getContext());
            selectionOverlay.setBackgroundColor(getResources().getColor(R.color.black_transparent));
            ImageView checkmark = new ImageView(getContext());
            checkmark.setImageResource(R.drawable.multisel_check);
            RLM.addRule(checkmark, CENTER_IN_PARENT);
            RLM.addInParent(selectionOverlay, checkmark, -999, -999);
            RLM.addRule(selectionOverlay, CENTER_IN_PARENT);
            RLM.addInParent(this, selectionOverlay, -1001, -1001);
            thumbnailView.setAlpha(0.3f);
        } else {
            try {
                thumbnailView.setAlpha(1.0f);
                removeView(selectionOverlay);
            } catch (Exception e) {
                //Do nothing.
            }
        }
        requestLayout();
    }
}
