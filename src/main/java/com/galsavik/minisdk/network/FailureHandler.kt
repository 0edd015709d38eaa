package com.galsavik.minisdk.network

import android.content.Context
import java.io.IOException

/**
 * Turns an exception thrown by a call into a NetworkError: I/O failures are INTERNET errors, the
 * rest UNKNOWN. Error code -1: no HTTP status was received.
 */
interface FailureHandler {

    fun parseNetworkError(context: Context, exception: Exception): NetworkError {
        val kind = if (exception is IOException) NetworkErrorKind.INTERNET else NetworkErrorKind.UNKNOWN
        return NetworkError(
            errorDescription = exception.message ?: exception.toString(),
            errorType = kind,
            errorCode = -1
        )
    }
}
