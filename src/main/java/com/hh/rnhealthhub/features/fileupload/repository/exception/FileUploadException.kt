/*
 * A Throwable that carries only a message, with three companion string constants usable as message
 * values.
 */
package com.hh.rnhealthhub.features.fileupload.repository.exception

class FileUploadException(message: String) : Throwable(message) {

    companion object {
        const val EMPTY = "Empty"
        const val INTERNET = "Internet"
        const val RESPONSE = "Response"
    }
}
