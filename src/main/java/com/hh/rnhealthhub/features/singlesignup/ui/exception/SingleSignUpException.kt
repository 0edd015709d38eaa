/*
 * A Throwable whose message the caller supplies, plus three constant strings that can serve as
 * that message.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.exception

class SingleSignUpException(message: String) : Throwable(message) {
    companion object {

        const val INTERNET = "Internet"

        const val EMPTY = "Empty"

        const val RESPONSE = "Response"
    }
}
