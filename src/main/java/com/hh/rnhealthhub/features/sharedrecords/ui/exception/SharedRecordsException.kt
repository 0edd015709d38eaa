/*
 * Exception type that carries only a message, with three string constants kept in its companion
 * object.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.exception

class SharedRecordsException(message:String) : Throwable(message) {
    companion object {
        const val INTERNET = "Internet"
        const val EMPTY = "Empty"
        const val RESPONSE = "Response"
    }
}
