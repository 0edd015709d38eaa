/*
 * Holds JSON or request key strings for patient, appointment and consult fields as compile-time
 * constants on a companion object, so callers read them without creating an instance.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository

class BillingAnalyticsRepositoryConstants {

    companion object {
        const val NAME = "name"
        const val ID = "id"
        const val CASE_ID = "case_id"
        const val MRN = "mrn"
        const val PHONE = "phone"
        const val COUNTRYCODE = "country_code"
        const val DOB = "dob"
        const val GENDER = "gender"
        const val PRIMARY_DR = "primary_dr"
        const val BED = "bed"
        const val START_DATE = "start_date"
        const val QUERY = "query"
        const val APPOINTMENT_ID = "appointment_id"
        const val PARTNER_CONSULT_CENTER_ID = "partner_consult_center_id"
        const val DATE = "date"
        const val TYPE = "type"
        const val EMAIL = "email"
        /**
         * Holds the same key text as COUNTRYCODE, so code using either name reads or writes the
         * same field.
         */
        const val COUNTRY_CODE = "country_code"
    }

}
