/*
 * A FrameLayout that builds an MPAndroidChart bar chart on construction and fills it from a map of
 * Long keys to BillingWeekMonthData, one bar per entry. The chart sits inside a vertical
 * LinearLayout and a RelativeLayout held in content, which getContent returns. Values enter
 * through setBillingBarChartValues or refreshGraph, then flow through applyBillingValues,
 * updateChart and addBillingBars, which build the entries, mark the bar whose date matches
 * currentDate, and then set the label count and formatters. setCurrentDate and the month callback
 * should be set before values arrive, because the current-day match and the first callback happen
 * while values are loaded. The view can also show or hide a full-screen loading dialog, and this
 * requires the context to be an Activity.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.CSS
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.StyleHelper
import java.util.ArrayList
import java.util.Date

class BillingAnalyticsGraphView(context: Context) : FrameLayout(context) , View.OnClickListener {

    // Chart components
    private var barChart: BarChart? = null
    /**
     * Created in configureChart and replaced by a new instance in configureValueFormatters each
     * time values are applied; refreshGraph feeds the map to whichever instance is current before
     * that happens.
     */
    private var xAxisFormatter: XAxisValueFormatter? = null

    // Loading dialog

    private var loadingDialog: FullScreenLoadingDialog? = null

    // Layout components
    private var content: LinearLayout? = null
    private var chartContainer: RelativeLayout? = null

    // Callback
    private var monthSelectedCallback: ICurrentMonthSelectedCallback? = null

    // Data management
    private var currentDayEntry: BarEntry? = null
    /**
     * Compared with each bar's date by calendar day only, since both sides are formatted as
     * dd/MM/yyyy before being compared.
     */
    private var currentDate: Date? = null

    /**
     * Holds the entries from the latest addBillingBars call; the list is cleared and refilled each
     * time, not appended to.
     */
    private val barEntries = ArrayList<BarEntry>()


    /**
     * Truncates toward zero rather than rounding, e.g. 12.9f shows as "12" and -3.7f as "-3".
     */
    private val axisValueFormatter: ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }


    private val barDataFormatter: ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return value.toInt().toString()
        }
    }

    /**
     * The map most recently applied; configureValueFormatters and updateLabelCount read it, so it
     * must be set before updateChart runs.
     */
    private var billingValues: Map<Long, BillingWeekMonthData>? = emptyMap()

    init {
        init()
    }

    val activityContext: Context
        get() = context

    /**
     * Add billing bars to the chart
     */
    private fun addBillingBars(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
        // A null or empty map leaves the chart and barEntries untouched.
        if (billingAnalyticsValue != null && !billingAnalyticsValue.isEmpty()) {

            val barEntryList = buildBarEntries(billingAnalyticsValue)
            barEntries.clear()
            barEntries.addAll(barEntryList)



            // Can still be empty when every item fails the totalEarning check in buildBarEntries,
            // and then no data set is added.
            if (barEntries.isNotEmpty()) {
                val barDataSet = createBarDataSet(
                    barEntryList,
                    "",
                    resources.getColor(R.color.barchart_bar_color)
                )


                // Scans the new set for the entry dated today so highlightCurrentDay can select it
                // later.
                setCurrentDayBarEntry(barDataSet)

                // Appends to the existing BarData rather than replacing it, so applying values
                // twice without resetChart leaves two data sets; highlightCurrentDay targets the
                // last one.
                barChart!!.data.addDataSet(barDataSet)
                barChart!!.data.notifyDataChanged()
                barChart!!.notifyDataSetChanged()
                barChart!!.invalidate()
            }
        }
    }

    /**
     * Add billing data to the chart
     */
    private fun addBillingData(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
        if (billingAnalyticsValue != null && !billingAnalyticsValue.isEmpty()) {
            addBillingBars(billingAnalyticsValue)
        }
    }

    /**
     * Update the chart with new data
     */
    private fun updateChart(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
        if (billingAnalyticsValue != null && !billingAnalyticsValue.isEmpty()) {
            addBillingData(billingAnalyticsValue)
            // Runs after the bars are added; both steps read billingValues, which
            // applyBillingValues has already set.
            updateLabelCount()
            configureValueFormatters()
        }
    }

    /**
     * Build bar entries from billing data
     */
    private fun buildBarEntries(billingAnalyticsValue: Map<Long, BillingWeekMonthData>): ArrayList<BarEntry> {
        // The x position is the item's index in the map's iteration order, not its Long key.
        val billingWeekMonthDataList = ArrayList(billingAnalyticsValue.values)
        val barEntryList = ArrayList<BarEntry>()

        // A skipped item still uses up its index, so if the second of three items is skipped the
        // bars sit at x = 0 and x = 2.
        for (index in billingWeekMonthDataList.indices) {
            val billingData = billingWeekMonthDataList[index]
            if (StringUtils.isNotEmpty(billingData.totalEarning)) {
                // totalEarning is parsed with toFloat, so a non-numeric string throws
                // NumberFormatException here.
                val barEntry = BarEntry(
                    index.toFloat(),
                    billingData.totalEarning!!.toFloat()
                )
                // The source item is stored on the entry so that selection handlers and
                // highlightCurrentDay can cast it back.
                barEntry.data = billingData
                barEntryList.add(barEntry)
            }
        }

        return barEntryList
    }

    /**
     * Create a BarDataSet with specified parameters
     */
    private fun createBarDataSet(barEntryList: ArrayList<BarEntry>, label: String, color: Int): BarDataSet {
        val barDataSet = BarDataSet(barEntryList, label)
        barDataSet.color = color
        barDataSet.valueTextSize = 10f
        barDataSet.valueTextColor = color
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        // Values are not drawn above bars, so barDataFormatter only has an effect if drawing is
        // switched on.
        barDataSet.setDrawValues(false)
        barDataSet.highLightColor = resources.getColor(R.color.barchart_highlighter_color)
        return barDataSet
    }

    /**
     * Format date from milliseconds to string
     */
    private fun formatDate(date: Long): String {
        // SimpleDateFormat uses the default time zone, so the day a timestamp falls on depends on
        // the device zone.
        val sdf = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH)
        return sdf.format(Date(date))
    }

    /**
     * Highlight current day in the chart
     */
    private fun highlightCurrentDay() {
        if (currentDayEntry != null) {
            val barDataSets = barChart!!.data.dataSets
            // Highlights the current-day bar in the last data set and asks the chart to call its
            // selection listener. The callback is then invoked directly as well, because on the
            // first load no listener has been set yet.
            barChart!!.highlightValue(
                Highlight(
                    currentDayEntry!!.x,
                    currentDayEntry!!.y,
                    barDataSets.lastIndex
                ), true
            )
            val data = currentDayEntry!!.data as BillingWeekMonthData

            if (monthSelectedCallback != null) {
                monthSelectedCallback!!.onCurrentMonthSelection(data)
            }
        }
    }

    /**
     * Get current date as formatted string
     */
    private fun getCurrentDate(): String {
        val sdf = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH)
        // With no date set this returns an empty string, which never equals a formatted item date,
        // so no bar is marked.
        return if (currentDate != null) {
            sdf.format(currentDate!!)
        } else {
            ""
        }
    }

    /**
     * Configure the bar chart appearance and behavior
     */
    private fun configureChart() {
        xAxisFormatter = XAxisValueFormatter(barChart!!)
        val xAxis: XAxis = barChart!!.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = xAxisFormatter!!
        // A granularity of 1 keeps labels on whole x values, matching the integer indices from
        // buildBarEntries.
        xAxis.granularity = 1f
        xAxis.spaceMin = 0.2f
        xAxis.typeface = FontManager.getInstance()
            .getTypeface(context, "fonts/JioType-Medium.ttf")
        xAxis.textSize = 10f
        xAxis.textColor = resources.getColor(R.color.barchart_xaxis_value_color)
        xAxis.gridColor = resources.getColor(R.color.grid_line_color)
        xAxis.axisLineColor = resources.getColor(R.color.axis_line_color)

        val leftAxis: YAxis = barChart!!.axisLeft
        // Both y axes start at zero and are hidden, so bars rise from the bottom edge with no
        // value scale shown.
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false

        val rightAxis: YAxis = barChart!!.axisRight
        rightAxis.axisMinimum = 0f
        rightAxis.isEnabled = false

        val yAxisHandler = barChart!!.viewPortHandler
        val xAxis1 = barChart!!.xAxis
        val transformer = barChart!!.getTransformer(YAxis.AxisDependency.LEFT)
        val xAxisLabelsRenderer = XAxisLabelsRenderer(
            yAxisHandler,
            xAxis1,
            transformer
        )
        barChart!!.setXAxisRenderer(xAxisLabelsRenderer)

        barChart!!.axisRight.isEnabled = false

        barChart!!.axisLeft.setDrawGridLines(false)

        val legend = barChart!!.legend
        legend.isWordWrapEnabled = true

        barChart!!.isHighlightPerDragEnabled = true

        barChart!!.setGridBackgroundColor(resources.getColor(R.color.grid_line_color))

        barChart!!.setFitBars(true)

        // At this point labelCount is still the library default, because no data has been loaded
        // yet.
        val labelCount = barChart!!.xAxis.labelCount
        barChart!!.setVisibleXRange(1f, labelCount.toFloat())

        barChart!!.setPinchZoom(false)
        barChart!!.setScaleEnabled(false)
        barChart!!.setDoubleTapToZoomEnabled(false)
        barChart!!.setExtraBottomOffset(10f)

        val description = barChart!!.description
        description.isEnabled = false
        barChart!!.legend.isEnabled = false
        val marker: IMarker = CustomMarkerView(
            getContext(),
            R.layout.custom_marker_view_layout
        )
        // This call replaces the offset of 10 set above, so the bottom offset ends up at 15.
        barChart!!.setExtraBottomOffset(15f)
        barChart!!.marker = marker

        barChart!!.invalidate()
    }

    /**
     * Create the chart layout structure
     */
    private fun createChartLayout() {
        // An empty BarData gives addBillingBars a target for addDataSet; if chart data were null,
        // that call would throw.
        val barData = BarData()

        content = LinearLayout(context)
        content!!.orientation = LinearLayout.VERTICAL

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        content!!.layoutParams = layoutParams

        chartContainer = RelativeLayout(context)
        StyleHelper.setPadding(chartContainer, 5)
        chartContainer!!.layoutParams = layoutParams

        barChart = BarChart(context)
        barChart!!.layoutParams = layoutParams
        barChart!!.data = barData
        chartContainer!!.addView(barChart)
        content!!.addView(chartContainer)

        // Runs after the chart is created, since every step dereferences barChart.
        configureChart()
    }

    /**
     * Notify chart that data has changed
     */
    private fun notifyChartDataChanged() {
        // Recalculates chart bounds only when there is data to show.
        if (billingValues != null && !billingValues!!.isEmpty()) {
            barChart!!.data.notifyDataChanged()
            barChart!!.notifyDataSetChanged()
            barChart!!.invalidate()
        }
    }

    /**
     * Apply billing values to the chart
     */
    private fun applyBillingValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
        // An empty map leaves billingValues as it was and changes nothing else.
        if (billingAnalyticsValue.size > 0) {
            billingValues = billingAnalyticsValue
            updateChartWithValues(billingAnalyticsValue)
        } else {
            handleEmptyValues()
        }
    }

    /**
     * Reset chart to initial state
     */
    private fun resetChart() {
        // fitScreen undoes any zoom, and clear() sets the chart data to null. A fresh BarData is
        // installed afterwards so later addDataSet calls have somewhere to go.
        barChart!!.fitScreen()
        val barData = barChart!!.data
        barData?.clearValues()
        barChart!!.xAxis.valueFormatter = null
        barChart!!.notifyDataSetChanged()
        barChart!!.clear()
        barChart!!.data = BarData()
        barChart!!.invalidate()
    }

    /**
     * Called when no values were supplied; does nothing.
     */
    private fun handleEmptyValues() {
    }

    /**
     * Update chart with provided values
     */
    private fun updateChartWithValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
        updateChart(billingAnalyticsValue)
    }

    /**
     * Configure value formatters for the chart
     */
    private fun configureValueFormatters() {
        if (barChart != null) {
            // The new formatter receives the full billingValues map, including items that produced
            // no bar.
            xAxisFormatter = XAxisValueFormatter(barChart!!)
            xAxisFormatter!!.setFinalValuesInMap(billingValues!!)
            val xAxis = barChart!!.xAxis
            xAxis.valueFormatter = xAxisFormatter!!
            // Fixes the visible window at 4 x units; setBillingBarChartValues later widens it to
            // the label count.
            barChart!!.setVisibleXRangeMaximum(4f)
            barChart!!.setVisibleXRangeMinimum(4f)

            val barData = barChart!!.data
            // Applies to every data set present in the BarData at this moment.
            barData.setValueFormatter(barDataFormatter)

            barChart!!.axisRight.valueFormatter = axisValueFormatter
            barChart!!.axisLeft.valueFormatter = axisValueFormatter
        }
    }

    /**
     * Update the label count for the x-axis
     */
    private fun updateLabelCount() {
        if (billingValues != null && !billingValues!!.isEmpty()) {
            val xAxis = barChart!!.xAxis
            // MPAndroidChart clamps label counts to the range 2 to 25, so 30 items give 25 labels
            // and 1 item gives 2.
            xAxis.setLabelCount(billingValues!!.size)
        }
    }

    /**
     * Set the current day bar entry for highlighting
     */
    private fun setCurrentDayBarEntry(barDataSet: BarDataSet?) {
        if (barDataSet != null) {
            // If several entries fall on the current day, the last one in the loop is kept. When
            // none matches, an earlier match is left as it was.
            for (i in 0 until barDataSet.entryCount) {
                val barEntry = barDataSet.getEntryForIndex(i)
                if (barEntry != null) {
                    // Safe to cast here because buildBarEntries attaches a BillingWeekMonthData to
                    // every entry.
                    val billingData = barEntry.data as BillingWeekMonthData
                    val itemDate = formatDate(billingData.date)
                    if (StringUtils.isNotEmpty(itemDate) && itemDate.equals(getCurrentDate(), ignoreCase = true)) {
                        currentDayEntry = barEntry
                    }
                }
            }
        }
    }

    fun getBarChart(): BarChart? {
        return barChart
    }

    fun getContent(): LinearLayout? {
        return content
    }

    fun getMonthSelectedCallback(): ICurrentMonthSelectedCallback? {
        return monthSelectedCallback
    }

    fun hideFullScreenLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing && context != null) {
            // Casts the context unconditionally, so the view must be built with an Activity
            // context, or this throws ClassCastException.
            val activity = context as Activity
            if (!activity.isFinishing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Called from the init block, so the background, padding, loading dialog and chart all exist
     * before any public method can run.
     */
    protected fun init() {
        setBackgroundColor(CSS.BACKGROUND_COLOR)
        StyleHelper.setPadding(this, 0, 5, 0, 5)
        loadingDialog = FullScreenLoadingDialog(context)
        createChartLayout()
    }

    fun isNetworkAvailable(): Boolean {
        return Tools.isNetworkAvailable(context)
    }

    override fun onClick(view: View) {

    }

    fun refreshGraph(values: Map<Long, BillingWeekMonthData>) {
        resetChart()
        billingValues = values
        // Sets the map on the formatter first, because configureValueFormatters replaces that
        // formatter once values are applied.
        xAxisFormatter!!.setFinalValuesInMap(billingValues!!)
        applyBillingValues(billingValues!!)
        // These spacings override the 0.2 set in configureChart and take effect when
        // notifyChartDataChanged recalculates the chart.
        barChart!!.xAxis.spaceMin = 1.0f
        barChart!!.xAxis.spaceMax = 10.0f
        notifyChartDataChanged()
    }

    fun setBarChart(barChart: BarChart?) {
        this.barChart = barChart
    }

    /**
     * Precondition: call setCurrentDate and the month callback setter first, so the current bar
     * can be found and reported.
     */
    fun setBillingBarChartValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
        applyBillingValues(billingAnalyticsValue)

        val labelCount = barChart!!.xAxis.labelCount
        // Replaces the fixed window of 4 with a range from 1 up to the label count, so with 6
        // items up to 6 bars are visible at once.
        barChart!!.setVisibleXRange(1f, labelCount.toFloat())
        highlightCurrentDay()
        // Each call installs a new listener that replaces the previous one; the listener forwards
        // selections to whichever callback is set at the time.
        barChart!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                if (monthSelectedCallback != null) {
                    // Clearing a selection asks the callback for the week totals instead of a
                    // single item.
                    monthSelectedCallback!!.setTotalWeekData()
                }
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Every entry carries its BillingWeekMonthData, so the cast holds for bars built
                // here.
                val billingData = e!!.data as BillingWeekMonthData

                if (getMonthSelectedCallback() != null) {
                    getMonthSelectedCallback()!!.onCurrentMonthSelection(billingData)
                }
            }
        })
    }

    fun setContent(content: LinearLayout?) {
        this.content = content
    }

    fun setCurrentDate(date: Date) {
        this.currentDate = date
    }

    fun setMonthSelectedCallback(monthSelectedCallback: ICurrentMonthSelectedCallback?) {
        this.monthSelectedCallback = monthSelectedCallback
    }

    /**
     * Has the same effect as setMonthSelectedCallback but does not accept null.
     */
    fun setMonthSelectionCallback(callBack: ICurrentMonthSelectedCallback) {
        this.monthSelectedCallback = callBack
    }

    fun showError(message: String) {
        Tools.showToast(context, message)
    }

    fun showFullScreenLoading() {
        // Shows the dialog only when it is not already showing and the hosting Activity is not
        // finishing.
        if (loadingDialog != null && !loadingDialog!!.isShowing && context != null) {
            val activity = context as Activity
            if (!activity.isFinishing) {
                loadingDialog!!.show()
            }
        }
    }
}
