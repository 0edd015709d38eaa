/*
 * Shows two sharing choices for one report, selecting a contact or sharing via a link, and passes
 * the report to a ReportShareClickListener when one is tapped. Tapping a choice disables the other
 * so both flows cannot start together. onStart and the public bottomViewEnable turn both back on.
 * Model and callback come from newInstance, and only an activity callback, with its model, is
 * carried across recreation by onSaveInstanceState and onCreate.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

public class ReportShareBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String REPORT_MODEL = "reportModel";

    private TextView selectContactView, shareViaLinkView;
    private BaseHealthReportModel reportModel;
    private ReportShareClickListener callback;

    public interface ReportShareClickListener {
        public void handleSelectContactClick(BaseHealthReportModel reportModel);
        public void handleShareViaLinkClick(BaseHealthReportModel reportModel);
    }

    /**
     * Model and callback are held in plain fields, not in the arguments bundle. A sheet opened with
     * the host screen as callback keeps its model in the saved state, and a recreated one gets the
     * host back as callback in onCreate.
     */
    public static ReportShareBottomSheetDialogFragment newInstance(BaseHealthReportModel reportModel, ReportShareClickListener callback) {
        ReportShareBottomSheetDialogFragment fragment = new ReportShareBottomSheetDialogFragment();
        fragment.setReportModel(reportModel);
        fragment.setmCallback(callback);
        return fragment;
    }

    /**
     * Re-enables both choices. The views exist only after onCreateView, so this must not be called
     * earlier.
     */
    public void bottomViewEnable() {
        shareViaLinkView.setEnabled(true);
        selectContactView.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // The tapped view stays enabled and only the other choice is blocked, so tapping the same
        // choice again calls the callback again.
        switch (view.getId()) {
            case R.id.tvSelectContact:
                shareViaLinkView.setEnabled(false);
                if (callback != null) {
                    callback.handleSelectContactClick(reportModel);
                }
                break;
            case R.id.tvShareViaLink:
                selectContactView.setEnabled(false);
                if (callback != null) {
                    callback.handleShareViaLinkClick(reportModel);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(REPORT_MODEL)) {
            reportModel = (BaseHealthReportModel) savedInstanceState.getSerializable(REPORT_MODEL);
            // The cast relies on the save rule: the key is written only when the callback was the
            // activity itself, so the recreated activity implements the listener.
            callback = (ReportShareClickListener) requireActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any other callback (the bottom bar's) cannot be restored, so no model is kept for it.
        if (callback == getActivity()) {
            outState.putSerializable(REPORT_MODEL, reportModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_share_record, container, false);

        selectContactView = view.findViewById(R.id.tvSelectContact);
        selectContactView.setOnClickListener(this);
        shareViaLinkView = view.findViewById(R.id.tvShareViaLink);
        shareViaLinkView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the sheet becomes visible, clearing any disable left by an earlier tap.
        bottomViewEnable();
    }

    public void setReportModel(BaseHealthReportModel reportModel) {
        this.reportModel = reportModel;
    }

    /**
     * A callback set here that is not the activity is not restored after recreation.
     */
    public void setmCallback(ReportShareClickListener callback) {
        this.callback = callback;
    }

}
