/*
 * Gathers string keys used by the lab test repository as const vals in a companion object, so each
 * use is inlined at compile time.
 */
package com.hh.rnhealthhub.features.labtests.repository

class LabTestsRepositoryConstants{
    companion object {
        const val QUERY = "query"
        const val PACKAGE_ID = "package_id"
        const val JIO_ID = "jio_id"
        /**
         * MOBILE_NUMBER and PHONE_NO hold different strings, so swapping one for the other changes
         * the key.
         */
        const val MOBILE_NUMBER = "mobile_no"
        const val PHONE_NO = "phone_number"
        const val COUNTRY_CODE = "country_code"
        const val OTP_ID = "otp_id"
        const val PROFILE_CREATION = "profile_creation"
        const val RELATIONSHIP ="relationship"
        const val RELATIONSHIP_ID = "relationship_id"
        const val EXPIRY = "expiry_date"
        const val ICON = "icon"
        const val OTP = "otp"
        const val PACKAGE_NAME = "package_name"
        const val SAMPLE_CARTRIAGE_ID = "sample_cartridge_code"
    }
}
