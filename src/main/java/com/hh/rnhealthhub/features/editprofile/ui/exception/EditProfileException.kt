/*
 * A Throwable built from a message, with three string constants in its companion.
 */
package com.hh.rnhealthhub.features.editprofile.ui.exception

class EditProfileException(message: String) : Throwable(message) {

    companion object {
        const val EMPTY = "Empty"
        const val INTERNET = "Internet"
        const val RESPONSE = "Response"
    }
}
