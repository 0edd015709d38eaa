/*
 * Fetches billing statistics from the injected source as an Rx stream and passes the outcome to a
 * caller's callback. onShowLoading fires synchronously before the request starts. onSuccess or
 * onError arrives later on the Android main thread. Each subscription joins the injected
 * CompositeDisposable, so disposing that container stops pending deliveries.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.interactor

import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import com.hh.rnhealthhub.features.billinganalytics.repository.IBillingAnalyticsSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class IBillingAnalyticsInteractorImpl @Inject constructor(var source: IBillingAnalyticsSource,
                                                          var disposable : CompositeDisposable
) : IBillingAnalyticsInteractor {

    private fun notifySuccess(callback: IBillingAnalyticsInteractor.IStatisticDataCallback, model: BillingAnalyticsModel) {
        callback.onSuccess(model)
    }

    private fun notifyError(callback: IBillingAnalyticsInteractor.IStatisticDataCallback, e: Throwable) {
        callback.onError(e)
    }


    override fun getStatisticData(consultStatsType: String, startDate: Long, callback: IBillingAnalyticsInteractor.IStatisticDataCallback){
        callback.onShowLoading()
        // subscribeOn runs the source's work on a new thread whatever its position in the chain,
        // while observeOn moves only the downstream success and error handlers to the main thread.
        disposable.add(source.getStatisticData(consultStatsType, startDate)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
            .subscribe({ item ->
                notifySuccess(callback, item)
            }, { e ->
                notifyError(callback, e)
            }))
    }
}
