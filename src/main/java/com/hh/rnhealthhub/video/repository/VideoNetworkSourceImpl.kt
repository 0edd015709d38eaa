/*
 * Network source that forwards requests to static web-service helpers: the call-ended notice goes
 * through VideoWS, while appointment details, participants and call start go through ConsultWS.
 * The forwarding methods return the helper's JSON directly, without catching or parsing anything.
 */
package com.hh.rnhealthhub.video.repository

import com.hh.rnhealthhub.features.consultation.repository.ConsultWS

import org.json.JSONObject

class VideoNetworkSourceImpl:IVideoNetworkSource {
    override fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String): JSONObject {
        return VideoWS.notifyseverCallEnded(appointmentId, callerId, orderId)
    }

    override fun getParticipantsList(appointmentId: Int): JSONObject {
        return ConsultWS.getParticipantsList(appointmentId)
    }

    /**
     * Starting a call reuses ConsultWS.getVideoTokenFromServer, so its JSON is what
     * VideoRepositoryImpl.getJitsiStartCall parses into VideoDetails.
     */
    override fun getJitsiStartCall(appointmentId: Int, orderId: String): JSONObject {
        return ConsultWS.getVideoTokenFromServer(appointmentId, orderId)

    }

    override fun getAppointmentDetails(appointmentId: Int): JSONObject {
      return  ConsultWS.fetchConsultationDetails(appointmentId)
    }

    override fun getVideoTokenFromServer(appointmentId: Int, orderId: String): JSONObject {
        return JSONObject()
    }
}
