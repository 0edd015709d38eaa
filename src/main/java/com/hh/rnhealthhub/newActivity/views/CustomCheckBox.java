/*
 * A checkbox drawn as a filled dot inside a ring instead of the platform box. The platform drawing
 * is skipped because onDraw never calls super. onSizeChanged computes the centre and radii, and
 * onDraw recolors the paints from the checked state only when checkEnable is set. It can also act
 * as a RadioGroup listener, forwarding changes to an optional CheckChangeListener.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.hh.rnhealthhub.R;

public class CustomCheckBox extends CheckBox implements RadioGroup.OnCheckedChangeListener {

    Paint fillPaint = new Paint();
    private int radius, innerRadius;
    private int centerX, centerY;
    private int primaryColor;
    private int innerGap, borderWidth;

    private int checkedColor = Color.BLACK;
    private Paint borderPaint;
    CheckChangeListener checkChangeListener;
    boolean checkEnable = false;

    public CustomCheckBox(Context context) {
        super(context);
        initPaints(context, null);

    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);

    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);

    }

    /**
     * The border is 2dp wide and the gap between ring and dot is 4dp, both converted to pixels
     * once here. Both paints start in the primary color.
     */
    private void initPaints(Context context, AttributeSet attrs) {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        innerGap = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        primaryColor = getResources().getColor(R.color.primaryColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(primaryColor);
        borderPaint.setAntiAlias(true);

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(primaryColor);
        fillPaint.setStyle(Paint.Style.FILL);

    }

    public CheckChangeListener getiCheckChangeListener() {
        return checkChangeListener;
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkChangeListener != null)
            checkChangeListener.onCheckedChanged(group, checkedId);
    }

    /**
     * When checkEnable is false the paints keep their last colors, so checked and unchecked boxes
     * look the same. The dot is drawn in both states.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked()) {
            if (checkEnable) {
                borderPaint.setColor(checkedColor);
                fillPaint.setColor(checkedColor);
            }

        } else {
            if (checkEnable) {
                borderPaint.setColor(primaryColor);
                fillPaint.setColor(primaryColor);
            }
        }

        canvas.drawCircle(centerX, centerY, innerRadius, borderPaint);
        canvas.drawCircle(centerX, centerY, innerRadius - innerGap, fillPaint);
    }

    /**
     * The ring is pulled in by one and a half border widths from the half-size. Example: a 48x48px
     * view with a 4px border gives radius 24 and innerRadius 24 - 4 - 2 = 18. With an 8px inner
     * gap, the dot radius is 18 - 8 = 10.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(w, h) / 2;
        innerRadius = radius - borderWidth - borderWidth / 2;
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }

    public void setiCheckChangeListener(
            CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    interface CheckChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
