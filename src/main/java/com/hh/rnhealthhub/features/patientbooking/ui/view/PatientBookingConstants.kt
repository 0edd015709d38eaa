/*
 * Groups the keys and fixed values the patient booking screens share; as const vals in a companion
 * object they are read as PatientBookingConstants.NAME without an instance.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

class PatientBookingConstants {
    companion object {
        /**
         * Only the quoted text matters when writing and reading a key, and here it differs from
         * the constant's name.
         */
        const val IS_RESCHEDULE_OR_BOOKED_AGAIN = "is_schedule_or_booked_again"
        const val APPOINTMENT_ID: String = "appointment_id"
        const val PARTNER_CONSULT_CENTER_ID: String = "PartnerConsultCenterId"
        const val RESCHEDULE_REASONS_ID = "RescheduleReasonsId"
        const val RESCHEDULE_ADDITIONAL_TEXT: String = "RescheduleAdditionalText"
        const val ADDITIONAL_TEXT = "additional_text"
        const val APPOINTMENT_DATE = "appointment_date"
        const val APPOINTMENT_TIME = "appointment_time"

        const val PATIENT_DATA = "patient_data"
        const val PAYMENT_PAID = "paid"
        const val PAYMENT_FREE = "free"
        const val IS_RESCHEDULE = "is_reschedule"
        /**
         * Includes the leading plus sign.
         */
        const val countryCode = "+91"
        /**
         * An Int, unlike the string keys above.
         */
        const val ERROR_CODE = 406
    }
}
