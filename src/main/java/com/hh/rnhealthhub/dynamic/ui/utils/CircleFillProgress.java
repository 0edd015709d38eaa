/*
 * Draws a circle that fills from the bottom in one color as progress rises and shows the rest in a
 * second color, with the progress value as centered text on top. onMeasure sizes the view and
 * stores the whole measured area as the arc bounds. onDraw turns progress/max into a fill height
 * and then into arc angles. Every setter calls the overridden invalidate, which rebuilds the text
 * paint before the redraw.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.hh.rnhealthhub.R;

public class CircleFillProgress extends View {
    /**
     * Set in onMeasure to the full measured area, so a non-square view draws an oval.
     */
    private RectF arcRect = new RectF();
    private Paint arcPaint;
    private int finishedColor;
    private int max;
    private Paint textPaint;
    private int progress = 0;
    private int textColor;
    private float textSize;
    private int unfinishedColor;
    private String prefixText = "";
    private String suffixText = "%";

    private final int defaultMax = 100;
    private final int defaultMin = 0;
    private final int suggestedSize;

    public CircleFillProgress(Context context) {
        this(context, null);
    }

    public CircleFillProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFillProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // arcPaint must exist before setMax, because setMax calls invalidate, which calls
        // initPaints, and initPaints sets anti-aliasing on arcPaint.
        arcPaint = new Paint();
        setMax(defaultMax);
        setProgress(defaultMin);
        suggestedSize = (int) getResources().getDimension(R.dimen.size_100);
        // Colors and text size are loaded before the final initPaints so the text paint gets real
        // values; the paints built by the earlier invalidate calls still hold zero color and size.
        initColors();
        initPaints();
    }

    private void initColors() {
        textColor = getResources().getColor(R.color.white);
        textSize = getResources().getDimension(R.dimen.text_size_14);
        finishedColor = getResources().getColor(R.color.blue_transparent);
        unfinishedColor = getResources().getColor(R.color.black_transparent_loading);
    }


    private void initPaints() {
        // A fresh text paint is built on every call, so each invalidate picks up the current
        // textColor and textSize.
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        arcPaint.setAntiAlias(true);
    }

    /**
     * Returns what text should be displayed.
     */
    private String getDrawText() {
        return getPrefixText() + getProgress() + getSuffixText();
    }

    /**
     * Returns the filled color.
     */
    private int getFinishedColor() {
        return finishedColor;
    }

    /**
     * Returns the max progress that the circle can be.
     */
    private int getMax() {
        return max;
    }

    /**
     * Returns what text should be shown before progress.
     */
    private String getPrefixText() {
        return prefixText;
    }

    /**
     * Returns the current progress.
     */
    private int getProgress() {
        return progress;
    }

    /**
     * Returns the progress as a fraction of the max.
     */
    private float getProgressPercentage() {
        return ((float) getProgress()) / ((float) getMax());
    }

    /**
     * Returns what text should be shown after progress.
     */
    private String getSuffixText() {
        return suffixText;
    }

    /**
     * Returns the current un-filled color.
     */
    private int getUnfinishedColor() {
        return unfinishedColor;
    }

    /**
     * Sets the max progress that the circle can be.
     */
    private void setMax(int max) {
        // Zero or negative values are ignored and the previous max stays, which keeps the
        // divisions by max away from zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Sets what text should be shown before progress.
     */
    private void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        invalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return suggestedSize;
    }


    @Override
    protected int getSuggestedMinimumWidth() {
        return suggestedSize;
    }

    @Override
    public void invalidate() {
        initPaints();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The share of the view height covered by progress; e.g. progress 25 of max 100 on a
        // 200-pixel-high view gives 50.
        float fillHeight = (((float) getProgress()) / ((float) getMax())) * ((float) getHeight());
        float radius = getWidth() / 2.0f;
        // Half-angle in degrees of the filled segment, from acos((r - h) / r). On a 100 by 100
        // view at half progress, r = 50 and h = 50 give acos(0) = 90, so the fill spans 180
        // degrees. Zero progress gives 0, and full progress on a square view gives 180.
        float angleCoffecent = (float) (Math.acos((radius - fillHeight) / radius) * 180.0 / Math.PI);
        float newAngle = 2.0f * angleCoffecent;

        // The unfinished arc skips the filled span around the bottom (90 degrees points straight
        // down). With useCenter false and the default fill style, it fills the segment cut off by
        // the chord. At half progress it starts at 180 and sweeps 180, covering the top half.
        arcPaint.setColor(getUnfinishedColor());
        canvas.drawArc(
                arcRect,
                angleCoffecent + 90,
                360 - newAngle,
                false,
                arcPaint
        );

        // The finished arc is placed around the top and then rotated 180 degrees about the center,
        // so it lands centered on the bottom. save and restore keep the rotation off the text.
        canvas.save();
        canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        arcPaint.setColor(getFinishedColor());
        canvas.drawArc(
                arcRect,
                270 - angleCoffecent,
                newAngle,
                false,
                arcPaint
        );
        canvas.restore();
        String text = getDrawText();
        if (!TextUtils.isEmpty(text)) {
            // ascent is negative, so subtracting this sum moves the baseline down to center the
            // text. The vertical center is taken from the width, which equals the height only on a
            // square view.
            float textHeight = textPaint.descent() + textPaint.ascent();
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2.0f, (getWidth() - textHeight) / 2.0f, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the suggested size under an UNSPECIFIED spec, the spec size under
        // EXACTLY, and the smaller of the two under AT_MOST.
        int widthSize = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int left = 0;
        int top = 0;
        int right = widthSize;
        int bottom = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        arcRect.set((float) left, (float) top, (float) right, (float) bottom);
        setMeasuredDimension(right, bottom);
    }

    /**
     * Sets the progress of the circle.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // Values above max wrap around by remainder: with max 100, 150 becomes 50 and 200 becomes
        // 0, while exactly 100 is kept.
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    /**
     * Sets what text should be shown after progress.
     */
    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }
}
