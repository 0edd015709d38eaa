/*
 * Shows the list of reports and folders in a RecyclerView and hands creating and filling each row
 * to a grid or list helper, chosen from the listener's display mode. setDisplayMode must run
 * before the first holder is created, since onCreateViewHolder forwards to that helper. After the
 * helper binds a row, the adapter sets the row's selection overlay from the listener's choice-mode
 * answers and the model's lock flag. Clicks come back from the helper and go on to the listener,
 * and upload-progress updates find their row by to-be-uploaded record id.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import java.util.ArrayList;
import java.util.List;

public class MyReportAdapter extends RecyclerView.Adapter<BaseReportViewHolder> {
    /**
     * Supplies the display mode and choice-mode state read on every bind, and receives item, long
     * and options clicks.
     */
    protected ISelectionListener mListener;
    /**
     * Backing list; updateData and emptyData replace its contents in place, so the same list
     * object lives as long as the adapter.
     */
    protected List<BaseHealthReportModel> mReportsList = new ArrayList<BaseHealthReportModel>();
    private Context mContext;
    /**
     * Grid or list helper set by setDisplayMode; it stays null until that method runs with a known
     * mode.
     */
    private IBaseAdapterView mAdapterView;

    public MyReportAdapter(Context context, ISelectionListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public BaseReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The helper turns viewType, which is the model's getType value, into a holder.
        return mAdapterView.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseReportViewHolder holder, int position) {
        BaseHealthReportModel model = mReportsList.get(position);
        mAdapterView.onBindViewHolder(holder, position, model);
        // The cast below must match the helper that created the holder, so a mode change needs
        // setDisplayMode before rows are rebound.
        View selectionView = null;
        // 0 = grid display mode, 1 = list display mode
        if (mListener.getDisplayMode() == MyReportsPresenter.GRID) {
            MyReportGridAdapterView.ReportGridViewHolder gridViewHolder = (MyReportGridAdapterView.ReportGridViewHolder) holder;
            selectionView = gridViewHolder.mSelectionView;
        } else if (mListener.getDisplayMode() == MyReportsPresenter.LIST) {
            MyReportListAdapterView.ReportListViewHolder listViewHolder = (MyReportListAdapterView.ReportListViewHolder) holder;
            selectionView = listViewHolder.mSelectionView;
        } else {
            // An unknown mode skips the overlay update, leaving whatever the helper set.
            return;
        }
        // Runs after the helper's bind and overrides the overlay visibility that the grid holder
        // set from its selected, locked or uploading state.
        handleSelectionView(selectionView, model);
    }

    protected void handleSelectionView(View v, BaseHealthReportModel model) {
        // Locked rows always show the overlay; otherwise it needs both a choice candidate and
        // choice mode on, so a candidate with choice mode off gets GONE.
        int visibility = (mListener.isChoiceModeCandidate(model) && mListener.isChoiceModeEnabled()) || model.isLocked() ? View.VISIBLE : View.GONE;
        v.setVisibility(visibility);
    }

    @Override
    public int getItemViewType(int position) {
        if (mReportsList == null && mReportsList.isEmpty()) {
            return -1;
        } else {
            return mReportsList.get(position).getType();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return (mReportsList != null && !mReportsList.isEmpty()) ? mReportsList.size() : 0;
    }

    public Context getContext() {
        return mContext;
    }

    public void updateData(List<BaseHealthReportModel> reportModels) {
        // A null or empty list is ignored, so the current rows stay; emptyData is the way to clear
        // them.
        if (reportModels != null && reportModels.size() >= 1) {
            mReportsList.clear();
            mReportsList.addAll(reportModels);
            notifyDataSetChanged();
        }
    }

    protected void onItemClicked(View view, BaseHealthReportModel model, int position) {
        if (mListener != null) {
            mListener.onItemClicked(model);
            if (mListener.isChoiceModeEnabled()) {
                // Rebinds only the clicked row so its overlay shows the new selection; outside
                // choice mode nothing is redrawn.
                notifyItemChanged(position, null);
            }
        }
    }

    public void onLongClicked(View view, BaseHealthReportModel model, int position) {
        mListener.onLongClicked(view, model, position);
        // Always rebinds the row, because a long click can switch choice mode on or select this
        // item.
        notifyItemChanged(position, null);
    }

    /**
     * The helper receives this adapter so it can read the context and send clicks back here.
     */
    public void setDisplayMode() {
        if (mListener.getDisplayMode() == MyReportsPresenter.GRID) {
            mAdapterView = new MyReportGridAdapterView(this);
        } else if (mListener.getDisplayMode() == MyReportsPresenter.LIST) {
            mAdapterView = new MyReportListAdapterView(this);
        } else {
            return;
        }
    }

    public void onOptionsItemClicked(BaseHealthReportModel model) {
        // Options taps are dropped while choice mode is on.
        if (!mListener.isChoiceModeEnabled()) {
            mListener.onOptionsItemSelected(model);
        }
    }

    public interface ISelectionListener {
        void onItemClicked(BaseHealthReportModel model);

        void onLongClicked(View view, BaseHealthReportModel model, int position);

        boolean isChoiceModeCandidate(BaseHealthReportModel baseHealthReportModel);

        boolean isChoiceModeEnabled();

        void showHideAddFloatingActionButton(boolean show);

        int getDisplayMode();

        void isEndOfListReached(boolean bValue);

        void onOptionsItemSelected(BaseHealthReportModel model);
    }

    ///// Code related to Uploading Progress /////

    private int findModelPosition(BaseHealthReportModel model) {
        // Linear scan that returns the index of the first row whose to-be-uploaded record id
        // matches, or -1 when nothing matches or the input is empty.
        if (mReportsList == null || mReportsList.isEmpty() || model == null) {
            return -1;
        }

        int position = -1;
        for (final BaseHealthReportModel currentModel : mReportsList) {
            position++;
            if (currentModel.getToBeUploadedRecordId() == model.getToBeUploadedRecordId()) {
                return position;
            }
        }

        return -1;
    }

    /**
     * Copies the reported progress onto the matching row and marks it uploading; a value below 0
     * or at 100 and above ends the upload.
     */
    public void updateUploadProgress(BaseHealthReportModel reportModel, int retryPos, int completePos) {
        int position = findModelPosition(reportModel);
        if (position != -1) {
            int progress = reportModel.getToBeUploadedProgress();
            BaseHealthReportModel item = mReportsList.get(position);
            item.setToBeUploaded(true);
            item.setToBeUploadedProgress(progress);
            if (progress < 0 || progress >= 100) {
                // Only exactly 100 also refreshes completePos; with -1 the upload flag is cleared
                // but that row is not refreshed, and with 50 the row stays uploading.
                if (progress == 100) {
                    notifyItemChanged(completePos);
                }
                item.setToBeUploaded(false);
            }
            notifyItemChanged(position);
        }
    }

    public void emptyData() {
        mReportsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show on screen only after a notify
     * call.
     */
    public List<BaseHealthReportModel> getReportList() {
        return mReportsList;
    }

    public interface IBaseAdapterView {
        /**
         * View-type values matched against the model's getType when holders are created and bound.
         */
        int FOLDER_VIEW = 1;
        int RECORD_VIEW = 2;

        BaseReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        void onBindViewHolder(@NonNull BaseReportViewHolder holder, int position, BaseHealthReportModel model);
    }

}
