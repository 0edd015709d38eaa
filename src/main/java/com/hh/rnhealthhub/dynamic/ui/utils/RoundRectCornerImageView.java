/*
 * Clips an image view's drawing to a rounded rectangle covering the whole view, rebuilding the
 * clip path on each draw from the current size and corner radius.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hh.rnhealthhub.R;

public class RoundRectCornerImageView extends AppCompatImageView {
    private Path clipPath;
    private RectF bounds;
    // corner radius in pixels
    private int radius;

    public RoundRectCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedCorner, 0, 0);
        try {
            // Only this constructor reads the attribute, defaulting to 5; the other two
            // constructors leave radius at 0, which draws square corners until setRadius is
            // called.
            radius = a.getInteger(R.styleable.RoundedCorner_rc_radius, 5);
        } finally {
            a.recycle();
        }
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Resetting first keeps each draw from adding a new rounded rect on top of the previous
        // frame's path.
        clipPath.reset();
        clipPath.addRoundRect(bounds, getRadius(), getRadius(), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    /**
     * Does not invalidate the view, so the new radius shows only on the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
