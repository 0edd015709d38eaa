/*
 * Extends CircleImageView to scale each bitmap to a fixed size before showing it. While a progress
 * value below 100 is set, it draws a translucent disc with a percentage label over the image. The
 * size comes from the constructor, else the layout params, else dimension resources. setUp sizes
 * and colours the label paint, and updateProgress toggles the overlay and redraws.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.hh.rnhealthhub.R;

public class RoundedImageView extends CircleImageView {
    Paint arcPaint, textPaint;
    int padding = 0;
    private boolean progressVisible = false;
    Context context;
    private RectF arcBounds;
    /**
     * Target size for every scaled bitmap. Once resolved from layout params or dimens, the values
     * stay stored for later calls.
     */
    private int progress, width, height;

    public RoundedImageView(Context context, int width, int height) {
        super(context);
        textPaint = new Paint();
        arcPaint = new Paint();
        arcBounds = new RectF();
        progressVisible = false;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * Size order: constructor values if both are positive, else layout params if present and both
     * positive, else the dimens. For example, MATCH_PARENT params (-1) fall through to the dimens.
     * Scaling ignores the aspect ratio and uses no filtering.
     */
    private void setImageViewWidthAndHeight(Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        if (width <= 0 || height <= 0) {

            if (getLayoutParams() != null) {
                width = getLayoutParams().width;
                height = getLayoutParams().height;
                if (width <= 0 || height <= 0) {
                    width = (int) getResources().getDimension(R.dimen.new_profile_icon_width);
                    height = (int) getResources().getDimension(R.dimen.new_profile_icon_height);
                }

                scaledBitmap =
                        Bitmap.createScaledBitmap(bitmap, width, height, false);
            } else {
                width = (int) getResources().getDimension(R.dimen.new_profile_icon_width);
                height = (int) getResources().getDimension(R.dimen.new_profile_icon_height);
                scaledBitmap =
                        Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
        } else {
            scaledBitmap =
                    Bitmap.createScaledBitmap(bitmap, width, height, false);

        }
        setImageBitmap(scaledBitmap);
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressVisible) {
            float w = getWidth();
            float h = getHeight();
            float cx = w / 2;
            float cy = h / 2;
            float baseRadius = (float) (cx * 0.89);
            // The radius is cx * 0.89 * 1.18, about 1.05 * cx. For example, width 100 gives cx 50,
            // baseRadius 44.5 and radius 52.51; after the inset of 5 the arc spans 47.51 each
            // side of the centre.
            float radius = (float) (baseRadius * 1.18);
            // fixed inset of the arc; the text offset below still uses padding
            float inset = 5;
            textPaint.setStrokeWidth(10);
            textPaint.setAntiAlias(true);
            arcBounds.set(cx - radius + inset, cy - radius + inset,
                    cx + radius - inset, cy + radius - inset);
            arcPaint.setAntiAlias(true);
            arcPaint.setAlpha(20);
            // The fill is the half-transparent black given by #80000000.
            arcPaint.setColor(Color.parseColor("#80000000"));
            arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A 360-degree sweep starting at -90 with FILL_AND_STROKE fills the whole disc inside
            // arcBounds.
            canvas.drawArc(arcBounds, -90, 360, false, arcPaint);
            String text = "" + progress + " " + "%";
            // Centres the label horizontally by subtracting half its measured width; width 100 and
            // text width 30 give x = 35. The baseline sits padding/2 below the centre, and padding
            // is 0 until setUp runs.
            canvas.drawText(text, ((getWidth()) / 2)
                            - getTextWidth(text) / 2,
                    ((getHeight()) / 2)
                            + padding / 2, textPaint);
        }

    }

    public void setBitmapImage(Bitmap bitmap) {
        setImageViewWidthAndHeight(bitmap);
    }

    /**
     * Requires positive width and height, from the constructor or an earlier scaling, because
     * Bitmap.createBitmap rejects zero or negative sizes.
     */
    public void setDefaultBackground() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getResources().getColor(R.color.progile_icon_progress_normal));
        setImageViewWidthAndHeight(bitmap);

    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    /**
     * Call before the overlay is shown so the label has its text size, white colour and vertical
     * offset.
     */
    public void setUp() {
        padding = (int) getResources().getDimension(R.dimen.new_profile_icon_padding);
        textPaint.setTextSize(getResources().getDimension(
                R.dimen.new_profile_progress_text_font_size));

        textPaint.setColor(Color.WHITE);
    }

    private int getTextWidth(String text) {
        return (int) textPaint.measureText(text, 0, text.length());
    }

    /**
     * A value of 100 or more hides the overlay and resets progress to 0; anything lower, including
     * negatives, shows it. For example, 45 draws "45 %".
     */
    public void updateProgress(int progress) {
        this.progress = progress;
        if (progress >= 100) {
            progressVisible = false;
            this.progress = 0;
        } else {
            progressVisible = true;
        }
        requestLayout();
        invalidate();
    }
}
