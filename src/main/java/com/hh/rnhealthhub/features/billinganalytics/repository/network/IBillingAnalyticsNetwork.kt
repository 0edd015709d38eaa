/*
 * Contract for fetching billing statistics JSON by type and optional start date.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository.network

import org.json.JSONObject

interface IBillingAnalyticsNetwork {

    fun getStatisticData(consultStatsType: String, startDate: Long): JSONObject
}
