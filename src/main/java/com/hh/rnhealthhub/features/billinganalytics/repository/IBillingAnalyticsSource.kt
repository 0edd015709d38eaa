/*
 * Declares the source that delivers a BillingAnalyticsModel, as an Observable, for a consult
 * statistics type and start date.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository

import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import io.reactivex.Observable

interface IBillingAnalyticsSource {
    fun getStatisticData(consultStatsType: String, startDate: Long): Observable<BillingAnalyticsModel>
}
