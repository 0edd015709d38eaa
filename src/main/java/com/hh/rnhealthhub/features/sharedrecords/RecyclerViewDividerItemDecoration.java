/*
 * Draws a horizontal divider drawable under each RecyclerView child currently laid out. The
 * divider spans the list's width between its left and right padding.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;

public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public RecyclerViewDividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.recycler_horizontal_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable. A child ending at 120 with a 4 px margin and a 2 px drawable gets bounds
            // from 124 to 126.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
