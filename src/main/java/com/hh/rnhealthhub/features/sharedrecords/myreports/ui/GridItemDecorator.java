/*
 * Sets the spacing around each item in a grid with spanCount columns, from the item's column,
 * which is its position mod spanCount. The vertical mode gives outer edges full spacing. The other
 * mode gives outer edges none.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private boolean vertical;

    public GridItemDecorator(int spanCount, int spacing, boolean vertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (vertical) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20
            // and 10/30. Each inner gap adds up to 30, the same as each outer edge.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (includeEdge) {
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                // Every item gets three times the spacing below it, not just the last row.
                outRect.bottom = spacing * 3;
            }
        } else {
            // Same example: 0/20, 10/10, 20/0. Inner gaps add up to 30, and the outer edges get
            // none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (includeEdge && position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
