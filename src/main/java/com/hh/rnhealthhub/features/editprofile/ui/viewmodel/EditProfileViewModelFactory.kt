/*
 * Builds EditProfileViewModel for ViewModelProvider, passing the two injected interactors into
 * each instance it creates.
 */
package com.hh.rnhealthhub.features.editprofile.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import javax.inject.Inject

class EditProfileViewModelFactory @Inject constructor(private val source:IEditProfileInteractor ,private val fileUploadInteractor: IFileUploadInteractor): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of EditProfileViewModel, such as ViewModel
        // itself; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(EditProfileViewModel::class.java)) {
            return EditProfileViewModel(source,fileUploadInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
