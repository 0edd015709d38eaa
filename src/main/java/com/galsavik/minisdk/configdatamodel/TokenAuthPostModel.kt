package com.galsavik.minisdk.configdatamodel

/**
 * Body of the token check: the device details of JioMeetLiteSdkViewManager.deviceInfoV2 plus the
 * page, ad and app details the fragment adds, read with Gson.
 */
data class TokenAuthPostModel(
    val devicePlatform: String? = null,
    val deviceOsVersion: String? = null,
    val deviceName: String? = null,
    val mobileCarrier: String? = null,
    val deviceModel: String? = null,
    val deviceManufacturer: String? = null,
    val deviceIMSI: String? = null,
    val deviceNetwork: String? = null,
    val deviceCapacity: String? = null,
    val adsslot: String? = null,
    val adssource: String? = null,
    val url: String? = null,
    val appName: String? = null,
    val appVersion: String? = null,
    val hostAppName: String? = null,
    val hostAppVersion: String? = null,
    val sdkVersion: String? = null
)
