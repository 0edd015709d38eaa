/*
 * Callback-based contract: results come back through IStatisticDataCallback as a loading signal,
 * then a BillingAnalyticsModel on success or a Throwable on error.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.interactor

import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel

interface IBillingAnalyticsInteractor{
    fun getStatisticData(consultStatsType: String, startDate: Long, callback: IBillingAnalyticsInteractor.IStatisticDataCallback)
    interface IStatisticDataCallback{
        fun onSuccess(billingAnalyticsModel: BillingAnalyticsModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }
}
