/*
 * ViewModelProvider.Factory that builds SharedRecordsViewModel around an injected interactor and
 * rejects any other requested class.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor

import javax.inject.Inject

class SharedRecotrdsViewModelFactory @Inject constructor(
    private val source: ISharedRecordsInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype, such as ViewModel itself, and returns a
        // SharedRecordsViewModel in that case too; that check is what makes the unchecked cast
        // below hold.
        if (!modelClass.isAssignableFrom(SharedRecordsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return SharedRecordsViewModel(source) as T
    }


}
