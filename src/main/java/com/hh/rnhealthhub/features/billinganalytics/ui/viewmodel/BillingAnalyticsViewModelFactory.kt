/*
 * Supplies BillingAnalyticsViewModel instances built with the injected interactor to the
 * ViewModelProvider, and rejects requests for any other ViewModel class.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor
import javax.inject.Inject

class BillingAnalyticsViewModelFactory @Inject constructor(private val source: IBillingAnalyticsInteractor) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked and relies on this assignability test; any class that fails it
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(BillingAnalyticsViewModel::class.java)) {
            return BillingAnalyticsViewModel(source) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
