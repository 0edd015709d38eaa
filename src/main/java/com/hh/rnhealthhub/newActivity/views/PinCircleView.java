/*
 * Draws one filled circle per character of pinText, laid out in pinSize evenly spaced slots across
 * the padded width; setError and setNormal swap the paint color, replace the text and request a
 * redraw, and setPinSize fixes the slot count.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;

public class PinCircleView extends View{
    String pinText = "";
    private int radius;
    int pinSize;
    Paint paint;
    int normalColor;
    int errorColor;

    public PinCircleView(Context context) {
        super(context);
        initPaint();
    }

    public PinCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        radius = getResources().getDimensionPixelOffset(R.dimen.size_7);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        errorColor = ContextCompat.getColor(getContext(), R.color.red);
        normalColor = ContextCompat.getColor(getContext(), R.color.login_button_color);
        paint.setColor(normalColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        int width = getWidth() - getPaddingRight() - getPaddingLeft();
        int height = getHeight();
        int center = height / 2;
        // Width is split into 2 * pinSize - 1 equal parts, one per slot and one per gap. With
        // pinSize 4 and a width of 700, each part is 100 and left steps by 200, so circles center
        // at 50, 250, 450 and 650 past the left padding, each shifted left by half the first
        // character's width.
        int cellCenter = width / ((pinSize * 2) - 1);

        //character widths; the first one offsets each circle
        int length = pinText.length();
        float[] widths = new float[length];
        paint.getTextWidths(pinText, 0, length, widths);

        int i = 0;
        int left = getPaddingLeft();
        // The loop visits pinSize + 1 slots but draws only while i is below the text length, so a
        // text of 2 characters yields 2 circles.
        while (i <= pinSize) {
            if (pinText.length() > i) {
                canvas.drawCircle(cellCenter / 2 + left - widths[0] / 2, center, radius, paint);
            }
            left += cellCenter * 2;
            i++;
        }
    }

    public void setError(String text) {
        paint.setColor(errorColor);
        pinText = text;
        invalidate();
    }

    public void setNormal(String text) {
        paint.setColor(normalColor);
        pinText = text;
        invalidate();
    }

    public void setPinSize(int pinSize) {
        this.pinSize = pinSize;
    }
}
