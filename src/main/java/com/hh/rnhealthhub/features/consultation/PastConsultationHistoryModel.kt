/*
 * One history row: TYPE_DATE rows use consultantHeaderText, and TYPE_DETAILS rows use the name,
 * date and time fields.
 */
package com.hh.rnhealthhub.features.consultation

data class PastConsultationHistoryModel(var modelType: Int, var consultantHeaderText: String, var consultantName: String, var consultantDate: String, var consultantTime: String )
{
    companion object {
        val TYPE_DETAILS = 1
        val TYPE_DATE = 2
    }
}
