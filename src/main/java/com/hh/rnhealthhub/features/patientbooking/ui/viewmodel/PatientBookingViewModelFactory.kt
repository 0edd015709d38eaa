/*
 * Supplies ViewModelProvider with a PatientBookingSlotViewModel built around an interactor
 * injected by the DI container.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor
import javax.inject.Inject

class PatientBookingViewModelFactory @Inject constructor (source: PatientBookingInteractor) : ViewModelProvider.Factory{
    private val interactor: PatientBookingInteractor = source

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is the only class the factory accepts; asking for any other ViewModel type throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PatientBookingSlotViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PatientBookingSlotViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
