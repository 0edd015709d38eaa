/*
 * Declares the patient web calls, each returning an RxJava Observable that delivers one result or
 * an error. PatientNetworkSourceImpl does its work when the Observable is subscribed, so the
 * caller's subscribeOn picks the thread. Most calls emit a JSON string; submitPatientDetails emits
 * a parsed UserDetails, fetchFilteredPatients a React Native array, addPrivateNote a success flag.
 */
package com.hh.rnhealthhub.features.patient.repository

import com.facebook.react.bridge.WritableArray
import com.hh.rnhealthhub.features.patient.PatientBridge

import io.reactivex.Observable

interface IPatientNetworkSource {

    fun sendOTPToGetPatientDetails(
            mobileNo: String, countryCode: String): Observable<String>

    fun validateOtp(
            countryCode: String, phoneNumber: String, otpId: Int, otp: String,
            validateOtpListener: PatientBridge.ValidateOtpListener
    ): Observable<String>

    fun resendOtpSilent(
            countryCode: String, phoneNumber: String, otpId: Int
    ): Observable<String>

    fun getPatientList(pageIndex: Int): Observable<String>

    fun submitPatientDetails(
            countryCode: String, mobileNo: String, name: String, dob: String,
            gender: String
    ): Observable<UserDetails>

    fun fetchFilteredPatients(searchText: String): Observable<WritableArray>

    fun addPrivateNote(note: String, patientId: String, mobileNo: String): Observable<Boolean>
}
