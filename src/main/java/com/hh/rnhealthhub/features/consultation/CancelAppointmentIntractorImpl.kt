/*
 * Wraps the consultation repository's reactive calls for cancelling an appointment and for loading
 * cancel and reschedule reasons, turning each result into a callback. Every public method first
 * tells its callback to show loading, synchronously. It then subscribes, with the work on a new
 * thread and results delivered on the Android main thread. All subscriptions are held in one
 * CompositeDisposable, which onDestroy clears and disposes; after that, pending requests no longer
 * reach their callbacks and later requests are disposed as soon as they are added.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CancelAppointmentIntractorImpl(var source: IConsultationRepository) :
    ICancelAppointmentIntractor {


    /**
     * Shared by all requests so a single onDestroy can stop every outstanding subscription.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * These notify helpers only forward a result or error to the matching callback method.
     */
    private fun notifyCancelSuccess(
        callback: ICancelAppointmentIntractor.ICancelDocAppointmentCallback,
        result: String
    ) {
        callback.onSuccess(result)
    }

    private fun notifyCancelError(
        callback: ICancelAppointmentIntractor.ICancelDocAppointmentCallback,
        error: Throwable
    ) {
        callback.onError(error)
    }

    private fun notifyCancelReasonsSuccess(
        callbackICancel: ICancelAppointmentIntractor.IGetCancelAppointmentReasonsCallback,
        listCancel: List<CancelAppointmentReasonsModel>
    ) {
        callbackICancel.onSuccess(listCancel)
    }

    private fun notifyCancelReasonsError(
        callbackICancel: ICancelAppointmentIntractor.IGetCancelAppointmentReasonsCallback,
        error: Throwable
    ) {
        callbackICancel.onError(error)
    }

    private fun notifyRescheduleReasonsSuccess(
        callbackIReschedule: ICancelAppointmentIntractor.IGetRescheduleAppointmentReasonsCallback,
        listReschedule: List<CancelAppointmentReasonsModel>
    ) {
        callbackIReschedule.onSuccess(listReschedule)
    }

    private fun notifyRescheduleReasonsError(
        callbackIReschedule: ICancelAppointmentIntractor.IGetRescheduleAppointmentReasonsCallback,
        error: Throwable
    ) {
        callbackIReschedule.onError(error)
    }

    override fun cancelDocAppointment(
        appointmentId: Int,
        cancelReasonSummary: String,
        cancelCode: Int,
        callback: ICancelAppointmentIntractor.ICancelDocAppointmentCallback
    ) {
        // Called before subscribing, so loading appears even if the request then fails at once.
        callback.onShowLoading()
        disposables.add(
            source.cancelDocAppointment(
                appointmentId,
                cancelReasonSummary,
                cancelCode
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                    { result -> notifyCancelSuccess(callback, result) },
                    { error -> notifyCancelError(callback, error) })
        )
    }


    override fun getCancelAppointmentReasons(
        type: String,
        callbackICancel: ICancelAppointmentIntractor.IGetCancelAppointmentReasonsCallback
    ) {
        callbackICancel.onShowLoading()
        disposables.add(
            source.getCancelAppointmentReasons(type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                    { reasons ->
                        notifyCancelReasonsSuccess(
                            callbackICancel,
                            reasons
                        )
                    },
                    { error -> notifyCancelReasonsError(callbackICancel, error) })
        )

    }

    /**
     * Same flow as the cancel reasons call, using the reschedule source and callback; both lists
     * use the same model type.
     */
    override fun getRescheduleAppointmentReasons(
        type: String,
        callbackIReschedule: ICancelAppointmentIntractor.IGetRescheduleAppointmentReasonsCallback
    ) {
        callbackIReschedule.onShowLoading()
        disposables.add(
            source.getRescheduleAppointmentReasons(type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                    { reasons ->
                        notifyRescheduleReasonsSuccess(
                            callbackIReschedule,
                            reasons
                        )
                    },
                    { error -> notifyRescheduleReasonsError(callbackIReschedule, error) })
        )
    }

    override fun onDestroy() {
        // clear disposes current subscriptions; dispose then makes the container dispose anything
        // added later, so this interactor should not be reused after destruction.
        disposables.clear()
        disposables.dispose()
    }
}
