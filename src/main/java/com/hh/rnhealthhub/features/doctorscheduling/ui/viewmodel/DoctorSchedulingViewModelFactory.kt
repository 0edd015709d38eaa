/*
 * Builds DoctorSchedulingViewModel instances for ViewModelProvider, handing each one the injected
 * interactor. The isAssignableFrom check passes only for that class or a supertype of it, and any
 * other requested class throws IllegalArgumentException.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor
import javax.inject.Inject

class DoctorSchedulingViewModelFactory @Inject constructor(private val interactor: IDoctorSchedulingInteractor) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DoctorSchedulingViewModel::class.java)) {
            return DoctorSchedulingViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
