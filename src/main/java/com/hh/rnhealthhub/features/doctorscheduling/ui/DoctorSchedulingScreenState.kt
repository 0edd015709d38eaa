/*
 * States the scheduling view model emits to control the loading dialog.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

enum class DoctorSchedulingScreenState {
    SHOW_LOADING, POPULATED, EMPTY, NO_INTERNET
}
