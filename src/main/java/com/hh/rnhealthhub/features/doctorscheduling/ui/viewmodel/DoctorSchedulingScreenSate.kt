/*
 * The four states the doctor scheduling screen can be in.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel

enum class DoctorSchedulingScreenSate {
    SHOW_LOADING,
    POPULATED,
    EMPTY,
    NO_INTERNET
}
