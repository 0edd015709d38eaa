/*
 * Draws a drawable divider under each child the RecyclerView currently has laid out, painting it
 * in onDrawOver so it sits above the item content.
 */
package com.hh.rnhealthhub.features.consultation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R

class RecyclerViewDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once at construction and reused; fresh bounds are set for each child before each
     * draw.
     */
    private val divider: Drawable =
        context.resources.getDrawable(R.drawable.recycler_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        var i = 0
        if (childCount > 0) {
            do {
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin, is as tall as the
                // drawable's intrinsic height and spans the padded width. For example, bottom 200,
                // margin 8 and height 2 give a divider from 208 to 210, and the last child gets
                // one too.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
                i++
            } while (i < childCount)
        }
    }
}
