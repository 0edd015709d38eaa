/*
 * Shows BaseHealthReportModel rows for choosing a move destination, with each model's getType
 * choosing a folder or record row view. Only folder rows get a click listener, which hands the
 * model to ISelectionListener. Record rows are display-only. updateData swaps in a new list only
 * when it is non-empty, and emptyData clears it. ReportListViewHolder fills the icon or thumbnail,
 * title, description, creator and the bookmark and new badges.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing folders and records to pick a move destination.
 */
public class MoveRecordAdapter extends RecyclerView.Adapter<BaseReportViewHolder> {


    /**
     * Folder Type
     */
    public static final int FOLDER_VIEW = 1;
    /**
     * Record Type
     */
    public static final int RECORD_VIEW = 2;

    /**
     * Created non-null and afterwards only cleared or filled, never reassigned.
     */
    private List<BaseHealthReportModel> items = new ArrayList<>();
    private Context context;
    private Unbinder unbinder;

    /**
     * May be null, in which case taps are ignored.
     */
    private final ISelectionListener selectionListener;

    public MoveRecordAdapter(Context context,ISelectionListener selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    /**
     * Notify selection to listener
     *
     * @param reportReport to notify
     */
    private void notifySelection(BaseHealthReportModel reportReport) {
        if (selectionListener != null) {
            selectionListener.onItemClicked(reportReport);
        }
    }

    /**
     * The only way to show an empty list, since updateData ignores empty input.
     */
    public void emptyData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Folders and records get their own row view; both hold the ids ReportListViewHolder binds.
        View row = viewType == FOLDER_VIEW ? new MoveRecordListFolderView(context) : new MoveRecordListRecordView(context);
        return new ReportListViewHolder(row);
    }

    @Override
    public int getItemCount() {
        if(items == null || items.isEmpty()){
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null && items.isEmpty()) {
            return -1;
        }
        BaseHealthReportModel report = items.get(position);
        return report.getType();
    }

    @Override
    public void onBindViewHolder(BaseReportViewHolder holder, int position) {
        // The click listener is set anew on every bind, so a recycled row always reports the model
        // at its current position. Types other than FOLDER_VIEW and RECORD_VIEW return without
        // binding.
        final BaseHealthReportModel report = items.get(position);
        switch (report.getType()){
            case FOLDER_VIEW:
                // only folders can be opened as a destination
                ReportListViewHolder reportHolder = (ReportListViewHolder) holder;
                reportHolder.updateViewDetails(context, report);
                reportHolder.mSearchItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifySelection(report);
                    }
                });
                break;
            case RECORD_VIEW:
                break;
            default:
                return;
        }
        ((ReportListViewHolder) holder).updateViewDetails(context, report);
    }


    /**
     * update adapter data
     */
    public void updateData(List<BaseHealthReportModel> data) {
        // A null or empty list leaves the previous rows in place. For example, a list of size 0
        // keeps the earlier items shown.
        if (data != null && data.size() >= 1) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * ReportListViewHolder class
     */
    public class ReportListViewHolder extends BaseReportViewHolder {
        @BindView(R.id.report_search_item)
        RelativeLayout mSearchItem;
        @BindView(R.id.report_search_image)
        ImageView mImageView;
        @BindView(R.id.report_search_title)
        TextView mTitleText;
        @BindView(R.id.report_search_details)
        TextView mDescriptionText;
        @BindView(R.id.report_search_provider)
        TextView mProviderText;
        @BindView(R.id.tvNew)
        ImageView mNewIconView;
        @BindView(R.id.tvMarked)
        ImageView mBookMarkIconView;

        /**
         * Construct ReportListViewHolder
         */
        public ReportListViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        /**
         * Bind provider details
         */
        private void bindProvider(BaseHealthReportModel report) {
            if (StringUtils.isNotEmpty(report.getCreatedBy())) {
                mProviderText.setText(report.getCreatedBy());
            } else {
                mProviderText.setText(R.string.by_me);
            }
        }

        /**
         * Fetch thumbnail image
         */
        public void fetchDisplayThumbnail(String imageUrl) {
            if (StringUtils.isNotEmpty(imageUrl)) {
                // "http" URLs use the rounded thumbnail option, anything else the local one.
                int displayImageType = imageUrl.startsWith("http") ? RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL
                        : RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL;
                RecordImagesCache.cancelDisplayTask(mImageView);
                RecordImagesCache.displayImage(imageUrl, mImageView, RecordImagesCache.getDisplayImageOption(displayImageType));
            }
        }

        /**
         * Update view details
         */
        public void updateViewDetails(Context context, BaseHealthReportModel item) {
            if (item.getType() == FOLDER_VIEW) {
                if (mImageView != null) {
                    mImageView.setBackground(mImageView.getResources().getDrawable(R.drawable.blue_file));
                }
            } else {
                fetchDisplayThumbnail(item.getThumbnailPath());
            }
            if (!StringUtils.isEmpty(item.getDisplayName())) {
                mTitleText.setText(item.getDisplayName());
            } else {
                mTitleText.setText(context.getResources().getString(R.string.untitled));
            }
            StringBuilder descriptionBuilder = new StringBuilder("");
            int records = item.getTotalRecordInFolder();
            if (records > 0) {
                String folderInfo = String.format(context.getResources().getQuantityString(R.plurals.my_report_folder_format, records, records, item.getDisplayDateText()));
                descriptionBuilder.append(folderInfo);
            } else {
                descriptionBuilder.append(item.getDisplayDateText());
            }
            mDescriptionText.setText(descriptionBuilder.toString());
            bindProvider(item);

            // Both badges are set in each branch so a recycled row never keeps the visibility of
            // its previous item.
            if (item.isMarkRecord()) {
                mBookMarkIconView.setVisibility(View.VISIBLE);
            } else {
                mBookMarkIconView.setVisibility(View.GONE);
            }

            if (item.isUnRead()) {
                mNewIconView.setVisibility(View.VISIBLE);
            } else {
                mNewIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selection notifier
     */
    public interface ISelectionListener {
        /**
         * On item clicked
         *
         * @param reportModel clicked item
         */
        void onItemClicked(BaseHealthReportModel reportModel);
    }


}
