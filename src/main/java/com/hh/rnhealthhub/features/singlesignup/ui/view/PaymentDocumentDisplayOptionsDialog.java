/*
 * A bottom sheet that uses the medical_doc_display_dialog layout, with capture and upload buttons
 * tied to an IPaymentDocumentDisplayDialogCallback. A tap dismisses the sheet and is passed on
 * only when a callback is set and the network is up. The button id then chooses
 * onCaptureRecordClicked or onUploadRecordClicked. A drag to the hidden state also dismisses the
 * dialog.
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

public class PaymentDocumentDisplayOptionsDialog extends BottomSheetDialog implements View.OnClickListener {


    /**
     * A null value means taps just close the sheet.
     */
    private IPaymentDocumentDisplayDialogCallback callback;

    public PaymentDocumentDisplayOptionsDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PaymentDocumentDisplayOptionsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }


    /**
     * This depends on setContentView having run, because the behavior is looked up on the content
     * view's parent container.
     */
    private void setupBottomSheet(View view) {
        BottomSheetBehavior<View> behaviour = BottomSheetBehavior.from((View) view.getParent());
        if (behaviour == null) {
            return;
        }
        behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // A swipe-away hides the sheet, and this turns that into a real dismiss of the
                // dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    PaymentDocumentDisplayOptionsDialog.this.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
    }

    private void init(Context context) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.medical_doc_display_dialog, null);
        setContentView(view);
        // setContentView must come before setupBottomSheet and bindButtons, because both read
        // views that it attaches.
        setupBottomSheet(view);
        bindButtons(view);
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.capture_record_button).setOnClickListener(this);
        view.findViewById(R.id.upload_record_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sheet closes on every tap, before the callback and network checks.
        dismiss();
        if (callback == null) {
            return;
        }
        // With no connection, the user sees a toast and neither callback runs.
        if (!Tools.isNetworkAvailable(getContext())) {
            Tools.showToast(getContext(), getContext().getResources().getString(R.string.connectivity_error));
            return;
        }
        // Ids other than the two bound buttons fall through without effect.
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

    public void setBottomSheetCallback(IPaymentDocumentDisplayDialogCallback callback) {
        this.callback = callback;
    }
}
