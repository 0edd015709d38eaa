/*
 * Implements the interactor by calling the matching ISharedRecordsSource stream, running it on a
 * new thread and delivering the result on the Android main thread, where private helpers pass it
 * to the caller's callback. Every subscription is added to the injected CompositeDisposable, so
 * whoever owns that container decides when requests still in flight are cancelled. Every operation
 * except markRecordAsRead calls onShowLoading synchronously, on the caller's thread, before
 * subscribing.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.interactor

import com.hh.rnhealthhub.features.sharedrecords.repository.ISharedRecordsSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.json.JSONObject

class SharedRecordsInteractorImpl @Inject constructor(
    var source: ISharedRecordsSource, var disposable: CompositeDisposable
) : ISharedRecordsInteractor {


    override fun deletePrescriptionRecordData(
        appointmentId: Int,
        recordId: String,
        callback: ISharedRecordsInteractor.IDeletePrescriptionRecordDataCallback
    ) {
        callback.onShowLoading()
        // observeOn comes before subscribeOn here, yet both take effect: in RxJava, subscribeOn
        // sets where the upstream source runs wherever it appears in the chain, while observeOn
        // moves the success and error lambdas onto the main thread.
        val disposable =
            source.deletePrescriptionRecordData(appointmentId, recordId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe({ notifyDeleteSuccess(callback, it) }, {
                    notifyDeleteError(callback, it)
                })
        // The this. qualifier is required because the local val shadows the property of the same
        // name; without it, the Disposable would be added to itself rather than to the shared
        // container.
        this.disposable.add(disposable)

    }

    /**
     * Takes String? to match the value the lambda receives, then asserts it non-null with !!
     * before passing it to the callback, whose parameter is a non-null String.
     */
    private fun notifyDeleteSuccess(
        callback: ISharedRecordsInteractor.IDeletePrescriptionRecordDataCallback,
        message: String?
    ) {
        callback.onSuccess(message!!)
    }

    private fun notifyDeleteError(
        callback: ISharedRecordsInteractor.IDeletePrescriptionRecordDataCallback,
        error: Throwable?
    ) {
        callback.onError(error!!)
    }


    override fun getAppointmentDetailsForSharedRecords(
        appointmentId: Int,
        callback: ISharedRecordsInteractor.IGetAppointmentDetailsForSharedRecordsCallback
    ) {
        callback.onShowLoading()

        // Same threading and registration as the delete path; the JSONObject reaches the callback
        // on the main thread.
        val compositeSubscription = source.getAppointmentDetailsForSharedRecords(appointmentId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
            .subscribe(
                { notifyAppointmentDetails(callback, it) }, { notifyAppointmentDetailsError(callback, it) })

        disposable.add(compositeSubscription)
    }

    override fun markRecordAsRead(
        appointmentId: Int,
        recordId: Int,
        callback: ISharedRecordsInteractor.IMarkReadRecordDataCallback
    ) {
        // Unlike the other operations, no onShowLoading call is made first, so the screen state is
        // not switched to loading while a record is marked as read.
        val disposable =
            source.markRecordAsRead(appointmentId, recordId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe({ notifyMarkReadSuccess(callback, it) }, {
                    notifyMarkReadError(callback, it)
                })
        this.disposable.add(disposable)

    }

    /**
     * Mirrors the delete helpers: it takes a nullable message and unwraps it with !! for the
     * callback's non-null parameter.
     */
    private fun notifyMarkReadSuccess(
        callback: ISharedRecordsInteractor.IMarkReadRecordDataCallback,
        message: String?
    ) {
        callback.onSuccess(message!!)
    }

    private fun notifyMarkReadError(
        callback: ISharedRecordsInteractor.IMarkReadRecordDataCallback,
        error: Throwable?
    ) {
        callback.onError(error!!)
    }

    override fun savePrescriptionRecordData(
        appointmentId: Int,
        recordId: String,
        title: String,
        description: String,
        uploadedOn: String,
        callback: ISharedRecordsInteractor.ISavePrescriptionRecordDataCallback
    ) {
        callback.onShowLoading()
        // The five arguments reach the source unchanged and in the same order.
        val disposable =
            source.savePrescriptionRecordData(appointmentId, recordId, title, description, uploadedOn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe({ notifySaveSuccess(callback, it) }, { notifySaveError(callback, it) })

        this.disposable.add(disposable)
    }

    /**
     * These helpers take non-null parameters, unlike the delete and mark-read helpers, so they
     * hand the values on without !!.
     */
    private fun notifySaveSuccess(
        callback: ISharedRecordsInteractor.ISavePrescriptionRecordDataCallback,
        jsonObject: JSONObject
    ) {
        callback.onSuccess(jsonObject)
    }

    private fun notifySaveError(
        callback: ISharedRecordsInteractor.ISavePrescriptionRecordDataCallback,
        error: Throwable
    ) {
        callback.onError(error)
    }

    override fun sharePrescriptionNow(appointmentId: Int, callback: ISharedRecordsInteractor.ISharePrescriptionNowCallback) {
        callback.onShowLoading()
        // Same main-thread delivery as the other operations; the success message goes to
        // notifyShareSuccess.
        val disposable =
            source.sharePrescriptionNow(appointmentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe({ notifyShareSuccess(callback, it) }, { notifyShareError(callback, it) })

        this.disposable.add(disposable)
    }


    private fun notifyAppointmentDetails(
        callback: ISharedRecordsInteractor.IGetAppointmentDetailsForSharedRecordsCallback,
        jsonObject: JSONObject
    ) {

        callback.onSuccess(jsonObject)
    }

    private fun notifyAppointmentDetailsError(
        callback: ISharedRecordsInteractor.IGetAppointmentDetailsForSharedRecordsCallback,
        error: Throwable
    ) {
        callback.onError(error)
    }


    private fun notifyShareSuccess(callback: ISharedRecordsInteractor.ISharePrescriptionNowCallback, message: String) {
        callback.onSuccess(message)
    }

    private fun notifyShareError(callback: ISharedRecordsInteractor.ISharePrescriptionNowCallback, error: Throwable) {
        callback.onError(error)
    }

}
