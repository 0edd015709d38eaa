/*
 * Holds the status and message returned by a fee save; either may be null.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

data class ConsultFeesResponseModel(
        val status:String?,
        val message:String?
)
