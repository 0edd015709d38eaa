/*
 * Bottom sheet offering two share choices, picking a contact or sharing via a link, that forwards
 * the tap to the host activity. The host becomes the listener when the fragment attaches; if the
 * host does not implement OnShareRecordClickListener, the cast failure is only logged. Tapping one
 * choice disables the other, and onStart re-enables both each time the sheet starts.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

public class ShareRecordBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private TextView selectContactButton;
    private TextView shareViaLinkButton;
    OnShareRecordClickListener clickListener;

    /**
     * Implemented by the host activity, with one method per share choice.
     */
    public interface OnShareRecordClickListener {
        void handleSelectContactClick();

        void handleShareViaLinkClick();
    }

    /**
     * Re-enables both choices after a tap has disabled one. onStart calls it, so the buttons must
     * already exist.
     */
    public void bottomViewEnable() {
        shareViaLinkButton.setEnabled(true);
        selectContactButton.setEnabled(true);
    }

    private BaseHealthReportModel reportModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {

            clickListener = (OnShareRecordClickListener) context;
        } catch (ClassCastException e) {
            Debug.printException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The other choice is disabled before the host is told, so it cannot also be tapped. With
        // a null listener, the tap only disables that button.
        switch (v.getId()) {
            case R.id.tvSelectContact:
                shareViaLinkButton.setEnabled(false);
                if (clickListener != null) {
                    clickListener.handleSelectContactClick();
                }
                break;
            case R.id.tvShareViaLink:
                selectContactButton.setEnabled(false);
                if (clickListener != null) {
                    clickListener.handleShareViaLinkClick();
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The buttons exist only after this runs, so bottomViewEnable cannot be used before the
        // view is created.
        View view = inflater.inflate(R.layout.bottom_sheet_share_record, container, false);
        selectContactButton = view.findViewById(R.id.tvSelectContact);
        selectContactButton.setOnClickListener(this);
        shareViaLinkButton = view.findViewById(R.id.tvShareViaLink);
        shareViaLinkButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        bottomViewEnable();
    }

    public void setReportModel(BaseHealthReportModel reportModel) {
        this.reportModel = reportModel;
    }
}
