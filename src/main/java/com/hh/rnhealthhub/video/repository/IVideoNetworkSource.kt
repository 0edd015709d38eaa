/*
 * Raw network operations for a video consultation, each keyed by appointment id and returning the
 * server's JSON response unparsed for the repository layer to turn into models.
 */
package com.hh.rnhealthhub.video.repository

import org.json.JSONObject

interface IVideoNetworkSource {
    fun getAppointmentDetails(appointmentId: Int): JSONObject

    fun getJitsiStartCall(appointmentId: Int, orderId: String): JSONObject
    fun getParticipantsList(appointmentId: Int): JSONObject

    fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String): JSONObject
    fun getVideoTokenFromServer(appointmentId: Int, orderId: String):JSONObject
}
