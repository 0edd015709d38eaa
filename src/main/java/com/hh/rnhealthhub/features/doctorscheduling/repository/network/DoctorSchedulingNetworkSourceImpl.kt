/*
 * Sends doctor scheduling requests to the server as POSTs of string maps. Each method builds a
 * fresh HashMap and first lets AuthDetails.addAuthDetails fill it. It then adds its own fields
 * under the repository constant keys and posts the map through postForJson to an endpoint taken
 * from URLManager. Read methods pass the returned JSONObject to DoctorSchedulingParser and return
 * model lists, while write methods return the raw JSONObject for callers to read. postForJson
 * hands back makeApiCall's JSONObject directly, so every method yields its result on the calling
 * thread with no Rx wrapping.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.repository.DoctorSchedulingRepositoryConstants
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.mapper.DoctorSchedulingParser
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class DoctorSchedulingNetworkSourceImpl

@Inject constructor() : IDoctorSchedulingNetworkSource {
    // Every endpoint method funnels through here: the URL and map are wrapped in an
    // HttpPostEntity, and RxJsonHttpPost's makeApiCall performs the call and returns its
    // JSONObject.
    private fun postForJson(url:String, postMap: HashMap<String,String>):JSONObject{
        val httpPostEntity =  HttpPostEntity(url,postMap)
        val rxJsonHttpPost = RxJsonHttpPost(httpPostEntity)
        return rxJsonHttpPost.makeApiCall()
    }

    @Throws(JSONException::class)
    override fun getDoctorCenterDetails(): List<DoctorCenterDetailsModel> {
        val uri = URLManager.URI_DOCTOR_CENTER_DETAILS
        val requestMap = HashMap<String, String>()
        // Auth fields go in before any method-specific key, so if a later key has the same name,
        // the later put wins in the HashMap and the auth value is lost.
        AuthDetails.addAuthDetails(requestMap)
        val jsonObject = postForJson(uri, requestMap)
        // The parser turns the whole response object into the centre list, and any JSONException
        // it throws propagates as declared.
        return DoctorSchedulingParser.parseDoctorCenterDetailsJson(jsonObject)
    }

    @Throws(JSONException::class)
    override fun getDoctorCenterDetailsForConsultFees(): List<DoctorCenterConsultFeeModel> {
       val uri = URLManager.URI_DOCTOR_CONSULT_FEES_LIST
       val requestMap = HashMap<String, String>()
       AuthDetails.addAuthDetails(requestMap)
       val jsonObject = postForJson(uri, requestMap)
       // Same request shape as getDoctorCenterDetails, but a different endpoint and parser yield
       // consult-fee models.
       return DoctorSchedulingParser.parseDoctorCenterDetailsConsultFeeJson(jsonObject)
    }

    // Returns the server's raw JSONObject, so callers must read success or error fields
    // themselves.
    override fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel): JSONObject {
        val uri = URLManager.URI_DOCTOR_CONSULT_UPDATE_FEES
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)

        return postForJson(uri, requestMap.apply {
            // The model fields are put without toString because the map takes Strings, so these
            // three fields are already strings.
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = doctorCenterConsultFeeModel.partners_center_doctor_id
            this[DoctorSchedulingRepositoryConstants.CONSULTATION_FEES] = doctorCenterConsultFeeModel.consultFee
            this[DoctorSchedulingRepositoryConstants.CONSULTATION_SLOT_DURATIONS] = doctorCenterConsultFeeModel.consultation_slot_durations
        })
    }

    // Sends a whole schedule definition for an existing template. The map holds the consent flag,
    // template id, centre and doctor ids, the date and time range, and the days array.
    override fun updateSchedule(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String, start_time: String, end_time: String, weekIds: List<String>, schedule_template_id: Int, hasConsent: Boolean): JSONObject {
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)

        // weekIds are copied in order into a JSONArray, so the server receives one string such as
        // ["2","4"], or [] for an empty list.
        val jsonArray = JSONArray()
        weekIds.forEach {
            jsonArray.put(it)
        }

        val uri = URLManager.URI_DOCTOR_UPDATE_SCHEDULE
        requestMap.apply {
            // Consent is encoded as "1" for true and "0" for false under update_schedule.
            this[DoctorSchedulingRepositoryConstants.UPDATE_SCHEDULE] =  if(hasConsent) "1" else "0"
            this[DoctorSchedulingRepositoryConstants.SCHEDULE_TEMPLATE_ID] =  schedule_template_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNER_CONSULT_CENTER_ID] =  partner_consult_center_id.toString()
            this[DoctorSchedulingRepositoryConstants.START_DATE] =  start_date
            this[DoctorSchedulingRepositoryConstants.END_DATE] =  end_date
            this[DoctorSchedulingRepositoryConstants.START_TIME] = start_time
            this[DoctorSchedulingRepositoryConstants.END_TIME] =  end_time
            this[DoctorSchedulingRepositoryConstants.DAYS] = jsonArray.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = partners_center_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_DOCTOR_ID] = partners_doctor_id.toString()
        }
        return postForJson(uri, requestMap)

    }
   
    @Throws(JSONException::class)
    override fun getDoctorSchedulingDetails(): List<DoctorSchedulingItemModel> {
        val uri = URLManager.URI_DOCTOR_SCHEDULE_DETAILS
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        val jsonObject = postForJson(uri, requestMap)
        return DoctorSchedulingParser.parseDoctorSchedulingDetailsJson(jsonObject)
    }

    @Throws(JSONException::class)
    override fun getDoctorScheduleTemplate(schedule_template_id: Int): List<ScheduleTemplateDetailsModel> {
        val uri = URLManager.URI_DOCTOR_SCHEDULE_TEMPLATE
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        // The template id is sent as its decimal string, for example 17 becomes "17".
        requestMap[DoctorSchedulingRepositoryConstants.SCHEDULE_TEMPLATE_ID] = schedule_template_id.toString()
        val jsonObject = postForJson(uri, requestMap)
        return DoctorSchedulingParser.parseScheduleTemplateDetailsList(jsonObject)
    }

    @Throws(JSONException::class)
    override fun getVacationList():List<DoctorVacationDetailsModel> {
        val uri = URLManager.URI_GET_VACATION_LIST
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        val jsonObject = postForJson(uri, requestMap)
        return DoctorSchedulingParser.parseVacationList(jsonObject)
    }

    // Posts a new schedule with the centre and doctor ids, the date and time range and the days
    // array, encoded as in updateSchedule.
    override fun createSchedule(partners_center_doctor_id: Int
                                , partners_doctor_id: Int
                                , partner_consult_center_id: Int
                                , start_date: String
                                , end_date: String
                                , start_time: String
                                , end_time: String
                                , weekIds: List<String>
                                , schedule_template_id: Int): JSONObject {
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        val jsonArray = JSONArray()
        weekIds.forEach {
            jsonArray.put(it)
        }


        val uri = URLManager.URI_DOCTOR_CREATE_SCHEDULE
        requestMap.apply {
            this[DoctorSchedulingRepositoryConstants.PARTNER_CONSULT_CENTER_ID] =  partner_consult_center_id.toString()
            this[DoctorSchedulingRepositoryConstants.START_DATE] =  start_date
            this[DoctorSchedulingRepositoryConstants.END_DATE] =  end_date
            this[DoctorSchedulingRepositoryConstants.START_TIME] = start_time
            this[DoctorSchedulingRepositoryConstants.END_TIME] =  end_time
            this[DoctorSchedulingRepositoryConstants.DAYS] = jsonArray.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = partners_center_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_DOCTOR_ID] = partners_doctor_id.toString()
        }
        return postForJson(uri, requestMap)
    }

    // Creates a holiday for one centre-doctor link. Its consent flag uses the literal key
    // consent_for_holiday rather than a repository constant, and is "1" or "0".
    override fun createVacation(partners_center_doctor_id: Int
                                , partners_doctor_id: Int
                                , partner_consult_center_id: Int
                                , start_date: String
                                , end_date: String
                                , start_time: String
                                , end_time: String
                                , hasConsent: Boolean): JSONObject {

        val uri = URLManager.URI_CREATE_HOLIDAY
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        requestMap.apply {
            this[DoctorSchedulingRepositoryConstants.PARTNER_CONSULT_CENTER_ID] =  partner_consult_center_id.toString()
            this[DoctorSchedulingRepositoryConstants.START_DATE] =  start_date
            this[DoctorSchedulingRepositoryConstants.END_DATE] =  end_date
            this[DoctorSchedulingRepositoryConstants.START_TIME] = start_time
            this[DoctorSchedulingRepositoryConstants.END_TIME] =  end_time
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = partners_center_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_DOCTOR_ID] = partners_doctor_id.toString()
            this["consent_for_holiday"] = if(hasConsent) "1" else "0"
        }

        return postForJson(uri, requestMap)
    }


    // Removes one holiday, named by holiday_doctor_id together with the centre and doctor ids, and
    // carries the same consent_for_holiday flag as createVacation.
    override fun deleteVacation(partners_center_doctor_id: Int
                                , partners_doctor_id: Int
                                , partner_consult_center_id: Int, holiday_doctor_id: Int, hasConsent: Boolean): JSONObject {
        val uri = URLManager.URI_DELETE_HOLIDAY
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        requestMap.apply {
            this[DoctorSchedulingRepositoryConstants.PARTNER_CONSULT_CENTER_ID] =  partner_consult_center_id.toString()
            this[DoctorSchedulingRepositoryConstants.HOLIDAY_DOCTOR_ID] =  holiday_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = partners_center_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_DOCTOR_ID] = partners_doctor_id.toString()
            this["consent_for_holiday"] = if(hasConsent) "1" else "0"
        }
        return postForJson(uri, requestMap)

    }

    // The template id, an is_active value of "false" and a delete_concern flag of "1" or "0" are
    // sent under literal keys, and only the auth fields are added besides them.
    override fun deleteSchedule(schedule_template_id: Int, hasConsent: Boolean): JSONObject {
        val uri = URLManager.URI_DELETE_SCHEDULE_TEMPLATE
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        requestMap.apply {
            this["schedule_template_id"] =  schedule_template_id.toString()
            this["is_active"] =  "false"
            this["delete_concern"] = if(hasConsent) "1" else "0"
        }
        return postForJson(uri, requestMap)
    }

    // Sends the same holiday range and ids as createVacation to the consent endpoint, without any
    // consent flag in the map.
    override fun giveConsentForHoliday(partners_center_doctor_id: Int, partners_doctor_id: Int, partner_consult_center_id: Int, start_date: String, end_date: String, start_time: String, end_time: String): JSONObject {
        val uri = URLManager.URI_GIVE_CONSENT_FOR_HOLIDAY
        val requestMap = HashMap<String, String>()
        AuthDetails.addAuthDetails(requestMap)
        requestMap.apply {
            this[DoctorSchedulingRepositoryConstants.PARTNER_CONSULT_CENTER_ID] =  partner_consult_center_id.toString()
            this[DoctorSchedulingRepositoryConstants.START_DATE] =  start_date
            this[DoctorSchedulingRepositoryConstants.END_DATE] =  end_date
            this[DoctorSchedulingRepositoryConstants.START_TIME] = start_time
            this[DoctorSchedulingRepositoryConstants.END_TIME] =  end_time
            this[DoctorSchedulingRepositoryConstants.PARTNERS_CENTER_DOCTOR_ID] = partners_center_doctor_id.toString()
            this[DoctorSchedulingRepositoryConstants.PARTNERS_DOCTOR_ID] = partners_doctor_id.toString()
        }

        return postForJson(uri, requestMap)
    }
}
