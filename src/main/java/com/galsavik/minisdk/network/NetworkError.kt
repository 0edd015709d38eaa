/*
 * Error details for a failed call; errorMessage returns errorDescription unchanged.
 */
package com.galsavik.minisdk.network

data class NetworkError(
    val errorDescription: String,
    val errorType: NetworkErrorKind,
    val errorCode: Int
) {
    val errorMessage: String
        get() = errorDescription
}
