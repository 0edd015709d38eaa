/*
 * Builds the sign-up view models for a ViewModelProvider, giving each the injected sign-up
 * interactor and giving SingleSignUpViewModel the file upload interactor as well.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor

import javax.inject.Inject

class SingleSignUpViewModelFactory @Inject constructor(source: ISingleSignUpInteractor, private val fileUploadInteractor: IFileUploadInteractor) : ViewModelProvider.Factory {

    private val mSingleSignUpInteractor = source

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype of the view model, so asking for
        // ViewModel::class.java yields a SingleSignUpViewModel; the order of the checks decides
        // such cases.
        if (modelClass.isAssignableFrom(SingleSignUpViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SingleSignUpViewModel(mSingleSignUpInteractor, fileUploadInteractor) as T
        }
        if (modelClass.isAssignableFrom(RegistrationOutcomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegistrationOutcomeViewModel(mSingleSignUpInteractor) as T
        }
        // Any class not matched above fails here rather than returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
