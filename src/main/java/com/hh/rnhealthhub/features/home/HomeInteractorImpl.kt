/*
 * Serves the home screen from IHomeRepository by turning its Observables into callback results.
 * Doctor details go to a React Native Callback, while latest appointments and terms saving use the
 * interfaces in IHomeInteractor. Work starts on a new thread, results arrive on the Android main
 * thread, and every subscription joins one CompositeDisposable. When appointments arrive, the
 * success handler also reads grid items and COVID details synchronously from the repository, and
 * the error handler reads the commercial terms text, so those reads run on the main thread.
 */
package com.hh.rnhealthhub.features.home

import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.features.home.repository.IHomeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeInteractorImpl(val source: IHomeRepository) : IHomeInteractor {

    private val repository: IHomeRepository = source
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getDoctorDetails(callback: Callback) {
        // subscribeOn acts on the upstream wherever it sits in the chain, so placing it after
        // observeOn still starts the repository work on a new thread while results land on the
        // main thread.
        disposables.add(
            repository.getDoctorDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ onDoctorDetailsSuccess(callback, it) }) {
                    onDoctorDetailsError(
                        callback,
                        it
                    )
                })
    }

    override fun getLatestAppointments(callback: IHomeInteractor.LatestAppointmentCallback) {
        disposables.add(
            repository.getLatestAppointments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe({
                    // this is passed so the handlers can call getHomeGridItems and the private
                    // fetch methods on this same instance.
                    onLatestAppointmentsSuccess(callback, this, it)
                }) { onLatestAppointmentsError(callback, this, it) })
    }

    /**
     * Synchronous pass-through, also used by onLatestAppointmentsSuccess to fill the grid
     * argument.
     */
    override fun getHomeGridItems(): Any {
        return repository.getHomeGridItems()
    }

    private fun fetchCovidDetails(): Any {
        return repository.getCovidDetails()
    }

    private fun fetchCommercialTncDetails(): String {
        return repository.getCommercialTncDetails()
    }

    override fun saveCommercialTermsAndAgreement(
        acceptedCommercial: String,
        paymentDescContentId: String,
        callback: IHomeInteractor.ISaveCommercialTermsAndAgreementCallback
    ) {
        disposables.add(
            repository.saveCommercialTermsAndAgreement(
                acceptedCommercial,
                paymentDescContentId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ onSaveTermsSuccess(callback, it) }) {
                    onSaveTermsError(
                        callback,
                        it
                    )
                })
    }

    private fun onDoctorDetailsSuccess(callback: Callback, doctorDetails: String?) {
        // Follows React Native's error-first callback order: a null error, then the details
        // string, which may itself be null.
        callback.invoke(null, doctorDetails)
    }

    private fun onDoctorDetailsError(callback: Callback, throwable: Throwable) {
        // Only the throwable's message crosses the bridge, and it is null if the exception carries
        // none.
        callback.invoke(throwable.message, null)
    }

    private fun onLatestAppointmentsSuccess(
        callback: IHomeInteractor.LatestAppointmentCallback,
        homeInteractorImpl: HomeInteractorImpl,
        map: Map<String, Any>
    ) {
        // Missing or null keys leave the empty string. Present values are cast to String, so a
        // non-string value throws ClassCastException, which RxJava routes to
        // onLatestAppointmentsError. Example: a map with only upcoming_appointment set yields that
        // string and an empty commercialTnC.
        var upcomingAppointment = ""
        if (map["upcoming_appointment"] != null) {
            upcomingAppointment = map["upcoming_appointment"] as String
        }
        var commercialTnC = ""
        if (map["commercial_tnc"] != null) {
            commercialTnC = map["commercial_tnc"] as String
        }

        callback.onSuccess(
            upcomingAppointment,
            homeInteractorImpl.getHomeGridItems(),
            homeInteractorImpl.fetchCovidDetails(),
            commercialTnC
        )
    }

    private fun onLatestAppointmentsError(
        callback: IHomeInteractor.LatestAppointmentCallback,
        homeInteractorImpl: HomeInteractorImpl,
        throwable: Throwable
    ) {
        // Even on failure the caller receives the stored commercial terms text, read synchronously
        // from the repository.
        callback.onError(throwable, homeInteractorImpl.fetchCommercialTncDetails())
    }

    private fun onSaveTermsSuccess(
        callback: IHomeInteractor.ISaveCommercialTermsAndAgreementCallback,
        message: String
    ) {
        callback.onSuccess(message)
    }

    private fun onSaveTermsError(
        callback: IHomeInteractor.ISaveCommercialTermsAndAgreementCallback,
        throwable: Throwable
    ) {
        callback.onError(throwable)
    }

}
