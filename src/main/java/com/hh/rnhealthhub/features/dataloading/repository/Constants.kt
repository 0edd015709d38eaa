/*
 * Exposes two fixed string keys, RECORDLIST and APLIST, as read-only properties backed by private
 * constants.
 */
package com.hh.rnhealthhub.features.dataloading.repository

class Constants {
    companion object {
        private const val recordListKey="RECORDLIST"
        private const val apListKey="APLIST"

        val RECORDLIST : String
            get() = recordListKey
        val APLIST : String
            get() = apListKey
    }
}
