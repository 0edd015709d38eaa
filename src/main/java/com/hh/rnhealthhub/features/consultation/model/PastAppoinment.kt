/*
 * Models a past appointment, built field by field or copied from any BaseAppoinment, with
 * companion helpers that read the JSON text held in its string fields. Each helper wraps that text
 * in a JSONObject and passes it to ConsultationHelper. Each catches only JSONException, logs it
 * through Debug and returns a fallback instead of throwing.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.ConsultationHelper
import org.json.JSONException
import org.json.JSONObject

class PastAppoinment : BaseAppoinment {

    constructor()

    /**
     * Sets the fourteen fields given; appointmentUrgentCares, isNewFollowupRecord and
     * followuprecordIds are not assigned, so they keep what BaseAppoinment gives them.
     */
    constructor(
        appointmentId: Int,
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
    ) {
        this.appointmentID = appointmentId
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
     * Copies the same fourteen fields plus the three the other constructor skips; a base field not
     * assigned here is not carried over.
     */
    constructor(baseAppoinment: BaseAppoinment) {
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
        this.appointmentUrgentCares = baseAppoinment.appointmentUrgentCares
        this.isNewFollowupRecord = baseAppoinment.isNewFollowupRecord
        this.followuprecordIds = baseAppoinment.followuprecordIds
    }

    companion object {
        val TYPE_DETAILS = 1
        val TYPE_DATE = 2


        /**
         * Malformed patientDetails yields a fresh PatientData with its default values, so callers
         * never get null.
         */
        fun getPatientModel(patientDetails: String): PatientData {
            try {
                return ConsultationHelper.getPatientData(JSONObject(patientDetails))
            } catch (jse: JSONException) {
                Debug.printException(jse)
            }
            //Need to set dummy entry
            return PatientData()
        }

        /**
         * Returns empty text when appointmentStatus cannot be parsed as a JSON object.
         */
        fun getStatus(appointmentStatus: String): String {
            try {
                return ConsultationHelper.getStatus(JSONObject(appointmentStatus))
            } catch (jse: JSONException) {
                Debug.printException(jse)
            }
            return ""
        }


        /**
         * Returns -1 when appointmentStatus cannot be parsed, as getStatus does.
         */
        fun getStatusId(appointmentStatus: String): Int {
            try {
                return ConsultationHelper.getStatusId(JSONObject(appointmentStatus))
            } catch (jse: JSONException) {
                Debug.printException(jse)
            }
            return -1
        }


    }
}
