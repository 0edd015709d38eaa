package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its children left to right and wraps them onto a new line
 * when the next child does not fit into the available width.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Holds the horizontal and vertical spacing applied after a child.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Added after a child's right edge; it only affects where the next child on the same line
         * starts.
         */
        public final int horizontal_spacing;
        /**
         * Added to the child's measured height when the line height is computed.
         */
        public final int vertical_spacing;

        public LayoutParams(int horizontal_spacing, int vertical_spacing) {
            // Width and height are passed as 0 because onMeasure ignores them and measures each
            // child at most the container width.
            super(0, 0);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }

    /**
     * Filled by onMeasure with one entry per line and read by onLayout, so layout relies on the
     * last measure pass having seen the same visible children.
     */
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param p the params to check
     * @return true if the params are FlowLayout params, else false
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast every child's params to this class, so only this type is
        // accepted.
        if (p instanceof LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * @return layout params with a spacing of 1 in both directions
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets a spacing of 1 pixel in both directions.
        return new LayoutParams(1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(1, 1);
    }

    /**
     * Places the visible children line by line, using the line heights
     * collected during measuring.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int currentLineHeightIndex = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // GONE children take no space and never start a line, the same rule onMeasure uses, so
            // line indices stay aligned.
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

                // Wrap to next line
                if (childLeft + childWidth > width - getPaddingRight()) {
                    childLeft = getPaddingLeft();
                    // Stored line heights already include vertical_spacing, so stepping down by
                    // one entry leaves the gap between lines.
                    childTop += lineHeights.get(currentLineHeightIndex);
                    currentLineHeightIndex++;
                }

                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                // The spacing is added even after the last child of a line; it only feeds the wrap
                // test for the next child.
                childLeft += childWidth + layoutParams.horizontal_spacing;
            }
        }
    }

    /**
     * Measures the children, records the height of every line and sizes
     * this layout to fit them within the given constraints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childOffsetHorizontal = getPaddingLeft() + getPaddingRight();
        int childOffsetVertical = getPaddingTop() + getPaddingBottom();
        // Children are later measured AT_MOST this width, which excludes the padding.
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec) - childOffsetHorizontal;
        int containerHeight = MeasureSpec.getSize(heightMeasureSpec) - childOffsetVertical;

        int count = getChildCount();

        // Cleared each pass because the layout may be measured several times before onLayout runs.
        lineHeights.clear();

        int maxLineHeight = 0;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        int childHeightMeasureSpec;

        // Under AT_MOST each child is capped at the available height; otherwise children choose
        // their own height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

                child.measure(MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                int childWidth = child.getMeasuredWidth();

                // Wrap to next line
                if (childLeft + childWidth > containerWidth + getPaddingLeft()) {
                    childLeft = getPaddingLeft();
                    lineHeights.add(maxLineHeight);
                    childTop += maxLineHeight;
                    maxLineHeight = 0;
                }

                int childHeight = child.getMeasuredHeight() + layoutParams.vertical_spacing;

                if (childHeight > maxLineHeight) {
                    maxLineHeight = childHeight;
                }

                childLeft += childWidth + layoutParams.horizontal_spacing;
            }
        }

        // The last line is never closed by a wrap, so it is recorded here; with no visible
        // children the list holds a single 0.
        lineHeights.add(maxLineHeight);

        // The full available width is reported whatever the content.
        int wantedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wantedHeight;

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Vertical padding plus every line, e.g. padding 10 on each side with lines of 48 and 30 gives 98.
            wantedHeight = childTop + maxLineHeight + getPaddingBottom();
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // The content height is clamped to the available height.
            int wantedHeightNaive = childTop + maxLineHeight + getPaddingBottom();

            if (wantedHeightNaive < MeasureSpec.getSize(heightMeasureSpec)) {
                wantedHeight = wantedHeightNaive;
            } else {
                wantedHeight = MeasureSpec.getSize(heightMeasureSpec);
            }
        } else {
            // EXACTLY: the given size.
            wantedHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(wantedWidth, wantedHeight);
    }
}
