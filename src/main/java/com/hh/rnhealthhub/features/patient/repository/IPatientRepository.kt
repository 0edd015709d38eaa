/*
 * Declares the same seven calls as IPatientNetworkSource, with matching parameters and Observable
 * result types, so an implementation can hand each call to a network source without converting
 * arguments or results. Only the declaration order differs, with resendOtpSilent listed first
 * here.
 */
package com.hh.rnhealthhub.features.patient.repository

import com.facebook.react.bridge.WritableArray
import com.hh.rnhealthhub.features.patient.PatientBridge

import io.reactivex.Observable

interface IPatientRepository {

    fun resendOtpSilent(
            countryCode: String, phoneNumber: String, otpId: Int
    ): Observable<String>

    fun sendOTPToGetPatientDetails(
            mobileNo: String, countryCode: String
    ): Observable<String>

    fun validateOtp(
            countryCode: String, phoneNumber: String, otpId: Int, otp: String,
            validateOtpListener: PatientBridge.ValidateOtpListener
    ): Observable<String>

    fun getPatientList(pageIndex: Int): Observable<String>

    fun submitPatientDetails(
            countryCode: String, mobileNo: String, name: String, dob: String,
            gender: String
    ): Observable<UserDetails>

    fun fetchFilteredPatients(searchText: String): Observable<WritableArray>

    fun addPrivateNote(note: String, patientId: String, mobileNo: String): Observable<Boolean>
}
