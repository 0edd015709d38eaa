/*
 * Four named display states, with no data or behaviour attached.
 */
package com.hh.rnhealthhub.features.consultation

enum class CancelAppointmentScreenState {
    SHOW_LOADING,
    POPULATED,
    NO_INTERNET,
    NO_ERROR
}
