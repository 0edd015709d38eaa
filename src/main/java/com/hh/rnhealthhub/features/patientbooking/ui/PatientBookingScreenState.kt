/*
 * States a patient booking screen can be in, from loading to error.
 */
package com.hh.rnhealthhub.features.patientbooking.ui

enum class PatientBookingScreenState {
    SHOW_LOADING,
    POPULATED,
    EMPTY,
    NO_INTERNET,
    HIDE_LOADING,
    SHOW_EMPTY_SCREEN,
    IS_ERROR,
    INITIALIZE,
    EDIT_QUERY
}
