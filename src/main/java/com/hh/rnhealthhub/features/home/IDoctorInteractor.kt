/*
 * Declares the doctor interactor contract. The profile methods return repository results for the
 * caller to consume. Contact-us and invite-message results come back only through the nested
 * callbacks, each of which reports either a value or a throwable.
 */
package com.hh.rnhealthhub.features.home

import android.content.Context
import com.hh.rnhealthhub.features.doctor.model.InvitePatientMessageModel
import io.reactivex.Observable
import org.json.JSONObject

interface IDoctorInteractor {
    fun fetchDoctorProfileFromServer(doctor_user_id: String): Any
    fun fetchDoctorProfileDetailFromServer(doctor_user_id: String, context: Context): Observable<JSONObject>

    /**
     * The declared return type is Any, but DoctorInteractorImpl returns Unit, so the useful result
     * arrives only through the callback.
     */
    fun getContactUsEmailID(contactUsCallback: ContactUsCallback): Any
    fun getInvitePatientMessage(callback: InvitePatientCallback)


    interface ContactUsCallback {
        fun onSuccess(contactUsEmailID: String)
        fun onError(throwable: Throwable)
    }

    interface InvitePatientCallback {
        fun onSuccess(inviteMessages: InvitePatientMessageModel)
        fun onError(throwable: Throwable)
    }
}
