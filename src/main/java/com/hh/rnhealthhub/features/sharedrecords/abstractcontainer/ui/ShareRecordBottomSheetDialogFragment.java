/*
 * Bottom sheet that offers two share options, share via link and select contact, and reports the
 * choice to its host activity through OnShareRecordClickListener. The host is found by casting the
 * attach context, so an activity that does not implement the interface leaves the listener null,
 * and taps then only disable the other option. Tapping one option disables the other, and onStart
 * enables both again each time the sheet starts.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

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

public class ShareRecordBottomSheetDialogFragment  extends BottomSheetDialogFragment implements View.OnClickListener{

    private TextView selectContactView;

    private TextView shareViaLinkView;

    OnShareRecordClickListener  listener;

    private BaseHealthReportModel reportModel;

    /**
     * Needs onCreateView to have run, since both views are assigned there.
     */
    public void bottomViewEnable(){
        shareViaLinkView.setEnabled(true);
        selectContactView.setEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ShareRecordBottomSheetDialogFragment.OnShareRecordClickListener) context;
        } catch (ClassCastException e) {
            Debug.printException(e);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tvShareViaLink:
                selectContactView.setEnabled(false);
                if (listener != null)
                    listener.handleShareViaLinkClick();
                break;

            case R.id.tvSelectContact:
                shareViaLinkView.setEnabled(false);
                if (listener != null)
                    listener.handleSelectContactClick();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View v =  inflater.inflate(R.layout.bottom_sheet_share_record, container, false);
        selectContactView = v.findViewById(R.id.tvSelectContact);
        selectContactView.setOnClickListener(this);
        shareViaLinkView =  v.findViewById(R.id.tvShareViaLink);
        shareViaLinkView.setOnClickListener(this);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        bottomViewEnable();
    }

    public void setReportModel(BaseHealthReportModel reportModel) {
        this.reportModel = reportModel;
    }

    /**
     * Implemented by the host activity; each method is called on each tap of its option while a
     * listener is attached.
     */
    public interface OnShareRecordClickListener {
        void handleShareViaLinkClick();
        void handleSelectContactClick();
    }
}
