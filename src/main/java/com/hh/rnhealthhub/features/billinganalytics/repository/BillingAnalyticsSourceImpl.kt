/*
 * Wraps the blocking network fetch for consult statistics in an RxJava Observable. On subscription
 * it calls the network, turns the returned JSON into a BillingAnalyticsModel through
 * BillingAnalyticsUtil.parseResponse, and emits that single model before completing.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import com.hh.rnhealthhub.features.billinganalytics.repository.network.IBillingAnalyticsNetwork
import com.hh.rnhealthhub.features.billinganalytics.ui.exception.BillingAnalyticsException
import io.reactivex.Observable
import javax.inject.Inject

class BillingAnalyticsSourceImpl @Inject constructor(var network: IBillingAnalyticsNetwork) : IBillingAnalyticsSource {

    override fun getStatisticData(consultStatsType: String, startDate: Long): Observable<BillingAnalyticsModel> {
        // The fetch and parse run at subscribe time, on whichever scheduler the subscriber
        // chooses.
        return Observable.create { emitter ->

            try {
                val jsonObject = network.getStatisticData(consultStatsType, startDate)
                val model = BillingAnalyticsUtil.parseResponse(jsonObject)

                emitter.onNext(model)
                emitter.onComplete()
            } catch (e: Throwable) {
                // InternetException and IllegalStateException become a BillingAnalyticsException
                // with the INTERNET code; ResponseException and every other throwable pass through
                // unchanged. No error is emitted once the subscriber has disposed.
                when (e) {
                    is ResponseException -> if (!emitter.isDisposed) emitter.onError(e)
                    is InternetException, is IllegalStateException -> if (!emitter.isDisposed) emitter.onError(BillingAnalyticsException(BillingAnalyticsException.INTERNET))
                    else -> if (!emitter.isDisposed) emitter.onError(e)
                }
            }
        }
    }

}
