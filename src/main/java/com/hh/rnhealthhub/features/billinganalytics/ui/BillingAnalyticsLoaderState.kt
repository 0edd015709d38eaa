/*
 * Loading states that the activity maps to showing or hiding its full-screen dialog.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui

enum class BillingAnalyticsLoaderState {
    SHOW_LOADING,
    HIDE_LOADING
}
