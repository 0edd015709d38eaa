/*
 * Shows monthly billing earnings as a bar chart, one bar per map value, and reports the selected
 * month through monthSelectedCallback. The constructor runs init, which builds a LinearLayout
 * holding a RelativeLayout holding the BarChart and then configures the axes, label renderer and
 * marker. Data arrives through setBillingBarChartValues or refreshGraph, which pass through
 * setValues, loadValues and updateChart to addDataSet and buildEntries. After that,
 * updateLabelCount and setupXAxisFormatter read the stored billingAnalyticsData. The callback must
 * be set before setBillingBarChartValues for the initial selection to be reported.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.CSS
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.StyleHelper

class BillingAnalyticsGraphViewForMonth(context: Context) : FrameLayout(context),
  View.OnClickListener {
  //region ============ Member Variables ============

  private val billingDetailsEntryList: ArrayList<BarEntry> = ArrayList()

  /**
   * Holds the last non-empty map passed in. setupXAxisFormatter reads it with !!, so it must be
   * assigned before that runs.
   */
  private var billingAnalyticsData: Map<Long, BillingWeekMonthData>? = emptyMap()
  var barChart: BarChart? = null
  var monthSelectedCallback: ICurrentMonthSelectedCallback? = null
  var content: LinearLayout? = null
  private var chartContainer: RelativeLayout? = null

  private val axisValueFormatter: com.github.mikephil.charting.formatter.ValueFormatter = AxisValueFormatter()
  private val barChartDataFormatter = BarChartDataFormatter()

  private var loadingDialog: FullScreenLoadingDialog? = null

  /**
   * Created in setupChart and replaced on every data load by setupXAxisFormatter. refreshGraph
   * dereferences it with !!, which relies on setupChart having run during construction.
   */
  private var xAxisValueFormatter: XAxisValueFormatterForMonth? = null
  //endregion

  init {
    init()
  }

  //region ============ Public/Click Events ============
  fun showError(message: String) {
    Tools.showToast(context, message)
  }

  val activityContext: Context
    get() = context

  /**
   * Casts context to Activity, so the view must be built with an Activity context. The dialog is
   * shown only when it is not already showing and the activity is not finishing.
   */
  fun showFullScreenLoading() {
    if (loadingDialog != null) {
      if (!loadingDialog !!.isShowing) {
        if (context != null) {
          if (!(context as Activity).isFinishing) {
            loadingDialog!!.show()
          }
        }
      }
    }
  }

  /**
   * Mirrors showFullScreenLoading: it dismisses only a showing dialog, and only while the Activity
   * is not finishing.
   */
  fun hideFullScreenLoading() {
    if (loadingDialog != null) {
      if (loadingDialog !!.isShowing) {
        if (context != null) {
          if (!(context as Activity).isFinishing) {
            loadingDialog!!.dismiss()
          }
        }
      }
    }
  }
  //endregion

  //region ============ View Settings ============
  protected fun init() {
    setBackgroundColor(CSS.BACKGROUND_COLOR)
    StyleHelper.setPadding(this, 0, 5, 0, 5)
    loadingDialog = FullScreenLoadingDialog(context)
    createLayout()
  }

  /**
   * Every level of the hierarchy shares one MATCH_PARENT params object. The chart starts with an
   * empty BarData, so addDataSet can append to barChart.data without a null check.
   */
  private fun createLayout() {
    val barData = BarData()

    content = LinearLayout(context)
    content !!.orientation = LinearLayout.VERTICAL
    val layoutParamsForContent = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    content !!.layoutParams = layoutParamsForContent

    chartContainer = RelativeLayout(context)
    StyleHelper.setPadding(chartContainer, 5)
    chartContainer !!.layoutParams = layoutParamsForContent

    barChart = BarChart(context)
    barChart !!.layoutParams = layoutParamsForContent
    barChart !!.data = barData
    chartContainer !!.addView(barChart)
    content !!.addView(chartContainer)
    setupChart()
  }

  private fun setupChart() {
    xAxisValueFormatter = XAxisValueFormatterForMonth(barChart !!)
    val xl = barChart !!.xAxis

    //x axis related:
    xl.position = XAxis.XAxisPosition.BOTTOM
    xl.setDrawAxisLine(false)
    xl.setDrawGridLines(false)
    xl.valueFormatter = xAxisValueFormatter!!
    // A granularity of 1 keeps one label per integer x. This matches buildEntries, which places
    // bars at 0, 1, 2 and so on.
    xl.granularity = 1f
    xl.spaceMin = 0.2F
    xl.typeface = FontManager.getInstance().getTypeface(
        context, "fonts/JioType-Medium.ttf"
    )
    xl.textSize = 10F
    xl.textColor = resources.getColor(R.color.barchart_xaxis_value_color)
    xl.gridColor = resources.getColor(R.color.grid_line_color)
    xl.axisLineColor = resources.getColor(R.color.axis_line_color)


    // Both y axes are hidden but start at 0, so bars rise from zero rather than from the smallest
    // value.
    val leftAxis: YAxis? = barChart !!.axisLeft
    leftAxis !!.axisMinimum = 0f
    leftAxis.isEnabled = false
    val rightAxis: YAxis = barChart !!.axisRight
    rightAxis.axisMinimum = 0f
    rightAxis.isEnabled = false
    val xAxis: XAxis = barChart !!.xAxis
    val viewPortHandler: ViewPortHandler = barChart !!.viewPortHandler
    val leftAxisTransformer: Transformer = barChart !!.getTransformer(YAxis.AxisDependency.LEFT)
    barChart !!.setXAxisRenderer(
        XAxisLabelsRendererForMonth(
            viewPortHandler, xAxis, leftAxisTransformer
        )
    )

    barChart !!.axisRight.isEnabled = false
    barChart !!.axisLeft.setDrawGridLines(false)
    barChart !!.legend.isWordWrapEnabled = true
    // enable touch gestures
    barChart !!.isHighlightPerDragEnabled = true
    barChart !!.setGridBackgroundColor(resources.getColor(R.color.grid_line_color))
    barChart !!.setFitBars(true)

    // At this point labelCount is still the axis default, not the data size. setupXAxisFormatter
    // and setBillingBarChartValues later replace this visible range.
    val labelCount = xl.labelCount
    barChart !!.setVisibleXRange(1f, labelCount.toFloat())
    barChart !!.setPinchZoom(false)
    barChart !!.setScaleEnabled(false)
    barChart !!.isDoubleTapToZoomEnabled = false
    barChart !!.extraBottomOffset = 10f
    barChart !!.description.isEnabled = false
    barChart !!.legend.isEnabled = false
    val mv = CustomMarkerViewForMonth(context, R.layout.custom_marker_view_layout)
    //  create marker to display box when values are selected
    barChart !!.extraBottomOffset = 15f
    barChart !!.marker = mv
    barChart !!.invalidate()
  }
  //endregion

  //region ============ Listeners ============
  override fun onClick(v: View) {

  }
  //endregion

  //region ====== Utilities ======
  /**
   * Network connectivity status
   *
   * @return true if network connected
   */
  val isNetworkAvailable: Boolean
    get() = Tools.isNetworkAvailable(context)

  /**
   * Builds entries, caches them, wraps them in a single data set and appends it to the chart's
   * current BarData. It returns early for a null or empty map, or when no value has a non-empty
   * totalEarning.
   */
  private fun addDataSet(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
    val entryListValues: ArrayList<BarEntry>
    if (billingAnalyticsValue.isNullOrEmpty()) {
      return
    }
    entryListValues = buildEntries(billingAnalyticsValue)
    billingDetailsEntryList.clear()
    billingDetailsEntryList.addAll(entryListValues)
    if (billingDetailsEntryList.isEmpty()) {
      return
    }
    val remainingDataSet = createDataSet(
        entryListValues,
        "", resources.getColor(R.color.barchart_bar_color)
    )
    // narrow bars and limit the x range when there are only a few entries
    if (remainingDataSet.entryCount <= 3) {
      barChart !!.barData.barWidth = 0.25f
      val barSpace = 0.3f
      val groupSpace = 0.4f
      val groupWidth = barChart !!.barData.getGroupWidth(groupSpace, barSpace)

      val xAxis = barChart !!.xAxis
      val groupCount: Int = remainingDataSet.entryCount
      val startX = 0f
      xAxis.axisMaximum = startX + groupWidth * groupCount
    }

    val data = barChart !!.data
    data.addDataSet(remainingDataSet)
    barChart !!.data.notifyDataChanged()
    barChart !!.notifyDataSetChanged()
    barChart !!.invalidate()
  }

  private fun addDataSetIfNotEmpty(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
    if ( ! billingAnalyticsValue.isNullOrEmpty()) {
      addDataSet(billingAnalyticsValue)
    }
  }

  private fun updateChart(billingAnalyticsValue: Map<Long, BillingWeekMonthData>?) {
    if (billingAnalyticsValue.isNullOrEmpty()) {
      return
    }
    addDataSetIfNotEmpty(billingAnalyticsValue)
    updateLabelCount()
    setupXAxisFormatter()
  }

  /**
   * The x value is the position in the map's values iteration order, not the Long key. Empty
   * earnings are skipped, but the index still advances: values "120", "", "80" yield entries
   * (0,120) and (2,80). A non-numeric string makes toFloat throw NumberFormatException.
   */
  private fun buildEntries(billingAnalyticsValueMap: Map<Long, BillingWeekMonthData>): ArrayList<BarEntry> {
    val billingAnalyticsValue = ArrayList(billingAnalyticsValueMap.values)
    var i = 0
    val entries = ArrayList<BarEntry>()
    while (i <= billingAnalyticsValue.size - 1) {
      val data = billingAnalyticsValue[i]
      if (StringUtils.isNotEmpty(data.totalEarning)) {
        val entry = BarEntry(i.toFloat(), data.totalEarning.toFloat())
        entry.data = data
        entries.add(entry)
      }
      i ++
    }
    return entries
  }

  /**
   * Value labels are turned off, so the value text colour and formatter only matter if drawing is
   * enabled again.
   */
  private fun createDataSet(barEntryList: ArrayList<BarEntry>, label: String, color: Int): BarDataSet {
    val dataSet = BarDataSet(barEntryList, label)
    dataSet.color = color
    dataSet.valueTextSize = 10f
    dataSet.valueTextColor = color
    dataSet.axisDependency = YAxis.AxisDependency.LEFT
    dataSet.setDrawValues(false)
    dataSet.highLightColor = resources.getColor(R.color.barchart_highlighter_color)
    return dataSet
  }

  private fun notifyChartChanged() {
    if (billingAnalyticsData ==null) {
      return
    }
    if (billingAnalyticsData !!.isEmpty()) return
    barChart !!.data.notifyDataChanged()
    barChart !!.notifyDataSetChanged()
    barChart !!.invalidate()
  }

  /**
   * An empty map leaves billingAnalyticsData unchanged and goes to onEmptyValues, which does
   * nothing, so the chart keeps whatever it showed before.
   */
  private fun setValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
    if (billingAnalyticsValue.size > 0) {
      this.billingAnalyticsData = billingAnalyticsValue
      loadValues(billingAnalyticsValue)
    } else {
      onEmptyValues()
    }
  }

  /**
   * Resets zoom, clears the values and then calls clear. A fresh BarData is assigned afterwards so
   * that later addDataSet calls have a data object to append to.
   */
  private fun clearChart() {
    barChart?.fitScreen()
    val mChartData = barChart?.data
    mChartData?.clearValues()
    barChart !!.xAxis.valueFormatter = null
    barChart?.notifyDataSetChanged()
    barChart?.clear()
    barChart?.data = BarData()
    barChart?.invalidate()
  }

  private fun onEmptyValues() {

  }

  private fun loadValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
    updateChart(billingAnalyticsValue)
  }

  /*..............
    setting values to xaxisValueFormatter
     */

  private fun setupXAxisFormatter() {
    // Fixes the visible window at exactly 4 x units and installs integer formatters.
    // setBillingBarChartValues then overrides this window with setVisibleXRange, so the order of
    // those calls decides the final range.
    barChart?.let {
      xAxisValueFormatter = XAxisValueFormatterForMonth(it)
      xAxisValueFormatter !!.setFinalValuesInMap(billingAnalyticsData!!)
      barChart !!.xAxis.valueFormatter = xAxisValueFormatter
      barChart !!.setVisibleXRangeMaximum(4F)
      barChart !!.setVisibleXRangeMinimum(4F)
      barChart !!.data.setValueFormatter(barChartDataFormatter)
      barChart !!.axisRight.valueFormatter = axisValueFormatter
      barChart !!.axisLeft.valueFormatter = axisValueFormatter
    }
  }

  /*..............
    updating labelCount
     */
  private fun updateLabelCount() {
    // Uses the full map size, including values that buildEntries skipped. With 5 months and one
    // empty earning, this gives 5 labels for 4 bars.
    if (billingAnalyticsData != null) {
      if (billingAnalyticsData !!.isNotEmpty()) barChart !!.xAxis.labelCount =
          billingAnalyticsData!!.size
    }
  }
  //endregion

  //region ======== Inline Models/Classes ========

  private class AxisValueFormatter: ValueFormatter() {
    /**
     * Truncates toward zero, so 12.9 shows as "12".
     */
    override fun getFormattedValue(value: Float): String {
      return "${value.toInt()}"
    }
  }

  private class BarChartDataFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
      return "${value.toInt()}"
    }
  }

  //endregion

  fun refreshGraph(values: Map<Long, BillingWeekMonthData>) {
    clearChart()
    billingAnalyticsData = values
    xAxisValueFormatter !!.setFinalValuesInMap(billingAnalyticsData!!)
    setValues(values)
    barChart !!.xAxis.spaceMin = 1f
    barChart !!.xAxis.spaceMax = 10f
    notifyChartChanged()
  }

  /**
   * Loads the data without clearing, so each call appends one more data set. It then widens the
   * visible range to the label count. Finally it highlights the bar at the largest x in the last
   * data set and reports that entry's data to the callback. With bars at x 0 to 4, xMax is 4 and
   * billingDetailsEntryList[4] is reported.
   */
  fun setBillingBarChartValues(billingAnalyticsValue: Map<Long, BillingWeekMonthData>) {
    setValues(billingAnalyticsValue)
    val range = barChart !!.xAxis.labelCount
    barChart !!.setVisibleXRange(
        1f,
        range.toFloat()
    )

    val data = barChart!!.data
    val sets = data.dataSets
    val weekSelectedIndex = data.xMax
    val selectionValue = data.yMax
    // Targets the most recently added data set. yMax is the maximum across all sets and is passed
    // only as the highlight's y.
    val dataSetInx = sets.size - 1
    val highlight = Highlight(weekSelectedIndex, selectionValue, dataSetInx)
    barChart !!.highlightValue(highlight, true)
    if (billingDetailsEntryList.isNotEmpty()) {
      val billingDetailEntry = billingDetailsEntryList[weekSelectedIndex.toInt()]
      val weekMonthData: BillingWeekMonthData = billingDetailEntry.data as BillingWeekMonthData
      monthSelectedCallback?.onCurrentMonthSelection(weekMonthData)
    }

    // Each tapped bar forwards the BillingWeekMonthData that buildEntries attached to its entry.
    // The listener assumes the entry is non-null.
    barChart !!.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
      override fun onValueSelected(e: Entry ?, h: Highlight ?) {
        val weekMonthData: BillingWeekMonthData = e !!.data as BillingWeekMonthData
        monthSelectedCallback ?. onCurrentMonthSelection(weekMonthData)
      }

      override fun onNothingSelected() {

      }
    })
  }

  /**
   * Has the same effect as assigning monthSelectedCallback directly. It must run before
   * setBillingBarChartValues to receive the initial selection.
   */
  fun setMonthSelectionCallback(callBack: ICurrentMonthSelectedCallback) {
    monthSelectedCallback = callBack
  }
}
