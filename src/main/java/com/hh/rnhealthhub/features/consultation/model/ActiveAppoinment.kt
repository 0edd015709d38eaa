/*
 * Holds an appointment with the same fields as BaseAppoinment, which it extends without adding
 * state. It is built empty with the base defaults, from fourteen values passed on to the matching
 * base constructor, or as a copy of another BaseAppoinment. Its companion helpers parse JSON text
 * and return a default on a JSONException.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.ConsultationHelper
import org.json.JSONException
import org.json.JSONObject

class ActiveAppoinment : BaseAppoinment {
    companion object {
        val TYPE_DETAILS = 0X01
        val TYPE_DATE = 0X02

        /**
         * Parses patientDetails as a JSON object and passes it to ConsultationHelper. If either
         * step throws a JSONException, the error is logged and a default-constructed PatientData
         * is returned, so callers always get a non-null object.
         */
        fun getPatientModel(patientDetails: String): PatientData {
            var patient = PatientData()

            try {
                patient = ConsultationHelper.getPatientData(JSONObject(patientDetails))
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return patient
        }

        /**
         * Uses the same parse-and-delegate pattern as getPatientModel. On a JSONException it
         * returns an empty string, so a failed parse looks the same as an empty status.
         */
        fun getStatus(appointmentStatus: String): String {
            var status = ""
            try {
                status = ConsultationHelper.getStatus(JSONObject(appointmentStatus))
            } catch (e: JSONException) {
                Debug.printException(e)
            }
            return status
        }
    }

    constructor() : super()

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
    ) : super(
        appointmentID,
        orderId,
        status,
        isSelf,
        price,
        bookedAppointmentDate,
        bookedAppointmentTime,
        appointmentStatus,
        appointmentReason,
        patientDetails,
        recordIds,
        prescriptionRecordIds,
        appointmentSummary,
        viewType
    )

    /**
     * Takes each value below from the given appointment. appointmentUrgentCares is assigned by
     * reference, so both objects share one ArrayList and a change made through either shows in the
     * other.
     */
    constructor(baseAppoinment: BaseAppoinment) : super() {
        this.appointmentID = baseAppoinment.appointmentID
        this.orderId = baseAppoinment.orderId
        this.status = baseAppoinment.status
        this.isSelf = baseAppoinment.isSelf
        this.price = baseAppoinment.price
        this.bookedAppointmentDate = baseAppoinment.bookedAppointmentDate
        this.bookedAppointmentTime = baseAppoinment.bookedAppointmentTime
        this.appointmentStatus = baseAppoinment.appointmentStatus
        this.appointmentReason = baseAppoinment.appointmentReason
        this.patientDetails = baseAppoinment.patientDetails
        this.recordIds = baseAppoinment.recordIds
        this.prescriptionRecordIds = baseAppoinment.prescriptionRecordIds
        this.appointmentSummary = baseAppoinment.appointmentSummary
        this.viewType = baseAppoinment.viewType
        this.appointmentUrgentCares=baseAppoinment.appointmentUrgentCares
    }
}
