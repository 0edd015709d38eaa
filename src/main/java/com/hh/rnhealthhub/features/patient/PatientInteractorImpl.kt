/*
 * Passes most patient calls straight to the repository and returns its results unchanged. Adding a
 * private note is the one call it runs itself. It casts the repository result to an Observable of
 * Boolean and subscribes on a new thread. It delivers the outcome to the caller's callback on the
 * Android main thread and keeps the subscription in a CompositeDisposable. onDestroy disposes that
 * container, so call it once the owner is finished.
 */
package com.hh.rnhealthhub.features.patient

import com.hh.rnhealthhub.features.patient.repository.IPatientRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PatientInteractorImpl(source: IPatientRepository) :  IPatientInteractor {

    var source: IPatientRepository = source
    /**
     * Tracks note subscriptions so that onDestroy can cancel any that are still running.
     */
    private val disposables = CompositeDisposable()
    override fun fetchFilteredPatients(searchText: String): Any {
        return source.fetchFilteredPatients(searchText)
    }

    override fun getPatientList(pageIndex: Int): Any {
        return source.getPatientList(pageIndex)
    }

    override fun sendOTPToGetPatientDetails(mobileNo: String, countryCode: String): Any {
        return source.sendOTPToGetPatientDetails(mobileNo, countryCode)
    }

    override fun submitPatientDetails(
        countryCode: String,
        mobileNo: String,
        name: String,
        dob: String,
        gender: String
    ): Any {
        return source.submitPatientDetails(countryCode, mobileNo , name,dob,gender)
    }

    override fun validateOtp(
            countryCode: String,
            phoneNumber: String,
            otpId: Int,
            otp: String,
            validateOtpListener: PatientBridge.ValidateOtpListener
    ): Any {
        return source.validateOtp(countryCode, phoneNumber, otpId, otp, validateOtpListener)
    }

    override fun resendOtpSilent(countryCode: String, phoneNumber: String, otpId: Int): Any {
        return source.resendOtpSilent(countryCode, phoneNumber, otpId)
    }

    /**
     * Returns Unit, which satisfies the interface's Any return type, so the result reaches the
     * caller only through the callback.
     */
    override fun addPrivateNote(note: String, patientId: String, mobileNo: String, callback: IPatientInteractor.AddNoteCallback) {
        subscribeAddPrivateNote(note, patientId,mobileNo, callback)
    }

    /**
     * The repository result is cast to Observable<Boolean>, so a value that is not an Observable
     * throws here, before anything is subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun subscribeAddPrivateNote(note: String, patientId: String, mobileNo: String, callback: IPatientInteractor.AddNoteCallback) {
        (source.addPrivateNote(note, patientId, mobileNo) as Observable<Boolean>)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result -> notifyAddNoteSuccess(callback, result) },
                        { throwable -> notifyAddNoteError(callback, throwable) }
                ).let {
                    // Adding the Disposable ties the request's lifetime to onDestroy.
                    disposables.add(it)
                }
    }

    private fun notifyAddNoteError(callback: IPatientInteractor.AddNoteCallback, throwable: Throwable) {
        callback.onError(throwable)
    }

    private fun notifyAddNoteSuccess(callback: IPatientInteractor.AddNoteCallback, isSuccess: Boolean) {
        callback.onSuccess(isSuccess)
    }

    override fun onDestroy() {
        // clear disposes and removes the current subscriptions, and dispose then marks the
        // container so that anything added later is disposed immediately.
        disposables.apply {
            clear()
            dispose()
        }
    }
}
