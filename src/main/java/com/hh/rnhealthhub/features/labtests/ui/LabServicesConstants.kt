/*
 * Holds shared values for the lab services screens: length limits for name, OTP, mobile number and
 * cartridge id inputs, a request code, a time value and string constants.
 */
package com.hh.rnhealthhub.features.labtests.ui

class LabServicesConstants {
    companion object {
        const val USER_NAME_LENGTH = 40
        const val OTP_LENGTH = 6
        const val MOBILE_NUMBER_LENGTH = 10
        const val REQUEST_CREATE_PATIENT_ID = 100
        const val MAX_OTP_TIME = 30000L
        const val MAX_CARTRIDGE_ID_LENGTH = 20

        const val MOBILE_NUMBER = "mobile_number"
        const val SEARCH_NUMBER = "search_number"
        const val ERROR_MESSAGE = "error_message"
        const val LAB_TEST_SELECTED = "lab_test_selected"
        const val PATINET_SELECTED = "patient_selected"
        const val IS_CREATE_PROFILE = "is_create_profile"
    }
}
