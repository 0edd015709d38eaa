package com.hh.rnhealthhub.newActivity.customComponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with a pinch and, while zoomed, pans with a drag. The zoom scales the view
 * about its centre (its parent clips it) between the minimum and maximum zoom; 1 is the image as
 * laid out. A tap still reaches the click listener, and every move is reported to the
 * OnTouchImageViewListener.
 */
public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private float currentZoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private OnTouchImageViewListener touchImageViewListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float lastRawX, lastRawY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(currentZoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Panning follows the raw (screen) position, which the view's own scale and translation
        // do not change.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && isZoomed()) {
                panTo(getTranslationX() + event.getRawX() - lastRawX, getTranslationY() + event.getRawY() - lastRawY);
            }
            if (touchImageViewListener != null) {
                touchImageViewListener.onMove();
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // Follow the finger that stays down; local offsets times the scale give the raw offset.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastRawX = event.getRawX() + (event.getX(keep) - event.getX(0)) * getScaleX();
            lastRawY = event.getRawY() + (event.getY(keep) - event.getY(0)) * getScaleY();
        } else {
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
        }
        return true;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    public boolean isZoomed() {
        return currentZoom != 1f;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float zoom) {
        currentZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        setScaleX(currentZoom);
        setScaleY(currentZoom);
        panTo(getTranslationX(), getTranslationY());
    }

    public void resetZoom() {
        setZoom(1f);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    /**
     * Keeps the scaled image covering the view: with zoom z, each edge may move at most
     * (z - 1) / 2 of the view's size.
     */
    private void panTo(float x, float y) {
        float maxX = Math.max(0f, (currentZoom - 1f) * getWidth() / 2f);
        float maxY = Math.max(0f, (currentZoom - 1f) * getHeight() / 2f);
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }
}
