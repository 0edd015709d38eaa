/*
 * Home data contract: the appointment, terms-saving and doctor calls return Observables, while the
 * covid, terms and grid getters return values directly.
 */
package com.hh.rnhealthhub.features.home.repository

import io.reactivex.Observable

interface IHomeRepository {
    fun getLatestAppointments(): Observable<Map<String, String>>

    fun saveCommercialTermsAndAgreement(acceptedCommercial: String,paymentDescContentId: String): Observable<String>

    fun getDoctorDetails(): Observable<String>

    fun getCovidDetails(): Any

    fun getCommercialTncDetails(): String

    fun getHomeGridItems(): Any
}
