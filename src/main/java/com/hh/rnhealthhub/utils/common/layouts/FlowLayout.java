/*
 * Lays children out left to right and starts a new line when the next child would pass the right
 * padding edge. onMeasure measures each visible child, records every line's height in lineHeights
 * and chooses the layout's own size. onLayout then walks the children again with the same wrapping
 * rule and reads those heights to move down line by line, so it relies on the latest onMeasure.
 * Spacing comes from each child's FlowLayout.LayoutParams, the only params type accepted.
 */
package com.hh.rnhealthhub.utils.common.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * horizontal_spacing is added after a child's width, and vertical_spacing to its height when a
     * line height is worked out; the base 0x0 size is never read.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int horizontal_spacing;
        public final int vertical_spacing;

        public LayoutParams(int horizontal_spacing, int vertical_spacing) {
            super(0, 0);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }

    /**
     * One entry per line, rebuilt on each measure and read by index in onLayout.
     */
    private List<Integer> lineHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get 1px spacing both ways.
        return new FlowLayout.LayoutParams(1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Any params passed in are replaced, so their sizes and values are dropped for the 1px
        // default.
        return new FlowLayout.LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        int line = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                FlowLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // This edge, width minus right padding, is the same one onMeasure tests as
                // sizeWidth plus left padding, so both passes break lines at the same children and
                // line stays within lineHeights.
                if (xpos + childw > width - getPaddingRight()) {
                    xpos = getPaddingLeft();
                    ypos += lineHeights.get(line);
                    line++;
                }

                child.layout(xpos, ypos, xpos + childw, ypos + childh);

                // Spacing is added after every child, including the last on a line, e.g. width 100
                // with no padding, children 40 and 60 and spacing 1: the second starts at 41,
                // 41+60 = 101 > 100, so it wraps.
                xpos += childw + lp.horizontal_spacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int count = getChildCount();

        // Heights of the lines, used again in onLayout
        lineHeights.clear();
        int lineHeight = 0;

        int childHeightMeasureSpec;
        // Under AT_MOST, children are capped at the content height; under EXACTLY or UNSPECIFIED
        // they choose their own height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST);
        else
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        //
        // Place children left to right, wrapping to a new line when the width is used up
        //
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                FlowLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // Each child is capped at the content width, so on its own it fits within one
                // line.
                child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                int childw = child.getMeasuredWidth();

                if (xpos + childw > sizeWidth + getPaddingLeft()) {
                    xpos = getPaddingLeft();
                    ypos += lineHeight;
                    lineHeights.add(lineHeight);
                    lineHeight = 0;
                }

                // A line is as tall as its tallest child plus that child's vertical spacing, e.g.
                // children 30 and 48 with spacing 10 give 58.
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.vertical_spacing);

                xpos += childw + lp.horizontal_spacing;
            }
        }

        // The last line is not closed by a wrap, so it is added here; the list therefore always
        // has at least one entry, 0 when no child is visible.
        lineHeights.add(lineHeight);

        // Width is the given spec size in every mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;

        // ypos already includes top padding. With padding 10 on each side and lines of 58 and 40,
        // ypos is 68 and the content height is 118.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) height = ypos + lineHeight + getPaddingBottom();

        else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST the content height is used when it fits; otherwise the spec size caps
            // it.
            if (ypos + lineHeight + getPaddingBottom() < MeasureSpec.getSize(heightMeasureSpec)) height = ypos + lineHeight + getPaddingBottom();
            else height = MeasureSpec.getSize(heightMeasureSpec);
        }
        else
            height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
