/*
 * Throwable carrying a category message; the constants name the internet, response and empty
 * cases.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.exception

class PatientBookingException(message: String) : Throwable(message = message) {
    companion object {
        const val INTERNET = "Internet"
        const val RESPONSE = "Response"
        const val EMPTY = "Empty"
    }
}
