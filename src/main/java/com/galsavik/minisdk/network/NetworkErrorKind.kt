package com.galsavik.minisdk.network

enum class NetworkErrorKind {
    /** No connection, or the request could not be sent or answered (I/O). */
    INTERNET,

    /** Any other failure. */
    UNKNOWN
}
