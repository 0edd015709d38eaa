/*
 * Pager adapter that builds one zoomable image page per PageBo. instantiateItem inflates a page
 * and fills its error text. If the page has a preview URL, it adds a progress bar and loads the
 * image from a valid local preview file, or else from the network, caching what it downloads. On
 * success the error frame is hidden and, for DICOM or video, the overlay is shown; on network
 * failure the error frame appears and the host activity is told. The context must be a
 * HealthDataDetailRecordPageActivity and the parent a CustomViewPager, since clicks, zoom moves
 * and errors are forwarded through casts to them.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomViewPager;
import com.hh.rnhealthhub.newActivity.customComponents.TouchImageView;
import com.hh.rnhealthhub.utils.FLM;
import com.hh.rnhealthhub.utils.RLM;
import com.hh.rnhealthhub.utils.common.JProgressBar2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.List;

public class ViewRecordPageAdapter extends PagerAdapter {

    public static String TAG = "ImageViewPagerAdapter";
    private ViewRecordCallback viewDicomCallback;
    private View dicomOverlay;
    /**
     * Must be non-null: getCount and instantiateItem read it directly, and its size is the page
     * count.
     */
    List<PageBo> pages = null;

    LayoutInflater layoutInflater;
    Context context;
    int initialPosition;
    FrameLayout imageContainer;
    FrameLayout errorFrame;
    /**
     * Decides whether an overlay click asks for video or DICOM, and whether the overlay is ever
     * shown.
     */
    private int fileType;

    public ViewRecordPageAdapter(Context context, List<PageBo> pages, int initialPosition, int fileType){
        this.context = context;
        this.pages = pages;
        this.initialPosition = initialPosition;
        this.fileType = fileType;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        // Pages are the inflated roots returned by instantiateItem, so viewpager_item's root must
        // be a RelativeLayout here and in destroyItem.
        return container == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup parent, final int position) {

        final PageBo pageBo = this.pages.get(position);
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = this.layoutInflater.inflate(R.layout.viewpager_item, parent, false);
        final TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.mImgView);

        // These fields hold the views of the most recently instantiated page, and each later call
        // overwrites them. The load listeners keep the error frame and overlay of their own page.
        imageContainer = (FrameLayout) itemView.findViewById(R.id.image_flt);
        errorFrame = (FrameLayout) itemView.findViewById(R.id.error_frame_layout);
        dicomOverlay = itemView.findViewById(R.id.detail_dicom_overlay);
        ((TextView) itemView.findViewById(R.id.error_txt)).setText(buildErrorText());

        // Without a preview URL the page gets no progress bar and no image load, only its inflated
        // layout.
        if (pageBo.getPreviewUrl() != null) {
            addPageView(imageView, pageBo, position);
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the activity's own clickable flag on: false when not clickable, true
                // otherwise.
                if (!((HealthDataDetailRecordPageActivity) context).isRecordPageClickable()) {
                    ((HealthDataDetailRecordPageActivity) context).hideShowLayout(position, false);
                } else {
                    ((HealthDataDetailRecordPageActivity) context).hideShowLayout(position, true);
                }

            }
        });

        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Turns paging off while the image is zoomed so horizontal drags pan the image
                // instead of flipping pages.
                if (imageView.isZoomed()) {
                    ((CustomViewPager) parent).setPagingEnabled(false);
                } else {
                    ((CustomViewPager) parent).setPagingEnabled(true);
                }

            }
        });

        dicomOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, overlay clicks do nothing; FILE_TYPE_VIDEO goes to
                // viewVideo and every other type to viewDicom.
                if (viewDicomCallback != null) {
                    if (fileType == Constants.FILE_TYPE_VIDEO) {
                        viewDicomCallback.viewVideo();

                    } else {
                        viewDicomCallback.viewDicom();
                    }
                }
            }
        });
        // Tags the page view with its position so it can be found by index later.
        itemView.setTag(position);
        ((CustomViewPager) parent).addView(itemView);


        return itemView;
    }


    @NonNull
    private CharSequence buildErrorText() {
        // Builds a red, bold title at the 20 size and a gray, italic description at the 16 size,
        // each span covering its whole string.
        int headerSize_px = this.context.getResources().getDimensionPixelSize(R.dimen.text_size_20);
        int subHeaderSize_px = this.context.getResources().getDimensionPixelSize(R.dimen.text_size_16);

        int headerLength = this.context.getResources().getString(R.string.loading_error_title).length();
        int subHeaderLength = this.context.getResources().getString(R.string.loading_error_desc).length();

        Spannable headerText = new SpannableString(this.context.getResources().getString(R.string.loading_error_title));
        headerText.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.red)), 0, headerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerText.setSpan(new AbsoluteSizeSpan(headerSize_px), 0, headerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerText.setSpan(new StyleSpan(Typeface.BOLD), 0, headerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable subHeaderText = new SpannableString(this.context.getResources().getString(R.string.loading_error_desc));
        subHeaderText.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.gray_dark)), 0, subHeaderLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subHeaderText.setSpan(new AbsoluteSizeSpan(subHeaderSize_px), 0, subHeaderLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subHeaderText.setSpan(new StyleSpan(Typeface.ITALIC), 0, subHeaderLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // TextUtils.concat keeps the spans, giving title, a blank line, then the description.
        return TextUtils.concat(headerText,"\n\n",subHeaderText);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Cancels any load still bound to this page's image view; exceptions are only logged so
        // the page is still removed below.
        try {
            TouchImageView view = ((TouchImageView) ((RelativeLayout) object).findViewById(R.id.mImgView));
            RecordImagesCache.cancelDisplayTask(view);
        } catch (Exception e) {
            Debug.printException(e);
        }
        ((CustomViewPager) container).removeView((RelativeLayout) object);
    }

    private void loadPageFromNetwork(final PageBo pageBo, final JProgressBar2 progressBar, final TouchImageView imageView, final int position) {
        // Drops any earlier display task on this view so a stale load can't overwrite the new
        // image.
        RecordImagesCache.cancelDisplayTask(imageView);
        // Loads start while instantiateItem builds the page, so the fields hold this page's views.
        final View pageErrorFrame = errorFrame;
        final View pageOverlay = dicomOverlay;
        RecordImagesCache.displayImage(pageBo.getPreviewUrl(), imageView, RecordImagesCache.DISPLAY_OPTION_PREVIEW, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Debug.print("inside loading started");

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                pageErrorFrame.setVisibility(View.GONE);
                imageView.setImageBitmap(loadedImage);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Reapplies the current zoom level to the newly set bitmap.
                imageView.setZoom(imageView.getCurrentZoom());
                // Saves the downloaded preview so the next visit to this page takes the cached
                // path in loadPageImage.
                cachePreview(loadedImage, pageBo);
                setDicomOverlayVisibility(pageOverlay, View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
                // A failed page shows its image centered, with zoom reset and locked at 1.
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.resetZoom();
                imageView.setMaxZoom(1f);
                imageView.setMinZoom(1f);
                setDicomOverlayVisibility(pageOverlay, View.GONE);
                pageErrorFrame.setVisibility(View.VISIBLE);
                ((HealthDataDetailRecordPageActivity)context).showErrorTextInFragmentByPosition(position);
            }
        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Converts bytes to a percentage; for example 512 of 2048 gives round(25.0) = 25.
                progressBar.setProgress(Math.round(100.0f * current / total));
            }
        });
    }

    private void cachePreview(Bitmap loadedImage, PageBo bo) {
        RecordImagesCache.createPreviewInCacheFolder(loadedImage, bo);
    }

    /**
     * Looks the file up again; when it's absent, nothing loads and the progress bar stays up.
     */
    private void loadCachedPage(final PageBo pageBo, final JProgressBar2 progressBar, final TouchImageView imageView, final int position) {
        File previewFile = RecordImagesCache.getLocalCachedRecordPageFileIfExists(pageBo);
        if (previewFile != null) {
            // Uri.fromFile percent-encodes the path, and Uri.decode turns it back into a plain
            // string for the loader.
            Uri uri = Uri.fromFile(previewFile);
            final View pageErrorFrame = errorFrame;
            final View pageOverlay = dicomOverlay;
            RecordImagesCache.displayImage(Uri.decode(uri.toString()), imageView, RecordImagesCache.DISPLAY_OPTION_LOCAL_PREVIEW, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pageErrorFrame.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(loadedImage);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setZoom(imageView.getCurrentZoom());
                    setDicomOverlayVisibility(pageOverlay, View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure this cached path hides the progress bar and overlay and tells the
                    // activity, but it leaves the error frame as it is.
                    progressBar.setVisibility(View.GONE);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.resetZoom();
                    imageView.setMaxZoom(1f);
                    imageView.setMinZoom(1f);
                    setDicomOverlayVisibility(pageOverlay, View.GONE);
                    ((HealthDataDetailRecordPageActivity)context).showErrorTextInFragmentByPosition(position);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
            });
        }
    }

    private void loadPageImage(PageBo pageBo, JProgressBar2 progressBar, TouchImageView imageView, int position) {
        File previewFile = RecordImagesCache.getLocalCachedRecordPageFileIfExists(pageBo);
        // Takes the cached path only when isValidFile accepts the local preview file, and
        // otherwise loads from the network.
        if (RecordImagesCache.isValidFile(previewFile)) {
            loadCachedPage(pageBo, progressBar, imageView,position);
        } else {
            loadPageFromNetwork(pageBo, progressBar, imageView,position);
        }
    }

    private void setDicomOverlayVisibility(View overlay, int visibility) {
        if (overlay != null) {

            // Only DICOM and video pages change the overlay's visibility; for other file types it
            // keeps its layout state.
            if (fileType == Constants.FILE_TYPE_DICOM || fileType == Constants.FILE_TYPE_VIDEO) {
                overlay.setVisibility(visibility);
            }

        }
    }

    /**
     * Must run while instantiateItem is building the page, since it adds the bar to the
     * imageContainer field, which holds the latest page's container.
     */
    void addPageView(TouchImageView imageView, PageBo pageBo, int position) {
        final JProgressBar2 progressBar = new JProgressBar2(this.context, Color.argb(0xFF, 175, 175, 175));
        RLM.addRule(progressBar, RelativeLayout.CENTER_IN_PARENT);
        FrameLayout.LayoutParams layoutParams = FLM.getViewParams(progressBar);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        // Puts a gray 50 by 50 progress bar at the center of the image container.
        FLM.addInParent(imageContainer, progressBar, 50, 50);
        // A null pageBo leaves the progress bar shown with nothing loading.
        if (pageBo != null) {
            loadPageImage(pageBo, progressBar, imageView, position);
        }
    }

    /**
     * Until this is called, overlay clicks on every page are ignored.
     */
    public void setViewDicomCallback(ViewRecordCallback viewDicomCallback) {
        this.viewDicomCallback = viewDicomCallback;
    }
}
