/*
 * Runs each video consultation request from the repository on a background thread and reports the
 * result to a caller-supplied callback on the Android main thread. Every public method follows the
 * same steps: it optionally signals loading, subscribes to the repository stream, sends success or
 * error to a matching private notify helper, and keeps the subscription in one shared
 * CompositeDisposable. The notify helpers only forward the result to the callback. For the
 * call-ended notice, the server's response and the error are both dropped, and the callback only
 * hears success or failure.
 */
package com.hh.rnhealthhub.video

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.video.repository.IVideoRepositry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class VideoInteractorImpl(val source: IVideoRepositry) : IVideoInteractor {

    /**
     * Every subscription made by this interactor is added here, so one object tracks all in-flight
     * requests.
     */
    private val disposables = CompositeDisposable()

    private fun notifyAppointmentSuccess(callback: IVideoInteractor.FetchAppointmentCallback, appoinment: BaseAppoinment) {
        callback.onSuccess(appoinment)
    }

    private fun notifyAppointmentError(callback: IVideoInteractor.FetchAppointmentCallback, e: Throwable) {
        callback.onError(e)
    }

    private fun notifyTokenSuccess(callback: IVideoInteractor.FetchVideoTokenCallback, s: String) {
        callback.onSuccess(s)
    }

    private fun notifyTokenError(callback: IVideoInteractor.FetchVideoTokenCallback, e: Throwable) {
        callback.onError(e)
    }

    private fun notifyJitsiSuccess(callback: IVideoInteractor.IJitsiStartCallCallback, details: VideoDetails) {
        callback.onSuccess(details)
    }

    private fun notifyJitsiError(callback: IVideoInteractor.IJitsiStartCallCallback, e: Throwable) {
        callback.onError(e)
    }

    private fun notifyParticipantsSuccess(callback: IVideoInteractor.IGetParticipantsCallback, list: ArrayList<ParticipantsModel>) {
        callback.onSuccess(list)
    }

    private fun notifyParticipantsError(callback: IVideoInteractor.IGetParticipantsCallback, e: Throwable) {
        callback.onError(e)
    }

    private fun notifyServerSuccess(callback: IVideoInteractor.NotifyServerCallBack, s: String) {
        // NotifyServerCallBack takes no arguments, so the response string is received here but not
        // passed on.
        callback.onSuccess()
    }

    private fun notifyServerFailed(callback: IVideoInteractor.NotifyServerCallBack, e: Throwable) {
        callback.onFailed()
    }

    override fun getAppointmentDetails(appointmentId: Int, callback: IVideoInteractor.FetchAppointmentCallback) {
        // The loading signal goes out before subscribing, so the callback sees it before any
        // result; the token and call-ended requests send no loading signal at all.
        callback.onShowLoading(true)
        // subscribeOn moves the repository work onto a new thread, and observeOn delivers both the
        // success and the error lambdas on the main thread, so callbacks may touch views.
        val disposable = source.getAppointmentDetails(appointmentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(
                { success -> notifyAppointmentSuccess(callback, success) }
        ) { error -> notifyAppointmentError(callback, error) }
        disposables.add(disposable)
    }

    override fun getConsultVideoTokenFromServer(appointmentId: Int, callback: IVideoInteractor.FetchVideoTokenCallback) {
        val disposable = source.getConsultVideoTokenFromServer(appointmentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(
                { success -> notifyTokenSuccess(callback, success) }
        ) { error -> notifyTokenError(callback, error) }
        disposables.add(disposable)
    }

    override fun getJitsiStartCall(appointmentId: Int, orderId: String,
                                   callback: IVideoInteractor.IJitsiStartCallCallback) {
        callback.onShowLoading()
        val disposable = source.getJitsiStartCall(appointmentId, orderId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(
                { success -> notifyJitsiSuccess(callback, success) }
        ) { error -> notifyJitsiError(callback, error) }
        disposables.add(disposable)
    }

    override fun getParticipantsList(appointmentId: Int, callback: IVideoInteractor.IGetParticipantsCallback) {
        callback.onShowLoading()
        // The participant list reaches the callback unchanged, including when it is empty.
        val disposable = source.getParticipantsList(appointmentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(
                { success -> notifyParticipantsSuccess(callback, success) }
        ) { error -> notifyParticipantsError(callback, error) }
        disposables.add(disposable)
    }

    override fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String, callback: IVideoInteractor.NotifyServerCallBack) {
        val disposable = source.notifyseverCallEnded(appointmentId, callerId, orderId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(
                { success -> notifyServerSuccess(callback, success) }
        ) { error -> notifyServerFailed(callback, error) }
        disposables.add(disposable)
    }
}
