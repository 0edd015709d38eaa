/*
 * Holds the feature's named constants in a companion object, so callers read them as
 * SingleSignUpRepositoryConstants.NAME with no instance. Nearly all are snake_case string keys;
 * one is an Int request code. As const vals they are inlined into each using class at compile
 * time, so a changed value reaches callers only after they are recompiled.
 */
package com.hh.rnhealthhub.features.singlesignup.repository

class SingleSignUpRepositoryConstants {
    companion object {
        const val CASE_ID = "case_id"
        const val STATE_NAME = "state_name"
        const val CITY_NAME = "city_name"
        /**
         * COUNTRYCODE below holds the same "country_code" string, so the two are interchangeable
         * wherever they are used as keys; editing one does not change the other.
         */
        const val COUNTRY_CODE = "country_code"
        const val LOCALITY = "locality"
        /**
         * The latitude and longitude keys are the short forms "lat" and "long", not the constant
         * names.
         */
        const val LATITUDE = "lat"
        const val LONGITUDE = "long"
        const val CONTACT_NUMBER = "contact_number"
        const val EXPERIENCE_IN_YEARS = "experience_in_years"
        const val PAN_CARD_NUMBER = "pan_card_number"
        const val GENDER = "gender"
        const val DOB= "dob"
        /**
         * The value is spelled "specialty_id", unlike the constant name; only the string value
         * matters wherever the key is matched.
         */
        const val SPECIALITY_ID = "specialty_id"
        const val AADHAR_FRONT_DOC_ID = "aadhar_front_doc_id"
        const val AADHAR_BACK_DOC_ID = "aadhar_back_doc_id"
        const val AADHAR_FACE_SCAN_DOC_ID = "aadhar_face_scan_doc_id"
        const val PAN_CARD_DOCUMENT_ID = "pan_card_document_id"
        const val PARTNER_CONSULT_CENTER_ID = "partner_consult_center_id"
        const val DOCUMENT_ID = "document_id"
        const val COUNTRYCODE = "country_code"
        const val EMAIL = "email"
        const val SPECIALITIES = "specialities"
        const val LANGUAGES = "languages"
        const val COUNCILS = "councils"
        const val MESSAGE = "message"
        const val DATE = "date"
        const val DOCTOR_DEGREES_ATTRIBUTES = "doctor_degrees_attributes"
        const val DOCTOR_ID = "doctor_id"
        const val APPOINTMENT_ID = "appointment_id"
        const val ADDRESS1 = "address_1"
        const val ADDRESS2 = "address_2"
        const val PINCODE = "pincode"
        /**
         * CITY and STATE repeat the strings of CITY_NAME and STATE_NAME, so either pair yields the
         * same key.
         */
        const val CITY = "city_name"
        const val STATE = "state_name"
        const val REGISTRATION_COUNCIL_IDS = "registration_council_ids"
        const val ID = "id"
        const val MEDICAL_REGISTRATION_NUMBER = "medical_registration_number"
        const val DEGREE_ID = "degree_id"
        const val COLLEGE_NAME = "college_name"
        const val YEAR_OF_PASSING = "year_of_passing"
        const val YEAR_OF_EXPIRATION = "year_of_expiration"
        const val BANK_ACCOUNT_NUMBER = "bank_account_number"
        const val REENTER_BANK_ACCOUNT_NUMBER = "reenter_bank_account_number"
        const val IFSC_CODE = "ifsc_code"
        const val BANK_NAME = "bank_name"
        const val BANK_ACCOUNT_TYPE = "bank_account_type"
        /**
         * Unlike the other entries this is an Int, not a string key, so it cannot be used where a
         * string key is expected.
         */
        const val REQUEST_CODE_SELECT_MEDICAL_PHOTO = 12
        const val AADHAR_FRONT_REQUEST_ID = "aadhar_front_request_id"
        const val AADHAR_BACK_REQUEST_ID = "aadhar_back_request_id"
        const val FACE_CAPTURE_REQUEST_ID = "face_capture_request_id"
        const val PERCENTAGE_OF_MATCH = "percentage_of_match"
        const val KYC_ERROR_CODE = "kyc_error_code"
        const val IS_KYC_VALIDATION_SUCCESS = "is_kyc_validation_success"
        const val NAME = "name"
        const val PHONE = "phone"
        const val EMAIL_ID = "email_id"
        const val QUERY = "query"
        const val MOBILE_NO = "mobile_no"
        const val PRIMARY_DR = "primary_dr"
        const val BED = "bed"
        const val MRN = "mrn"
        const val LANGUAGE_IDS = "language_ids"
        const val DEGREES = "degrees"
        const val VENDOR_TRANSACTION_ID = "vendor_transaction_id"
        const val DOCUMENT_DATA_JSON = "document_data_json"
        const val CANCELLED_CHEQUE_DOCUMENT_ID = "cancelled_cheque_document_id"
        const val REGISTRATION_COUNCIL_DOCUMENT_ID = "registration_council_document_id"
    }
}
