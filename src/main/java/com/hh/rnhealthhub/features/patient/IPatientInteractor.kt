/*
 * Declares the patient operations a view model can call: searching and paging patients, sending,
 * validating and silently resending OTPs, submitting patient details and adding a private note.
 * Most return Any, so the implementation chooses the result type. validateOtp and addPrivateNote
 * also take listeners, and onDestroy releases pending work.
 */
package com.hh.rnhealthhub.features.patient

interface IPatientInteractor {

    fun fetchFilteredPatients(searchText: String): Any

    fun getPatientList(pageIndex: Int): Any

    fun sendOTPToGetPatientDetails(mobileNo: String, countryCode: String): Any

    fun submitPatientDetails(countryCode: String, mobileNo: String, name: String, dob: String, gender: String): Any

    fun validateOtp(
        countryCode: String,
        phoneNumber: String,
        otpId: Int,
        otp: String,
        validateOtpListener: PatientBridge.ValidateOtpListener
    ): Any

    fun resendOtpSilent(countryCode: String, phoneNumber: String, otpId: Int): Any


    fun addPrivateNote(note: String, patientId: String, mobileNo: String, callback: AddNoteCallback): Any

    fun onDestroy()

    /**
     * Receives the outcome of addPrivateNote: onSuccess with the returned flag, or onError with
     * the failure.
     */
    interface AddNoteCallback {

        fun onSuccess(isSuccess: Boolean)

        fun onError(e: Throwable)

    }

}
