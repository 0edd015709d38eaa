/*
 * Sends an authenticated POST for billing statistics of one type, optionally from a start date,
 * and returns the JSON response from makeApiCall as the result.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import javax.inject.Inject
import org.json.JSONObject

class BillingAnalyticsNetworkImpl @Inject constructor() : IBillingAnalyticsNetwork {

    override fun getStatisticData(consultStatsType: String, startDate : Long): JSONObject {
        val params: MutableMap<String, String> = HashMap()
        AuthDetails.addAuthDetails(params)
        params.put("type", consultStatsType)

        // -1 means no start date is sent
        if(startDate != -1L) {
            // The Long goes out as its decimal string, e.g. 1700000000000 becomes "1700000000000".
            params.put("start_date", startDate.toString())
        }

        val httpPostEntity: HttpPostEntity =
            HttpPostEntity(URLManager.URL_BIILING_STATS_URL, params)
        return RxJsonHttpPost(httpPostEntity).makeApiCall()
    }
}
