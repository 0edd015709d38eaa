/*
 * Fetches billing statistics through the interactor for the week and month views and publishes the
 * results through LiveData. Both fetch methods share one loader-state LiveData and one error
 * LiveData, but each writes its result to its own model LiveData. In each callback, onShowLoading
 * shows the loader, and onSuccess or onError hide it before publishing the model or the error
 * text. The callbacks use setValue, so the interactor must invoke them on the main thread.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import com.hh.rnhealthhub.features.billinganalytics.ui.BillingAnalyticsLoaderState
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor
import io.reactivex.disposables.CompositeDisposable

class BillingAnalyticsViewModel(var interactor: IBillingAnalyticsInteractor) : ViewModel() {

    /**
     * Shared by both requests, so if week and month loads overlap, the first one to finish hides
     * the loader.
     */
    var billingAnalyticsLoaderState = MutableLiveData<BillingAnalyticsLoaderState>()
    var mError: MutableLiveData<String> = MutableLiveData()
    var mInfoText: MutableLiveData<String> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    val billingAnalyticsWeekModel: MutableLiveData<BillingAnalyticsModel> = MutableLiveData()
    val billingAnalyticsMonthModel: MutableLiveData<BillingAnalyticsModel> = MutableLiveData()

    /**
     * The result goes only to billingAnalyticsMonthModel.
     */
    fun getMonthData(consultStatsType: String, startDate: Long) {
        interactor.getStatisticData(
            consultStatsType,
            startDate,
            object : IBillingAnalyticsInteractor.IStatisticDataCallback {
                override fun onSuccess(billingAnalyticsModel: BillingAnalyticsModel) {
                    // The loader is hidden before the model is published, so observers see loading
                    // end first.
                    billingAnalyticsLoaderState
                        .setValue(BillingAnalyticsLoaderState.HIDE_LOADING)
                    billingAnalyticsMonthModel.setValue(billingAnalyticsModel)
                }

                override fun onError(e: Throwable) {
                    billingAnalyticsLoaderState.setValue(BillingAnalyticsLoaderState.HIDE_LOADING)
                    // A ResponseException supplies its own localMessage, and every other Throwable
                    // maps to the generic connectivity message.
                    if (e is ResponseException) {
                        mError.setValue(e.localMessage)
                    } else {
                        mError.setValue(StringConstants.CONNECTIVITY_ERROR)
                    }
                }

                override fun onShowLoading() {
                    billingAnalyticsLoaderState.setValue(BillingAnalyticsLoaderState.SHOW_LOADING)
                }
            })
    }

    /**
     * Same flow as getMonthData, except that the result goes to billingAnalyticsWeekModel.
     */
    fun getWeekData(consultStatsType: String, startDate: Long) {
        interactor.getStatisticData(
            consultStatsType,
            startDate,
            object : IBillingAnalyticsInteractor.IStatisticDataCallback {
                override fun onSuccess(billingAnalyticsModel: BillingAnalyticsModel) {
                    billingAnalyticsLoaderState.setValue(BillingAnalyticsLoaderState.HIDE_LOADING)
                    billingAnalyticsWeekModel.setValue(billingAnalyticsModel)
                }

                override fun onError(e: Throwable) {
                    billingAnalyticsLoaderState.setValue(BillingAnalyticsLoaderState.HIDE_LOADING)
                    if (e is ResponseException) {
                        mError.setValue(e.localMessage)
                    } else {
                        mError.setValue(StringConstants.CONNECTIVITY_ERROR)
                    }
                }

                override fun onShowLoading() {
                    billingAnalyticsLoaderState.setValue(BillingAnalyticsLoaderState.SHOW_LOADING)
                }
            })
    }

    /**
     * This is not the ViewModel's onCleared, so it runs only when the owner calls it explicitly.
     * Once disposed, the CompositeDisposable disposes anything added to it later.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
