/*
 * Places children in a fixed rows × columns grid in row-major order, each child filling one equal
 * cell, with cellSpacing pixels between cells. onMeasure works out the content area left after
 * padding and spacing, measures each child to exactly one cell and stores contentWidth and
 * contentHeight. onLayout uses those stored sizes to compute each cell's edges, so it relies on a
 * prior onMeasure. Children past rowCount × columnCount are neither measured nor placed.
 */
package com.hh.rnhealthhub.utils.common.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayout extends ViewGroup {
    private int columnCount      = 1;
    int         cellSpacing      = 1;
    private int contentHeight;
    private int contentWidth;
    /**
     * When above 0, onMeasure uses columnCount × this in place of the spec width, and the same
     * holds for minimumRowHeight and height.
     */
    private int minimumColumnWidth = 0;
    private int minimumRowHeight   = 0;
    private int rowCount           = 1;

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, int rowCount, int columnCount) {
        this(context, rowCount, columnCount, 1);
    }

    public GridLayout(Context context, int rowCount, int columnCount, int cellSpacing) {
        super(context);
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.cellSpacing = cellSpacing;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // MarginLayoutParams lets onLayout cast every child's params and read its margins.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (minimumRowHeight > 0 && contentHeight < minimumRowHeight) contentHeight = minimumRowHeight;

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        int kndx;
        int childw;
        int childh;
        int cwidth = cellSpacing;
        int cheight = cellSpacing;
        View cchild;

        MarginLayoutParams lp;

        // Children are placed row by row; stop at the first missing child
        for (int rndx = 0; rndx < rowCount; rndx++) {
            for (int cndx = 0; cndx < columnCount; cndx++) {
                // Row-major index, e.g. with 3 columns, row 1 column 2 is child 5.
                kndx = rndx * columnCount + cndx;
                cchild = getChildAt(kndx);
                // Children fill indices from 0, so the first null means no later child exists and
                // layout can stop.
                if (cchild == null) return;

                lp = (MarginLayoutParams) cchild.getLayoutParams();
                childw = contentWidth;
                childw = childw * cndx;
                // Multiplying before dividing rounds each edge once, so neighbouring cells share
                // edges, e.g. content 298, 3 columns, spacing 1: column 1 spans 99+1 = 100 to
                // 198+1 = 199, and column 2 spans 200 to 300.
                childw = childw / columnCount;

                left = getPaddingLeft() + lp.leftMargin + childw;

                left += cwidth * cndx;

                childh = contentHeight;
                childh = childh * rndx;
                childh = childh / rowCount;

                childh = childh + cheight * rndx;
                // Margins shrink the child inside its cell: they are added to top and left and
                // subtracted from bottom and right.
                top = getPaddingTop() + lp.topMargin + childh;

                childh = contentHeight;
                childh = childh * (rndx + 1);
                childh = childh / rowCount;

                childh = childh + cheight * rndx;
                bottom = childh + getPaddingTop() - lp.bottomMargin;

                childw = contentWidth;
                childw = childw * (cndx + 1);
                childw = childw / columnCount;

                childw = childw + cwidth * cndx;
                right = childw + getPaddingLeft() - lp.rightMargin;

                cchild.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);

        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        int spaceW = getPaddingLeft() + getPaddingRight();
        int spaceH = getPaddingTop() + getPaddingBottom();

        // The minimums replace the spec size in any mode, e.g. a minimum column width of 50 with 4
        // columns gives 200 even under EXACTLY.
        if (minimumColumnWidth > 0) sizeW = columnCount * minimumColumnWidth;
        if (minimumRowHeight > 0) sizeH = rowCount * minimumRowHeight;

        // A zero size, such as an UNSPECIFIED spec of 0 with no minimum set, stops measuring with
        // an exception.
        if (sizeW == 0) throw new IllegalArgumentException("Layout width coming to 0");
        if (sizeH == 0) throw new IllegalArgumentException("Layout height coming to 0");

        final int fullW = sizeW;
        final int fullH = sizeH;

        sizeW = sizeW - spaceW;
        // Width left for cells is the full width less padding and the gaps between columns, e.g.
        // 300 with no padding, 3 columns and spacing 1 gives 298.
        sizeW = sizeW - (columnCount - 1) * cellSpacing;
        final int smallW = sizeW;

        sizeH = sizeH - spaceH;
        sizeH = sizeH - (rowCount - 1) * cellSpacing;
        final int smallH = sizeH;

        int kndx;
        View cchild;

        // Every cell gets an exact share of the space left after padding and spacing
        for (int rndx = 0; rndx < rowCount; rndx++) {
            for (int cndx = 0; cndx < columnCount; cndx++) {
                kndx = rndx * columnCount + cndx;
                cchild = getChildAt(kndx);
                if (cchild == null) continue;

                // Integer division gives 298 / 3 = 99, so a child that onLayout gives a 100px cell
                // is measured one pixel smaller.
                sizeW = smallW / columnCount;
                sizeH = smallH / rowCount;

                // Passing the padding back as a negative "used" amount cancels the padding that
                // measureChildWithMargins takes away, so only the child's margins come off the
                // cell size.
                measureChildWithMargins(cchild, MeasureSpec.makeMeasureSpec(sizeW, MeasureSpec.EXACTLY), -spaceW, MeasureSpec.makeMeasureSpec(sizeH, MeasureSpec.EXACTLY), -spaceH);
            }
        }

        sizeW = smallW;
        sizeW = sizeW + spaceW;

        sizeH = smallH;
        sizeH = sizeH + spaceH;

        // Under EXACTLY the full spec (or minimum) size is reported; otherwise it is the content
        // size plus padding.
        sizeW = modeW == MeasureSpec.EXACTLY ? fullW : sizeW;
        sizeH = modeH == MeasureSpec.EXACTLY ? fullH : sizeH;

        setMeasuredDimension(sizeW, sizeH);
        // Kept for onLayout, which takes cell edges from these rather than from its own bounds.
        contentWidth = smallW;
        contentHeight = smallH;

        if (minimumRowHeight > 0 && contentHeight < minimumRowHeight) contentHeight = minimumRowHeight;
    }

    public void setMinimumColumnWidth(int minimumColumnWidth) {
        this.minimumColumnWidth = minimumColumnWidth;
    }

    public void setMinimumRowHeight(int minimumRowHeight) {
        this.minimumRowHeight = minimumRowHeight;
    }

    /**
     * requestLayout makes the new grid shape take effect; the minimum setters only store their
     * values for the next measure.
     */
    public void setRowCols(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        requestLayout();
    }
}
