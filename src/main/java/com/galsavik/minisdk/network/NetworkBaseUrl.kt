package com.galsavik.minisdk.network

/**
 * Base URL of the SDK's download service (NetworkManager.apiService). The host sets it; it is empty
 * until then, and a call made without it fails as a network error.
 */
object NetworkBaseUrl {
    @JvmStatic
    var baseUrl: String = ""
}
