/*
 * Passes patient booking requests from the UI to the booking data source and reports each outcome
 * through a callback. Each override follows the same flow: it calls the callback's onShowLoading
 * on the calling thread, builds the matching source request, runs it on a new background thread
 * and delivers the result or the error to that same callback on the Android main thread. Every
 * subscription goes into the one injected CompositeDisposable, so its owner can cancel all pending
 * requests together; nothing in this class clears it.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.interactor

import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor.*
import com.hh.rnhealthhub.features.patientbooking.repository.IPatientBookingSource
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PatientBookingInteractorImpl @Inject constructor(
        var source: IPatientBookingSource
        , var disposable: CompositeDisposable
) : PatientBookingInteractor {
    override fun rescheduleBookingSlot(appointmentId: Int, reasonsId: Int, rescheduleReasons: String, selectedSlotId: Long, callback: IRescheduleBookingSlotCallback) {
        callback.onShowLoading()
        // subscribeOn sets the thread the source work starts on wherever it sits in the chain,
        // while observeOn moves only the success and error handlers below it to the main thread,
        // so callbacks may touch views.
        disposable.add(
                source.rescheduleBookingSlot(appointmentId, reasonsId, rescheduleReasons, selectedSlotId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe({
                            // The emitted value goes to the callback unchanged; no mapping or
                            // checking happens here.
                            callback.onSuccess(it)
                        }, {
                            // Because an error handler is supplied, source failures reach the
                            // callback as a Throwable instead of RxJava's global error handler.
                            callback.onError(it)
                        }))
    }


    /**
     * The same loading, threading and callback flow as rescheduling, with the token request model
     * handed to the source untouched.
     */
    override fun getJWTToken(tokenRequestModel: WeCareTokenRequestModel, callback: IGetJWTTokenCallback) {
        callback.onShowLoading()
        disposable.add(source.getJWTToken(tokenRequestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    callback.onSuccess(it)
                }, {
                    callback.onError(it)
                }))
    }

    /**
     * The appointment model goes to the source as given; any validation is left to the source.
     */
    override fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel, callback: ICreateAppointmentCallback) {
        callback.onShowLoading()
        disposable.add(source.createAppointment(patientAppointmentDetailsModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    callback.onSuccess(it)
                }, {
                    callback.onError(it)

                }))
    }

    /**
     * Both ids go to the source unchanged; the callback receives whatever slot result the source
     * emits.
     */
    override fun getAllBookingSlots(appointmentId: Int, partnerConsultCenterId: Int, iGetAllBookingSlotsCallback: IGetAllBookingSlotsCallback) {
        iGetAllBookingSlotsCallback.onShowLoading()
        disposable.add(source.getAllBookingSlots(appointmentId, partnerConsultCenterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    iGetAllBookingSlotsCallback.onSuccess(it)
                }, {
                    iGetAllBookingSlotsCallback.onError(it)
                }))
    }

    /**
     * slotDate is forwarded as a raw string, so it must already be in the format the source
     * expects.
     */
    override fun getBookingSlotsByDate(slotDate: String, appointmentId: Int, partnerConsultCenterId: Int, iGetBookingSlotsByDateCallback: IGetBookingSlotsByDateCallback) {
        iGetBookingSlotsByDateCallback.onShowLoading()
        disposable.add(source.getBookingSlotsByDate(slotDate, appointmentId, partnerConsultCenterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    iGetBookingSlotsByDateCallback.onSuccess(it)
                }, {
                    iGetBookingSlotsByDateCallback.onError(it)
                }))
    }

    /**
     * Reports the outcome of blocking a slot through IBookSlotCallback, with the same loading and
     * threading behaviour as the other calls.
     */
    override fun blockSlot(slotId: Long, iBookSlot: IBookSlotCallback) {
        iBookSlot.onShowLoading()
        disposable.add(source.blockSlot(slotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    iBookSlot.onSuccess(it)
                }, {
                    iBookSlot.onError(it)
                }))
    }

    /**
     * Releases a slot by id, using the same flow as blockSlot.
     */
    override fun cancelSlot(selectedSlotId: Long, callback: ICancelSlotCallback) {
        callback.onShowLoading()
        disposable.add(source.cancelSlot(selectedSlotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    callback.onSuccess(it)
                }, {
                    callback.onError(it)
                }))
    }
}
