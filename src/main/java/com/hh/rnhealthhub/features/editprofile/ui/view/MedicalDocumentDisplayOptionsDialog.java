/*
 * Shows a bottom sheet with capture-record and upload-record buttons and turns a tap into a call
 * on an IMedicalDocumentDisplayDialogCallback. Both constructors inflate the same layout, hook a
 * sheet state callback that dismisses the dialog once the sheet is dragged hidden, and register
 * this dialog as the click listener of both buttons. A tap dismisses the dialog first, then calls
 * the callback only if one was set through setBottomSheetCallback and the network is available;
 * without network it shows a connectivity toast instead.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class MedicalDocumentDisplayOptionsDialog extends BottomSheetDialog implements
        View.OnClickListener {
    private IMedicalDocumentDisplayDialogCallback callback;

    public MedicalDocumentDisplayOptionsDialog(@NonNull Context context) {
        super(context);
        initContentView(context);
    }

    public MedicalDocumentDisplayOptionsDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        initContentView(context);
    }

    private void initContentView(Context context) {
        // Inflated with no parent; setContentView then places it in the sheet container, which is
        // why the parent lookup in setupBottomSheetCallback must come after this call.
        View view = View.inflate(context, R.layout.medical_doc_display_dialog, null);
        setContentView(view);
        setupBottomSheetCallback(view);
        bindClickListeners(view);
    }

    private void bindClickListeners(View view) {
        view.findViewById(R.id.capture_record_button).setOnClickListener(this);
        view.findViewById(R.id.upload_record_button).setOnClickListener(this);
    }

    private void setupBottomSheetCallback(View view) {
        // The content view's parent is the sheet container that carries the BottomSheetBehavior.
        View parent = ((View)view.getParent());
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissed before any check, so the sheet closes even when the tap leads to no callback.
        dismiss();

        if (callback == null) {
            return;
        }

        // The network is checked only when a callback exists, so with no callback no toast appears
        // either.
        if (!Tools.isNetworkAvailable(getContext())) {
            Tools.showToast(getContext(),
                    getContext().getResources().getString(R.string.connectivity_error));
            return;
        }
        // Ids other than the two buttons fall through with no call.
        switch (view.getId()) {
            case R.id.capture_record_button:
                callback.onCaptureRecordClicked();
                break;
            case R.id.upload_record_button:
                callback.onUploadRecordClicked();
                break;
        }
    }

    public void setBottomSheetCallback(IMedicalDocumentDisplayDialogCallback callback) {
        this.callback = callback;
    }
}
