/*
 * Shows the records picked for sharing as a list of rows, each with a thumbnail, title, time label
 * and a delete button. Binding a row first resets its thumbnail to a grey placeholder. It then
 * either shows a locally cached thumbnail or downloads one from the database-provided URL and
 * saves it to the cache path for later binds. Deleting a row removes it from the list the caller
 * passed in and reports the shortened list through IHandleRecordClick. Tapping a thumbnail reports
 * the record's reference id through the same handler.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.List;

class SelectedRecordsSharingIntentAdapter extends RecyclerView.Adapter<SelectedRecordsSharingIntentAdapter.ShareRecordViewHolder> {
    IHandleRecordClick clickHandler;
    /**
     * Holds the caller's list reference as passed, not a copy, so removeRecord shrinks the
     * caller's list too.
     */
    private List<RecordBo> records;
    private Context context;

    /**
     * The context is used only to load the placeholder drawable; all three arguments are used
     * without null checks.
     */
    public SelectedRecordsSharingIntentAdapter(Context ctx, List<RecordBo> records, IHandleRecordClick clickHandler) {
        this.context = ctx;
        this.records = records;
        this.clickHandler = clickHandler;
    }

    public class ShareRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivRecord;
        public LinearLayout ll_delete;
        TextView titleView;
        TextView dateView;

        public ShareRecordViewHolder(View view) {
            super(view);
            ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            ivRecord = (ImageView) view.findViewById(R.id.ivRecord);
            titleView = (TextView) view.findViewById(R.id.tv_report_name);
            dateView = (TextView) view.findViewById(R.id.tv_file_updated_date);

        }
    }

    @Override
    public ShareRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shared_list_row, parent, false);

        return new ShareRecordViewHolder(itemView);
    }

    /**
     * Displays the cached thumbnail file only if RecordImagesCache still reports it, so a file
     * removed since onBindViewHolder checked simply leaves the placeholder in place.
     */
    private void loadCachedThumbnail(ShareRecordViewHolder holder, RecordBo record) {
        File cachedThumbnail = RecordImagesCache.getLocalCachedThumbnailFileIfExists(record);
        if (cachedThumbnail != null) {
            // Cancels any display task already bound to this ImageView before starting a new one,
            // so a load started for a recycled row does not finish into this row.
            RecordImagesCache.cancelDisplayTask(holder.ivRecord);
            RecordImagesCache.displayImage(Uri.decode(Uri.fromFile(cachedThumbnail).toString()),
                    holder.ivRecord, 12, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, final Bitmap
                                loadedImage) {

                        }
                    });
        }
    }

    /**
     * Loads the thumbnail from the URL stored for the record and, on success, writes the bitmap to
     * the record's cache path.
     */
    private void downloadThumbnail(ShareRecordViewHolder holder, final RecordBo record) {
        RecordImagesCache.displayImage(Uri.decode(RoomDatabaseManager.getInstance().getThumbnailUrl(record)), holder.ivRecord, RecordImagesCache.DISPLAY_OPTION_THUMBNAIL_WITH_ERROR,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Saves the bitmap through FileUtils with the ImageDbEncryptionAlgo
                        // instance, so the next bind of this record finds the cached file and
                        // takes loadCachedThumbnail instead.
                        FileUtils.saveBitmapToFile(loadedImage, RecordImagesCache.getCachedRecordThumbnailPath(record), ImageDbEncryptionAlgo.getInstance());
                    }
                });
    }

    @Override
    public void onBindViewHolder(final ShareRecordViewHolder holder, final int position) {
        // Click listeners are set on every bind and read the holder's current adapter position
        // when clicked, because the bound position goes stale once earlier rows are removed.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is mid-removal or detached, so the click is ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    removeRecord(currentPosition);
                }
            }
        });
        holder.ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                RecordBo recordBo = records.get(currentPosition);
                clickHandler.handleRecordClick(recordBo.getReferenceId());
            }
        });
        RecordBo record = records.get(position);
        if (record != null) {
            // Reset to the placeholder first so a recycled view never shows the previous record's
            // image while the new one loads.
            Drawable emptyImage = context.getResources().getDrawable(R.drawable.rectangle_gray_light);
            holder.ivRecord.setImageDrawable(emptyImage);
            holder.ivRecord.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A thumbnail is requested only when the decoded URL is non-empty; otherwise the grey
            // placeholder stays.
            if (StringUtils.isNotEmpty(Uri.decode(RoomDatabaseManager.getInstance().getThumbnailUrl(record)))) {
                File cachedThumbnail = RecordImagesCache.getLocalCachedThumbnailFileIfExists(record);
                if (cachedThumbnail != null && cachedThumbnail.exists()) {
                    loadCachedThumbnail(holder, record);
                } else {
                    downloadThumbnail(holder, record);
                }
            }
            holder.titleView.setText(record.getTitle());
            String labelText;
            // Records the user added themselves get a label with both extra arguments at -1. Other
            // records get an empty label when missing from the database, else a label built with 3
            // and their folder's reference id.
            if (record.ownImage()) {
                labelText = RecordHelper.getTimeLabel(record, -1, -1);
            } else {
                if (RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).isRecordDoesNotExists(record)) {
                    labelText = "";
                } else {
                    labelText = RecordHelper.getTimeLabel(record, 3,
                            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getFolderForRecord(record.getReferenceId()).getReferenceId());
                }
            }
            holder.dateView.setText(labelText);
        }
    }

    /**
     * For example, with records A, B, C, deleting B removes index 1, animates that removal and
     * rebinds rows from index 1 on. The handler then receives [A, C].
     */
    private void removeRecord(int position) {
        records.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, records.size());
        clickHandler.onDeleteClick(records);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * handleRecordClick receives a record reference id; onDeleteClick receives the adapter's list
     * after each removal.
     */
    public interface IHandleRecordClick {

        void handleRecordClick(int id);
        void onDeleteClick(List<RecordBo> listOfSelectedRecords);

    }
}
