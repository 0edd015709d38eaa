/*
 * Turns x-axis positions into text labels taken from a map keyed by Long. Call setFinalValuesInMap
 * first: it stores the map and builds the index-to-key lookup that getAxisLabel reads. Keys are
 * ordered so that the largest key gets the highest index.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

class XAxisValueFormatterForMonth(private val chart: BarLineChartBase<*>) : ValueFormatter() {
    /**
     * Maps each axis index to a key of the data map. It stays null until setFinalValuesInMap
     * receives a non-null map.
     */
    private var indexToDate: MutableMap<Int, Long>? = null
    /**
     * Assign this through setFinalValuesInMap so that indexToDate is rebuilt to match it.
     */
    var billingBarChartDataParams: Map<Long, BillingWeekMonthData>? = null

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (billingBarChartDataParams != null && !billingBarChartDataParams!!.isEmpty()) {
            // Only values from 0 to size-1 get a label, and toInt truncates them. With 3 entries,
            // 2.7 becomes index 2 (the largest key), and -0.5 is rejected.
            return if (value >= 0 && value <= billingBarChartDataParams!!.size - 1) {
                billingBarChartDataParams!![indexToDate!![value.toInt()]]!!.getxAxisLabel()
            } else {
                return ""
            }
        }
        return ""
    }

    // Maps each x axis index to a key; keys sorted descending, the largest key gets the highest index
    private fun buildIndexMap() {
        val keys: Set<Long> = billingBarChartDataParams!!.keys
        val dates: MutableList<Long> = ArrayList(keys)
        // Example: keys {100, 300, 200} sort to [300, 200, 100], and the loop below maps 300→2,
        // 200→1 and 100→0.
        Collections.sort(dates, Collections.reverseOrder())
        val dateOrdered = LinkedHashSet(dates)
        indexToDate = mutableMapOf()
        // The index starts at the top and counts down as the descending keys are visited.
        var i: Int = dateOrdered.size - 1
        for (date in dateOrdered) {
            indexToDate!![i--] = date
        }
    }

    fun setFinalValuesInMap(billingChartDataParams: Map<Long, BillingWeekMonthData>?) {
        billingBarChartDataParams = billingChartDataParams
        // A null map skips the rebuild, and getAxisLabel then returns an empty string because of
        // its null check.
        if (null != billingChartDataParams) {
            buildIndexMap()
        }
    }
}
