/*
 * ListView adapter for a mixed list of upload-status rows and record tiles. Each item's getType
 * string picks its row: "PBO" items are PdfUploadStatusBo shown in a RecordGridPdfStatusView, and
 * "RBO" items are RecordModel bound into an inflated grid item through a ViewHolder. Callers
 * replace the backing list with setData or change it through getList. Record thumbnails load
 * asynchronously through RecordImagesCache, whose listeners switch between the placeholder, the
 * progress bar and the image. Any exception while building a row is logged, and the recycled view
 * is returned as it was.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.ICommonModel;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordModel;
import com.hh.rnhealthhub.utils.common.LineProgressBar;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class HealthDataListAdapter extends BaseAdapter {

    /**
     * Declared as Object but read as ICommonModel; getItemViewType and isEnabled cast every
     * element, so any other type throws ClassCastException.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private int pendingCount = 0;

    /**
     * View type 0 is for status rows and 1 is for records. The -1 that getItemViewType returns for
     * anything else equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView does not recycle those
     * rows.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Maps the type string to a view type: "RBO" gives 1 and "PBO" gives 0. A null model, a null
     * type or any other string, for example a FooterModel's "FOOTER", gives -1, and getView then
     * returns convertView unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        ICommonModel model = (ICommonModel)items.get(position);
        if (model != null) {

            if (model.getType() != null) {
                if (model.getType().equals("RBO")) {
                    return 1;
                } else if (model.getType().equals("PBO")) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }

        } else {
            return -1;
        }
    }

    /**
     * Status rows are always clickable, and records are clickable unless their status id is
     * STATUS_TO_BE_UPLOADED. Any other type, such as a FOOTER item, is not clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        ICommonModel model = (ICommonModel) items.get(position);
        if (model.getType().equals("PBO")) {
            return true;
        } else if (model.getType().equals("RBO")) {
            RecordModel recordModel = (RecordModel) model;
            // status 4 disables the record
            if (recordModel.getRecordBo().getStatusId().intValue() == RecordBo.STATUS_TO_BE_UPLOADED) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returning false makes ListView ask isEnabled for each row, which the mixed enabled states
     * need.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }


    public ArrayList<Object> getList() {
        return items;
    }

    /**
     * Keeps the caller's list reference without copying it, so the caller's later changes show up
     * after the next notifyDataSetChanged.
     */
    public void setData(ArrayList<Object> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are each item's hashCode, so they are only as stable as the model's hashCode;
     * BaseAdapter's hasStableIds stays false.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            // The casts of convertView depend on ListView handing back only views of the same view
            // type.
            if (getItemViewType(position) == 0) {
                View view;
                if (convertView == null) {
                    view = new RecordGridPdfStatusView(parent.getContext());
                } else {
                    view = convertView;
                }
                PdfUploadStatusBo model = (PdfUploadStatusBo) items.get(position);
                RecordGridPdfStatusView statusView = (RecordGridPdfStatusView) view;
                if (model != null) {
                    statusView.setRecord(model);
                }

                return view;
            }
            if (getItemViewType(position) == 1) {


                View view;
                ViewHolder holder;

                // A new view caches its child views in a ViewHolder set as its tag. A recycled
                // view reuses that holder, including the imagePath left by the last record it
                // showed.
                if (convertView == null) {
                    Debug.print("convertView is null");
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.view_grid_item_new, null, false);
                    holder = new ViewHolder();
                    holder.titleText = (TextView)view.findViewById(R.id.grid_item_title);
                    holder.dateTimeText = (TextView)view.findViewById(R.id.grid_item_date_time);
                    holder.ownerText = (TextView)view.findViewById(R.id.grid_item_owner);
                    holder.gridImage = (ImageView)view.findViewById(R.id.grid_item_image);
                    holder.bookmarkIcon = (ImageView)view.findViewById(R.id.bookmark);
                    holder.uploadingPanel = (RelativeLayout)view.findViewById(R.id.record_uploading_panel);
                    holder.detailsPanel = (LinearLayout)view.findViewById(R.id.record_details_llt);
                    holder.selectionFrame = (FrameLayout) view.findViewById(R.id.grid_item_sel);
                    holder.defaultImagePanel = (RelativeLayout) view.findViewById(R.id.default_img_rlt);
                    holder.defaultImage = (ImageView) view.findViewById(R.id.default_img);
                    holder.detailsLayout = (LinearLayout) view.findViewById(R.id.details_llt);
                    holder.downloadProgress = (LineProgressBar) view.findViewById(R.id.downloader);
                    holder.videoOverlay = (RelativeLayout) view.findViewById(R.id.video_overlay);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder)view.getTag();
                }

                RecordModel recordModel = (RecordModel)items.get(position);

                if (recordModel != null && recordModel.getRecordBo() != null) {
                    Integer referenceID = recordModel.getRecordBo().getReferenceId();
                    // Rows whose reference id is Integer.MIN_VALUE are returned without binding
                    // any fields. A null reference id is bound like any other record.
                    if (referenceID == null || referenceID != Integer.MIN_VALUE) {

                        holder.titleText.setText(recordModel.getRecordLabel());
                        holder.dateTimeText.setText(recordModel.getRecordTime());
                        holder.ownerText.setText(recordModel.getRecordOwner());
                        holder.uploadingPanel.setVisibility(View.GONE);
                        holder.detailsPanel.setVisibility(View.VISIBLE);
                        if (recordModel.getRecordBo() != null && recordModel.isRecordMarked()) {
                            holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_yellow_small);
                        } else {
                            holder.bookmarkIcon.setImageDrawable(null);
                        }

                        holder.selectionFrame.setVisibility(View.GONE);

                        String recordImagePath = recordModel.getRecordImagePath();

                        // Resets to the placeholder and progress bar when this holder has never
                        // shown an image or the path has changed. For example, a recycled holder
                        // with imagePath a.jpg bound to b.jpg resets, while binding a.jpg again
                        // keeps the visible image and hides the progress bar. A null new path over
                        // a known old one only hides the progress bar.
                        if (holder.imagePath == null || (recordImagePath != null &&
                                !recordImagePath.equals(holder.imagePath))) {
                            holder.gridImage.setVisibility(View.GONE);
                            holder.defaultImage.setImageResource(recordModel.getEmptyIcon());
                            holder.defaultImagePanel.setVisibility(View.VISIBLE);
                            holder.downloadProgress.setVisibility(View.VISIBLE);
                        } else {
                                        holder.downloadProgress.setVisibility(View.GONE);
                        }

                        if (recordImagePath != null) {
                            Debug.print("recordModel.getRecordImagePath() " + recordImagePath);
                            int type;
                            // Cancelling any pending load on this ImageView keeps an earlier,
                            // slower request from painting a recycled tile with another record's
                            // image.
                            RecordImagesCache.cancelDisplayTask(holder.gridImage);
                            // Remote images and local files take different thumbnail options
                            if (recordImagePath.startsWith("http")) {
                                type = RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL;
                            } else {
                                type = RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL;
                            }
                            // The listeners capture the holder, so when the load ends they update
                            // whichever tile now owns these views.
                            RecordImagesCache.displayImage(recordImagePath, holder.gridImage,
                                    type, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri,
                                                                      View view, Bitmap loadedImage) {
                                            holder.detailsLayout.setVisibility(View.VISIBLE);
                                            holder.gridImage.setVisibility(View.VISIBLE);
                                            holder.defaultImagePanel.setVisibility(View.GONE);
                                            holder.downloadProgress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view,
                                                                    FailReason failReason) {
                                            holder.gridImage.setVisibility(View.GONE);
                                            holder.defaultImage.setImageResource(R.drawable.image_error_grey);
                                            holder.defaultImagePanel.setVisibility(View.VISIBLE);
                                            holder.detailsLayout.setVisibility(View.VISIBLE);
                                            holder.downloadProgress.setVisibility(View.GONE);
                                        }
                                    },
                                    new ImageLoadingProgressListener() {
                                        @Override
                                        public void onProgressUpdate(String imageUri, View view,
                                                                     int current, int total) {
                                            // Percent loaded; for example, 512 of 2048 gives 25.
                                            // With total 0 the float division does not throw:
                                            // Math.round gives 0 for 0/0 and Integer.MAX_VALUE for
                                            // a positive current.
                                            holder.downloadProgress.setProgress(
                                                    Math.round(current * 100.0f / total));
                                        }
                                    });
                        } else {
                            holder.gridImage.setImageDrawable(null);
                            holder.defaultImage.setImageDrawable(null);
                            holder.downloadProgress.setVisibility(View.GONE);
                        }

                        // Stored on every bind so that the next bind of this holder can tell
                        // whether the path changed.
                        holder.imagePath = recordImagePath;

                        // The overlay is set on every bind so that a recycled tile that last
                        // showed a video does not keep it.
                        if (recordModel.getRecordBo().getFileType() ==
                                Constants.FILE_TYPE_VIDEO) {
                            holder.videoOverlay.setVisibility(View.VISIBLE);
                        } else {
                            holder.videoOverlay.setVisibility(View.GONE);
                        }
                    }
                }
                return view;
            }
            // Rows with an unknown view type get convertView back unchanged, which may be null.
            return convertView;
        } catch (Exception e) {

            // Exceptions are logged but not rethrown, and the recycled view is returned as it was.
            Debug.printException(e);
            return convertView;
        }



    }

    /**
     * Redraws every row, and each bound record reads its bookmark state again from isRecordMarked.
     */
    public void showBookmarkedIcon(boolean show) {
        notifyDataSetChanged();
    }

    /**
     * imagePath is the path last bound to this tile, which getView compares to decide whether to
     * reset to the placeholder.
     */
    private static class ViewHolder {
        TextView titleText;
        TextView dateTimeText;
        TextView ownerText;
        RelativeLayout uploadingPanel;
        LinearLayout detailsPanel;
        ImageView gridImage;
        ImageView bookmarkIcon;
        FrameLayout selectionFrame;
        ImageView defaultImage;
        String imagePath;
        RelativeLayout defaultImagePanel;
        LinearLayout detailsLayout;
        LineProgressBar downloadProgress;
        RelativeLayout videoOverlay;
    }

}
