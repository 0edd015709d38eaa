/*
 * Collects named constants for edit-profile code in one companion object, so they are read as
 * EditProfileRepositoryConstants.NAME without creating an instance. Nearly all are strings.
 * Because each is const val, Kotlin inlines its value at every use, so changing one only affects
 * callers once they are recompiled.
 */
package com.hh.rnhealthhub.features.editprofile.repository

class EditProfileRepositoryConstants {
    companion object {
        const val NAME = "name"
        const val DOB = "dob"
        const val PHONE = "phone"
        const val EMAIL_ID = "email_id"
        const val PRACTICE_ID = "practice_id"
        const val GENDER = "gender"
        const val LOCALITY = "locality"
        const val ADDRESS1 = "address_1"
        const val ADDRESS2 = "address_2"
        /**
         * Shares the value "city_name" with CITY_NAME below, so the two are interchangeable, and a
         * change to one should be matched in the other.
         */
        const val CITY = "city_name"
        /**
         * This is the only Int constant, holding 12. Unlike the others it cannot stand in for a
         * string, and code that matches on it needs it to stay distinct from other integers
         * compared in the same place.
         */
        const val REQUEST_CODE_SELECT_MEDICAL_PHOTO = 12
        const val BILLING_ADDRESS = "billing_address"
        const val ID = "id"
        const val DOCTOR_BILLING_ID = "doctor_billing_id"
        const val DOCTOR_ID = "doctor_id"
        const val EMAIL = "email"
        const val STATE_NAME = "state_name"
        const val CITY_NAME = "city_name"
        /**
         * LATITUDE maps to "lat", while longitude has two spellings, LONGITUDE as "long" and LNG
         * as "lng", which are not interchangeable.
         */
        const val LATITUDE = "lat"
        const val LONGITUDE = "long"
        const val LNG = "lng"
        const val PINCODE = "pincode"
        const val MESSAGE = "message"
        const val COUNTRY_CODE = "country_code"
        const val CONTACT_NUMBER = "contact_number"
        /**
         * STATE duplicates STATE_NAME's "state_name", and COUNTRYCODE below duplicates
         * COUNTRY_CODE's "country_code".
         */
        const val STATE = "state_name"
        const val COUNTRYCODE = "country_code"
        const val MOBILE_NO = "mobile_no"
        const val BANK_ACCOUNT_NUMBER = "bank_account_number"
        const val REENTER_BANK_ACCOUNT_NUMBER = "reenter_bank_account_number"
        const val BANK_NAME = "bank_name"
        const val IFSC_CODE = "ifsc_code"
        const val BANK_ACCOUNT_TYPE = "bank_account_type"
        const val PAYMENT_DETAIL = "payment_detail"
        const val CONTACT_DETAIL = "contact_detail"
        const val PERSONAL_DETAIL = "personal_detail"
        const val PAYMENT_DOCUMENTS = "payment_documents"
        const val DOCUMENT_TYPE = "document_type"
        const val DOCUMENT_NAME = "document_name"
        const val DOCUMENT_URL = "document_url"
        const val DOCUMENT_ID = "document_id"
        const val DOCUMENT_STATUS_TEXT = "document_status_text"
        const val CASE_ID = "case_id"
        const val DOCUMENT_EDIT = "document_edit"
        const val DOCUMENT_STATUS = "document_status"
        const val DOCUMENT_DATA_JSON = "document_data_json"
        const val PAN_CARD_NUMBER = "pan_card_number"
        const val PAN_CARD_DOCUMENT_ID = "pan_card_document_id"
        const val CANCELLED_CHEQUE_DOCUMENT_ID = "cancelled_cheque_document_id"
        const val BILLING_ADDR_UPDATE_ERROR_MSG = "billing_address_update_error_message"
        const val PARTNER_CONSULT_CENTER_ID = "partner_consult_center_id"
        const val AADHAR_FRONT_REQUEST_ID = "aadhar_front_request_id"
        const val AADHAR_BACK_REQUEST_ID = "aadhar_back_request_id"
        const val VENDOR_TRANSACTION_ID = "vendor_transaction_id"
        const val FACE_CAPTURE_REQUEST_ID = "face_capture_request_id"
        const val IS_KYC_VALIDATION_SUCCESS = "is_kyc_validation_success"
        const val KYC_ERROR_CODE = "kyc_error_code"
        const val AADHAR_FRONT_DOC_ID = "aadhar_front_doc_id"
        const val AADHAR_BACK_DOC_ID = "aadhar_back_doc_id"
        const val AADHAR_FACE_SCAN_DOC_ID = "aadhar_face_scan_doc_id"
        const val PERCENTAGE_OF_MATCH = "percentage_of_match"
        const val SHOW_FINANCE_DISCLAIMER_MSGS = "show_finance_disclaimer_msgs"
        /**
         * The value is spelled "pan_disclaimer_text", so matching by the spelling of the
         * constant's name would miss it.
         */
        const val PAN_DECLAIMER = "pan_disclaimer_text"
        const val DOCTOR_DEGREES_ATTRIBUTES = "doctor_degrees_attributes"
        const val PRIMARY_DR = "primary_dr"
        const val APPOINTMENT_ID = "appointment_id"
        const val QUERY = "query"
        const val COLLEGE_NAME = "college_name"
        const val YEAR_OF_PASSING = "year_of_passing"
        const val DATE = "date"
        const val DEGREE_ID = "degree_id"
        const val DEGREES = "degrees"
        const val COUNCILS = "councils"
        const val SPECIALITIES = "specialities"
        const val LANGUAGES = "languages"
        const val MEDICAL_DEGREE = "medical_degree"
        const val YEAR_OF_EXPIRATION = "year_of_expiration"
        const val MEDICAL_REGISTRATION_NUMBER = "medical_registration_number"
        const val REGISTRATION_COUNCIL_DOCUMENT_ID = "registration_council_document_id"
        const val MRN = "mrn"
        const val EXPERIENCE_IN_YEARS = "experience_in_years"
        const val REGISTRATION_COUNCIL_IDS = "registration_council_ids"
        /**
         * The name says SPECIALITY but the value is "specialty_id", unlike the "specialities" of
         * SPECIALITIES, so text matched against it must use this spelling.
         */
        const val SPECIALITY_ID = "specialty_id"
        const val LANGUAGE_IDS = "language_ids"
        /**
         * Kotlin imposes no ordering rule among these constants, so new entries can go anywhere in
         * the object.
         */
        const val BED = "bed"
    }
}
