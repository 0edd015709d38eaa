/*
 * Draws a circular progress ring around a rounded profile image that sits as its child view.
 * setUpUi must run before the first draw, because it creates the Paint that onDraw uses. It also
 * builds the RoundedImageView from the image width and height, so setImageWidth and setImageHeight
 * must be called before it. updateProgress keeps the ring's sweep and the child image's progress
 * state in step. setImageBitmap(String) loads a remote image into the child at the stored size.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.contexts.ApplicationContext;
import com.hh.rnhealthhub.newActivity.task.ProfileImageLoader;

public class CircularImageProgressBar extends LinearLayout {
    int strokeWidth;
    private Paint paint = null;
    private RectF arcRect = new RectF();
    private float progress;
    private int normalColor;
    private int progressColor;
    private RoundedImageView imageView;
    private int imageHeight;
    private int imageWidth;
    private boolean progressActive = false;
    private Context context;

    public CircularImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes();
    }

    public CircularImageProgressBar(Context context) {
        super(context);
        this.context = context;
        initAttributes();
    }

    /**
     * Resets the colors, stroke width and progress to resource defaults, so it undoes any earlier
     * setNormalColor or setStrokWidth call.
     */
    private void initAttributes() {
        normalColor = getResources().getColor(R.color.progile_icon_progress_normal);
        progressColor = getResources().getColor(R.color.progile_icon_progress_progress);
        strokeWidth = Math.round(getResources().getDimension(R.dimen.circular_progress_width));
        progressActive = false;
        progress = 0.00f;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Two passes with the same rectangle: a full circle in normalColor as the track, then an arc
     * from 12 o'clock whose sweep is progress percent of 360 degrees. Example: a 200px view with a
     * 10px stroke gives x = 100, radius = 100 * 0.85 * 1.1 = 93.5 and gap = 5, so the rect runs
     * from 11.5 to 188.5. A progress of 50 then sweeps 180 degrees.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float x = width / 2;
        float y = height / 2;

        float radius = (float) (x * .85);
        radius *= 1.1;

        int strokWidth = strokeWidth;
        int gap = strokWidth / 2;

        paint.setStrokeWidth(strokWidth);
        paint.setAntiAlias(true);
        paint.setColor(normalColor);

        // The rectangle is pulled in by half the stroke so that the stroke's outer edge, and not
        // its centre, lies on the radius.
        arcRect.set(x - radius + gap, y - radius + gap, x + radius - gap, y + radius - gap);

        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcRect, 270, 360, true, paint);

        // Once progress is inactive the arc is drawn in normalColor, so it blends into the track.
        paint.setColor(progressActive ? progressColor : normalColor);
        canvas.drawArc(arcRect, -90, progress * 360 / 100, false, paint);
    }

    /**
     * Forces a square by using the smaller content dimension on both axes and adding the padding
     * back. Example: a 300x200 measure with 10px padding on each side gives content of 280x180,
     * then 180, so the final size is 200x200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int finalWidth, finalHeight;

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        finalWidth = w - getPaddingLeft() - getPaddingRight();
        finalHeight = h - getPaddingTop() - getPaddingBottom();

        int finalDimenstions = finalWidth;

        if (finalWidth > finalHeight) {
            finalDimenstions = finalHeight;
        }
        finalWidth = getPaddingLeft() + finalDimenstions + getPaddingRight();
        finalHeight = getPaddingTop() + finalDimenstions + getPaddingBottom();

        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Restores the default look and redraws. It does not touch the child image.
     */
    public void onPreExecutionSetUp() {
        initAttributes();
        invalidate();
    }

    public void setBitmap(String imagePath) {
        setBitmap(imagePath, null);
    }

    /**
     * Any path that is null, empty or not starting with "http" (checked case-insensitively) hides
     * the child image. The Drawable argument is not used.
     */
    public void setBitmap(String imagePath, Drawable drawable) {
        if (imagePath != null && !imagePath.isEmpty() && imagePath.toLowerCase().startsWith("http")) {
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setDefaultBackground() {
        if (imageView != null)
            imageView.setDefaultBackground();
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (imageView != null)
            imageView.setBitmapImage(bitmap);
        invalidate();
    }

    public void setImageBitmap(Drawable drawable) {
        if (imageView != null)
            imageView.setImageDrawable(drawable);
        invalidate();
    }

    /**
     * Turns the path into a full URL through ApplicationContext.getS3URL and loads it into the
     * child image at the stored width and height. Nothing happens before setUpUi has created the
     * child.
     */
    public void setImageBitmap(String imagePath) {
        if (imageView != null && imagePath != null) {
            ProfileImageLoader profileImageLoader = new ProfileImageLoader(context, imageView, ApplicationContext.getS3URL(imagePath));
            profileImageLoader.setImageWidth(this.imageWidth);
            profileImageLoader.setImageHeight(this.imageHeight);
            profileImageLoader.execute();
        }
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Does not redraw. The new width shows on the next draw, and the padding set in setUpUi keeps
     * the old value.
     */
    public void setStrokWidth(int strokWidth) {
        this.strokeWidth = strokWidth;
    }

    /**
     * Padding equal to the stroke width keeps the child image inside the ring. Calling this again
     * adds another image view.
     */
    public void setUpUi() {

        paint = new Paint();
        arcRect = new RectF();

        imageView = new RoundedImageView(context, imageWidth, imageHeight);
        imageView.setUp();
        addView(imageView);
        setBackgroundColor(Color.TRANSPARENT);
        int padding = strokeWidth;
        setPadding(padding, padding, padding, padding);
    }

    /**
     * A value of 100 or more ends the progress state and resets the ring to 0. Example: 40 gives a
     * 144-degree active arc, and 100 gives an empty, inactive ring.
     */
    public void updateProgress(int progress) {
        this.progress = progress;

        if (this.progress >= 100) {
            progressActive = false;
            this.progress = 0;
        } else {
            progressActive = true;
        }

        if (imageView != null) {
            imageView.setProgressVisible(progressActive);
            // This passes the method argument, not the field, so a value of 100 reaches the image
            // unchanged even though the ring's field was reset to 0.
            imageView.updateProgress(progress);
        }
        invalidate();
    }
}
