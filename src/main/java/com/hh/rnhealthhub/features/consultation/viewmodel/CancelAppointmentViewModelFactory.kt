/*
 * Builds CancelAppointmentViewModel instances for a ViewModelProvider and passes in the two
 * interactors given to the constructor. A request for any other ViewModel class throws an
 * IllegalArgumentException.
 */
package com.hh.rnhealthhub.features.consultation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.features.consultation.ICancelAppointmentIntractor
import com.hh.rnhealthhub.features.consultation.IConsultationIntractor

class CancelAppointmentViewModelFactory
constructor(private val intractor: ICancelAppointmentIntractor,
            private val consultationInteractor: IConsultationIntractor)
    : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CancelAppointmentViewModel::class.java)) {
            // The unchecked cast is sound because the check above proved that T is
            // CancelAppointmentViewModel or one of its supertypes.
            CancelAppointmentViewModel(intractor, consultationInteractor) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
