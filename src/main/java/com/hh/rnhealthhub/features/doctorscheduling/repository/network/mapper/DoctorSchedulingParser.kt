/*
 * Converts org.json responses from the doctor scheduling endpoints into the app's scheduling model
 * objects. Each public list parser takes a whole response, looks under "contents" (or another
 * top-level key) and hands every array element to a per-item parser. Schedules nest in three
 * levels: center details, then time/date-wise slot groups, then individual slots. Each slot copies
 * the identifiers of its enclosing group, so a group must be filled before its slots are parsed.
 * Scalar fields go through Parse.getJsonValidateString/Int with a fallback value, while the status
 * and message helpers return plain strings or small maps for the UI to show.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network.mapper

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.doctorscheduling.model.ConsultFeesResponseModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorHolidayListDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.SlotModel
import com.hh.rnhealthhub.features.doctorscheduling.model.TimeDateWiseSlotsListModel
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.model.DoctorSchedulingNetworkItemModel
import com.hh.rnhealthhub.utils.Parse
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state; every parser sits in the companion object and is called as
 * DoctorSchedulingParser.parseX(json), so calls can be made in any order and from any caller.
 */
class DoctorSchedulingParser {

    companion object {

        /**
         * Maps one element of a "holiday_lists" array; holiday_doctor_id is the only integer field
         * and falls back to -1, while every other field falls back to an empty string when absent.
         */
        private fun parseDoctorHolidayDetail(jsonObject: JSONObject): DoctorHolidayListDetailsModel {
            val item: DoctorHolidayListDetailsModel = DoctorHolidayListDetailsModel()
            item.holiday_doctor_id = Parse.getJsonValidateInt(jsonObject, "holiday_doctor_id", -1)
            item.holiday_start_date = Parse.getJsonValidateString(jsonObject, "holiday_start_date", "")
            item.holiday_end_date = Parse.getJsonValidateString(jsonObject, "holiday_end_date", "")
            item.holiday_start_time = Parse.getJsonValidateString(jsonObject, "holiday_start_time", "")
            item.holiday_end_time = Parse.getJsonValidateString(jsonObject, "holiday_end_time", "")
            item.start_date_time = Parse.getJsonValidateString(jsonObject, "start_date_time", "")
            item.end_date_time = Parse.getJsonValidateString(jsonObject, "end_date_time", "")
            item.name = Parse.getJsonValidateString(jsonObject, "name", "")
            item.partner_consult_center_id = Parse.getJsonValidateString(jsonObject, "partner_consult_center_id", "")
            item.partners_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_doctor_id", "")
            item.partners_center_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_center_doctor_id", "")
            return item
        }

        /**
         * Builds one slot from a "slot_list" element. Only status, status_text, the two date-times
         * and the colour come from the slot's own JSON; the rest is taken from the already-parsed
         * parent group.
         */
        private fun parseSlotDetail(timeDateWiseSlotsListModel: TimeDateWiseSlotsListModel, jsonObject: JSONObject): SlotModel {
            val item: SlotModel = SlotModel()
            item.status = Parse.getJsonValidateString(jsonObject, "status", "")
            item.status_text = Parse.getJsonValidateString(jsonObject, "status_text", "")
            item.start_date_time = Parse.getJsonValidateString(jsonObject, "start_date_time", "")
            item.end_date_time = Parse.getJsonValidateString(jsonObject, "end_date_time", "")
            item.center_detail_color = Parse.getJsonValidateString(jsonObject, "center_detail_color", "")
            // Copying the group's template, center, partner, doctor and days values onto each slot
            // lets a single SlotModel be handled later without a reference back to its group.
            item.schedule_template_id = timeDateWiseSlotsListModel.schedule_template_id
            item.partners_center_doctor_id = timeDateWiseSlotsListModel.partners_center_doctor_id
            item.partner_id = timeDateWiseSlotsListModel.partner_id
            item.doctor_id = timeDateWiseSlotsListModel.doctor_id
            item.partner_consult_center_id = timeDateWiseSlotsListModel.partner_consult_center_id
            item.name = timeDateWiseSlotsListModel.name
            item.partners_doctor_id = timeDateWiseSlotsListModel.partners_doctor_id
            item.days = timeDateWiseSlotsListModel.days

            return item
        }

        /**
         * Parses one element of "time_date_wise_slots_list": group-level identifiers first, then
         * its nested slot list.
         */
        private fun parseTimeDateWiseSlotsDetail(jsonObject: JSONObject): TimeDateWiseSlotsListModel {
            val item: TimeDateWiseSlotsListModel = TimeDateWiseSlotsListModel()
            item.start_date_time = Parse.getJsonValidateString(jsonObject, "start_date_time", "")
            item.end_date_time = Parse.getJsonValidateString(jsonObject, "end_date_time", "")
            item.name = Parse.getJsonValidateString(jsonObject, "name", "")
            item.partner_consult_center_id = Parse.getJsonValidateString(jsonObject, "partner_consult_center_id", "")
            item.partners_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_doctor_id", "")
            item.partners_center_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_center_doctor_id", "")
            item.partner_id = Parse.getJsonValidateString(jsonObject, "partner_id", "")
            item.doctor_id = Parse.getJsonValidateString(jsonObject, "doctor_id", "")
            item.schedule_template_id = Parse.getJsonValidateString(jsonObject, "schedule_template_id", "")
            item.days = Parse.getJsonValidateString(jsonObject, "days", "")
            // Must stay after the field assignments above, because parseSlotDetail reads
            // schedule_template_id, doctor_id, days and the other group values from this item;
            // moved earlier, every slot would copy the model's initial values instead.
            item.lsSlotModel = parseSlotModel(item, jsonObject)

            return item
        }

        /**
         * Either part of a vacation entry may be missing; a part whose key is absent is left at
         * whatever DoctorVacationDetailsModel sets by default.
         */
        private fun parseVacationDetail(item: JSONObject): DoctorVacationDetailsModel {
            val doctorSchedulingItemModel: DoctorVacationDetailsModel = DoctorVacationDetailsModel()
            // Both helpers receive the whole element rather than the inner value, because
            // parseDoctorCenterDetail itself looks up "center_details" and parseDoctorHolidayList
            // looks up "holiday_lists".
            if (item.has("center_details")) {doctorSchedulingItemModel.doctorCenterDetailsModel = parseDoctorCenterDetail(item)}
            if (item.has("holiday_lists")) {doctorSchedulingItemModel.lsDoctorHolidayDetailsModel = parseDoctorHolidayList(item)}
            return doctorSchedulingItemModel
        }

        /**
         * Reads the same "center_details" object as parseDoctorCenterDetail but keeps the fee
         * instead of the holiday colour and legend; the fee is read from the "consultation_fees"
         * key. getJSONObject throws JSONException when "center_details" is absent, so callers pass
         * elements that contain it.
         */
        fun parseConsultFeeDetail(item: JSONObject): DoctorCenterConsultFeeModel {
            val doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel = DoctorCenterConsultFeeModel()
            val centerDetailsJsonObject = item.getJSONObject("center_details")
            doctorCenterConsultFeeModel.name = Parse.getJsonValidateString(centerDetailsJsonObject, "name", "")
            doctorCenterConsultFeeModel.partner_consult_center_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partner_consult_center_id", "")
            doctorCenterConsultFeeModel.partners_doctor_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partners_doctor_id", "")
            doctorCenterConsultFeeModel.partners_center_doctor_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partners_center_doctor_id", "")
            doctorCenterConsultFeeModel.consultation_slot_durations = Parse.getJsonValidateString(centerDetailsJsonObject, "consultation_slot_durations", "")
            doctorCenterConsultFeeModel.center_detail_color = Parse.getJsonValidateString(centerDetailsJsonObject, "center_detail_color", "")
            doctorCenterConsultFeeModel.consultFee = Parse.getJsonValidateString(centerDetailsJsonObject, "consultation_fees", "")
            return doctorCenterConsultFeeModel
        }

        /**
         * Wraps the top-level status and message of a fee response into a
         * ConsultFeesResponseModel; each falls back to an empty string when the key is missing.
         */
        fun parseConsultFeesJSON(jsonObj: JSONObject): ConsultFeesResponseModel {
            var consultFeesJson: ConsultFeesResponseModel? = null
            try {
                val message = Parse.getJsonValidateString(jsonObj, "message", "")
                val status = Parse.getJsonValidateString(jsonObj, "status", "")
                consultFeesJson = ConsultFeesResponseModel(status, message)
            } catch (ex: JSONException) {
                Debug.printException(ex)
            }
            return consultFeesJson!!
        }

        /**
         * The shape of the result depends on which key the response has: when "contents" is
         * present, only contents.affecting_appointments_count_message is copied, and a top-level
         * "message" is then ignored. For example, {"contents":{},"message":"m"} gives an empty
         * map, while {"message":"m"} gives {message=m}.
         */
        fun parseCreateVacationJSON(jsonObject: JSONObject): HashMap<String, String> {
            val moveConsultationsJSON: HashMap<String, String> = HashMap()
            // getJSONObject throws JSONException if "contents" exists but is not an object, and
            // the exception reaches the caller.
            if (jsonObject.has("contents")) {
                val contentsObject = jsonObject.getJSONObject("contents")
                if (contentsObject.has("affecting_appointments_count_message")) {
                    moveConsultationsJSON.put("affecting_appointments_count_message", contentsObject.getString("affecting_appointments_count_message"))
                }
            } else if (jsonObject.has("message")) {
                moveConsultationsJSON.put("message", jsonObject.getString("message"))
            }
            return moveConsultationsJSON
        }

        /**
         * Follows the same rules as parseCreateVacationJSON: the map holds at most one entry,
         * keyed either "affecting_appointments_count_message" or "message", so callers check which
         * key is present.
         */
        fun parseDeleteVacationJSON(jsonObject: JSONObject): HashMap<String, String> {
            val moveConsultationsJSON: HashMap<String, String> = HashMap()
            if (jsonObject.has("contents")) {
                val contentsObject = jsonObject.getJSONObject("contents")
                if (contentsObject.has("affecting_appointments_count_message")) {
                    moveConsultationsJSON.put("affecting_appointments_count_message", contentsObject.getString("affecting_appointments_count_message"))
                }
            } else if (jsonObject.has("message")) {
                moveConsultationsJSON.put("message", jsonObject.getString("message"))
            }
            return moveConsultationsJSON
        }

        /**
         * Builds the center header for a schedule or vacation entry from its "center_details"
         * object. Without a "legend_details" object the legend_details field is not assigned.
         */
        fun parseDoctorCenterDetail(item: JSONObject): DoctorCenterDetailsModel {
            val doctorCenterDetailsModel: DoctorCenterDetailsModel = DoctorCenterDetailsModel()
            val centerDetailsJsonObject = item.getJSONObject("center_details")
            doctorCenterDetailsModel.name = Parse.getJsonValidateString(centerDetailsJsonObject, "name", "")
            doctorCenterDetailsModel.partner_consult_center_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partner_consult_center_id", "")
            doctorCenterDetailsModel.partners_doctor_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partners_doctor_id", "")
            doctorCenterDetailsModel.partners_center_doctor_id = Parse.getJsonValidateString(centerDetailsJsonObject, "partners_center_doctor_id", "")
            doctorCenterDetailsModel.consultation_slot_durations = Parse.getJsonValidateString(centerDetailsJsonObject, "consultation_slot_durations", "")
            doctorCenterDetailsModel.center_detail_color = Parse.getJsonValidateString(centerDetailsJsonObject, "center_detail_color", "")
            doctorCenterDetailsModel.holiday_color = Parse.getJsonValidateString(centerDetailsJsonObject, "holiday_color", "")
            // Flattens the legend object into one display string. For
            // {"booked":"red","free":"green"} the loop builds "booked - red, free - green, "; the
            // trim then gives "booked - red, free - green", stored as "(booked - red, free -
            // green)".
            if (centerDetailsJsonObject.has("legend_details")) {
                var appointment_statuses = ""
                val statusObject = centerDetailsJsonObject.getJSONObject("legend_details")
                // Entries follow the order that JSONObject.keys() yields them in, and each value
                // is turned into text by string concatenation.
                val it = statusObject.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    appointment_statuses += key + " - " + statusObject.get(key) + ", "
                }
                // The check keeps substring from getting a negative end index when the legend
                // object is empty; in that case the stored result is "()".
                if (appointment_statuses.length > 0) {
                    // Drop the trailing ", " separator
                    appointment_statuses = appointment_statuses.substring(0, appointment_statuses.length - 2)
                }
                doctorCenterDetailsModel.legend_details = "($appointment_statuses)"
            }
            return doctorCenterDetailsModel
        }

        /**
         * Returns one fee model per element of the "contents" array; without "contents" the list
         * is empty.
         */
        fun parseDoctorCenterDetailsConsultFeeJson(jsonObject: JSONObject): MutableList<DoctorCenterConsultFeeModel> {
            val doctorSchedulingList: MutableList<DoctorCenterConsultFeeModel> = mutableListOf<DoctorCenterConsultFeeModel>()
            if (jsonObject.has("contents")) {
                val doctorSchedulingArray = jsonObject.optJSONArray("contents")
                // For an empty array, length() - 1 is -1 and 0..-1 is an empty range, so nothing
                // is added. The same holds for every loop of this form in this class.
                for (index in 0..(doctorSchedulingArray.length() - 1)) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // stops the whole parse rather than skipping that element.
                    val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                    doctorSchedulingList.add(parseConsultFeeDetail(schedulingNetworkPostObject))
                }
            }
            return doctorSchedulingList
        }

        /**
         * Same loop as the fee list, but each element becomes a DoctorCenterDetailsModel that
         * carries the holiday colour and legend.
         */
        fun parseDoctorCenterDetailsJson(jsonObject: JSONObject): MutableList<DoctorCenterDetailsModel> {
            val doctorSchedulingList: MutableList<DoctorCenterDetailsModel> = mutableListOf<DoctorCenterDetailsModel>()
            if (jsonObject.has("contents")) {
                val doctorSchedulingArray = jsonObject.optJSONArray("contents")
                for (index in 0..(doctorSchedulingArray.length() - 1)) {
                    val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                    doctorSchedulingList.add(parseDoctorCenterDetail(schedulingNetworkPostObject))
                }
            }
            return doctorSchedulingList
        }

        /**
         * Unlike the "contents" parsers, this one has no has() guard: the input must carry
         * "holiday_lists" as an array, because its length is read directly. parseVacationDetail
         * checks for the key before calling.
         */
        fun parseDoctorHolidayList(jsonObject: JSONObject): MutableList<DoctorHolidayListDetailsModel> {
            val doctorHolidayList: MutableList<DoctorHolidayListDetailsModel> = mutableListOf<DoctorHolidayListDetailsModel>()
            val doctorSchedulingArray = jsonObject.optJSONArray("holiday_lists")
            for (index in 0..(doctorSchedulingArray.length() - 1)) {
                val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                doctorHolidayList.add(parseDoctorHolidayDetail(schedulingNetworkPostObject))
            }
            return doctorHolidayList
        }

        /**
         * Combines the center header with the element's slot groups; the element must contain both
         * "center_details" and "time_date_wise_slots_list", since neither is checked for here.
         */
        fun parseDoctorSchedulingDetail(item: JSONObject): DoctorSchedulingItemModel {
            val doctorSchedulingItemModel: DoctorSchedulingItemModel = DoctorSchedulingItemModel()
            val doctorCenterDetailsModel = parseDoctorCenterDetail(item)
            val lsTimeDateWiseSlotsListModel = parseTimeDateWiseSlotsList(item)

            doctorSchedulingItemModel.doctorCenterDetailsModel = doctorCenterDetailsModel
            doctorSchedulingItemModel.lsTimeDateWiseSlotsListModel = lsTimeDateWiseSlotsListModel

            return doctorSchedulingItemModel
        }

        /**
         * Top-level entry for the schedule response: each "contents" element becomes one center
         * with its slot groups and their slots, and the result keeps the array order.
         */
        fun parseDoctorSchedulingDetailsJson(jsonObject: JSONObject): MutableList<DoctorSchedulingItemModel> {
            val doctorSchedulingList: MutableList<DoctorSchedulingItemModel> = mutableListOf<DoctorSchedulingItemModel>()
            if (jsonObject.has("contents")) {
                val doctorSchedulingArray = jsonObject.optJSONArray("contents")
                for (index in 0..(doctorSchedulingArray.length() - 1)) {
                    val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                    doctorSchedulingList.add(parseDoctorSchedulingDetail(schedulingNetworkPostObject))
                }
            }
            return doctorSchedulingList
        }

        /**
         * Only the "description" field is read from the item; other fields of
         * DoctorSchedulingNetworkItemModel keep their initial values.
         */
        fun parseDoctorSchedulingNetworkDetailsModel(item: JSONObject): DoctorSchedulingNetworkItemModel {
            val doctorSchedulingItemModel: DoctorSchedulingNetworkItemModel = DoctorSchedulingNetworkItemModel()
            doctorSchedulingItemModel.description = Parse.getJsonValidateString(item, "description", "")
            return doctorSchedulingItemModel
        }

        /**
         * Returns the message only when "status" equals exactly "error" and a "message" key
         * exists. For example, {"status":"Error","message":"x"} gives "", because the comparison
         * is case-sensitive.
         */
        fun parseErrorJSON(jsonObject: JSONObject): String {
            var error = ""
            if (jsonObject.has("status")) {
                val status = jsonObject.getString("status")
                if (status == "error" && jsonObject.has("message")) {
                    error = jsonObject.getString("message")
                }
            }
            return error
        }

        /**
         * Maps one template element field by field, with an empty-string fallback for each missing
         * key.
         */
        fun parseScheduleTemplateDetails(jsonObject: JSONObject): ScheduleTemplateDetailsModel {
            val scheduleTemplateDetailsItem: ScheduleTemplateDetailsModel = ScheduleTemplateDetailsModel()
            scheduleTemplateDetailsItem.schedule_template_id = Parse.getJsonValidateString(jsonObject, "schedule_template_id", "")
            scheduleTemplateDetailsItem.slot_start_date = Parse.getJsonValidateString(jsonObject, "slot_start_date", "")
            scheduleTemplateDetailsItem.slot_end_date = Parse.getJsonValidateString(jsonObject, "slot_end_date", "")
            scheduleTemplateDetailsItem.slot_start_time = Parse.getJsonValidateString(jsonObject, "slot_start_time", "")
            scheduleTemplateDetailsItem.slot_end_time = Parse.getJsonValidateString(jsonObject, "slot_end_time", "")
            scheduleTemplateDetailsItem.partner_id = Parse.getJsonValidateString(jsonObject, "partner_id", "")
            scheduleTemplateDetailsItem.doctor_id = Parse.getJsonValidateString(jsonObject, "doctor_id", "")
            scheduleTemplateDetailsItem.days = Parse.getJsonValidateString(jsonObject, "days", "")
            scheduleTemplateDetailsItem.days = Parse.getJsonValidateString(jsonObject, "days", "")
            scheduleTemplateDetailsItem.selected_days = Parse.getJsonValidateString(jsonObject, "selected_days", "")
            scheduleTemplateDetailsItem.start_date_time = Parse.getJsonValidateString(jsonObject, "start_date_time", "")
            scheduleTemplateDetailsItem.end_date_time = Parse.getJsonValidateString(jsonObject, "end_date_time", "")
            scheduleTemplateDetailsItem.slot_start_time_end_time = Parse.getJsonValidateString(jsonObject, "slot_start_time_end_time", "")
            scheduleTemplateDetailsItem.name = Parse.getJsonValidateString(jsonObject, "name", "")
            scheduleTemplateDetailsItem.partner_consult_center_id = Parse.getJsonValidateString(jsonObject, "partner_consult_center_id", "")
            scheduleTemplateDetailsItem.partners_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_doctor_id", "")
            scheduleTemplateDetailsItem.partners_center_doctor_id = Parse.getJsonValidateString(jsonObject, "partners_center_doctor_id", "")
            scheduleTemplateDetailsItem.consultation_slot_durations = Parse.getJsonValidateString(jsonObject, "consultation_slot_durations", "")

            return scheduleTemplateDetailsItem
        }

        /**
         * Here "contents" is an object, not an array, and the template array is nested one level
         * deeper at contents.schedule_template_details.
         */
        fun parseScheduleTemplateDetailsList(jsonObj: JSONObject): MutableList<ScheduleTemplateDetailsModel> {
            val scheduleTemplateDetails: MutableList<ScheduleTemplateDetailsModel> = mutableListOf<ScheduleTemplateDetailsModel>()
            if (jsonObj.has("contents")) {
                // optJSONObject returns null when "contents" is not an object, and the next line
                // then calls has() on that value, so this parser expects "contents" to be an
                // object.
                val contentsObject = jsonObj.optJSONObject("contents")
                if (contentsObject.has("schedule_template_details")) {
                    val doctorSchedulingArray = contentsObject.optJSONArray("schedule_template_details")
                    for (index in 0..(doctorSchedulingArray.length() - 1)) {
                        val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                        scheduleTemplateDetails.add(parseScheduleTemplateDetails(schedulingNetworkPostObject))
                    }
                }
            }
            return scheduleTemplateDetails
        }

        /**
         * Expects a "slot_list" array in the group JSON, since its length is read directly. Every
         * slot is filled from the same model, so the model's fields must already be set when this
         * is called.
         */
        fun parseSlotModel(model: TimeDateWiseSlotsListModel, jsonObject: JSONObject): MutableList<SlotModel> {
            val timeDateWiseSlotsList: MutableList<SlotModel> = mutableListOf<SlotModel>()
            val doctorSchedulingArray = jsonObject.optJSONArray("slot_list")
            for (index in 0..(doctorSchedulingArray.length() - 1)) {
                val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                timeDateWiseSlotsList.add(parseSlotDetail(model, schedulingNetworkPostObject))
            }
            return timeDateWiseSlotsList
        }

        /**
         * Mirrors parseErrorJSON for the "success" status: the message is returned only when the
         * status matches exactly, and an empty string otherwise.
         */
        fun parseSuccessJSON(jsonObject: JSONObject): String {
            var success = ""
            if (jsonObject.has("status")) {
                val status = jsonObject.getString("status")
                if (status == "success" && jsonObject.has("message")) {
                    success = jsonObject.getString("message")
                }
            }
            return success
        }

        /**
         * Turns the "time_date_wise_slots_list" array into groups, and each group parses its own
         * slots. The key must be present as an array.
         */
        fun parseTimeDateWiseSlotsList(jsonObject: JSONObject): MutableList<TimeDateWiseSlotsListModel> {
            val timeDateWiseSlotsList: MutableList<TimeDateWiseSlotsListModel> = mutableListOf<TimeDateWiseSlotsListModel>()
            val doctorSchedulingArray = jsonObject.optJSONArray("time_date_wise_slots_list")
            for (index in 0..(doctorSchedulingArray.length() - 1)) {
                val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                timeDateWiseSlotsList.add(parseTimeDateWiseSlotsDetail(schedulingNetworkPostObject))
            }
            return timeDateWiseSlotsList
        }

        /**
         * Uses the same rules as the vacation create and delete parsers: a "contents" object wins
         * over a top-level "message", and the map holds at most one entry.
         */
        fun parseUpdateScheduleJSON(jsonObject: JSONObject): HashMap<String, String> {

            val moveConsultationsJSON: HashMap<String, String> = HashMap()
            if (jsonObject.has("contents")) {
                val contentsObject = jsonObject.getJSONObject("contents")
                if (contentsObject.has("affecting_appointments_count_message")) {
                    moveConsultationsJSON.put("affecting_appointments_count_message", contentsObject.getString("affecting_appointments_count_message"))
                }
            } else if (jsonObject.has("message")) {
                moveConsultationsJSON.put("message", jsonObject.getString("message"))
            }
            return moveConsultationsJSON
        }

        /**
         * Each "contents" element becomes one vacation entry whose center details and holiday list
         * are filled only when their keys exist in that element.
         */
        fun parseVacationList(jsonObject: JSONObject): MutableList<DoctorVacationDetailsModel> {
            val doctorSchedulingList: MutableList<DoctorVacationDetailsModel> = mutableListOf<DoctorVacationDetailsModel>()
            if (jsonObject.has("contents")) {
                val doctorSchedulingArray = jsonObject.optJSONArray("contents")
                for (index in 0..(doctorSchedulingArray.length() - 1)) {
                    val schedulingNetworkPostObject = doctorSchedulingArray.getJSONObject(index)
                    doctorSchedulingList.add(parseVacationDetail(schedulingNetworkPostObject))
                }
            }
            return doctorSchedulingList
        }

    }
}
