/*
 * Enumerates the four states a lab tests screen can display.
 */
package com.hh.rnhealthhub.features.labtests.ui

enum class LabTestsScreenState {
    SHOW_LOADING,
    POPULATED,
    EMPTY,
    NO_INTERNET
}
