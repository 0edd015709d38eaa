/*
 * Drives the private-note action of the patient profile screen. It checks connectivity, asks the
 * interactor to add the note, and exposes loading and update results as LiveData for the view to
 * observe. Errors become toasts: a ResponseException shows its server message, and any other
 * failure shows a generic network message.
 */
package com.hh.rnhealthhub.features.patient

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.utils.Tools

class PatientProfileViewModel(interactor: IPatientInteractor) : ViewModel() {
    var interactor: IPatientInteractor
    /**
     * Set to the flag returned by a successful note request.
     */
    val isPatientDataUpdated = MutableLiveData<Boolean>()
    val isLoadingDisplay = MutableLiveData<Boolean>()

    init {
        this.interactor = interactor
    }

    fun addPrivateNote(
        context: Context,
        note: String,
        patientId: String,
        mobileNo: String
    ) {
        if (Tools.networkAvailable(context)){
            // Setting value directly needs the main thread, and PatientInteractorImpl delivers its
            // callbacks on that thread.
            isLoadingDisplay.value = true
            interactor.addPrivateNote(note, patientId,
                mobileNo,
                object : IPatientInteractor.AddNoteCallback {
                    override fun onError(e: Throwable) {
                        isLoadingDisplay.value = false
                        if (e is ResponseException) {
                            Tools.showToast(context, e.localMessage)
                        }else{
                            ErrorMessageHandler.showNetworkErrorMessageToast(context)
                        }
                    }
                    override fun onSuccess(isSuccess: Boolean) {
                        isPatientDataUpdated.value = isSuccess
                        isLoadingDisplay.value = false
                    }
                }
            )
        }else{
            // When offline, no request is made and the loading indicator is turned off straight
            // away.
            isLoadingDisplay.value = false
            ErrorMessageHandler.showNetworkErrorMessageToast(context)
        }


    }

    /**
     * Forwards to the interactor so that pending note requests are cancelled when the screen is
     * finished.
     */
    fun onDestroy() {
        interactor.onDestroy()
    }

}
