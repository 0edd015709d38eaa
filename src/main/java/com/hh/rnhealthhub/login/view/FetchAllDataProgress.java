/*
 * Full-size progress panel for a bulk data load. The constructor inflates the layout into the view
 * itself and starts it invisible, and callers reveal it with setWaitLayoutVisibility. Progress
 * arrives either as a raw value with a caption or as a completed/total count turned into a
 * percentage.
 */
package com.hh.rnhealthhub.login.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

public class FetchAllDataProgress extends LinearLayout {

    private final LayoutInflater inflater;
    private View waitLayout;
    private ProgressBar loadDataProgress;
    private TextView progressText;

    public FetchAllDataProgress(Context context, LayoutInflater inflater) {
        super(context);
        this.inflater = inflater;
        init();
    }

    private void inflateViews() {

        // With attach set to true, inflate returns this view itself, so waitLayout and the
        // visibility set below apply to the whole component.
        waitLayout = inflater.inflate(R.layout.view_fetch_all_data_progress_android_go, this, true);
        waitLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadDataProgress = waitLayout.findViewById(R.id.load_data_progress);
        progressText = waitLayout.findViewById(R.id.progress_text);

        waitLayout.setVisibility(INVISIBLE);
    }

    private void init() {
        inflateViews();
    }

    /**
     * Applies the value and caption only when both views were found in the layout; otherwise
     * nothing changes.
     */
    public void setLoadingProgress(int value, String text) {
        if (loadDataProgress != null
                && progressText != null) {
            loadDataProgress.setProgress(value);
            progressText.setText(text);
        }
    }

    public void setWaitLayoutVisibility(int visibility) {
        if (null != waitLayout)
            waitLayout.setVisibility(visibility);
    }

    /**
     * The context must be an Activity, because the bar is made visible on its UI thread.
     */
    public void updateProgress(final long completed, final long total, final String message) {
        if (loadDataProgress != null) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadDataProgress.setVisibility(VISIBLE);
                }
            });

            // Percentage of completed over total, rounded: 3 of 8 gives 300 / 8 = 37.5, which
            // rounds to 38.
            int percentage = Math.round(((float) completed * 100) / total);
            loadDataProgress.setProgress(percentage);
        }
    }
}
