/*
 * Lets a host receive a selected month's BillingWeekMonthData, plus a no-argument week-totals
 * request.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData

interface ICurrentMonthSelectedCallback {
    fun setTotalWeekData()
    fun onCurrentMonthSelection(billingWeekMonthData: BillingWeekMonthData)
}
