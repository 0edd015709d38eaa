package com.hh.rnhealthhub.features.billinganalytics.ui.view

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Custom Formatter for X-Axis labels
 */
class XAxisValueFormatter(private val chart: BarLineChartBase<*>) : ValueFormatter() {

    private var indexToDate: MutableMap<Int, Long>? = null

    var billingBarChartDataParams: Map<Long, BillingWeekMonthData>? = null

    /**
     * Returns "" when there is no data or the value is outside 0..size-1. Otherwise the value is
     * truncated, so 1.7 reads index 1.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (billingBarChartDataParams != null && billingBarChartDataParams!!.isNotEmpty()) {
            return if (value >= 0 && value <= billingBarChartDataParams!!.size - 1) {
                billingBarChartDataParams!![indexToDate!![value.toInt()]]!!.getxAxisLabel()
            } else ""
        }
        return ""
    }

    /**
     * On data set (billingBarChartDataParams), we cache each value -> (index to key)
     * so the right label can be looked up for each x axis index.
     */
    private fun buildIndexMap() {
        val keys: Set<Long> = billingBarChartDataParams!!.keys
        val dates: MutableList<Long> = ArrayList(keys)
        // Sort the keys in descending order: 0: newest/last and size-1: oldest/1st
        Collections.sort(dates, Collections.reverseOrder())
        // LinkedHashSet keeps the descending order from the sort while iterating.
        val dateOrdered = LinkedHashSet(dates)
        indexToDate = mutableMapOf()
        // Indices count down from size-1. Keys 10, 20, 30 sort to 30, 20, 10 and map 2→30, 1→20,
        // 0→10, so the smallest key gets index 0.
        var i: Int = dateOrdered.size - 1
        for (date in dateOrdered) {
            indexToDate!![i--] = date
        }
    }

    /**
     * Passing null clears the data without rebuilding indexToDate, so every label is then "".
     */
    fun setFinalValuesInMap(billingChartDataParams: Map<Long, BillingWeekMonthData>?) {
        billingBarChartDataParams = billingChartDataParams
        if (null != billingChartDataParams) {
            buildIndexMap()
        }
    }
}
