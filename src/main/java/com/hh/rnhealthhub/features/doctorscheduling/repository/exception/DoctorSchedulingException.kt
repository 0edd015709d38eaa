/*
 * A Throwable for doctor scheduling failures, carrying three message-string constants in its
 * companion.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.exception

class DoctorSchedulingException(message: String) : Throwable(message) {
    companion object {
        const val INTERNET = "Internet"
        const val RESPONSE = "Response"
        const val EMPTY = "Empty"
    }
}
