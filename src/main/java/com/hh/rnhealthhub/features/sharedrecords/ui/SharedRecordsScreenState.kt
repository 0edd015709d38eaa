/*
 * Names the three display states of the shared-records screen: loading, populated, no internet.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui

enum class SharedRecordsScreenState {
    SHOW_LOADING, POPULATED, NO_INTERNET
}
