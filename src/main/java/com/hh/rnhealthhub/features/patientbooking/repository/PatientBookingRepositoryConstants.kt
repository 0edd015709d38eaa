/*
 * Holds the key strings used for patient booking fields, grouped by the payload they belong to.
 * Each is a const val in a companion object, so callers use names such as
 * PatientBookingRepositoryConstants.SLOT_ID without creating an instance.
 */
package com.hh.rnhealthhub.features.patientbooking.repository

class PatientBookingRepositoryConstants {
    /**
     * Because these are const val, their values are inlined into each caller when it compiles, so
     * changing a value needs every user recompiled.
     */
    companion object {
        const val ID = "id"
        const val STATUS = "status"
        const val NAME = "name"
        const val MESSAGE = "message"
        const val DATE = "date"
        const val AGE = "age"
        const val GENDER = "gender"
        const val SALUTATION = "salutation"
        const val COUNTRY_CODE = "country_code"

        const val PATIENT_ID = "patient_id"
        const val PAYMENT_TYPE = "payment_type"
        const val ORDER_ID = "order_id"
        const val SLOT_ID = "slot_id"
        const val DOCTOR_ID = "doctor_id"
        const val REASON_ID = "reason_id"
        const val REASON_TEXT = "reason_text"
        const val ERROR_CODE = "error_code"
        /**
         * This is a separate key from MESSAGE; the two are not interchangeable.
         */
        const val STATUS_MESSAGE = "status_message"
        const val AVAILABLE_SLOT_COUNT = "available_slot_count"
        const val NEXT_AVAILABLE_DATE = "next_available_date"
        const val CONSULTATION_FEES = "consultation_fees"
        const val CONSULTATION_COST = "consultation_cost"
        const val BLOCK_SLOT_HOLD_TIME = "block_slot_hold_time"
        /**
         * The key string is the shortened "paid_amnt", unlike the constant's name, so search for
         * this exact spelling when matching fields.
         */
        const val PAID_AMOUNT = "paid_amnt"

//        for appointment patient details model
        const val MRN = "mrn"
        const val DOB = "dob"
        const val HEIGHT = "height"
        const val WEIGHT = "weight"
        const val BLOOD_GROUP = "blood_group"
        const val START_TIME = "start_time"
        const val CENTER_NAME = "center_name"
        /**
         * PHONE_NO maps to "phone_number" while MOBILE_NO maps to "mobile_no", so the two
         * constants name different fields.
         */
        const val PHONE_NO = "phone_number"

//        for reschedule book slot response api
        const val APPOINTMENT_ID = "appointment_id"
        /**
         * SCHEDULED_SLOT_ID is a different key from SLOT_ID and does not replace it.
         */
        const val SCHEDULED_SLOT_ID = "scheduled_slot_id"

//        for appointment details or slot details
        const val PARTNER_USER_DETAIL_ID = "partner_user_detail_id"
        const val PART_OF_THE_DAY = "part_of_the_day"
        const val SLOT_LIST = "slot_list"
        const val CENTER_WISE_SLOTS_LIST = "center_wise_slots_list"
        const val IS_SELF = "is_self"
        const val TIME_WISE_SLOTS_LIST = "time_wise_slots_list"
        /**
         * Matches the partnerConsultCenterId parameter taken by the slot lookup methods of
         * IPatientBookingSource.
         */
        const val PARTNER_CONSULT_CENTER_ID = "partner_consult_center_id"
        const val MOBILE_NO = "mobile_no"
        const val EMAIL = "email"
    }
}
