/*
 * Turns a response object into appointment data in two separate passes over
 * contents.upcoming_appointment. One pass builds UpComingAppoinment values from scalar fields,
 * with nested JSON kept as strings. The other groups each appointment's document records by
 * appointment id. Both functions log any JSONException through Debug instead of throwing it, and
 * return whatever they collected before the error, so callers get an empty or partial result. A
 * payload without contents yields empty results from both.
 */
package com.hh.rnhealthhub.features.dataloading.repository

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.data.ws.BeanHelper
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DataLoadingParser {
    companion object {
        /**
         * Produces one entry per array element, in array order. Missing scalar fields fall back to
         * the optX defaults, such as 0, false, 0.0 or an empty string.
         */
        fun getAppointmentList(data : JSONObject): List<UpComingAppoinment> {
            val appointmentList = ArrayList<UpComingAppoinment>()
            try {

                if(data.has("contents")) {

                    val contentObject = data.getJSONObject("contents")

                    // Unlike contents, this key is required: if it is absent, getJSONArray throws
                    // and the empty list is returned.
                    val appointmentArray = contentObject.getJSONArray("upcoming_appointment")

                    for (i in 0 until appointmentArray.length()) {
                        val appointmentObject = appointmentArray.getJSONObject(i)
                        val appointmentId = appointmentObject.optInt("appointment_id")
                        val orderId = appointmentObject.optString("order_id")
                        val status = appointmentObject.optInt("status")
                        val isSelf = appointmentObject.optBoolean("is_self")
                        val price = appointmentObject.optDouble("price", 0.0)
                        val bookedAppointmentDate = appointmentObject.optLong("booked_appointment_date", 0)
                        val bookedAppointmentTime = appointmentObject.optString("booked_appointment_time")
                        // If the key is absent or not an object, the opt call yields null, and
                        // Kotlin's toString turns that into the text "null". The same holds for
                        // the next two lines.
                        val appointmentStatus = appointmentObject.optJSONObject("appointment_status").toString()
                        val appointmentReason = appointmentObject.optJSONArray("appointment_reason").toString()
                        val patientDetails = appointmentObject.optJSONObject("patient_details").toString()
                        // Record references are not read here; every appointment gets an empty
                        // string.
                        val recordRefIds = ""
                        val appointmentSummary = appointmentObject.optString("appointment_summary")

                        appointmentList.add(UpComingAppoinment(
                            appointmentId,
                            orderId,
                            status,
                            isSelf,
                            price,
                            bookedAppointmentDate,
                            bookedAppointmentTime,
                            appointmentStatus,
                            appointmentReason,
                            patientDetails,
                            recordRefIds,
                            appointmentSummary
                        ))
                    }
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return appointmentList
        }

        /**
         * Maps each appointment_id to the RecordBo values built from the image_details object of
         * every entry in its appointment_document_for_doctor array. Entries without image_details
         * are skipped.
         */
        fun getRecordList(data : JSONObject): Map<Int, List<RecordBo>> {
            val resultMap: MutableMap<Int, List<RecordBo>> = mutableMapOf()
            try {

                if(data.has("contents")) {

                    val contentObject = data.getJSONObject("contents")

                    val appointmentArray = contentObject.getJSONArray("upcoming_appointment")

                    for (i in 0 until appointmentArray.length()) {
                        val appointmentRecordList = ArrayList<RecordBo>()
                        val appointmentObject = appointmentArray.getJSONObject(i)

                        // An appointment without this array is stored with an empty record
                        // list.
                        val docArray = appointmentObject.optJSONArray("appointment_document_for_doctor") ?: JSONArray()

                        for (j in 0 until docArray.length()) {
                            val docObject = docArray.getJSONObject(j)
                            val documentObject = docObject.optJSONObject("image_details")

                            if (documentObject != null) {
                                val record = BeanHelper.getRecordFromJson(documentObject)
                                appointmentRecordList.add(record)
                            }
                        }
                        val appointmentId = appointmentObject.optInt("appointment_id")
                        // A missing appointment_id becomes 0 through optInt. A repeated id
                        // replaces the earlier list, so the map can hold fewer keys than there are
                        // appointments.
                        resultMap[appointmentId] = appointmentRecordList
                    }
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return resultMap
        }
    }
}
