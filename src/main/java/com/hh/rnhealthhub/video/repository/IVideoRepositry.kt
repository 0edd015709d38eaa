/*
 * Reactive video-consultation operations for callers: each method returns an RxJava Observable of
 * a parsed result (appointment, token string, call details, participant list or a call-ended
 * acknowledgement) rather than raw JSON, so subscribers choose the thread and handle errors.
 */
package com.hh.rnhealthhub.video.repository

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails

import io.reactivex.Observable

interface IVideoRepositry {
    fun getAppointmentDetails(appointmentId: Int): Observable<BaseAppoinment>
    fun getConsultVideoTokenFromServer(appointmentId: Int): Observable<String>
    fun getJitsiStartCall(appointmentId: Int, orderId: String): Observable<VideoDetails>
    fun getParticipantsList(appointmentId: Int): Observable<ArrayList<ParticipantsModel>>
    fun notifyseverCallEnded(appointmentId: Int,callerId:String, orderId: String): Observable<String>

}
