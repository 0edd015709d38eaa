package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.List;

/**
 * This adapter is used by the report pages grid to display pages of a particular report.
 */
public class RecordPagesAdapter extends BaseAdapter {

    private Context context;
    private List<PageBo> pages;
    private RecordsGridPagesAdapter.HelperInterface helper;
    private int fileType;

    /**
     * Together these pick the highlighted cell. Both start at 0, so until setCurrentSelectedPage
     * is called, the page at position 0 with record id 0 is highlighted.
     */
    private int selectedPosition;
    private int selectedRecordId;

    public RecordPagesAdapter(Context context, List<PageBo> pages, int fileType, RecordsGridPagesAdapter.HelperInterface helper) {
        this.context = context;
        this.pages = pages;
        this.fileType = fileType;
        this.helper = helper;
    }

    /**
     * This function creates a cached preview image in the local cache
     * folder for a page.
     *
     * @param resizedBitmap is the bitmap to be saved.
     * @param record        is the corresponding record to which the bitmap is associated.
     */
    private void createPreviewInCache(Bitmap resizedBitmap, PageBo record) {
        // Create cached image in local folder for this page.
        RecordImagesCache.createPreviewInCacheFolder(resizedBitmap, record);
    }

    private void displayPreviewImage(final PageBo page, final ImageView imageView, final View overlay) {
        // A successful network load is also written to the local cache, so later binds of this
        // page take the local path in loadRecordPreviewImage.
        RecordImagesCache.displayImage(page.getPreviewUrl(), imageView, RecordImagesCache.DISPLAY_OPTION_PREVIEW, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                createPreviewInCache(loadedImage, page);
                // The play overlay appears only for DICOM and video files, and only once an image
                // has loaded. A failed load hides it.
                if (overlay != null && (fileType == Constants.FILE_TYPE_DICOM.intValue() || fileType == Constants.FILE_TYPE_VIDEO.intValue()))
                    overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                imageView.setImageResource(R.drawable.image_error_grey);
                imageView.setVisibility(View.VISIBLE);
                if (overlay != null && (fileType == Constants.FILE_TYPE_DICOM.intValue() || fileType == Constants.FILE_TYPE_VIDEO.intValue()))
                    overlay.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Debug.print("inside loading started");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {
            }
        });
    }

    public void displayPageImageFromLocalPath(PageBo page, final ImageView imageView, final View overlay) {
        File file = RecordImagesCache.getLocalCachedRecordPageFileIfExists(page);
        // If no cached file is found, nothing is loaded and the view keeps whatever getView set on
        // it.
        if (file != null) {
            // Cancels any pending load for this ImageView. A recycled view could otherwise receive
            // an older page's image.
            RecordImagesCache.cancelDisplayTask(imageView);
            // Uri.fromFile percent-escapes the path, and decode turns it back into plain text. For
            // example, "a%20b.jpg" becomes "a b.jpg".
            String finalUrl = Uri.decode(Uri.fromFile(file).toString());
            RecordImagesCache.displayImage(finalUrl, imageView, RecordImagesCache.DISPLAY_OPTION_LOCAL_PREVIEW, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (overlay != null && (fileType == Constants.FILE_TYPE_DICOM.intValue() || fileType == Constants.FILE_TYPE_VIDEO.intValue()))
                        overlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (overlay != null && (fileType == Constants.FILE_TYPE_DICOM.intValue() || fileType == Constants.FILE_TYPE_VIDEO.intValue()))
                        overlay.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * Return the number of grid items to be displayed on the report pages grid.
     */
    @Override
    public int getCount() {
        // Number of grid items is equal to number of pages in this record.
        if (pages != null && pages.size() > 0) {
            // Returns 0 when pages is null or empty.
            return pages.size();
        } else {
            return 0;
        }
    }

    /**
     * Return a page objet given its position.
     */
    @Override
    public Object getItem(int position) {
        // Does no bounds or null check. position must be below getCount.
        return pages.get(position);
    }

    /**
     * Return a page id, which is just its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This is a view holder class.
     */
    static class ViewHolder {
        ImageView imageView;
        FrameLayout gridMainView;
        View dicomOverlay;
    }

    /**
     * Binds a page preview to a grid cell and sets the overlay click listener
     * that opens the DICOM or video viewer depending on the file type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;

        // Rows are recycled. The holder kept in the row's tag avoids calling findViewById on every
        // bind.
        if (rowView == null) {
            // Fetch xml for list view cell.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.record_page_grid_item, parent, false);
            holder = new ViewHolder();
            // Set all the properties of the viewholder.
            holder.imageView = (ImageView) rowView.findViewById(R.id.record_page_img);

            holder.gridMainView = (FrameLayout) rowView.findViewById(R.id.gridMainView);
            holder.dicomOverlay = rowView.findViewById(R.id.dicom_overlay);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Fetch page object for current position.
        final PageBo page = pages.get(position);
        // The white placeholder goes in first, so a preview the loader sets at once is not covered.
        holder.imageView.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        // Load page preview in the Image View.
        loadRecordPreviewImage(page, holder.imageView, holder.dicomOverlay);
        // The background is reset on every bind, because a recycled row may still carry a previous
        // highlight.
        holder.gridMainView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // Both the position and the record id must match, since the same position occurs in every
        // record.
        if (position == selectedPosition && page.getRecordId() == selectedRecordId)
            setCurrentSelectedPageView(holder.gridMainView);

        // The listener is set again on every bind. Any file type other than DICOM opens the video
        // viewer.
        holder.dicomOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper == null)
                    return;

                if (fileType == Constants.FILE_TYPE_DICOM.intValue()) {
                    helper.viewDicom();
                } else {
                    helper.viewVideo();
                }
            }
        });

        return rowView;
    }

    /**
     * This function loads a preview image of a page in the image view.
     *
     * @param page        is the page object.
     * @param imageView   is the image view to be loaded with the preview image.
     * @param dicomPlayer is the play button in case of DICOM and other categories.
     */
    public void loadRecordPreviewImage(PageBo page, ImageView imageView, View dicomPlayer) {
        // The local cache is checked first. The network preview is used only when no cached page
        // file exists.
        if (RecordImagesCache.isLocalCachePageFileExist(page)) {
            displayPageImageFromLocalPath(page, imageView, dicomPlayer);
        } else {
            displayPreviewImage(page, imageView, dicomPlayer);
        }
    }

    public void setCurrentSelectedPage(int position, int recordId) {
        selectedPosition = position;
        selectedRecordId = recordId;
    }

    public void setCurrentSelectedPageView(View gridMainView) {
        // setBackground exists only from Jelly Bean (API 16), so older versions use
        // setBackgroundDrawable.
        if (AndroidUtils.getBuildVersion() < Build.VERSION_CODES.JELLY_BEAN)
            gridMainView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grid_border_all_rounded_cyan));
        else
            gridMainView.setBackground(context.getResources().getDrawable(R.drawable.grid_border_all_rounded_cyan));
    }
}
