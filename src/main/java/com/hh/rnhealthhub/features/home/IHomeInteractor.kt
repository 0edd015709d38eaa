/*
 * Declares the home-screen interactor contract: asynchronous operations report through callbacks,
 * with doctor details using a React Native Callback and the other operations using the nested
 * interfaces.
 */
package com.hh.rnhealthhub.features.home

import com.facebook.react.bridge.Callback

interface IHomeInteractor {

    fun getDoctorDetails(callback: Callback)

    fun getLatestAppointments(callback: LatestAppointmentCallback)

    fun getHomeGridItems(): Any

    fun saveCommercialTermsAndAgreement(
        acceptedCommercial: String,
        paymentDescContentId: String,
        callback: ISaveCommercialTermsAndAgreementCallback
    )

    interface LatestAppointmentCallback {
        fun onSuccess(
            upcomingAppointment: String,
            homeGridItems: Any,
            covidDetails: Any,
            commercialTnC: String
        )

        // The error path still carries the commercial terms text, so the screen can show it
        // without any appointment data.
        fun onError(throwable: Throwable, commercialTnC: String)
    }

    interface ISaveCommercialTermsAndAgreementCallback {
        fun onSuccess(message: String)
        fun onError(throwable: Throwable)
    }

}
