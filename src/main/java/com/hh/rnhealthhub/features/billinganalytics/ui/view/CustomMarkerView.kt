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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
class CustomMarkerView
/**
 * Constructor. Sets up the MarkerView with a custom layout resource.
 *
 * @param layoutResource the layout resource to use for the MarkerView
 */
(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val contentText: TextView = findViewById(R.id.tvContent)

    private fun formatLabel(date: String, value: String): String {
        // Returns an empty label unless both date and value are present. Example: " Mar 05" and
        // "1200" give " Mar 05, <rupee symbol> 1200".
        return if (StringUtils.isNotEmpty(date) && StringUtils.isNotEmpty(value))
            "${date}, ${context.getString(R.string.rs_symbol)} $value"
        else
            ""
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Entries given to this marker must carry BillingWeekMonthData as their data; null or any
        // other type throws ClassCastException here.
        val billingWeekMonthData = e.data as BillingWeekMonthData
        // A date of -1 marks an entry without a date, which leaves the whole label empty because
        // formatLabel needs both parts.
        val dateString = if (billingWeekMonthData.date != -1L)
            // The pattern starts with a space and uses English month names whatever the device
            // locale, e.g. " Mar 05".
            SimpleDateFormat(" MMM dd", Locale.ENGLISH).format(Date(billingWeekMonthData.date))
        else
            ""
        val text = formatLabel(
            dateString,
            billingWeekMonthData.totalEarning
        )
        contentText.text = text
        // The base class measures and lays out the marker, so it is called after the text is set
        // to size the marker for the new label.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker over the point and puts it fully above it. Example: width 200 and
        // height 80 give an offset of (-100, -80).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
