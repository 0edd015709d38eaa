/*
 * Plain Throwable subclass carrying only a message; its companion holds three message constants.
 */
package com.hh.rnhealthhub.features.labtests.ui.exception

class LabTestsException(message: String) : Throwable(message) {

    companion object {
        const val EMPTY = "Empty"
        const val RESPONSE = "Response"
        const val INTERNET = "Internet"
    }
}
