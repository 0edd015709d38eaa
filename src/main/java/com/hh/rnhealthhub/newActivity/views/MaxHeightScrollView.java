/*
 * A ScrollView whose onMeasure ignores the height the parent offers and instead measures with an
 * AT_MOST spec of maxHeight, so it can be shorter than that value but never taller.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.hh.rnhealthhub.R;

/**
 * Scrollview that can control max height.
 */
public class MaxHeightScrollView extends ScrollView {

    private final int maxHeightLimit = (int) getResources().getDimension(R.dimen.size_200);
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout editor preview, where attribute reading is skipped.
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both the parent's size and mode are replaced, so even an EXACTLY height from the layout
        // is not honoured.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
