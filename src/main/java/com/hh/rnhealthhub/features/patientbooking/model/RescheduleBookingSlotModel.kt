/*
 * Holds the success flag, message and error code of a reschedule response.
 */
package com.hh.rnhealthhub.features.patientbooking.model

data class RescheduleBookingSlotModel(
        val isSuccess: Boolean?,
        val message: String?,
        val errorCode: Int) {
}
