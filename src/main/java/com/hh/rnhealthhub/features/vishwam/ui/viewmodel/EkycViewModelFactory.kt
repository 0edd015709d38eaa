/*
 * Creates EkycViewModel instances with the injected eKYC and file upload interactors for the
 * lifecycle ViewModel provider.
 */
package com.hh.rnhealthhub.features.vishwam.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor

import javax.inject.Inject

class EkycViewModelFactory @Inject constructor(
        private val ekycInteractor: IEkycInteractor,
        private val fileUploadInteractor: IFileUploadInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts EkycViewModel or any supertype of it; any other requested class fails with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(EkycViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EkycViewModel(ekycInteractor, fileUploadInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
