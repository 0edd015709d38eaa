package com.galsavik.minisdk.configdatamodel

/**
 * The host's meeting configuration, read with Gson from the JSONObject handed to
 * JioMeetLiteSdkViewFragment.newInstance. Keys the host leaves out keep these defaults.
 */
data class ConfigData(
    var contentUrl: String = "",
    val tokenAuthenticationUrl: String? = null,
    val baseUrl: String = "",
    val appName: String? = null,
    val appVersion: String? = null,
    val hostappName: String? = null,
    val hostappVersion: String? = null,
    val actionTags: String? = null,
    val enableLogs: Boolean = false,
    val enableLogTimer: Boolean = false,
    /** Minutes between log uploads. */
    val timeInterval: Int = 0
)
