/*
 * Runs each doctor scheduling request from IDoctorSchedulingSource off the main thread and reports
 * the result to a callback passed in with the call. Every method follows the same pattern: it
 * calls onShowLoading on the caller's thread, subscribes to the source on a new thread, delivers
 * success or error back on the Android main thread, and registers the subscription in the shared
 * CompositeDisposable. Nothing in this class disposes that composite; whoever owns it cancels all
 * pending requests at once. Arguments reach the source unchanged and in the same order.
 */
package com.hh.rnhealthhub.features.doctorscheduling.interactor

import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.repository.IDoctorSchedulingSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DoctorSchedulingInteractorImpl @Inject
constructor(val source: IDoctorSchedulingSource, var disposable: CompositeDisposable) : IDoctorSchedulingInteractor {

    // onShowLoading runs before subscription, synchronously on the calling thread. Nothing here
    // hides the loading state afterwards, so the callback's onSuccess and onError are the only
    // later signals it can react to.
    override fun getDoctorCenterDetails(callback: IDoctorSchedulingInteractor.IDoctorCenterDetailsUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        // subscribeOn moves the source's work to a thread created for this subscription, wherever
        // it sits in the chain. observeOn moves delivery to the main thread, so the callbacks may
        // touch views. Passing an error lambda keeps a failed request away from RxJava's global
        // error handler.
        disposable = source.getDoctorCenterDetails()
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        // Adding the subscription to the composite lets its owner cancel the request. If the
        // composite is already disposed, RxJava disposes this subscription at once and the
        // callback never fires.
        this.disposable.add(disposable)

    }

    // Same flow as getDoctorCenterDetails, but it uses the consult-fee variant of the center
    // details and a separate callback type.
    override fun getDoctorCenterDetailsForConsultFees(callback: IDoctorSchedulingInteractor.IDoctorCenterDetailsConsultFeesCallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.getDoctorCenterDetailsForConsultFees()
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // schedule_template_id goes to the source exactly as received; this method does not check it.
    override fun getDoctorScheduleTemplate(schedule_template_id: Int, callback: IDoctorSchedulingInteractor.IDoctorSchedulingTemplateUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.getDoctorScheduleTemplate(schedule_template_id)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // Sends the whole fee model to the source as a single save request. onSuccess receives
    // whatever the source emits.
    override fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel, callback: IDoctorSchedulingInteractor.ISaveCenterConsultFeesCallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.saveCenterConsultFees(doctorCenterConsultFeeModel)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    override fun getDoctorSchedulingDetails(callback: IDoctorSchedulingInteractor.IDoctorSchedulingDetailsUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.getDoctorSchedulingDetails()
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // The nine values are passed to the source by position in the declared order. Swapping two Int
    // ids, such as partners_doctor_id and partner_consult_center_id, still compiles but sends the
    // wrong values. Dates and times stay strings and are neither parsed nor validated here.
    override fun createSchedule(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String, start_time: String, end_time: String, weekIds: List<String>, schedule_template_id: Int, callback: IDoctorSchedulingInteractor.ICreateScheduleUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.createSchedule(partners_center_doctor_id, partners_doctor_id, partner_consult_center_id, start_date, end_date, start_time, end_time, weekIds, schedule_template_id)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // Takes the same ids, dates and times as createSchedule, with no week ids or template id, and
    // adds hasConsent, which is passed on as received.
    override fun createVacation(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String, start_time: String, end_time: String, hasConsent: Boolean, callback: IDoctorSchedulingInteractor.ICreateVacationUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.createVacation(partners_center_doctor_id, partners_doctor_id, partner_consult_center_id, start_date, end_date, start_time, end_time, hasConsent)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // Uses createSchedule's argument list with hasConsent appended. The weekIds list is handed
    // over directly, with no filtering.
    override fun updateSchedule(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String, start_time: String, end_time: String, weekIds: List<String>, schedule_template_id: Int, hasConsent: Boolean, callback: IDoctorSchedulingInteractor.IUpdateScheduleUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.updateSchedule(partners_center_doctor_id, partners_doctor_id, partner_consult_center_id, start_date, end_date, start_time, end_time, weekIds, schedule_template_id, hasConsent)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // Identifies the schedule only by its template id, sent together with the consent flag.
    override fun deleteSchedule(schedule_template_id: Int, hasConsent: Boolean, callback: IDoctorSchedulingInteractor.IDeleteScheduleUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.deleteSchedule(schedule_template_id, hasConsent)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // Each call starts a separate subscription, so repeated calls can overlap and each adds its
    // own entry to the composite.
    override fun getVacationList(callback: IDoctorSchedulingInteractor.IGetVacationListUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.getVacationList()
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

    // holiday_doctor_id selects the vacation entry. It is sent with the three partner ids that
    // createVacation also takes and with the consent flag.
    override fun deleteVacation(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, holiday_doctor_id: Int, hasConsent: Boolean, callback: IDoctorSchedulingInteractor.IDeleteVacationUICallback) {

        callback.onShowLoading()
        val disposable: Disposable
        disposable = source.deleteVacation(partners_center_doctor_id, partners_doctor_id, partner_consult_center_id, holiday_doctor_id, hasConsent)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.newThread())
                .subscribe({ data -> callback.onSuccess(data) },
                        { error -> callback.onError(error) })

        this.disposable.add(disposable)

    }

}
