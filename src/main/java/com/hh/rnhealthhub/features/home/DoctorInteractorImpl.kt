/*
 * Connects doctor screens to IDoctorRepository. The two profile methods pass repository results
 * straight through. The contact-us and invite-patient requests are subscribed here instead: work
 * starts on a new thread and results are delivered on the Android main thread. Every such
 * subscription joins one shared CompositeDisposable, and callers get the outcome only through the
 * callback interfaces declared in IDoctorInteractor, never as an Observable.
 */
package com.hh.rnhealthhub.features.home

import android.content.Context
import com.hh.rnhealthhub.features.doctor.ContactUsModel
import com.hh.rnhealthhub.features.doctor.model.InvitePatientMessageModel
import com.hh.rnhealthhub.features.home.repository.IDoctorRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class DoctorInteractorImpl(val source: IDoctorRepository) : IDoctorInteractor {

    private val repository = source
    private val disposables = CompositeDisposable()

    /**
     * Returns whatever the repository's fetchDoctoProfile produces, unsubscribed, so the caller
     * must subscribe and choose threads.
     */
    override fun fetchDoctorProfileFromServer(doctor_user_id: String): Any {
        return repository.fetchDoctoProfile(
            doctor_user_id
        )
    }

    /**
     * Hands back the repository Observable unchanged, leaving schedulers and disposal to the
     * caller.
     */
    override fun fetchDoctorProfileDetailFromServer(
        doctor_user_id: String,
        context: Context
    ): Observable<JSONObject> {
        return repository.fetchDoctorProfileDetails(
            context, doctor_user_id
        )
    }

    /**
     * Returns before the request finishes; the e-mail or error arrives later through the callback.
     */
    override fun getContactUsEmailID(callback: IDoctorInteractor.ContactUsCallback) {
        subscribeContactUsEmailId(callback)
    }

    private fun subscribeContactUsEmailId(callback: IDoctorInteractor.ContactUsCallback) {
        // subscribeOn(newThread) starts the repository work on a new thread, and
        // observeOn(mainThread) moves both success and error delivery to the main thread so
        // callbacks can touch UI.
        disposables.add(
            (repository.getContactUsEmailID() as Observable<ContactUsModel>)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onContactUsSuccess(callback, it) },
                    { onContactUsError(callback, it) }
                )
        )
    }

    override fun getInvitePatientMessage(callback: IDoctorInteractor.InvitePatientCallback) {
        // Uses the same threading as the contact-us flow; the parsed model is handed on unchanged.
        disposables.add(
            (repository.getInvitePatientMessage() as Observable<InvitePatientMessageModel>)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onInvitePatientSuccess(callback, it) },
                    { onInvitePatientError(callback, it) }
                )
        )
    }

    /**
     * Needs at least two client settings; with fewer, the index throws inside the success consumer
     * and RxJava passes that exception to onContactUsError instead.
     */
    private fun onContactUsSuccess(
        callback: IDoctorInteractor.ContactUsCallback,
        model: ContactUsModel
    ) {
        // The contact e-mail is taken from the second client setting.
        callback.onSuccess(model.contactUsContentModel.clientSettings[1].contactValue)
    }

    private fun onContactUsError(
        callback: IDoctorInteractor.ContactUsCallback,
        e: Throwable
    ) {
        callback.onError(e)
    }

    private fun onInvitePatientSuccess(
        callback: IDoctorInteractor.InvitePatientCallback,
        model: InvitePatientMessageModel
    ) {
        callback.onSuccess(model)
    }

    private fun onInvitePatientError(
        callback: IDoctorInteractor.InvitePatientCallback,
        e: Throwable
    ) {
        callback.onError(e)
    }
}
