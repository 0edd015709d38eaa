/*
 * Declares the scheduling operations a caller can request. None of them returns a value; each
 * reports its outcome through the callback interface passed in. Every callback has the same three
 * methods: onShowLoading, onError with a Throwable, and onSuccess with the operation's typed
 * result. Create, update and delete calls take ids and date or time strings as separate
 * parameters. The fee save instead takes one DoctorCenterConsultFeeModel.
 */
package com.hh.rnhealthhub.features.doctorscheduling.interactor

import com.hh.rnhealthhub.features.doctorscheduling.model.ConsultFeesResponseModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel

import java.util.HashMap

interface IDoctorSchedulingInteractor{
    // Doctor center details
    interface IDoctorCenterDetailsUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(doctorCenterItemModelList: List<DoctorCenterDetailsModel>)
    }

    // Doctor scheduling details
    interface IDoctorSchedulingDetailsUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(doctorSchedulingItemModelList: List<DoctorSchedulingItemModel>)
    }

    // template details
    interface IDoctorSchedulingTemplateUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(doctorSchedulingItemModelList: List<ScheduleTemplateDetailsModel>)
    }

    // create schedule
    interface ICreateScheduleUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        /**
         * Unlike the update and delete callbacks, schedule creation reports success as a single
         * String rather than a key/value map.
         */
        fun onSuccess(message: String)

    }

    // update schedule
    interface IUpdateScheduleUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        /**
         * The interface fixes only the map type here, not which keys the map holds, so callers
         * must agree on keys with the implementation.
         */
        fun onSuccess(message: HashMap<String,String>)

    }

    // delete schedule
    interface IDeleteScheduleUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(message: HashMap<String,String>)

    }

    // get vacation list
    interface IGetVacationListUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(list: List<DoctorVacationDetailsModel>)
    }

    // create vacation
    interface ICreateVacationUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(message: HashMap<String,String>)
    }

    // delete vacation
    interface IDeleteVacationUICallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(message: HashMap<String,String>)
    }

    // all center details for Consult price screen
    interface IDoctorCenterDetailsConsultFeesCallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        /**
         * Same shape as IDoctorCenterDetailsUICallback, but the list holds
         * DoctorCenterConsultFeeModel, which carries a consultFee field on top of the center
         * fields.
         */
        fun onSuccess(doctorCenterItemModelList: List<DoctorCenterConsultFeeModel>)
    }

    fun getDoctorCenterDetails(callback: IDoctorCenterDetailsUICallback)

    fun getDoctorSchedulingDetails(callback: IDoctorSchedulingDetailsUICallback)

    /**
     * Only one template id is requested, yet onSuccess still delivers a list of
     * ScheduleTemplateDetailsModel.
     */
    fun getDoctorScheduleTemplate(schedule_template_id: Int, callback: IDoctorSchedulingTemplateUICallback)

    /**
     * Ids are Int here, while the model classes hold them as Strings, so callers filling these
     * from DoctorCenterDetailsModel must convert them; weekIds stays a list of strings.
     */
    fun createSchedule(
            partners_center_doctor_id: Int,
            partners_doctor_id: Int,
            partner_consult_center_id: Int,
            start_date: String,
            end_date: String,
            start_time: String,
            end_time: String,
            weekIds: List<String>,
            schedule_template_id: Int,
            callback: ICreateScheduleUICallback
    )

    /**
     * Takes the same parameters as createSchedule in the same order, plus hasConsent placed just
     * before the callback.
     */
    fun updateSchedule(
            partners_center_doctor_id: Int,
            partners_doctor_id: Int,
            partner_consult_center_id: Int,
            start_date: String,
            end_date: String,
            start_time: String,
            end_time: String,
            weekIds: List<String>,
            schedule_template_id: Int,
            hasConsent: Boolean,
            callback: IUpdateScheduleUICallback
    )

    /**
     * Needs only the template id and the consent flag, unlike create and update, which also take
     * center and doctor ids and dates.
     */
    fun deleteSchedule(
            schedule_template_id: Int,
            hasConsent: Boolean,
            callback: IDeleteScheduleUICallback
    )

    fun getVacationList(callback: IGetVacationListUICallback)

    /**
     * Takes no weekIds or template id; the request is given by center and doctor ids plus start
     * and end dates and times.
     */
    fun createVacation(
            partners_center_doctor_id: Int,
            partners_doctor_id: Int,
            partner_consult_center_id: Int,
            start_date: String,
            end_date: String,
            start_time: String,
            end_time: String,
            hasConsent: Boolean,
            callback: ICreateVacationUICallback
    )

    /**
     * holiday_doctor_id is an Int, the same type as
     * DoctorHolidayListDetailsModel.holiday_doctor_id, whereas the other ids in that model are
     * Strings.
     */
    fun deleteVacation(
            partners_center_doctor_id: Int,
            partners_doctor_id: Int,
            partner_consult_center_id: Int,
            holiday_doctor_id:Int,
            hasConsent: Boolean,
            callback: IDeleteVacationUICallback
    )

    fun getDoctorCenterDetailsForConsultFees(callback: IDoctorCenterDetailsConsultFeesCallback)

    /**
     * Takes the whole fee model rather than separate id parameters, and the result comes back as
     * ConsultFeesResponseModel through the callback declared below.
     */
    fun saveCenterConsultFees(
            doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel,
            callback: ISaveCenterConsultFeesCallback)

    /**
     * Its onSuccess delivers a typed status and message model instead of the String-to-String map
     * used by the other save-style callbacks.
     */
    interface ISaveCenterConsultFeesCallback{
        fun onShowLoading()
        fun onError(e: Throwable)
        fun onSuccess(consultFeesResponseModel: ConsultFeesResponseModel)

    }
}
