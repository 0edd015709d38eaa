/*
 * Result of a cancel call: a success flag and message, both nullable.
 */
package com.hh.rnhealthhub.features.patientbooking.model

data class CancelSlotResponseModel(
    val isSuccess: Boolean?,
    val message: String?
) {
    override fun toString(): String {
        return "CancelSlotResponseModel(isSuccess=$isSuccess, message=$message)"
    }
}
