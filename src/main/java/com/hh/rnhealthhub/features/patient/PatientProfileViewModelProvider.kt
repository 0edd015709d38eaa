/*
 * Builds PatientProfileViewModel instances for ViewModelProvider and hands each one the interactor
 * given to this factory; create ignores modelClass and casts the result to T.
 */
package com.hh.rnhealthhub.features.patient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PatientProfileViewModelProvider(
    interactor: IPatientInteractor
) : ViewModelProvider.NewInstanceFactory() {

    var interactor: IPatientInteractor

    init {
        this.interactor =
            interactor
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PatientProfileViewModel(interactor) as T
    }
}
