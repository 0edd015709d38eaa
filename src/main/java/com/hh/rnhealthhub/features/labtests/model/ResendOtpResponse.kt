/*
 * Carries the result of resending an OTP; either field may be null.
 */
package com.hh.rnhealthhub.features.labtests.model

data class ResendOtpResponse(
    val isSuccess: Boolean?,
    val message: String?
)
