/*
 * Turns JSON responses from the consultation server into app models: appointment lists, one
 * appointment's details, record lists, commercial terms, video and participant data, cancel
 * reasons and urgent-care content. Every function sits in the companion object and keeps no state
 * between calls, and most of them read their payload from a "contents" object. Record data takes
 * two paths. The id parsers collect ids and store their List text, such as "[12, 40]", on
 * appointment fields. The add*Records helpers build RecordBo lists through BeanHelper.
 * getCommercialTnC also writes shared preferences. Some parsers catch JSONException and return
 * what they built so far, while others let it reach the caller.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.data.ws.BeanHelper
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.model.ParticipantsModel

import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The class holds nothing itself, so callers use the companion functions directly, as in
 * ConsultationParser.getRecordList(json, key), without creating an instance.
 */
class ConsultationParser {

    companion object {

        /**
         * Each array element must be an object, because getJSONObject throws otherwise and nothing
         * here catches it. Elements without an "image_details" object are skipped without error,
         * so the result can be shorter than the array. Array order is kept, and an empty array
         * gives an empty list.
         */
        private fun parseDocumentRecords(jsonArrayRecords: JSONArray): List<RecordBo> {
            val docRecords: MutableList<RecordBo> = ArrayList()

            for (i in 0 until jsonArrayRecords.length()) {
                val itemObj = jsonArrayRecords.getJSONObject(i)
                val documentDetails = itemObj.optJSONObject("image_details")
                if(documentDetails != null) {
                    val recordObj = BeanHelper.getRecordFromJson(documentDetails)
                    docRecords.add(recordObj)
                }
            }
            return docRecords
        }

        /**
         * The logic matches parseDocumentRecords, but it is a separate copy fed only by
         * addPrescriptionRecords, so a change to one does not reach the other.
         */
        private fun parsePrescriptionRecords(jsonArrayPrescriptionRecords: JSONArray): List<RecordBo> {
            val prescrptionRecords: MutableList<RecordBo> = ArrayList()

            for (i in 0 until jsonArrayPrescriptionRecords.length()) {
                val itemObj = jsonArrayPrescriptionRecords.getJSONObject(i)
                val prescriptionDetails = itemObj.optJSONObject("image_details")
                if(prescriptionDetails != null) {
                    val recordObj = BeanHelper.getRecordFromJson(prescriptionDetails)
                    prescrptionRecords.add(recordObj)
                }
            }
            return prescrptionRecords
        }

        /**
         * optInt returns 0 when "id" is missing or not numeric, so such a detail object adds 0
         * rather than being skipped. For example, [{"image_details":{"id":5}}, {},
         * {"image_details":{}}] yields [5, 0].
         */
        private fun parseRecordIds(jsonArrayRecords: JSONArray): List<Int> {
            val docRecords: MutableList<Int> = ArrayList()

            for (i in 0 until jsonArrayRecords.length()) {
                val itemObj = jsonArrayRecords.getJSONObject(i)
                val imageDeatilsObj = itemObj?.optJSONObject("image_details")
                if(imageDeatilsObj != null){
                    docRecords.add(imageDeatilsObj.optInt("id"))
                }
            }
            return docRecords
        }

        /**
         * This works the same as parseRecordIds and is used only for "appointment_prescription"
         * arrays, so prescription ids follow the same rules: details are required, and a missing
         * id becomes 0.
         */
        private fun parsePrescriptionRecordIds(jsonArrayPrescriptionRecords: JSONArray): List<Int> {
            val docRecords: MutableList<Int> = ArrayList()

            for (i in 0 until jsonArrayPrescriptionRecords.length()) {
                val itemObj = jsonArrayPrescriptionRecords.getJSONObject(i)
                val imageDeatilsObj = itemObj.optJSONObject("image_details")
                if(imageDeatilsObj != null){
                    docRecords.add(imageDeatilsObj.optInt("id"))
                }
            }
            return docRecords
        }

        /**
         * This returns 0 only when "contents" is absent. If "contents" is present but not an
         * object, or lacks a numeric "appointment_total", getJSONObject or getInt throws an
         * uncaught JSONException, so the caller has to handle it.
         */
        fun getTotalAppointments(data: JSONObject): Int {
            var totalAppts = 0
            if (data.has("contents")) {
                val itemObj = data.getJSONObject("contents")
                totalAppts = itemObj.getInt("appointment_total")
            }
            return totalAppts
        }

        fun getSummaryDetails(data: JSONObject): String {
            val obj = JSONObject()
            try {
                if (data.has("contents")) {
                    val content = data.getJSONObject("contents")
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return obj.toString()
        }

        /**
         * This appends to the caller's list instead of returning a new one, so several helpers can
         * fill one list in sequence. If the key exists but holds no array, getJSONArray throws to
         * the caller.
         */
        private fun addDocumentRecords(item: JSONObject, documentRlist: MutableList<RecordBo>) {
            if(item.has("appointment_document_for_doctor")) {
                val jsonDocRecords = item.getJSONArray("appointment_document_for_doctor")
                val records = parseDocumentRecords(jsonDocRecords)
                if (!records.isEmpty()) {
                    documentRlist.addAll(records)
                }
            }
        }

        /**
         * This follows the same append pattern as addDocumentRecords, but reads
         * "appointment_prescription" and parses it with the prescription record parser.
         */
        private fun addPrescriptionRecords(item: JSONObject, prescriptionRlist: MutableList<RecordBo>) {
            if(item.has("appointment_prescription")) {
                val jsonDocRecords = item.getJSONArray("appointment_prescription")
                val records = parsePrescriptionRecords(jsonDocRecords)
                if (!records.isEmpty()) {
                    prescriptionRlist.addAll(records)
                }
            }
        }

        /**
         * Follow-up entries share the document shape, so parseDocumentRecords is reused for the
         * "appointment_followup_records" array.
         */
        private fun addFollowupRecords(item: JSONObject, followuprlist: MutableList<RecordBo>) {
            if(item.has("appointment_followup_records")) {
                val jsonDocRecords = item.getJSONArray("appointment_followup_records")
                val records = parseDocumentRecords(jsonDocRecords)
                if (!records.isEmpty()) {
                    followuprlist.addAll(records)
                }
            }
        }

        /**
         * Each array element is one appointment object, and its prescriptions are appended in
         * appointment order.
         */
        private fun addPrescriptionRecordsFromArray(array: JSONArray, rlist: MutableList<RecordBo>) {
            for(i in 0 until array.length()) {
                val appointment = array.getJSONObject(i)
                addPrescriptionRecords(appointment, rlist)
            }
        }

        /**
         * Each array element is one appointment object, and its doctor documents are appended in
         * appointment order.
         */
        private fun addDocumentRecordsFromArray(array: JSONArray, rlist: MutableList<RecordBo>) {
            for(i in 0 until array.length()) {
                val appointment = array.getJSONObject(i)
                addDocumentRecords(appointment, rlist)
            }
        }

        /**
         * All documents from every appointment come first, then all prescriptions. Appointments A
         * (doc d1, prescription p1) and B (doc d2) give [d1, d2, p1], not [d1, p1, d2]. Follow-up
         * records are not collected here.
         */
        private fun addAllRecordsFromArray(array: JSONArray, rlist: MutableList<RecordBo>) {
            addDocumentRecordsFromArray(array, rlist)
            addPrescriptionRecordsFromArray(array, rlist)
        }

        // upcoming appointment
        fun getUpcomingAppointmentList(data: JSONObject): List<UpComingAppoinment> {
            // Without "contents" the list is empty. A missing "upcoming_appointment" array makes
            // getJSONArray throw, and the catch below turns that into an empty list.
            val upcomingAppointList: MutableList<UpComingAppoinment> = ArrayList()
            try {
                if (data.has("contents")) {
                    val content = data.getJSONObject("contents")
                    val upcomingArray = content.getJSONArray("upcoming_appointment")
                    for(i in 0 until upcomingArray.length()) {
                        val jsonObj = upcomingArray.getJSONObject(i)
                        // A JSONException on any element ends the loop, but appointments added
                        // before it are still returned. The catch is outside the loop. Missing
                        // price and date fall back to 0.0 and 0. recordIds starts empty here.
                        val appoinment = UpComingAppoinment(
                            appointmentId = jsonObj.optInt("appointment_id"),
                            orderId = jsonObj.optString("order_id"),
                            status = jsonObj.optInt("status"),
                            isSelf = jsonObj.optBoolean("is_self"),
                            price = jsonObj.optDouble("price", 0.0),
                            bookedAppointmentDate = jsonObj.optLong("booked_appointment_date", 0),
                            bookedAppointmentTime = jsonObj.optString("booked_appointment_time"),
                            appointmentStatus = jsonObj.optJSONObject("appointment_status").toString(),
                            appointmentReason = jsonObj.optJSONArray("appointment_reason").toString(),
                            patientDetails = jsonObj.optJSONObject("patient_details").toString(),
                            recordIds = "",
                            appointmentSummary = jsonObj.optString("appointment_summary")
                        )

                        // parse documents/records
                        if(jsonObj.has("appointment_document_for_doctor")) {
                            // The ids are stored as the List's text, so [3, 7] becomes "[3, 7]".
                            // When no detail object carries ids, the field stays "" instead of
                            // becoming "[]".
                            val jsonDocRecords = jsonObj.optJSONArray("appointment_document_for_doctor")
                            val records = parseRecordIds(jsonDocRecords)
                            if (!records.isEmpty()) {
                                appoinment.recordIds = records.toString()
                            }
                        }

                        // add appoinment to a list
                        upcomingAppointList.add(appoinment)
                    }
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return upcomingAppointList
        }

        /**
         * Unlike the list parsers, this has no try/catch, so a JSONException from the urgent-care
         * array reaches the caller. The constructor arguments are positional, so their order must
         * match BaseAppoinment's parameter order. The empty strings are placeholders that the
         * steps below replace only when the matching key exists.
         */
        fun parseAppointmentDetails(mainJson: JSONObject) : BaseAppoinment {
            val contentBlock = mainJson.optJSONObject("contents")

            val appoinment = BaseAppoinment(
                contentBlock.optInt("appointment_id"),
                contentBlock.optString("order_id"),
                contentBlock.optInt("status"),
                contentBlock.optBoolean("is_self"),
                contentBlock.optDouble("price", 0.0),
                contentBlock.optLong("booked_appointment_date", 0),
                contentBlock.optString("booked_appointment_time"),
                "",
                "",
                "",
                "",
                "",
                contentBlock.optString("appointment_summary"),
                1,
                contentBlock.optBoolean("new_followup_reports_for_viewing", false),
                ""
            )
            // The has() guards keep the "" placeholder when a key is absent, so the field never
            // holds text built from a missing value.
            if(contentBlock.has("appointment_status")){
                appoinment.appointmentStatus = contentBlock.optJSONObject("appointment_status").toString()
            }
            if(contentBlock.has("appointment_reason")){
                appoinment.appointmentReason = contentBlock.optJSONArray("appointment_reason").toString()
            }
            if(contentBlock.has("patient_details")){
                appoinment.patientDetails = contentBlock.optJSONObject("patient_details").toString()
            }

            // parse documents/records
            if(contentBlock.has("appointment_document_for_doctor")) {
                val jsonDocRecords = contentBlock.optJSONArray("appointment_document_for_doctor")
                val records = parseRecordIds(jsonDocRecords)
                if (!records.isEmpty()) {
                    appoinment.recordIds = records.toString()
                }
            }

            // parse followup records
            if(contentBlock.has("appointment_followup_records")) {
                // Follow-up ids go to their own field, separate from the document ids in
                // recordIds, and use the same "[a, b]" text form.
                val jsonDocRecords = contentBlock.optJSONArray("appointment_followup_records")
                val records = parseRecordIds(jsonDocRecords)
                if (!records.isEmpty()) {
                    appoinment.followuprecordIds = records.toString()
                }
            }

            // parse prescription
            if(contentBlock.has("appointment_prescription")) {
                // Prescription ids use the prescription id parser and land in
                // prescriptionRecordIds, so the three id groups stay apart on the model.
                val jsonDocRecords = contentBlock.optJSONArray("appointment_prescription")
                val records = parsePrescriptionRecordIds(jsonDocRecords)
                if (!records.isEmpty()) {
                    appoinment.prescriptionRecordIds = records.toString()
                }
            }

            // The values are appended to the list the model already holds, one entry per array
            // element in array order. getJSONArray or getString throwing here is not caught inside
            // this function.
            if (contentBlock.has("appointment_urgent_cares")) {
                    val jsonarray = contentBlock.getJSONArray("appointment_urgent_cares")
                     for (j in 0 until jsonarray.length()) {
                         appoinment.appointmentUrgentCares.add(jsonarray.getString(j))

            }
                }

            return appoinment
        }

        /**
         * Each key found is both returned and saved to shared preferences under a "_key" name. A
         * key that is absent keeps its default (false or "") in the map and leaves its stored
         * preference as it was. Because any Exception is caught, a failure on one key leaves
         * earlier keys saved and later keys unread. For example, if "ask_payment_terms" is "yes",
         * getBoolean throws, nothing is saved, and all four defaults are returned.
         */
        fun getCommercialTnC(jsonObject: JSONObject) : Map<String, Any> {
            var askPaymentTerms = false
            var paymentDescContent = ""
            var paymentDescContentId = ""
            var selfDeclaration = ""

            try {
                if (jsonObject.has("contents")) {
                    val itemObj = jsonObject.getJSONObject("contents")

                    if (itemObj.has("ask_payment_terms")) {
                        askPaymentTerms = itemObj.getBoolean("ask_payment_terms")
                        Common.updateBooleanSharedPreference("commercial_terms_key", askPaymentTerms)
                    }

                    if (itemObj.has("payment_description_content")) {
                        paymentDescContent = itemObj.getString("payment_description_content")
                        Common.updateStringSharedPreference("payment_description_content_key", paymentDescContent)
                    }

                    if (itemObj.has("payment_description_content_id")) {
                        paymentDescContentId = itemObj.getString("payment_description_content_id")
                        Common.updateStringSharedPreference("payment_description_content_id_key", paymentDescContentId)
                    }

                    if (itemObj.has("self_certification_content")) {
                        selfDeclaration = itemObj.getString("self_certification_content")
                        Common.updateStringSharedPreference("self_certification_content_key", selfDeclaration)
                    }
                }
            } catch (ignore: Exception) {
                Debug.printException(ignore)
            }

            // The map always holds exactly these four keys. LinkedHashMap iterates them in this
            // insertion order, whatever the response contained.
            val commercialMap = LinkedHashMap<String, Any>()
            commercialMap["ask_payment_terms"] = askPaymentTerms
            commercialMap["payment_description_content"] = paymentDescContent
            commercialMap["payment_description_content_id"] = paymentDescContentId
            commercialMap["self_certification_content"] = selfDeclaration

            return commercialMap
        }

        // active appoinment
        fun getActiveAppointmentList(data: JSONObject): List<ActiveAppoinment> {
            // The array key is "ongoing_appointment". As with upcoming appointments, the catch
            // sits outside the loop, so a bad element ends parsing but keeps the earlier ones. The
            // two "" arguments are the starting values for the document and prescription id texts,
            // which the steps below may replace.
            val activeAppointList: MutableList<ActiveAppoinment> = ArrayList()
            try {
                if (data.has("contents")) {
                    val content = data.getJSONObject("contents")
                    val ongoingArray = content.getJSONArray("ongoing_appointment")
                    for(i in 0 until ongoingArray.length()) {
                        val jsonObj = ongoingArray.getJSONObject(i)
                        val appoinment = ActiveAppoinment(
                            jsonObj.optInt("appointment_id"),
                            jsonObj.optString("order_id"),
                            jsonObj.optInt("status"),
                            jsonObj.optBoolean("is_self"),
                            jsonObj.optDouble("price", 0.0),
                            jsonObj.optLong("booked_appointment_date", 0),
                            jsonObj.optString("booked_appointment_time"),
                            jsonObj.optJSONObject("appointment_status").toString(),
                            jsonObj.optJSONArray("appointment_reason").toString(),
                            jsonObj.optJSONObject("patient_details").toString(),
                            "",
                            "",
                            jsonObj.optString("appointment_summary"),
                            1
                        )

                        // parse documents/records
                        if(jsonObj.has("appointment_document_for_doctor")) {
                            val jsonDocRecords = jsonObj.optJSONArray("appointment_document_for_doctor")
                            // Document ids become "[id, ...]" text on recordIds only when at least
                            // one id was found, and otherwise the "" start value stays.
                            val records = parseRecordIds(jsonDocRecords)
                            if (!records.isEmpty()) {
                                appoinment.recordIds = records.toString()
                            }
                        }

                        // parse prescription
                        if(jsonObj.has("appointment_prescription")) {
                            val jsonDocRecords = jsonObj.optJSONArray("appointment_prescription")
                            // Prescription ids fill prescriptionRecordIds in the same text form,
                            // so an active appointment can carry both id groups at once.
                            val records = parsePrescriptionRecordIds(jsonDocRecords)
                            if (!records.isEmpty()) {
                                appoinment.prescriptionRecordIds = records.toString()
                            }
                        }

                        // add appoinment
                        activeAppointList.add(appoinment)
                    }
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return activeAppointList
        }

        // past appointment
        fun getPastAppointmentList(data: JSONObject): List<PastAppoinment> {
            // The array key is "past_appointment". The building, id handling and partial-result
            // behaviour match getActiveAppointmentList step for step, so a change to one parser
            // usually needs the same change in the other.
            val pastAppointList: MutableList<PastAppoinment> = ArrayList()
            try {
                if (data.has("contents")) {
                    val content = data.getJSONObject("contents")
                    val pastArray = content.getJSONArray("past_appointment")
                    for(i in 0 until pastArray.length()) {
                        val jsonObj = pastArray.getJSONObject(i)
                        val appoinment = PastAppoinment(
                            jsonObj.optInt("appointment_id"),
                            jsonObj.optString("order_id"),
                            jsonObj.optInt("status"),
                            jsonObj.optBoolean("is_self"),
                            jsonObj.optDouble("price", 0.0),
                            jsonObj.optLong("booked_appointment_date", 0),
                            jsonObj.optString("booked_appointment_time"),
                            jsonObj.optJSONObject("appointment_status").toString(),
                            jsonObj.optJSONArray("appointment_reason").toString(),
                            jsonObj.optJSONObject("patient_details").toString(),
                            "",
                            "",
                            jsonObj.optString("appointment_summary"),
                            1
                        )

                        // parse documents/records
                        if(jsonObj.has("appointment_document_for_doctor")) {
                            val jsonDocRecords = jsonObj.optJSONArray("appointment_document_for_doctor")
                            val records = parseRecordIds(jsonDocRecords)
                            if (!records.isEmpty()) {
                                appoinment.recordIds = records.toString()
                            }
                        }

                        // parse prescription
                        if(jsonObj.has("appointment_prescription")) {
                            val jsonDocRecords = jsonObj.optJSONArray("appointment_prescription")
                            val records = parsePrescriptionRecordIds(jsonDocRecords)
                            if (!records.isEmpty()) {
                                appoinment.prescriptionRecordIds = records.toString()
                            }
                        }

                        // add appoinment
                        pastAppointList.add(appoinment)
                    }
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return pastAppointList
        }

        /**
         * type names the array inside "contents". Each of its elements is treated as an
         * appointment holding document and prescription arrays. Because records are appended
         * directly to the returned list, a JSONException partway through still returns the records
         * added before it. A missing key gives an empty list.
         */
        fun getRecordList(data: JSONObject, type: String): List<RecordBo> {
            val records: MutableList<RecordBo> = ArrayList()
            try {
                if (data.has("contents")) {
                    val contents = data.getJSONObject("contents")
                    val array = contents.getJSONArray(type)
                    addAllRecordsFromArray(array, records)
                }
            } catch (je: JSONException) {
                Debug.printException(je)
            }

            return records
        }

        /**
         * On success the result is the compact JSON text of the "start_consult_detail" object,
         * which callers can parse again with JSONObject.
         */
        fun getVideoDetails(data: JSONObject): String {
            var startConsultDetailObj: JSONObject? = null
            try {
                if (data.has("contents")) {
                    val content = data.getJSONObject("contents")
                    // If getJSONObject throws, the assignment never happens, so the result is ""
                    // (no token) both for missing contents and for a missing or non-object
                    // start_consult_detail.
                    startConsultDetailObj = content.getJSONObject("start_consult_detail")
                }
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return startConsultDetailObj?.toString() ?: ""
        }

        /**
         * The order is doctor documents, then prescriptions, then follow-ups, all in one list.
         * There is no try/catch, so a key that holds something other than an array throws to the
         * caller. Without "contents" the list is empty.
         */
        fun processAppointmentDetialsRecordsData(mainJson: JSONObject): List<RecordBo> {
            val allRecords: MutableList<RecordBo> = ArrayList()
            if(mainJson.has("contents")) {
                val contentBlock = mainJson.optJSONObject("contents")
                addDocumentRecords(contentBlock, allRecords)
                addPrescriptionRecords(contentBlock, allRecords)
                addFollowupRecords(contentBlock, allRecords)
            }
            return allRecords
        }

        /**
         * Participants are read only when "status" is exactly "success". Any other status, or a
         * missing "contents" or "participants", gives an empty list. Each element gets a fresh
         * model whose id, name and image path come from the Parse helpers, with 0 and "" passed as
         * defaults. A non-object element makes getJSONObject throw to the caller.
         */
        fun parseParticipantsModelResponse(jsonObject: JSONObject): ArrayList<ParticipantsModel>  {
            val participantsModelArrayList: ArrayList<ParticipantsModel> = ArrayList()
            if(jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if(jsonObject.has("contents")) {
                        val contentObj = jsonObject.optJSONObject("contents")
                        if(contentObj.has("participants")) {
                            val participantsJsonArray = contentObj.getJSONArray("participants")
                            val jsonArrayLength = participantsJsonArray.length()
                            for (i in 0 until jsonArrayLength) {
                                val participantsModel = ParticipantsModel()
                                val jsonObjectAt = participantsJsonArray.getJSONObject(i)
                                participantsModel.id = Parse.getJsonValidateInt(jsonObjectAt, "id", 0)
                                participantsModel.name = Parse.getJsonValidateStringNullCheck(jsonObjectAt, "name", "")
                                participantsModel.profile_image_path = Parse.getJsonValidateStringNullCheck(jsonObjectAt, "profile_image_path", "")
                                participantsModelArrayList.add(participantsModel)                            }
                        }
                    }
                }
            }
            return participantsModelArrayList
        }

        /**
         * A present status that is not "success" returns "" even when a message exists, while a
         * response with no status at all returns its message. For example,
         * {"status":"success","message":"ok"} gives "ok", {"status":"fail","message":"x"} gives
         * "", and {"message":"x"} gives "x".
         */
        fun parseNotifyServerDoctorJoinCallResponse(jsonObject: JSONObject) : String {
            var responseMessage = ""
            if(jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if(jsonObject.has("message")) {
                        responseMessage = Parse.getJsonValidateStringNullCheck(jsonObject, "message", "")
                    }
                }
            } else {
                if(jsonObject.has("message")) {
                    responseMessage = Parse.getJsonValidateStringNullCheck(jsonObject, "message", "")
                }
            }
            return responseMessage
        }

        /**
         * "contents" is read as a single string value rather than an object, and "" is returned
         * when the key is absent.
         */
        fun parseCancelDocAppointmentResponse(jsonObject: JSONObject): String {
            var cancelResult = ""
            if(jsonObject.has("contents")) {
                cancelResult = Parse.getJsonValidateString(jsonObject, "contents", "")
            }
            return cancelResult
        }

        /**
         * "" is passed as the default, and no status check is done before reading the message.
         */
        fun parseEndVideoCallResponse(jsonObject: JSONObject): String {
            return Parse.getJsonValidateString(jsonObject, "message", "")
        }

        /**
         * "contents" here is an array of reason objects. Items missing either "id" or "reason" are
         * skipped, so the list can be shorter than the array. getInt on a non-numeric id throws,
         * and nothing here catches it.
         */
        fun parseGetCancelAppointmentReasonsResponse(jsonObject: JSONObject) : List<CancelAppointmentReasonsModel> {
            val cancelReasonsArrayList: ArrayList<CancelAppointmentReasonsModel> = ArrayList()
            if(jsonObject.has("contents")) {
                val jsonArray = jsonObject.optJSONArray("contents")
                for (i in 0 until jsonArray.length()) {
                    val itemObject = jsonArray.getJSONObject(i)
                    if(itemObject.has("id") && itemObject.has("reason")) {
                        val id = itemObject.getInt("id")
                        val reason = itemObject.getString("reason")
                        val cancelReasonsModel = CancelAppointmentReasonsModel(id, reason)
                        cancelReasonsArrayList.add(cancelReasonsModel)
                    }
                }
            }
            return cancelReasonsArrayList
        }


        /**
         * The model starts empty and is filled only when "contents" exists, so a response without
         * it returns the blank model. The urgent-care list and guideline list are appended to
         * collections the model already holds.
         */
        fun parseUrgentCareResponse(jsonObject: JSONObject) : UrgentCareModel{
            val urgentCareModel = UrgentCareModel()
            if(jsonObject.has("contents")) {
                val contentObj = jsonObject.optJSONObject("contents")
                urgentCareModel.urgentCareImage = Parse.getJsonValidateString(contentObj,"urgent_care_image","")
                urgentCareModel.urgentCareName=Parse.getJsonValidateString(contentObj,"urgent_care_name","")

                if(contentObj.has("urgent_care_list")){
                    val urgentCareList = contentObj.getJSONArray("urgent_care_list")
                    for(i in 0 until urgentCareList.length()){
                        // This contentObj hides the outer one only inside the loop body. The
                        // guidelines heading below reads the outer contents object again.
                        val contentObj = urgentCareList.getJSONObject(i)
                        val urgentCareItem = UrgentCareItem()

                        urgentCareItem.code = Parse.getJsonValidateString(contentObj,"code", "")
                        urgentCareItem.name = Parse.getJsonValidateString(contentObj,"name", "")
                        urgentCareItem.description = Parse.getJsonValidateString(contentObj,"description", "")
                        // -1 is passed as the default for rank and urgent_care_id, while the text
                        // fields default to "" and the two flags to false.
                        urgentCareItem.rank=Parse.getJsonValidateInt(contentObj,"rank", -1)
                        urgentCareItem.isPreiscriptionRequired=Parse.getJsonValidateBoolean(contentObj,"is_prescription_required", false)
                        urgentCareItem.isSummaryRequired=Parse.getJsonValidateBoolean(contentObj,"is_summary_required", false)
                        urgentCareItem.urgentCareId=Parse.getJsonValidateInt(contentObj,"urgent_care_id", -1)


                        urgentCareModel.urgentCareList.add(urgentCareItem)
                    }
                }
                // The heading is read after the urgent-care loop from the contents object, whether
                // or not "urgent_care_list" was present.
                urgentCareModel.guidelineHeading = Parse.getJsonValidateString(contentObj,"guidelines_heading","")

                if(contentObj.has("guideline_details")){
                    val guidelineDetailsList = contentObj.getJSONArray("guideline_details")
                    for(i in 0 until guidelineDetailsList.length()){
                        // Only each guideline's "title" is kept, as a plain string in array order.
                        // Other fields in the guideline object are ignored.
                        val guidelinesDetailObj = guidelineDetailsList.getJSONObject(i)
                        val title = Parse.getJsonValidateString(guidelinesDetailObj,"title","")
                        urgentCareModel.guidelineDetails.add(title)
                    }
                }
            }
            return urgentCareModel
        }
    }
}
