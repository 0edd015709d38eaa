/*
 * Provides a self-toggling checkable text row for filter lists. Every constructor runs
 * configureView, which sets text size, colors, padding, the check-mark drawable and a one-pixel
 * separator paint. It also registers the view as its own click listener, so each tap flips the
 * checked state. Changes go through setChecked, which reports to an optional listener, mirrors the
 * value into the selected state, and then updates the checked state. onDraw adds a top separator
 * line when separatorRequired is set.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightCheckedTextView;
import com.hh.rnhealthhub.utils.StyleHelper;

public class FilterUbuntuLightCheckedTextView extends UbuntuLightCheckedTextView implements View.OnClickListener {

    private OnCheckedChangeListener checkedChangeListener = null;

    private Context context;

    public boolean separatorRequired;

    private Paint separatorPaint;

    public FilterUbuntuLightCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        configureView();
    }

    public FilterUbuntuLightCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configureView();
    }

    public FilterUbuntuLightCheckedTextView(Context context) {
        super(context);
        this.context = context;
        configureView();
    }

    private void configureView() {
        setClickable(true);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18));
        setTextColor(getResources().getColorStateList(R.color.shared_with_me_text_selector));
        StyleHelper.setPadding(this, 10);
        setOnClickListener(this);
        setCheckMarkDrawable(R.drawable.check_uncheck_selector2);
        setGravity(Gravity.CENTER_VERTICAL);
        separatorPaint = new Paint();

        separatorPaint.setColor(getResources().getColor(R.color.gray_light2));
        separatorPaint.setStyle(Paint.Style.STROKE);
        separatorPaint.setStrokeWidth(1);
    }

    @Override
    public void onClick(View view) {
        setChecked(!isChecked());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (separatorRequired) {
            // Draws a horizontal line along the top edge from x = 1 to width - 1 (1 to 99 on a
            // 100-pixel-wide row), before the text is drawn over it.
            canvas.drawLine(1, 0, this.getWidth() - 1, 0, separatorPaint);
        }
        super.onDraw(canvas);
    }

    public void resetCheckedState() {
        setChecked(false);
    }

    /**
     * The listener runs before the state changes, so isChecked still returns the old value during
     * the callback; it fires on every call, even when the value is unchanged, including calls from
     * resetCheckedState.
     */
    @Override
    public void setChecked(boolean checked) {
        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(this, checked);
        setSelected(checked);
        super.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Applies one pixel value to all four sides.
     */
    public void setPadding(int paddingPixels) {
        setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FilterUbuntuLightCheckedTextView checkedTextView, boolean isChecked);
    }
}
