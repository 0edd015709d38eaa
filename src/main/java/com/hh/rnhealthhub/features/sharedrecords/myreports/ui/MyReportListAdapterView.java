/*
 * Supplies MyReportAdapter with list-style rows: it creates a holder around a linear folder or
 * record view, and on each bind fills the row from a BaseHealthReportModel and routes clicks, long
 * clicks and the options icon back to the adapter. ReportListViewHolder fills the row in a fixed
 * order: thumbnail or folder icon, title, description, provider, badges, then a state pass
 * (selected, locked, uploading or plain), and last a locked summary. Later steps overwrite text
 * set by earlier ones, so this order decides what the row shows. Each state branch resets the
 * visibility of the overlay, progress and options views because holders are recycled.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

public class MyReportListAdapterView implements MyReportAdapter.IBaseAdapterView {

    private MyReportAdapter adapter;
    /**
     * Shared by all holders: each ReportListViewHolder constructor overwrites it, so it holds the
     * Unbinder of the most recently created holder only.
     */
    private Unbinder unbinder;

    public MyReportListAdapterView(MyReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(BaseReportViewHolder holder1, final int position, final BaseHealthReportModel model) {
        // type 1 is a folder, type 2 a single record
        switch (model.getType()) {
            case FOLDER_VIEW:
            case RECORD_VIEW:
                // Both view types use the same holder class, so one cast and one binding path
                // serve folders and records; any other type falls through and leaves the holder
                // untouched.
                ReportListViewHolder holder = (ReportListViewHolder) holder1;
                holder.updateViewDetails(adapter.getContext(), model);
                // Listeners are set anew on every bind, so a recycled holder drops those of its
                // earlier item; model and position are the values captured at this bind.
                holder.rlReportCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onItemClicked(v, model, position);
                    }
                });

                holder.rlReportCard.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        adapter.onLongClicked(v, model, position);
                        // Returning true consumes the long press, so Android does not also deliver
                        // a click to the listener above.
                        return true;
                    }
                });

                holder.mOptionsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onOptionsItemClicked(model);
                    }
                });
                break;
        }

    }

    @Override
    public BaseReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two views inflate different layouts, but both must carry every id
        // ReportListViewHolder binds, since one holder class serves both.
        switch (viewType) {
            case FOLDER_VIEW:
                MyReportLinearFolderView linearFolderView = new MyReportLinearFolderView(adapter.getContext());
                return new ReportListViewHolder(linearFolderView);

            case RECORD_VIEW:
                MyReportLinearRecordView recordView = new MyReportLinearRecordView(adapter.getContext());
                return new ReportListViewHolder(recordView);
        }
        // Any viewType besides FOLDER_VIEW and RECORD_VIEW yields null.
        return null;
    }

    public class ReportListViewHolder extends BaseReportViewHolder {
        @BindView(R.id.progress_layout)
        RelativeLayout rlProgressLayout;
        @BindView(R.id.selection_view)
        RelativeLayout mSelectionView;
        @BindView(R.id.report_folder_image)
        ImageView mImageView;
        @BindView(R.id.report_card)
        RelativeLayout rlReportCard;
        @BindView(com.galsavik.hh.doctor.R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.iv_selected_check)
        ImageView mCheckedImage;
        @BindView(R.id.report_linear_title)
        TextView mTitleText;
        @BindView(R.id.report_linear_desc)
        TextView mDescriptionText;
        @BindView(R.id.report_linear_provider)
        TextView mProviderText;
        @BindView(R.id.report_linear_options)
        ImageView mOptionsView;
        @BindView(R.id.tvNew)
        ImageView mNewIconView;
        @BindView(R.id.tvMarked)
        ImageView mBookMarkIconView;
        @BindView(R.id.iv_retry)
        ImageView mRetryImage;
        @BindView(R.id.uploading_text)
        TextView mUploadText;

        public ReportListViewHolder(View v) {
            super(v);
            // Binds this holder's fields against the row view; a missing required id fails here,
            // at holder creation.
            unbinder = ButterKnife.bind(this, v);
        }


        /**
         * Falls back to the by_me string whenever StringUtils.isNotEmpty rejects the creator name,
         * so the provider line never keeps an earlier item's text.
         */
        private void bindProvider(BaseHealthReportModel model) {
            String provider = model.getCreatedBy();
            if (StringUtils.isNotEmpty(provider)) {
                mProviderText.setText(provider);
            } else {
                mProviderText.setText(R.string.by_me);
            }

        }

        /**
         * Locked overlay: hides the progress layout and the options icon, so a locked row offers
         * no options menu, and swaps both overlay drawables for the locked ones.
         */
        private void showLockedState() {
            rlProgressLayout.setVisibility(View.GONE);
            mSelectionView.setVisibility(View.VISIBLE);
            mSelectionView.setBackgroundResource(R.drawable.locked_view_background);
            mCheckedImage.setBackgroundResource(R.drawable.report_locked_list);
            mOptionsView.setVisibility(View.GONE);
        }

        /**
         * Uses the same overlay views as the locked state but with the selection drawables; unlike
         * the locked state, the options icon stays visible.
         */
        private void showSelectedState() {
            rlProgressLayout.setVisibility(View.GONE);
            mSelectionView.setVisibility(View.VISIBLE);
            mSelectionView.setBackgroundResource(R.drawable.selection_view_background);
            mCheckedImage.setBackgroundResource(R.drawable.selected_check);
            mOptionsView.setVisibility(View.VISIBLE);
        }

        /**
         * Replaces the description written in updateViewDetails with the formatted display date
         * alone, and shows upload progress in place of the selection overlay.
         */
        private void showUploadingState(Context context, BaseHealthReportModel model) {
            rlProgressLayout.setVisibility(View.VISIBLE);
            mSelectionView.setVisibility(View.GONE);
            mProgressBar.setProgress(model.getToBeUploadedProgress());
            mOptionsView.setVisibility(View.GONE);

            String dateToShow = DateFormatUtils.myReportDateFormat.format(model.getDisplayDate());
            mDescriptionText.setText(dateToShow);

            // status 3: upload in progress, status 4: upload to be retried
            if (model.getToBeUploadedStatus() == 3) {
                mUploadText.setText(R.string.uploading_inprogress);
                mUploadText.setVisibility(View.VISIBLE);
                mRetryImage.setVisibility(View.GONE);
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.report_upload_progress_bar));
            } else if (model.getToBeUploadedStatus() == 4) {
                // The retry state turns both views the other way. A status that is neither 3 nor 4
                // changes neither view nor the drawable, so they keep whatever an earlier bind on
                // this holder set.
                mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.report_upload_retry_progress_bar));
                mRetryImage.setVisibility(View.VISIBLE);
                mUploadText.setVisibility(View.GONE);
            }
        }

        /**
         * Used only for locked items, after updateStateView: overwrites the title and description
         * with quantity strings for the folder's record count and blanks the provider. For a count
         * of 3 both plurals are chosen for 3 and formatted with 3; for 0 or below, the title and
         * description become empty strings.
         */
        private void showFolderSummary(Context context, BaseHealthReportModel model) {
            if (model != null) {
                int count = model.getTotalRecordInFolder();
                String title = "";
                if (count > 0) {
                    title = String.format(context.getResources().getQuantityString(
                            com.hh.rnhealthhub.R.plurals.locked_reports,
                            count, count));
                }
                mTitleText.setText(title);

                String description = "";
                if (count > 0) {
                    description = String.format(context.getResources().getQuantityString(
                            com.hh.rnhealthhub.R.plurals.reports, count, count));
                }
                mDescriptionText.setText(description);

                mProviderText.setText("");
            }
        }

        /**
         * Selected applies only when the item is neither locked nor uploading, locked wins over
         * uploading, and an item matching none of these gets the plain state. For example, a
         * selected and locked item shows the locked overlay, and a selected item still waiting to
         * upload shows progress.
         */
        private void updateStateView(Context context, BaseHealthReportModel model) {
            if (model.isSelected() && !model.isLocked() && !model.isToBeUploaded()) {
                showSelectedState();
            } else if (model.isLocked()) {
                showLockedState();
            } else if (model.isToBeUploaded()) {
                showUploadingState(context, model);
            } else {
                // The plain state still resets all three views, since a recycled holder may carry
                // an overlay or progress bar from another item.
                mSelectionView.setVisibility(View.GONE);
                mOptionsView.setVisibility(View.VISIBLE);
                rlProgressLayout.setVisibility(View.GONE);
            }

        }

        public void fetchDisplayThumbnail(String path) {
            int sType;

            // The placeholder goes in first, so the row never shows an old image while loading, or
            // when there is no path at all.
            if (mImageView != null)
                mImageView.setImageResource(R.drawable.my_report_place_holder_list);
            // Cancels any pending load, even for an empty path, so a recycled holder does not
            // receive an image meant for its earlier item.
            RecordImagesCache.cancelDisplayTask(mImageView);

            // rounded thumbnail option for images on the server, the local one for local images
            if (StringUtils.isNotEmpty(path) && path.startsWith("http")) {
                // Any path starting with "http", which includes "https", takes the remote option;
                // every other path, including an empty one, gets the local option, though an empty
                // path is never loaded.
                sType = RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL;
            } else {
                sType = RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL;
            }

            // With an empty path no load starts and the placeholder stays.
            if (StringUtils.isNotEmpty(path)) {
                RecordImagesCache.displayImage(path, mImageView, RecordImagesCache.getDisplayImageOption(sType));
            }
        }

        public void updateViewDetails(Context context, BaseHealthReportModel model) {
            // Folders get the blue_file drawable as a background instead of a loaded thumbnail.
            if (model.getType() != BaseHealthReportModel.FOLDER_TYPE) {
                fetchDisplayThumbnail(model.getThumbnailPath());
            } else {
                if (mImageView != null)
                    mImageView.setBackground(mImageView.getResources().getDrawable(R.drawable.blue_file));
            }

            // An empty display name falls back to the untitled string.
            if (StringUtils.isNotEmpty(model.getDisplayName()))
                mTitleText.setText(model.getDisplayName());
            else
                mTitleText.setText(context.getResources().getString(R.string.untitled));

            // With links, say linkCount 2, the my_report_folder_format plural for 2 is formatted
            // with 2 and the display date text; with 0 or fewer links the date text is shown
            // alone.
            int linkCount = model.getTotalRecordInFolder();
            String date = "";
            if (linkCount > 0) {
                date = String.format(context.getResources().getQuantityString(
                        com.hh.rnhealthhub.R.plurals.my_report_folder_format,
                        linkCount, linkCount, model.getDisplayDateText()));
            } else {
                date = model.getDisplayDateText();
            }

            mDescriptionText.setText(date);
            bindProvider(model);

            // The badge icons follow the model flags: the bookmark icon for isMarkRecord, the new
            // icon for isUnRead.
            if (model.isMarkRecord())
                mBookMarkIconView.setVisibility(View.VISIBLE);
            else
                mBookMarkIconView.setVisibility(View.GONE);

            if (model.isUnRead())
                mNewIconView.setVisibility(View.VISIBLE);
            else
                mNewIconView.setVisibility(View.GONE);

            // Must come after the description is set, because the uploading state replaces it with
            // the formatted date.
            updateStateView(context, model);

            // Runs last so that the locked summary overrides the title, description and provider
            // set above.
            if (model.isLocked()) {
                showFolderSummary(context, model);
            }

        }

    }
}
