/*
 * Shows a bottom sheet with capture, gallery-upload and an optional PDF-upload button, and
 * forwards the tapped choice with the stored appointment id to a registered callback. Each
 * constructor inflates the layout, makes a full swipe-down close the dialog, and wires the
 * buttons. The three-argument constructor sets pdfUploadEnabled before inflating so the PDF button
 * can be hidden. Call setAppointmentId and setBottomSheetCallback before the user taps, since
 * onClick reads both at that moment.
 */
package com.hh.rnhealthhub.features.self_digitization.record_display.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.features.self_digitization.record_display.callback.IRecordDisplayDialogCallback;
import com.hh.rnhealthhub.features.self_digitization.shuffle.view.RecordShuffleActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.util.HashMap;

public class RecordDisplayOptionsDialog extends BottomSheetDialog implements View.OnClickListener{
    private IRecordDisplayDialogCallback callback;
    /**
     * Passed to the callback unchanged; it stays -1 if setAppointmentId is never called.
     */
    private int appointmentId = -1;
    /**
     * Read by setupClickListeners only during construction, so changing it later has no effect;
     * the two- and one-argument constructors leave it true.
     */
    private boolean pdfUploadEnabled = true;

    public RecordDisplayOptionsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecordDisplayOptionsDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        initView(context);
    }

    public RecordDisplayOptionsDialog(RecordShuffleActivity context, boolean pdfUploadEnabled){
        super(context);
        // Must be assigned before initView, because setupClickListeners reads it to decide whether
        // the PDF button is shown.
        this.pdfUploadEnabled = pdfUploadEnabled;
        initView(context);
    }

    private void setupBottomSheetBehavior(View container) {
        // The behavior sits on the parent of the inflated view, which exists only after
        // setContentView has run.
        BottomSheetBehavior<?> from = BottomSheetBehavior.from((View) container.getParent());
        if (from != null) {
            from.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(final @NonNull View view, final int newState) {
                    // Swiping the sheet fully down closes the dialog itself rather than leaving it
                    // open but hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        dismiss();
                }

                @Override
                public void onSlide(final @NonNull View view, final float slideOffset) {

                }
            });
        }
    }

    private void initView(Context context) {
        View container = View.inflate(context, R.layout.record_display_dialog, null);
        setContentView(container);
        // The order matters: setContentView gives the container the parent that
        // setupBottomSheetBehavior looks up.
        setupBottomSheetBehavior(container);
        setupClickListeners(container);
    }

    private void setupClickListeners(final View container) {
        container.findViewById(R.id.capture_record_button).setOnClickListener(this);
        container.findViewById(R.id.upload_record_button).setOnClickListener(this);
        // When PDF upload is disabled, the button is removed from the layout instead of getting a
        // listener.
        if (pdfUploadEnabled)
            container.findViewById(R.id.upload_pdf_button).setOnClickListener(this);
        else
            container.findViewById(R.id.upload_pdf_button).setVisibility(View.GONE);
    }

    /**
     * Every medium is logged under one event name and is told apart only by the Medium value.
     */
    private void trackMediumEvent(String type) {
        HashMap eventTypes = new HashMap();
        eventTypes.put("Medium", type);
        CleverTapHandler.getInstance().pushEventData("Take Picture clicked", eventTypes);
    }

    @Override
    public void onClick(View v) {
        // The sheet closes on any tap, even when no callback is set or the network is down, so a
        // rejected tap leaves no dialog open.
        dismiss();
        if (callback == null)
            return;

        // Without a network the user sees a toast and no callback method runs.
        if(Tools.isNetworkAvailable(getContext()) == false) {
            Tools.showToast(getContext(), getContext().getResources().getString(R.string.connectivity_error));
            return;
        }

        switch (v.getId()){
            case R.id.capture_record_button:
                trackMediumEvent("Camera");
                callback.onCaptureRecordClicked(appointmentId);
                break;
            case R.id.upload_record_button:
                trackMediumEvent("Gallery");
                callback.onUploadRecordClicked(appointmentId);
                break;
            case R.id.upload_pdf_button:
                trackMediumEvent("PDF");
                callback.onUploadPDFClicked(appointmentId);
                break;
            default:
                break;
        }
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBottomSheetCallback(IRecordDisplayDialogCallback callback){
        this.callback = callback;
    }
}
