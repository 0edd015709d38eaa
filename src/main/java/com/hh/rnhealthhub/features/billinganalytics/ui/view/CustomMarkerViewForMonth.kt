package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.utils.StringUtils

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
class CustomMarkerViewForMonth
/**
 * Constructor. Sets up the MarkerView with a custom layout resource.
 *
 * @param layoutResource the layout resource to use for the MarkerView
 */
(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val contentText: TextView = findViewById(R.id.tvContent)

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Entries must carry BillingWeekMonthData as their data; anything else throws
        // ClassCastException.
        val billingWeekMonthData = e.data as BillingWeekMonthData
        val value = billingWeekMonthData.totalEarning
        val date = billingWeekMonthData.month
        // The month is shown as stored, without formatting. The label stays empty if either the
        // month or the earning is missing.
        val text = if (StringUtils.isNotEmpty(value) && StringUtils.isNotEmpty(date))
            "${billingWeekMonthData.month}, ${context.getString(R.string.rs_symbol)} $value"
        else
            ""
        contentText.text = text
        // Called after the text is set so the base class measures the marker with the new label.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Same placement as CustomMarkerView: horizontally centred and drawn above the point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
