/*
 * A button that shows an image and, when clicked, can swap it for a circular progress view until
 * resetProgressState brings the image back. Both views fill the RelativeLayout and sit on top of
 * each other, so visibility alone decides which one shows. The view listens to its own clicks and
 * keeps the caller's listener in a separate field, so every click first passes the disabled and
 * showProgress checks in onClick.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.utils.RLM;

public class ProgressButton2 extends RelativeLayout implements View.OnClickListener {
    private ImageView        imageView;
    private JProgressCircularView progressView;

    private boolean               disabled     = false;
    private boolean               showProgress = true;
    private OnClickListener       clickListener;

    private int imageResId;

    public ProgressButton2(Context context, int imageResId) {
        super(context);

        this.imageResId = imageResId;

        initViews();
    }

    private void initViews() {
        imageView = new ImageView(getContext());
        imageView.setImageResource(imageResId);
        RLM.addFullInParent(this, imageView);

        progressView = new JProgressCircularView(getContext());
        progressView.setVisibility(View.GONE);
        RLM.addFullInParent(this, progressView);

        // This calls super because the overridden setOnClickListener only stores its argument;
        // going through it would register nothing.
        super.setOnClickListener(this);
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public void onClick(View v) {
        // While disabled, nothing happens: no progress and no callback. Progress starts before the
        // listener runs, so the listener can call resetProgressState straight away to undo it.
        if (!disabled) {
            if (showProgress) startProgress();
            if (clickListener != null) clickListener.onClick(v);
        }
    }

    public void resetProgressState() {
        imageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        progressView.stop();
    }

    public void setDisabledState(boolean disabled) {
        // Disabling dims only the image, to 20% alpha; the progress view keeps its look, and
        // clicks are ignored through the flag.
        imageView.setAlpha(disabled ? .2f : 1);
        this.disabled = disabled;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is only stored here; the real View listener stays this object, set in
        // initViews, and onClick forwards to it.
        this.clickListener = l;
    }

    public void setProgressMargin(int l, int t, int r, int b) {
        RLM.setMargin(progressView, l, t, r, b);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void updateProgressStyle(int animSpeed, int dotStartSize, int dotMaxSize) {
        progressView.updateParams(animSpeed, dotStartSize, dotMaxSize);
    }

    private void startProgress() {
        imageView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.start();
    }

    public void updateImage(int imageResId) {
        this.imageResId = imageResId;
        // imageResId is kept in step with the image shown.
        imageView.setImageResource(imageResId);
    }
}
