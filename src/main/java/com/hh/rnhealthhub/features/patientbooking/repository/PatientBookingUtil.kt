/*
 * Turns booking and login-token JSON responses into model objects. Slot availability is parsed as
 * a nested tree: days, then parts of the day, then centers, then single slots. parseAllSlotsData
 * and parseAllSlotsDataByDate unwrap "contents" and pass each level's array to the next parser
 * down. Each center's consultation fee is handed down and stored on every slot under it. The
 * create, cancel and reschedule parsers return a result only when the JSON matches an expected
 * shape; otherwise their !! throws NullPointerException. All functions sit in the companion object
 * and keep no state between calls.
 */
package com.hh.rnhealthhub.features.patientbooking.repository

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsCenterWiseDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsTimeWiseDataModel
import com.hh.rnhealthhub.features.patientbooking.model.CancelSlotResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.CreateAppointmentResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.RescheduleBookingSlotModel
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus
import com.hh.rnhealthhub.features.webview.model.JWTUdfDetailsModel
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PatientBookingUtil {

    companion object {

        /**
         * Parses one day object and returns the filled model as the value of let. Missing strings
         * default to "" and the slot count defaults to 0. The nested "time_wise_slots_list" is
         * handed to parseAllBookingSlotsTimeWiseDataModel.
         */
        fun parseAllBookingSlotsData(jsonObject: JSONObject): AllBookingSlotsDataModel {
            return AllBookingSlotsDataModel().let {
                it.date = Parse.getJsonValidateString(jsonObject,"date","")
                it.availableSlotCount = Parse.getJsonValidateInt(jsonObject,"available_slot_count",0)

                val jsonArray = jsonObject.optJSONArray("time_wise_slots_list")
                it.timeWiseSlotsList = parseAllBookingSlotsTimeWiseDataModel(jsonArray)

                it.blockSlotHoldTime = Parse.getJsonValidateString(jsonObject,"block_slot_hold_time","")
                it.nextAvailableDate = Parse.getJsonValidateString(jsonObject,"next_available_date","")
                 it
            }
        }

        /**
         * Parses an array of day objects with the same field mapping as the single-object overload
         * above, written out inline, so a change to one should be mirrored in the other. The
         * do-while is guarded by end > start, so an empty array returns an empty list. A
         * three-element array yields models for indices 0, 1 and 2, in the same order.
         */
        fun parseAllBookingSlotsData(jsonArray: JSONArray):ArrayList<AllBookingSlotsDataModel> {
            val arrayList = ArrayList<AllBookingSlotsDataModel>()
            var start = 0
            var end = jsonArray.length()
            if (end > start) {
                do {
                    var jsonObject :JSONObject = jsonArray.getJSONObject(start)
                    val allBookingSlotsData = AllBookingSlotsDataModel()
                    allBookingSlotsData.date = Parse.getJsonValidateString(jsonObject,"date","")
                    allBookingSlotsData.availableSlotCount = Parse.getJsonValidateInt(jsonObject,"available_slot_count",0)

                    // This local jsonArray shadows the parameter. The loop bound end was read
                    // before the loop, so the shadowing does not change how many days are visited.
                    val jsonArray = jsonObject.optJSONArray("time_wise_slots_list")
                    allBookingSlotsData.timeWiseSlotsList = parseAllBookingSlotsTimeWiseDataModel(jsonArray)

                    allBookingSlotsData.blockSlotHoldTime = Parse.getJsonValidateString(jsonObject,"block_slot_hold_time","")
                    allBookingSlotsData.nextAvailableDate = Parse.getJsonValidateString(jsonObject,"next_available_date","")
                    start ++
                    arrayList.add(allBookingSlotsData)
                } while (start < end)
            }
            return arrayList
        }

        /**
         * Parses the parts of the day for one date. Each entry's "center_wise_slots_list" is
         * parsed into its own list of centers. An empty array skips the do-while and returns an
         * empty list.
         */
        fun parseAllBookingSlotsTimeWiseDataModel(jsonArray: JSONArray):ArrayList<AllBookingSlotsTimeWiseDataModel> {
            val arrayList = ArrayList<AllBookingSlotsTimeWiseDataModel>()
            val start = 0
            val end =  jsonArray.length()
            if (end > start) {
                var startTimeWise = start
                do {
                    var jsonObject :JSONObject = jsonArray.getJSONObject(startTimeWise)
                    val bookingDataTimeWiseModel = AllBookingSlotsTimeWiseDataModel()

                    bookingDataTimeWiseModel.partOfTheDay = Parse.getJsonValidateString(jsonObject,"part_of_the_day","")
                    bookingDataTimeWiseModel.availableSlotCount = Parse.getJsonValidateInt(jsonObject,"available_slot_count",0)
                    val jsonArray = jsonObject.optJSONArray("center_wise_slots_list")
                    bookingDataTimeWiseModel.centerWiseSlotsList =  parseAllBookingSlotsCenterWiseDataModel(jsonArray)

                    startTimeWise ++
                    arrayList.add(bookingDataTimeWiseModel)
                } while (startTimeWise < end)
            }
            return arrayList
        }

        /**
         * Parses the centers for one part of the day. Each center's "consultation_fees" is read
         * once, defaulting to 0.0. It is then passed down so that every slot can show its center's
         * fee without looking back up the tree.
         */
        fun parseAllBookingSlotsCenterWiseDataModel(jsonArray: JSONArray): ArrayList<AllBookingSlotsCenterWiseDataModel> {
            val list = ArrayList<AllBookingSlotsCenterWiseDataModel>()
            val end = jsonArray.length()
            var start = 0
            if (end > start) {
                do {
                    val jsonObject = jsonArray.getJSONObject(start)
                    val allBookingSlotsCenterWiseDataModel = AllBookingSlotsCenterWiseDataModel()
                    allBookingSlotsCenterWiseDataModel.centerName = Parse.getJsonValidateString(jsonObject,"center_name","")
                    val consultFees = Parse.getJsonValidateDouble(jsonObject,"consultation_fees",0.0)
                    allBookingSlotsCenterWiseDataModel.consultationFees = consultFees

                    val jsonArray = jsonObject.optJSONArray("slot_list")
                    // For example, a center with fees 500.0 and three entries in "slot_list"
                    // yields three slot models, each with consultationFees 500.0.
                    allBookingSlotsCenterWiseDataModel.slotList = PatientBookingUtil.parseAllBookingSlotsListDataModel(jsonArray,consultFees)
                    ++start
                    list.add(allBookingSlotsCenterWiseDataModel)
                } while (start < end)
            }
            return list
        }

        /**
         * Parses the leaf slots. The id is read as a Long defaulting to 0L, the status as an Int
         * defaulting to 0, and start_time as a string defaulting to "". An empty array returns an
         * empty list.
         */
        fun parseAllBookingSlotsListDataModel(jsonArray: JSONArray, consultFees: Double): ArrayList<AllBookingSlotsListDataModel> {
            var start = 0
            val end =  jsonArray.length()
            val list = ArrayList<AllBookingSlotsListDataModel>()
            if (end > start) {
                do {
                    var jsonObjectSlotList = jsonArray.getJSONObject(start)
                    val allSlotListData = AllBookingSlotsListDataModel()

                    allSlotListData.id = Parse.getJsonValidateLong(jsonObjectSlotList,"id",0L)
                    allSlotListData.startTime =  Parse.getJsonValidateString(jsonObjectSlotList,"start_time","")
                    allSlotListData.status = Parse.getJsonValidateInt(jsonObjectSlotList,"status",0)
                    // The fee is never read from the slot JSON itself; it always comes from the
                    // enclosing center through the parameter.
                    allSlotListData.consultationFees = consultFees
                    start ++
                    list.add(allSlotListData)
                } while (start < end)
            }
            return list
        }

        /**
         * Expects "contents" to be an array of days. Without that key the result is an empty list
         * rather than null.
         */
        fun parseAllSlotsData(jsonObject: JSONObject):ArrayList<AllBookingSlotsDataModel> {
            var arrayList = ArrayList<AllBookingSlotsDataModel>()
            if (jsonObject.has("contents")) {
                val jsonArray = jsonObject.optJSONArray("contents")
                arrayList = parseAllBookingSlotsData(jsonArray)
            }
            return arrayList
        }

        /**
         * Expects "contents" to be a single day object. Without that key a freshly constructed
         * model with its default field values is returned.
         */
        fun parseAllSlotsDataByDate(jsonObject: JSONObject):AllBookingSlotsDataModel {
            var allBookingSlotsDataModel: AllBookingSlotsDataModel = AllBookingSlotsDataModel()

            if (jsonObject.has("contents")) {
                val jsonObjectContents = jsonObject.optJSONObject("contents")
                allBookingSlotsDataModel = parseAllBookingSlotsData(jsonObjectContents)
            }
            return allBookingSlotsDataModel
        }

        /**
         * Returns "contents" as a string, or "" when the key is absent.
         */
        fun parseBlockSlot(jsonObject: JSONObject): String {
            var contents = ""
            if (jsonObject.has("contents")) {
                contents = Parse.getJsonValidateString(jsonObject,"contents","")
            }
            return contents
        }

        /**
         * A success needs status to equal "success" exactly; the isNotEmpty check adds nothing,
         * because "" can never equal "success". On success, "contents" must be an object. In it,
         * appointment_id defaults to -1 and order_id to "". Any other status reads the top-level
         * "message" and builds a failure with id 0 and an empty order id. No status, a success
         * without contents, or a failure without message leaves model null, and the !! then
         * throws.
         */
        fun parseCreateAppointmentResponse(jsonObject: JSONObject): CreateAppointmentResponseModel {
            var model : CreateAppointmentResponseModel?= null
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject,"status","")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if (jsonObject.has("contents")) {
                        // Unlike optJSONObject, getJSONObject throws JSONException if "contents"
                        // is present but is not an object.
                        val jsonObjectContents = jsonObject.getJSONObject("contents")
                        val appointmentId = Parse.getJsonValidateInt(jsonObjectContents,"appointment_id",-1)
                        val orderId = Parse.getJsonValidateString(jsonObjectContents,"order_id","")
                        val statusMessage = Parse.getJsonValidateString(jsonObjectContents,"status_message","")
                        model = CreateAppointmentResponseModel(true,statusMessage,appointmentId,orderId)
                    }
                } else if (jsonObject.has("message")) {
                    val message = Parse.getJsonValidateString(jsonObject,"message","")
                    model = CreateAppointmentResponseModel(false,message,0,"")
                }
            }

           return model!!
        }

        /**
         * Both the success and the failure branches read "contents" as a string. The create and
         * reschedule parsers read "message" on failure instead. A missing status, or a missing
         * contents, leaves model null, and the !! throws.
         */
        fun parseCancelSlotResponse(jsonObject: JSONObject): CancelSlotResponseModel {
            var model : CancelSlotResponseModel? = null
            if (jsonObject.has("status")) {
               val status = Parse.getJsonValidateString(jsonObject,"status","")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if (jsonObject.has("contents")) {
                        val contents = Parse.getJsonValidateString(jsonObject,"contents","")
                        model = CancelSlotResponseModel(true,contents)
                    }
                } else if (jsonObject.has("contents")) {
                        val contents = Parse.getJsonValidateString(jsonObject,"contents","")
                        model = CancelSlotResponseModel(false,contents)
                }
            }
            return  model!!
        }

        /**
         * The status is always copied. Token, source and the udf block are read only when status
         * is "success"; otherwise they keep the model's defaults. The udf details are parsed only
         * when "udf" is present, and getJSONObject throws if it is not an object.
         */
        fun parseJWTTokenStatus(jsonObject: JSONObject): JWTTokenResponseStatus {
            val jwtTokenResponseStatus : JWTTokenResponseStatus = JWTTokenResponseStatus()
            jwtTokenResponseStatus.status = Parse.getJsonValidateString(jsonObject,"status","")
            if (jwtTokenResponseStatus.status == "success") {
                jwtTokenResponseStatus.token = Parse.getJsonValidateStringNullCheck(jsonObject, "token","")
                jwtTokenResponseStatus.source = Parse.getJsonValidateStringNullCheck(jsonObject, "source","")
                if (jsonObject.has("udf")) {
                    val jsonObjectUDF = jsonObject.getJSONObject("udf")
                    jwtTokenResponseStatus.udfDetailsModel = parseUdfDetails(jsonObjectUDF)
                }
            }
            return  jwtTokenResponseStatus
        }

        /**
         * The error code is always 0 here; non-zero codes come only from getRescheduleErrorCode.
         * Success needs "contents" and failure needs "message". If the required key for the branch
         * is missing, or status is absent, model stays null and the !! throws.
         */
        fun parseRescheduleSlotResponse(jsonObject: JSONObject): RescheduleBookingSlotModel {
            var model : RescheduleBookingSlotModel?= null
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject,"status","")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if (jsonObject.has("contents")) {
                        val contents = Parse.getJsonValidateString(jsonObject,"contents","")
                        model = RescheduleBookingSlotModel(true,contents,0)
                    }
                } else if (jsonObject.has("message")) {
                    val contents = Parse.getJsonValidateString(jsonObject,"message","")
                    model = RescheduleBookingSlotModel(false,contents,0)
                }
            }
            return  model!!
        }

        /**
         * Always builds a failure model from "error_code" (default 0) and "message" (default "").
         * If a JSONException reaches the catch, it is only logged, model stays null, and the !!
         * then throws NullPointerException instead.
         */
        fun getRescheduleErrorCode(jsonObj: JSONObject): RescheduleBookingSlotModel {
            var model:RescheduleBookingSlotModel? = null
            try {
                val errorCode = Parse.getJsonValidateInt(jsonObj, "error_code", 0)
                val errorMsg = Parse.getJsonValidateString(jsonObj, "message", "")
                model = RescheduleBookingSlotModel(false, errorMsg, errorCode)
            } catch (ex: JSONException) {
                Debug.printException(ex)
            }
            return  model!!
        }

        /**
         * Copies the udf fields from the token response. Missing integer fields default to 0, and
         * nav_page defaults to "" through the null-checking string helper.
         */
        fun parseUdfDetails(json: JSONObject): JWTUdfDetailsModel {
            val jwtUdfDetailsModel = JWTUdfDetailsModel()
            jwtUdfDetailsModel.mPinSkip = Parse.getJsonValidateInt(json, "mpin_skip",0)
            jwtUdfDetailsModel.currentUserId = Parse.getJsonValidateInt(json, "current_user_id",0)
            jwtUdfDetailsModel.rootUserId = Parse.getJsonValidateInt(json, "root_user_id",0)
            jwtUdfDetailsModel.navPage = Parse.getJsonValidateStringNullCheck(json, "nav_page","")
            jwtUdfDetailsModel.familyProfileSkip = Parse.getJsonValidateInt(json, "family_profile_skip",0)
            return jwtUdfDetailsModel
        }

    }
}
