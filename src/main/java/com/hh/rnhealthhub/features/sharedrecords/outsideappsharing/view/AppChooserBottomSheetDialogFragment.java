/*
 * Bottom sheet that lists installed apps in a grid so the user can pick one to share with. The app
 * list is fetched asynchronously through CustomAppChooser. AppListCallback then posts
 * SetAdapterTask or ShowErrorToast to the UI thread to fill the grid or report failure. A tapped
 * app is passed to whichever of two listener types was set, with the report model attached for the
 * second type. Setters must be called before the sheet creates its view, since onCreateView reads
 * appChooserType.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.AppChooserRecyclerViewAdapter;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.CustomAppChooser;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;

import java.util.ArrayList;
import java.util.List;

public class AppChooserBottomSheetDialogFragment extends BottomSheetDialogFragment implements
        AppChooserRecyclerViewAdapter.ItemClickListener {
    /**
     * Assigned by SetAdapterTask once the app list arrives; null until then.
     */
    AppChooserRecyclerViewAdapter adapter;
    private AppChooserBottomSheetDialogFragment.OnChooserAppClickListener chooserAppClickListener;

    private BaseHealthReportModel reportModel;
    private AppChooserClickListener appChooserClickListener;
    /**
     * The grid shows four apps per row.
     */
    private int spanCount = 4;
    /**
     * Passed to CustomAppChooser only in onCreateView, so changing it after the view exists has no
     * effect on the list shown.
     */
    private boolean appChooserType = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_app_chooser, container, false);
        List<ApplicationData> applicationDataList = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.rvAppChooser);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        // The result arrives via AppListCallback, which holds this fragment and the RecyclerView
        // to install the adapter later.
        CustomAppChooser.getApplicationDataListAsync(getActivity(), appChooserType, new AppListCallback(this, recyclerView));

        return view;
    }

    /**
     * Detaching, whether after a pick or a dismissal, notifies only the OnChooserAppClickListener
     * of a cancel.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (chooserAppClickListener != null) {
            chooserAppClickListener.handleCancelChooserAppClick();
        }
    }

    /**
     * When both listeners are set, only chooserAppClickListener is called; the report model is
     * passed only to AppChooserClickListener.
     */
    @Override
    public void onItemClick(ApplicationData applicationData) {

        if (chooserAppClickListener != null) {
            chooserAppClickListener.handleChooserAppClick(applicationData);
        } else if (appChooserClickListener != null) {
            appChooserClickListener.handleChooserAppClick(applicationData, reportModel);
        }
    }

    public void setChooserAppClickListener(OnChooserAppClickListener chooserAppClickListener) {
        this.chooserAppClickListener = chooserAppClickListener;
    }

    /**
     * Only forwarded to AppChooserClickListener in onItemClick.
     */
    public void setReportModel(BaseHealthReportModel reportModel) {
        this.reportModel = reportModel;
    }

    public void setAppChooserClickListener(AppChooserClickListener appChooserClickListener) {
        this.appChooserClickListener = appChooserClickListener;
    }

    public void setAppChooserType(boolean appChooserType) {
        this.appChooserType = appChooserType;
    }


    public interface AppChooserClickListener {
        void handleChooserAppClick(ApplicationData applicationData, BaseHealthReportModel reportModel);

        void handleCancelChooserAppClick(BaseHealthReportModel reportModel);
    }

    public interface OnChooserAppClickListener {
        void handleChooserAppClick(ApplicationData applicationData);

        void handleCancelChooserAppClick();
    }

    /**
     * Callback CustomAppChooser uses to report the loaded app list or a failure.
     */
    public interface IGetApplicationDataListCallBack {
        void onSuccess(List<ApplicationData> applicationDataList);
        void onFailed();
    }
}
