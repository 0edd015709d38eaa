/*
 * Declares the network contract for doctor scheduling. The read methods return lists of feature
 * model types and are marked as able to throw JSONException. Every write method returns the raw
 * JSONObject response for the caller to inspect: saving fees, creating, updating or deleting
 * schedules and vacations, and giving holiday consent. schedule_template_id is the key shared by
 * updateSchedule, deleteSchedule and getDoctorScheduleTemplate.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network

import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel

import org.json.JSONException
import org.json.JSONObject

interface IDoctorSchedulingNetworkSource {
 @Throws(JSONException::class)
 fun getDoctorCenterDetails() : List<DoctorCenterDetailsModel>
 @Throws(JSONException::class)
 fun getDoctorSchedulingDetails() : List<DoctorSchedulingItemModel>
 @Throws(JSONException::class)
 fun getDoctorCenterDetailsForConsultFees() : List<DoctorCenterConsultFeeModel>
 fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel) : JSONObject
 fun createSchedule(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String,
                    start_time: String, end_time: String, weekIds: List<String>, schedule_template_id: Int) : JSONObject
 /**
  * Takes the same arguments as createSchedule plus hasConsent; weekIds are strings while every
  * other ID is an Int.
  */
 fun updateSchedule(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String,
                        start_time: String, end_time: String, weekIds: List<String>, schedule_template_id: Int, hasConsent: Boolean) : JSONObject
 fun deleteSchedule(schedule_template_id: Int, hasConsent: Boolean) : JSONObject
 @Throws(JSONException::class)
 fun getDoctorScheduleTemplate(schedule_template_id: Int) : List<ScheduleTemplateDetailsModel>
 fun createVacation(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String,
                    end_date: String, start_time: String, end_time: String, hasConsent: Boolean) : JSONObject
 /**
  * Unlike createVacation, this identifies the holiday by holiday_doctor_id alongside the center
  * and doctor IDs.
  */
 fun deleteVacation(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, holiday_doctor_id: Int, hasConsent: Boolean): JSONObject
 /**
  * Takes the same IDs and date-time range as createVacation but has no hasConsent flag.
  */
 fun giveConsentForHoliday(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int,
                           start_date: String, end_date: String, start_time: String, end_time: String): JSONObject
 @Throws(JSONException::class)
 fun getVacationList() : List<DoctorVacationDetailsModel>
}
