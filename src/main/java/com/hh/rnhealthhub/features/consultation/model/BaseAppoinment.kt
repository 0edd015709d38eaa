/*
 * Holds one consultation appointment as flat fields, keeping patient details, status and reasons
 * as raw JSON text that is parsed only when asked for. Constructors assign fields directly, and
 * any field a constructor does not take keeps its declared default. The parsing helpers go through
 * ConsultationHelper, log any JSONException and return a fallback instead of throwing. Because the
 * class is Serializable, any non-transient field added here must itself be serializable.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.ConsultationHelper
import com.hh.rnhealthhub.utils.StringUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class BaseAppoinment : Serializable, IKeepAgainstProgaurd {

    companion object {
        val TYPE_DETAILS = 0X01
        val TYPE_DATE = 0X02
        fun getPatientModel(patientDetails: String): PatientData {
            var patient = PatientData()

            try {
                patient = ConsultationHelper.getPatientData(JSONObject(patientDetails))

            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return patient
        }

        fun getStatus(appointmentStatus: String): String {
            var status = ""
            try {
                status = ConsultationHelper.getStatus(JSONObject(appointmentStatus))
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return status
        }

        /**
         * Returns -1 when the text is not valid JSON or the helper throws a JSONException, which
         * matches the -1 default of the status field.
         */
        fun getStatusId(appointmentStatus: String): Int {
            var statusId = -1

            try {
                statusId = ConsultationHelper.getStatusId(JSONObject(appointmentStatus))

            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return statusId
        }
    }

    /**
     * Defaults are -1 for ID and status and empty strings for text, so an object from the
     * no-argument constructor holds none of an appointment's data.
     */
    var appointmentID = -1
    var orderId = ""
    var status = -1
    var bookedAppointmentTime = ""
    var appointmentStatus = ""
    var appointmentReason = ""
    var patientDetails = ""
    var recordIds = ""
    var followuprecordIds = ""
    var prescriptionRecordIds = ""
    var appointmentSummary = ""
    var viewType = TYPE_DETAILS
    var headerText = ""
    /**
     * None of the constructors here fill this list, so it starts empty for every new object.
     */
    var appointmentUrgentCares = arrayListOf<String>()

    var isSelf: Boolean = false
    var price: Double = 0.0
    var bookedAppointmentDate: Long = 0


    constructor() : super()
    /**
     * This sits between the constructors, but like every property initializer it runs before any
     * constructor body, so later assignments overwrite it.
     */
    var isNewFollowupRecord: Boolean = false

    constructor(
        appointmentID: Int,
        orderId: String,
        status: Int,
        isSelf: Boolean,
        price: Double,
        bookedAppointmentDate: Long,
        bookedAppointmentTime: String,
        appointmentStatus: String,
        appointmentReason: String,
        patientDetails: String,
        recordIds: String,
        prescriptionRecordIds: String,
        appointmentSummary: String,
        viewType: Int
    ) : super() {

        this.appointmentID = appointmentID
        this.orderId = orderId
        this.status = status
        this.isSelf = isSelf
        this.price = price
        this.bookedAppointmentDate = bookedAppointmentDate
        this.bookedAppointmentTime = bookedAppointmentTime
        this.appointmentStatus = appointmentStatus
        this.appointmentReason = appointmentReason
        this.patientDetails = patientDetails
        this.recordIds = recordIds
        this.prescriptionRecordIds = prescriptionRecordIds
        this.appointmentSummary = appointmentSummary
        this.viewType = viewType
    }


    /**
     * Same as the fourteen-value constructor, plus the follow-up flag and follow-up record IDs,
     * which the shorter constructor leaves as false and empty.
     */
    constructor(
        appointmentID: Int,
        orderId: String,
        status: Int,
        isSelf: Boolean,
        price: Double,
        bookedAppointmentDate: Long,
        bookedAppointmentTime: String,
        appointmentStatus: String,
        appointmentReason: String,
        patientDetails: String,
        recordIds: String,
        prescriptionRecordIds: String,
        appointmentSummary: String,
        viewType: Int,
        isNewFollowupRecord: Boolean,
        followuprecordIds: String
    ) : super() {

        this.appointmentID = appointmentID
        this.orderId = orderId
        this.status = status
        this.isSelf = isSelf
        this.price = price
        this.bookedAppointmentDate = bookedAppointmentDate
        this.bookedAppointmentTime = bookedAppointmentTime
        this.appointmentStatus = appointmentStatus
        this.appointmentReason = appointmentReason
        this.patientDetails = patientDetails
        this.recordIds = recordIds
        this.followuprecordIds = followuprecordIds
        this.prescriptionRecordIds = prescriptionRecordIds
        this.appointmentSummary = appointmentSummary
        this.viewType = viewType
        this.isNewFollowupRecord = isNewFollowupRecord
    }

    /**
     * Parses appointmentReason as a JSON array, not an object. Empty text skips parsing, and
     * malformed text is logged, and both cases give an empty list. The text is parsed again on
     * each call.
     */
    fun getReasonsList(): List<ReasonForConsult> {
        var list: List<ReasonForConsult> = arrayListOf()
        if (StringUtils.isNotEmpty(appointmentReason)) {
            try {
                list = ConsultationHelper.getReasonList(JSONArray(appointmentReason))
            } catch (e: JSONException) {
                Debug.printException(e)
            }
        }
        return list
    }
}
