/*
 * An ImageView that clips its content to a rounded rectangle of the set radius and paints a filled
 * background circle beneath the image. Callers set the radius and colour, and onDraw applies them
 * on each draw.
 */
package com.hh.rnhealthhub.cache;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.common.Debug;

/**
 * An ImageView with round edges including circular profile circle.
 */
public class UniversalImageView extends ImageView {

    public float radius=0;
    /**
     * Colour 0 is fully transparent, so no circle shows until setCircleBackgroundColor is called.
     */
    private int circleBackgroundColor = 0;
    private Paint circlePaint = new Paint();

    /**
     * Constructor used when creating the view from code.
     * @param context {@link Context}
     */
    public UniversalImageView(Context context) {
        super(context);
        // Only this constructor sets the fill layout, FIT_XY and the paint's style and
        // anti-aliasing; views inflated with attributes keep the Paint defaults.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.FIT_XY);
        circlePaint.setColor(circleBackgroundColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        Debug.print("Marlo HEREE UniversalImageView >>>>>>> ");
    }

    public UniversalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRadius() {
        return radius;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(circleBackgroundColor);
        Path path = new Path();
        path.addRoundRect(
                new RectF(0, 0, getWidth(), getHeight()),
                radius,
                radius,
                Path.Direction.CW
        );
        canvas.clipPath(path);
        // Example: a 100×100 view with radius 50 is clipped to a full circle that the background
        // circle fills exactly. With radius 0 the clip is a plain rectangle and no circle shows.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, circlePaint);
        super.onDraw(canvas);

    }

    /**
     * For setting background colour.
     */
    public void setCircleBackgroundColor(int color) {
        circleBackgroundColor = color;
    }


    /**
     * @param radius Sets corner radius to the specified radius
     */
    public void setRadius(float radius) {
        // Neither setter invalidates the view, so a new value shows on the next draw.
        this.radius = radius;
    }

}
