/*
 * Grid-mode helper for MyReportAdapter: builds a holder around a folder or record tile view and
 * fills it from the model. On each bind it sets the thumbnail, badges, title, description and
 * provider text, then picks one of four overlay states: selected, locked, uploading or plain.
 * Click, long-click and options listeners are set again on every bind and forward to the adapter,
 * which passes them on to its listener.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

public class MyReportGridAdapterView implements MyReportAdapter.IBaseAdapterView {
    private MyReportAdapter mAdapter;
    /**
     * Written by every holder's constructor, so it holds only the unbinder of the most recently
     * created holder.
     */
    private Unbinder mUnbinder;

    public MyReportGridAdapterView(MyReportAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public BaseReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseReportViewHolder holder = null;
        // A viewType other than folder or record leaves the holder null.
        switch (viewType) {
            case FOLDER_VIEW:
                MyReportGridFolderView folderView = new MyReportGridFolderView(parent.getContext());
                holder = new ReportGridViewHolder(folderView);
                break;
            case RECORD_VIEW:
                MyReportGridRecordView recordView = new MyReportGridRecordView(parent.getContext());
                holder = new ReportGridViewHolder(recordView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseReportViewHolder holder, int position, BaseHealthReportModel model) {

        // Models of any other type are left unbound, so the holder keeps its earlier content.
        switch (model.getType()) {
            case FOLDER_VIEW:
            case RECORD_VIEW:
                ReportGridViewHolder gridViewHolder = (ReportGridViewHolder) holder;
                gridViewHolder.updateViewDetails(mAdapter.getContext(), model);
                // The listeners capture this bind's model and position; a later rebind replaces
                // them, so a recycled row never reports an old item.
                gridViewHolder.mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.onLongClicked(view, model, position);
                        return true;
                    }
                });

                gridViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.onItemClicked(view, model, position);
                    }
                });

                gridViewHolder.mOptionsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.onOptionsItemClicked(model);
                    }
                });
                break;
        }
    }

    public class ReportGridViewHolder extends BaseReportViewHolder {

        @BindView(R.id.report_imageView)
        ImageView mImageView;
        @BindView(R.id.selection_gridview)
        View mSelectionView;
        @BindView(R.id.iv_selected_check)
        ImageView mCheckedImage;
        @BindView(R.id.progress_layout)
        RelativeLayout rlProgressLayout;
        @BindView(com.galsavik.hh.doctor.R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.report_grid_title)
        TextView mTitleText;
        @BindView(R.id.report_grid_options)
        ImageView mOptionsView;
        @BindView(R.id.report_grid_detail)
        TextView mDescriptionText;
        @BindView(R.id.report_grid_provider)
        TextView mProviderText;
        @BindView(R.id.folder_new_badge)
        ImageView mNewIconView;
        @BindView(R.id.folder_bookmark_badge)
        ImageView mBookMarkIconView;
        @BindView(R.id.iv_retry)
        ImageView mRetryImage;
        @BindView(R.id.uploading_text)
        TextView mUploadText;
        View mItemView;

        public ReportGridViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout the tile view inflated must contain every bound id, or binding throws.
            mUnbinder = ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }

        private void updateProvider(BaseHealthReportModel list) {

            String createdBy = list.getCreatedBy();
            // An empty creator name falls back to the by-me string.
            if (StringUtils.isNotEmpty(createdBy)) {
                mProviderText.setText(createdBy);
            } else {
                mProviderText.setText(R.string.by_me);
            }
        }

        /**
         * Locked rows hide the options button, so the options menu cannot be opened from them.
         */
        private void showLockedState() {
            mSelectionView.setVisibility(View.VISIBLE);
            rlProgressLayout.setVisibility(View.GONE);
            mSelectionView.setBackgroundResource(R.drawable.locked_view_background);
            mCheckedImage.setBackgroundResource(R.drawable.report_locked_grid);
            mOptionsView.setVisibility(View.GONE);
        }

        private void showSelectedState() {
            mSelectionView.setVisibility(View.VISIBLE);
            rlProgressLayout.setVisibility(View.GONE);
            mSelectionView.setBackgroundResource(R.drawable.selection_view_background);
            mCheckedImage.setBackgroundResource(R.drawable.selected_check);
            mOptionsView.setVisibility(View.VISIBLE);
        }

        /**
         * Replaces the date-based description with the formatted display date; statuses other than
         * 3 or 4 leave the retry icon and text as an earlier bind set them.
         */
        private void showUploadingState(Context context, BaseHealthReportModel reportModel) {
            rlProgressLayout.setVisibility(View.VISIBLE);
            mSelectionView.setVisibility(View.GONE);

            mProgressBar.setProgress(reportModel.getToBeUploadedProgress());
            mOptionsView.setVisibility(View.GONE);
            String displayDateText = DateFormatUtils.myReportDateFormat.format(reportModel.getDisplayDate());
            mDescriptionText.setText(displayDateText);

            // 3 = uploading, 4 = upload failed
            int progressStatus = reportModel.getToBeUploadedStatus();
            if (3 == progressStatus) {
                mRetryImage.setVisibility(View.GONE);
                mUploadText.setText(R.string.uploading_inprogress);
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.report_upload_progress_bar));
            } else if (4 == progressStatus) {
                mRetryImage.setVisibility(View.VISIBLE);
                mUploadText.setText(R.string.report_upload_retry);
                // The failed bar keeps the last reached progress, drawn with the retry style.
                mProgressBar.setProgress(reportModel.getToBeUploadedProgress());
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.report_upload_retry_progress_bar));
            }

        }

        private void showLockedFolderSummary(Context context, BaseHealthReportModel model) {
            if (model != null) {
                int count = model.getTotalRecordInFolder();
                // A count of 0 gives empty text; a count of 3 gives the quantity string for 3
                // reports, with 3 as its argument.
                String countString = count > 0 ? String.format(context.getResources().getQuantityString(R.plurals.reports, count, count)) : "";
                mDescriptionText.setText(countString);
                String lockedSubtitle = count > 0 ? String.format(context.getResources().getQuantityString(R.plurals.locked_reports, count, count)) : "";
                // The locked count string replaces the report title, and the provider line is
                // blanked.
                mTitleText.setText(lockedSubtitle);
                mProviderText.setText("");
            }
        }

        private void updateSelectionState(Context context, BaseHealthReportModel reportModel) {
            if (reportModel != null) {
                // Locked beats uploading, and both beat selection: a model that is selected and
                // locked shows the locked state, one that is selected and uploading shows
                // progress.
                if (reportModel.isSelected() && !reportModel.isLocked()
                        && !reportModel.isToBeUploaded()) {
                    showSelectedState();
                } else if (reportModel.isLocked()) {
                    showLockedState();
                } else if (reportModel.isToBeUploaded()) {
                    showUploadingState(context, reportModel);
                } else {
                    // Plain state: no overlay, no progress, options visible.
                    mSelectionView.setVisibility(View.GONE);
                    rlProgressLayout.setVisibility(View.GONE);
                    mOptionsView.setVisibility(View.VISIBLE);
                }
            }
        }

        public void fetchDisplayThumbnail(String imageUrl) {
            if (null != mImageView)
                mImageView.setImageResource(R.drawable.my_report_place_holder_grid);
            // Cancels any pending load on this ImageView, even for an empty path, so a recycled
            // holder does not receive an image meant for its earlier item.
            RecordImagesCache.cancelDisplayTask(mImageView);

            // remote images use the rounded thumbnail option, local ones the rounded local one
            int displayCacheOption = (StringUtils.isNotEmpty(imageUrl) && imageUrl.startsWith("http")) ? RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL
                    : RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL;
            // Only a non-empty path starts a load; otherwise the placeholder set above stays.
            if (StringUtils.isNotEmpty(imageUrl)) {
                RecordImagesCache.displayImage(imageUrl, mImageView,
                        RecordImagesCache.getDisplayImageOption(displayCacheOption));
            }
        }

        public void updateViewDetails(Context context, BaseHealthReportModel reportModel) {
            fetchDisplayThumbnail(reportModel.getThumbnailPath());

            if (reportModel.isUnRead()) {
                mNewIconView.setVisibility(View.VISIBLE);
            } else {
                mNewIconView.setVisibility(View.GONE);
            }

            if (reportModel.isMarkRecord()) {
                mBookMarkIconView.setVisibility(View.VISIBLE);
            } else {
                mBookMarkIconView.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(reportModel.getDisplayName())) {
                mTitleText.setText(reportModel.getDisplayName());
            } else {
                mTitleText.setText(context.getResources().getString(R.string.untitled));
            }

            String description = reportModel.getDisplayDateText();
            int count = reportModel.getTotalRecordInFolder();
            // With count 0 the description is the plain display date; with 5 it is the folder
            // quantity string filled with 5 and that date.
            if (count > 0) {
                description = String.format(context.getResources().getQuantityString(R.plurals.my_report_folder_format, count, count, reportModel.getDisplayDateText()));
            }

            mDescriptionText.setText(description);
            updateProvider(reportModel);


            // Runs after the title, description and provider are written so the locked summary
            // below can overwrite them; adapter binding then sets the overlay visibility once
            // more.
            updateSelectionState(context, reportModel);
            if (reportModel.isLocked()) {
                showLockedFolderSummary(context, reportModel);
            }
        }
    }
}
