/*
 * Throwable that carries a message; the companion offers Response, Empty and Internet strings.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.exception

class BillingAnalyticsException(message: String) : Throwable(message){

    companion object {
        const val RESPONSE = "Response"
        const val EMPTY = "Empty"
        const val INTERNET = "Internet"
    }

}
