/*
 * Draws a horizontal divider drawable beneath each RecyclerView row, inset from both sides, except
 * under rows whose adapter view type is BottomSheetRVAdapter's header type.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;

class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.bottom_sheet_rv_horizontal_divider);
    }

    /**
     * Pixel inset added to the parent's own left and right padding. As a field initializer it is
     * set before the constructor body runs, even though it is declared after the constructor. With
     * width 1080 and no padding, the divider spans x 10 to 1070.
     */
    private int padding = 10;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft() + padding;
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - padding;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider begins just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. onDrawOver paints over the children and reserves no
            // space for it.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            int index = parent.getChildAdapterPosition(child);
            // A row that has no adapter position, such as one being removed or not yet bound, has
            // no view type to look up, so it is skipped.
            if (index == RecyclerView.NO_POSITION) continue;
            int viewType = parent.getAdapter().getItemViewType(index);
            // The header row (view type 0) gets no divider
            if (viewType != BottomSheetRVAdapter.HEADER) {
                divider.draw(canvas);
            }
        }
    }
}
