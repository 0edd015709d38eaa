/*
 * A bottom sheet with capture and upload buttons. Any button tap first dismisses the sheet. The
 * tap is passed on only when a callback is set and the network is available, and its view id then
 * picks the callback method. Dragging the sheet to hidden also dismisses the dialog.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class MedicalDocumentDisplayOptionsDialog extends BottomSheetDialog implements View.OnClickListener {


    /**
     * While this is null, a button tap only dismisses the sheet.
     */
    private IMedicalDocumentDisplayDialogCallback callback;

    public MedicalDocumentDisplayOptionsDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MedicalDocumentDisplayOptionsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }


    /**
     * Must run after setContentView, because the content view's parent is the sheet container that
     * holds the behavior.
     */
    private void setupBottomSheet(View view) {
        BottomSheetBehavior<View> behaviour = BottomSheetBehavior.from((View) view.getParent());
        if (behaviour == null) {
            return;
        }
        behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Hiding the sheet by a drag also closes the dialog, so no empty dialog is left
                // open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    MedicalDocumentDisplayOptionsDialog.this.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
    }

    private void init(Context context) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.medical_doc_display_dialog, null);
        // This order is needed: the view must be in the sheet before setupBottomSheet reads its
        // parent.
        setContentView(view);
        setupBottomSheet(view);
        bindButtons(view);
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.capture_record_button).setOnClickListener(this);
        view.findViewById(R.id.upload_record_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes first, so the sheet closes even when the tap is not forwarded.
        dismiss();
        if (callback == null) {
            return;
        }
        // When offline, a toast is shown and no callback runs.
        if (!Tools.isNetworkAvailable(getContext())) {
            Tools.showToast(getContext(), getContext().getResources().getString(R.string.connectivity_error));
            return;
        }
        // Any id other than the two buttons is ignored.
        switch (v.getId()) {
            case R.id.capture_record_button: {
                callback.onCaptureRecordClicked();
                break;
            }
            case R.id.upload_record_button: {
                callback.onUploadRecordClicked();
                break;
            }
        }
    }

    public void setBottomSheetCallback(IMedicalDocumentDisplayDialogCallback callback) {
        this.callback = callback;
    }
}
