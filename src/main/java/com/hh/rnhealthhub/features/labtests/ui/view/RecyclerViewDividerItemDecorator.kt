/*
 * Draws a divider drawable under each item of a RecyclerView, inset by LLM.getInPixel(12) from the
 * list's padded left and right edges and placed just below each child's bottom margin.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.utils.LLM

class RecyclerViewDividerItemDecorator(context: Context) :
    RecyclerView.ItemDecoration() {

    private val divider: Drawable = context.resources.getDrawable(R.drawable.recycler_divider_dark)

    // Draws a divider below every child except the last one
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft: Int = parent.paddingLeft + LLM.getInPixel(12)
        val dividerRight: Int = parent.width - parent.paddingRight - LLM.getInPixel(12)
        // Subtracting one keeps the last child without a divider; with 3 children, dividers go
        // under children 0 and 1, and with one child none is drawn.
        val childCount: Int = parent.childCount - 1
        if(childCount > 0) {
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val dividerTop: Int = child.bottom + params.bottomMargin
                val dividerBottom: Int = dividerTop + divider.intrinsicHeight
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }
    }
}
