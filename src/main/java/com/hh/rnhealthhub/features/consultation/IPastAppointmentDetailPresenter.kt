/*
 * Presenter contract for the appointment detail screen: it loads details, gets a video token,
 * marks the appointment complete, and tells the server when a doctor joins or ends a call.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment

interface IPastAppointmentDetailPresenter {
    fun markAsComplete(pastAppontment: BaseAppoinment)
    fun getVideoTokenFromServer(appointmentID:Int)
    fun notifyServerCallEnded(appointmentId:Int,callerId:String,orderId:String)
    fun getAppointmentDetails(appointmentID:Int)
    fun notifyServerDoctorJoinedCall(appointmentId:Int,orderId:String)

}
