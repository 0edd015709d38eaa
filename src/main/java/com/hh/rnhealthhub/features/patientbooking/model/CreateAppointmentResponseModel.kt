/*
 * Result of creating an appointment: a nullable success flag and message, plus a non-null id and
 * order string. toString prints all four.
 */
package com.hh.rnhealthhub.features.patientbooking.model

data class CreateAppointmentResponseModel(
    val isSuccess: Boolean?,
    val statusMessage: String?,
    val appointmentId: Int,
    val orderId: String
) {
    override fun toString(): String {
        return "CreateAppointmentResponseModel(isSuccess=$isSuccess, statusMessage=$statusMessage, appointmentId=$appointmentId, orderId=$orderId)"
    }
}
