/*
 * Lays items out in one row or column and gives each an equal share of the list's inner length.
 * Every way this manager creates layout params goes through spanLayoutSize. checkLayoutParams
 * rejects params whose size differs from the current share, so RecyclerView regenerates them.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose items share the RecyclerView's length evenly, e.g. the seven
 * weekday cells across the width of the create-schedule screen.
 */
class SpanningLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Sizes a copy, so the check leaves lp itself unchanged.
        val spanned = spanLayoutSize(RecyclerView.LayoutParams(lp))
        return super.checkLayoutParams(lp) && lp.width == spanned.width && lp.height == spanned.height
    }

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // With no items, or before the list has been measured so that the space is not positive,
        // params keep the size they already have.
        if (itemCount > 0) {
            if (orientation == HORIZONTAL) {
                // For example, a width of 720 with no padding and 7 items gives 102 px each; the 6
                // px remainder stays empty.
                val space = width - paddingRight - paddingLeft
                if (space > 0) layoutParams.width = space / itemCount
            } else {
                val space = height - paddingBottom - paddingTop
                if (space > 0) layoutParams.height = space / itemCount
            }
        }
        return layoutParams
    }
}
