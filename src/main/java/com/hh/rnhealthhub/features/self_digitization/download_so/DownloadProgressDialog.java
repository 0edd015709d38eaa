/*
 * A borderless, non-cancelable dialog that shows a download percentage as both a line bar and a
 * formatted text label. Callers create it, show it, and then push values through setProgress.
 */
package com.hh.rnhealthhub.features.self_digitization.download_so;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.common.LineProgressBar;

public class DownloadProgressDialog extends Dialog {
    private LineProgressBar progressBar = null;
    private TextView progressText = null;

    public DownloadProgressDialog(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.download_progressbar, null);
        progressBar = v.findViewById(com.galsavik.hh.doctor.R.id.progressBar);
        progressBar.setBackPaintColor(getContext().getResources().getColor(R.color.black_transparent2));
        progressText = v.findViewById(R.id.progressText);
        // The no-title feature must be requested before setContentView, which Android requires for
        // window features. The transparent window background leaves only the inflated layout
        // visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(v);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        // Values outside 0–100 are ignored, so both views keep their last state. For 75, the bar
        // moves to 75 and the label shows the progress string formatted with 75.
        if (progress >= 0 && progress <= 100) {
            progressBar.setProgress(progress);
            progressText.setText(getContext().getString(R.string.progress, progress));
        }
    }
}
