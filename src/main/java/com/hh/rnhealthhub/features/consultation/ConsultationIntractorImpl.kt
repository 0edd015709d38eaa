/*
 * Turns the repository's reactive calls into callbacks for two kinds of caller: presenter-style
 * callback interfaces with onShowLoading, onSuccess and onError, and React Native Callback objects
 * invoked as (error, result). Each asynchronous method builds its request from source, subscribes
 * on a new thread, delivers results on the Android main thread and adds the subscription to one
 * shared CompositeDisposable. onDestroy clears that container, so no callback fires after it. A
 * few methods hand back repository values directly on the caller's thread with no scheduling.
 */
package com.hh.rnhealthhub.features.consultation

import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

/**
 * source is a var, so it can be swapped after construction; subscriptions already started keep
 * running against the streams built from the old repository.
 */
class ConsultationIntractorImpl(var source: IConsultationRepository) :
        IConsultationIntractor {

    /**
     * Every subscription made by this class is added here, which ties its lifetime to onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean,
                            callback: IConsultationIntractor.AddSummaryCallback) {
        // Runs on the caller's thread before the request is even built, so loading shows before
        // any result arrives. This class never sends onShowLoading(false), so hiding the indicator
        // is left to the callback's onSuccess or onError.
        callback.onShowLoading(true)
        // subscribeOn takes effect wherever it sits in the chain, so the upstream work runs on a
        // fresh thread for every call. observeOn moves results and errors to the main thread, so
        // the callback can touch views.
        val disposable = source.addSummary(appointmentId, summary, isCompleted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        // Without this add, onDestroy could not cancel the request, and the callback could fire
        // after the screen is gone.
        disposables.add(disposable)
    }

    /**
     * No loading signal here. onSuccess takes no argument, so any emitted value is dropped and
     * only the fact of success is reported.
     */
    override fun checkToOpenAddDetailsScreen(appointmentId: Int,
                                             callback: IConsultationIntractor.FetchAddDetailCallback) {

        val disposable = source.checkToOpenAddDetailsScreen(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess() },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * pageIndex is passed through unchanged; paging arithmetic, if any, lives in the repository.
     */
    override fun fetchConsultationList(appointmentId: Int, userId: String, pageIndex: Int, callback: IConsultationIntractor.FetchCallback) {
        callback.onShowLoading(true)
        val disposable = source.fetchConsultationList(appointmentId, userId, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * This shares FetchCallback with fetchConsultationList and searchConsultationList, so the
     * callback cannot tell which query produced a result.
     */
    override fun filterConsultationList(selectedMonthRange: Int, startDatefilter: Long, endDateFilter: Long, statusId: String, pageIndex: Int, callback: IConsultationIntractor.FetchCallback) {
        callback.onShowLoading(true)
        val disposable = source.filterConsultationList(selectedMonthRange, startDatefilter, endDateFilter, statusId, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Synchronous call with no scheduler: it runs on the caller's thread, and any exception from
     * the repository reaches the caller directly.
     */
    override fun getActiveApointmentDetails(appointmentID: Int): ActiveAppoinment {
        return source.getActiveApointmentDetails(appointmentID)
    }

    /**
     * The React Native callback gets (null, result) on success. On error, the elvis chain passes
     * the first non-null of the ResponseException localMessage, the throwable's message and
     * toString(), so the error slot is always filled.
     */
    override fun getActiveAppointmentDetails(appointmentId: Int, callback: Callback) {
        val disposable = source.getActiveAppointmentDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ t -> callback.invoke(null, t) },
                        { e -> callback.invoke((e as? ResponseException)?.localMessage ?: e.message ?: e.toString(), null) })
        disposables.add(disposable)
    }

    /**
     * This overload differs only by callback type and reads getActiveAppointmentHistoryDetails,
     * not getActiveAppointmentDetails, from the repository.
     */
    override fun getActiveAppointmentDetails(appointmentId: Int, callback: IConsultationIntractor.FetchActiveAppointmentCallback) {
        callback.onShowLoading(true)
        val disposable = source.getActiveAppointmentHistoryDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * No onShowLoading call here, unlike the history-detail fetches.
     */
    override fun getActiveConsultVideoTokenFromServer(appointmentId: Int, callback: IConsultationIntractor.FetchVideoTokenCallback) {

        val disposable = source.getActiveConsultVideoTokenFromServer(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Error text for the React Native side: a ResponseException gives its localMessage, and any
     * other throwable gives its message, or its class name when the message is null.
     */
    override fun getActiveConsultations(callback: Callback) {
        val disposable = source.getActiveConsultations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ t -> callback.invoke(null, t) },
                        { e ->
                            if (e is ResponseException) {
                                // localMessage is passed as it is, with no fallback to message or
                                // toString().
                                callback.invoke(e.localMessage, null)
                            } else {
                                callback.invoke(e.message ?: e.toString(), null)
                            }
                        })
        disposables.add(disposable)
    }

    /**
     * Synchronous pass-through on the caller's thread.
     */
    override fun getAppointmentDetails(appointmentId: Int): UpComingAppoinment {
        return source.getAppointmentDetails(appointmentId)
    }

    @Throws(JSONException::class)
    override fun getAppointmentMenuItems() = source.getAppointmentMenuItems()

    /**
     * This mirrors getActiveAppointmentDetails(Int, Callback), including the three-step error
     * text, but reads upcoming appointment details.
     */
    override fun getApppointmentDetails(appointmentId: Int, callback: Callback) {
        val disposable = source.getApppointmentDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ t -> callback.invoke(null, t) },
                        { e -> callback.invoke((e as? ResponseException)?.localMessage ?: e.message ?: e.toString(), null) })
        disposables.add(disposable)
    }

    override fun getConsultTabItem(callback: Callback) {
        // At runtime the cast checks only the Observable type; the String item type is not
        // checked. On error only e.message is passed, so a throwable without a message reaches
        // React Native as (null, null).
        val disposable = (source.getConsultTabItem() as Observable<String>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ t -> callback.invoke(null, t) },
                        { e -> callback.invoke(e.message, null) })
        disposables.add(disposable)
    }

    /**
     * Same pass-through pattern as getAppointmentMenuItems: it can throw JSONException on the
     * caller's thread.
     */
    @Throws(JSONException::class)
    override fun getDoctorConsultMenuItems() = source.getDoctorConsultMenuItems()

    override fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment {
        return source.getPastAppointmentDetails(appointmentId)
    }

    /**
     * Reads getPastConsultVideoTokenFromServer from the repository and reports through the same
     * FetchVideoTokenCallback type as the active and generic token fetches.
     */
    override fun getPastAppointmentVideoTokenFromServer(appointmentId: Int, callback: IConsultationIntractor.FetchVideoTokenCallback) {

        val disposable = source.getPastConsultVideoTokenFromServer(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Shows loading first, then delivers the result of getPastAppointmentHistoryDetails.
     */
    override fun getPastApppointmentDetails(appointmentId: Int, callback: IConsultationIntractor.FetchPastAppointmentCallback) {
        callback.onShowLoading(true)
        val disposable = source.getPastAppointmentHistoryDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Shows loading first, then delivers the result of getUpcomingAppointmentHistoryDetails.
     */
    override fun getUpcomingApppointmentDetails(appointmentId: Int, callback: IConsultationIntractor.FetchUpcomingAppointmentCallback) {
        callback.onShowLoading(true)
        val disposable = source.getUpcomingAppointmentHistoryDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * patientId is forwarded as it is. Error text follows getActiveConsultations: localMessage for
     * a ResponseException, otherwise message or toString().
     */
    override fun getUpcomingConsultations(patientId: String, callback: Callback) {

        val disposable = source.getUpcomingConsultations(patientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ t -> callback.invoke(null, t) },
                        { e ->
                            if (e is ResponseException) {
                                callback.invoke(e.localMessage, null)
                            } else {
                                callback.invoke(e.message ?: e.toString(), null)
                            }
                        })
        disposables.add(disposable)
    }

    /**
     * Shows loading first; the repository call takes no arguments.
     */
    override fun getUrgentCareData(callback: IConsultationIntractor.IUrgentCareCallback) {
        callback.onShowLoading(true)
        val disposable = source.getUrgentCareData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * No loading signal; the result goes straight to onSuccess on the main thread.
     */
    override fun getVideoTokenFromServer(appointmentId: Int, callback: IConsultationIntractor.FetchVideoTokenCallback) {
        val disposable = source.getVideoTokenFromServer(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * The urgent-care list is passed as given; nothing here copies, filters or checks it for
     * emptiness.
     */
    override fun markAsCompleteAppointment(appointmentId: Int, selectedUrgentCareList: ArrayList<UrgentCareItem>, callback: IConsultationIntractor.MarkAsCompleteCallback) {
        val disposable = source.markAsCompleteAppointment(appointmentId, selectedUrgentCareList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * No loading signal is sent before this request.
     */
    override fun markAsPatientNoShow(appointmentId: Int, callback: IConsultationIntractor.MarkAsPatientNoShowCallback) {
        val disposable = source.markAsPatientNoShow(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * callerId and orderId are forwarded unchanged to notifyseverCallEnded.
     */
    override fun notifyServerCallEnded(appointmentId: Int, callerId: String, orderId: String, callback: IConsultationIntractor.INotifySeverCallEndedCallback) {
        callback.onShowLoading(true)
        val disposable = source.notifyseverCallEnded(appointmentId, callerId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Shows loading, then forwards the appointment and order ids to the repository.
     */
    override fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String, callback: IConsultationIntractor.INotifyServerDoctorJoinedCallCallback) {
        callback.onShowLoading(true)
        val disposable = source.notifyServerDoctorJoinedCall(appointmentId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

    /**
     * Disposes and removes every subscription held in disposables.
     */
    override fun onDestroy() {
        // clear() rather than dispose() leaves the container usable, so methods called after
        // onDestroy still subscribe and are tracked. Requests cut off here never deliver onSuccess
        // or onError.
        disposables.clear()
    }

    /**
     * Synchronous with no callback: the save runs on the caller's thread, and failures surface
     * only as thrown exceptions.
     */
    override fun saveAppointmentData(listAppointment: List<UpComingAppoinment>, recordMap: Map<Int, List<Int>>) {
        source.saveAppointmentData(listAppointment, recordMap)
    }

    /**
     * The error handler must be present even though it is empty. Without one, RxJava sends the
     * error to its global handler, which by default raises OnErrorNotImplementedException. As a
     * result, the callback only ever hears about success.
     */
    override fun savePastAppointmentData(cosultType: Int, listAppointment: List<PastAppoinment>, pageIndex: Int, callback: IConsultationIntractor.SavePastAppointmentCallback) {
        val disposable = source.savePastAppointmentData(cosultType, listAppointment, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { /* errors while saving are ignored */ })
        disposables.add(disposable)
    }

    /**
     * searchText goes to the repository as it is, so an empty string is sent like any other query.
     */
    override fun searchConsultationList(searchText: String, pageIndex: Int, callback: IConsultationIntractor.FetchCallback) {
        callback.onShowLoading(true)
        val disposable = source.searchConsultationList(searchText, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ callback.onSuccess(it) },
                        { callback.onError(it) })
        disposables.add(disposable)
    }

}
