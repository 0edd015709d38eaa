/*
 * Builds LabTestsViewModel instances for ViewModelProvider and hands each one the interactor
 * injected into this factory.
 */
package com.hh.rnhealthhub.features.labtests.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor

import javax.inject.Inject

class LabTestsViewModelFactory @Inject
constructor(source: ILabTestsInteractor) :
    ViewModelProvider.Factory {
    private val interactor: ILabTestsInteractor = source

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with IllegalArgumentException; the cast is
        // unchecked but holds once the assignability check passes.
        if (modelClass.isAssignableFrom(LabTestsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LabTestsViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
