/*
 * Requests the incoming-call screen sends: accepting a call, fetching participants, fetching
 * appointment details.
 */
package com.hh.rnhealthhub.video

interface INotificationRingtonePresenter {
    fun handleAcceptClick(appointmentID: Int, orderId: String)

    fun getParticipantsList(appointmentId: Int)

    fun fetchConsultationDetail(appointmentId: Int)
}
