/*
 * Declares the doctor scheduling data contract in RxJava form. Reads of centre details, schedules,
 * one schedule template, vacations and consult-fee centres each emit a list of models, and writes
 * emit the server's reply. Its methods mirror the network source's same-named calls, which return
 * plain lists or JSONObject values instead of Observables. In the network source, ids are plain
 * Ints and dates and times plain Strings, sent exactly as given with no checks or formatting, and
 * each hasConsent flag is sent as "1" or "0".
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository

import com.hh.rnhealthhub.features.doctorscheduling.model.ConsultFeesResponseModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel

import io.reactivex.Observable

interface IDoctorSchedulingSource {
    fun getDoctorCenterDetails(): Observable<List<DoctorCenterDetailsModel>>
    fun getDoctorSchedulingDetails():Observable<List<DoctorSchedulingItemModel>>
    /**
     * Emits the details of the one schedule template whose id is given.
     */
    fun getDoctorScheduleTemplate(schedule_template_id: Int): Observable<List<ScheduleTemplateDetailsModel>>
    fun getVacationList():Observable<List<DoctorVacationDetailsModel>>


    fun getDoctorCenterDetailsForConsultFees():Observable<List<DoctorCenterConsultFeeModel>>
    /**
     * Saves the fee and slot duration held in the model for its centre-doctor link and emits the
     * reply as a ConsultFeesResponseModel.
     */
    fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel):Observable<ConsultFeesResponseModel>
    /**
     * weekIds are the chosen days of the week, and the network version sends them as the text of a
     * JSON array.
     */
    fun createSchedule(partners_center_doctor_id: Int,
                       partners_doctor_id: Int,
                       partner_consult_center_id: Int,
                       start_date: String,
                       end_date: String,
                       start_time: String,
                       end_time: String,
                       weekIds: List<String>,
                       schedule_template_id: Int): Observable<String>

    /**
     * Takes the same schedule fields as createSchedule plus a hasConsent flag, and gives the reply
     * as a string map.
     */
    fun updateSchedule(partners_center_doctor_id: Int,
                       partners_doctor_id: Int,
                       partner_consult_center_id: Int,
                       start_date: String,
                       end_date: String,
                       start_time: String,
                       end_time: String,
                       weekIds: List<String>,
                       schedule_template_id: Int,
                       hasConsent: Boolean): Observable<HashMap<String, String>>

    /**
     * Creates a holiday over the given date and time range for one centre-doctor link, with a
     * consent flag.
     */
    fun createVacation(partners_center_doctor_id: Int,
                       partners_doctor_id: Int,
                       partner_consult_center_id: Int,
                       start_date: String,
                       end_date: String,
                       start_time: String,
                       end_time: String,
                       hasConsent: Boolean): Observable<HashMap<String, String>>

    fun deleteVacation(partners_center_doctor_id: Int,
                       partners_doctor_id: Int,
                       partner_consult_center_id: Int,
                       holiday_doctor_id: Int,
                       hasConsent: Boolean): Observable<HashMap<String, String>>

    /**
     * Deletes a schedule template by id, passing hasConsent on as a flag.
     */
    fun deleteSchedule(schedule_template_id: Int, hasConsent: Boolean): Observable<HashMap<String, String>>

    /**
     * Sends the same holiday range as createVacation, but to a separate consent endpoint and with
     * no consent flag.
     */
    fun giveConsentForHoliday(partners_center_doctor_id: Int,
                              partners_doctor_id: Int,
                              partner_consult_center_id: Int,
                              start_date: String,
                              end_date: String,
                              start_time: String,
                              end_time: String): Observable<String>
}
