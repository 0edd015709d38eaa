/*
 * Immutable holder for two flags and three strings, with data-class equality and copy.
 */
package com.hh.rnhealthhub.features.webview.model

data class WeCareTokenRequestModel(
    val isSetMPin: Boolean,
    val isSetProfile: Boolean,
    val navPageLink: String,
    val language: String,
    val key: String
)
