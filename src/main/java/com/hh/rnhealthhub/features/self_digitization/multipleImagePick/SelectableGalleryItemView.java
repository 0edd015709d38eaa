/*
 * A selectable grid cell for a multi-image picker: it shows a centre-cropped thumbnail and, on
 * each tap, toggles a dimmed overlay with a check mark. Selection is stored in two places: the
 * item's isSelected flag and the selection counter on the shared adapter, which also holds the
 * upload limit and the listener that receives the new count after every tap. Call loadItem when
 * binding an item; it restores the overlay from isSelected once the thumbnail has loaded. Call
 * reset to return a reused cell to a blank, unselected state.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.ListItemCheckListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.RLM;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

class SelectableGalleryItemView extends RelativeLayout {

    /**
     * Fills the whole cell and receives the taps; it is dimmed to 0.3 alpha while the item is
     * selected.
     */
    private ImageView thumbnailView;

    /**
     * Rebuilt on every call to updateSelection(true) and removed when the item is deselected; it
     * is null after reset.
     */
    private RelativeLayout selectionOverlay;

    /**
     * The model last passed to loadItem; the tap handler writes its isSelected, so a tap before
     * any loadItem has no item to update.
     */
    CustomGallery galleryItem;

    /**
     * Mirrors whether the overlay is shown, and decides whether a tap selects or deselects.
     */
    private boolean checked = false;

    /**
     * Shared by every cell, so imageSelCounter counts selections across the whole grid rather than
     * for one cell.
     */
    GalleryAdapter adapter;
    public SelectableGalleryItemView(final Context context, GalleryAdapter adapter) {
        super(context);
        this.adapter = adapter;
        setupViews(context);
    }

    /** Sets up the views for the item view **/
    private void setupViews(final Context context) {
        setGravity(Gravity.CENTER);
        thumbnailView = new ImageView(getContext());
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checked) {
                    galleryItem.isSelected = false;
                    updateSelection(false);
                    // The guard keeps the shared count from going below zero.
                    if(adapter.imageSelCounter > 0) {

                        adapter.imageSelCounter = adapter.imageSelCounter-1;
                    }
                } else {
                    // At the limit the tap only shows a toast. For example, with a limit of 5 and
                    // 5 already chosen, nothing changes, but the listener below is still told the
                    // count of 5.
                    if(adapter.imageSelCounter >= adapter.mImageCountCanBeUploaded) {
                        Tools.showToast(context, context.getString(R.string.max_image_restriction_message, Integer.valueOf(adapter.mImageCountCanBeUploaded)));
                    } else {
                        galleryItem.isSelected = true;
                        updateSelection(true);
                        if(adapter.imageSelCounter >= 0) {
                            adapter.imageSelCounter = adapter.imageSelCounter + 1;
                        }
                    }
                }
                // Runs on every tap, including a refused one, so the listener always receives the
                // current count.
                if(adapter!=null && adapter.listItemCheckListener!=null) {
                    adapter.listItemCheckListener.onListItemCheck(adapter.imageSelCounter);
                }
            }
        });
        RLM.addFullInParent(this, thumbnailView);
    }

    /** Loads the given item into the view **/
    public void loadItem(final CustomGallery item) {
        this.galleryItem = item;
        // Cancels any display still pending for this reused view, so a slow earlier image cannot
        // land on top of the new item.
        RecordImagesCache.cancelDisplayTask(thumbnailView);
        RecordImagesCache.displayGalleryImage("file://" + item.thumbPath, thumbnailView, RecordImagesCache.DISPLAY_GALLERY_DIASPLY, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                thumbnailView.setVisibility(VISIBLE);
                // The overlay is applied only after the bitmap arrives, so a selected item appears
                // checked once its thumbnail is visible.
                updateSelection(item.isSelected);
                thumbnailView.requestLayout();
                thumbnailView.invalidate();
                super.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                // Logs the item id, the absolute path and the file length, to help tell a missing
                // or empty file apart from an unreadable one.
                Debug.print("Error while loading image #" + item.imageId
                        + "  " + new File(item.thumbPath).getAbsolutePath()
                        + "  " + new File(item.thumbPath).length());
            }

        }, null);
    }

    /** Resets the view **/
    public void reset() {
        try{
            thumbnailView.setAlpha(1f);
            // The thumbnail is hidden until the next successful load makes it visible again.
            thumbnailView.setVisibility(INVISIBLE);
            updateSelection(false);
        }catch (Exception e){}
        // Cleared after updateSelection(false) has already removed the overlay, so the next
        // selection builds a fresh one.
        selectionOverlay = null;
    }

    /** Updates the selection overlay based on the checked state. has overlay when checked is true otherwise none **/
    public void updateSelection(boolean checked){
        this.checked = checked;

        if(checked) {
            // Removes the old overlay first, so repeated selections do not stack several overlays
            // on top of each other.
            if(selectionOverlay != null) {
                removeView(selectionOverlay);
            }
            selectionOverlay = new RelativeLayout(getContext());
            selectionOverlay.setBackgroundColor(getResources().getColor(R.color.black_transparent));

            ImageView check = new ImageView(getContext());
            check.setImageResource(R.drawable.multisel_check);
            RLM.addRule(check, RelativeLayout.CENTER_IN_PARENT);
            RLM.addInParent(selectionOverlay, check, -999, -999);

            RLM.addRule(selectionOverlay, RelativeLayout.CENTER_IN_PARENT);
            RLM.addInParent(this, selectionOverlay, -1001, -1001);
            thumbnailView.setAlpha(0.3f);
        }else {
            try {
                thumbnailView.setAlpha(1f);
                // Wrapped in a try because the overlay may be null here, for example after reset.
                removeView(selectionOverlay);
            } catch (Exception e) {}
        }

        requestLayout();
    }

}
