/*
 * Declares presenter actions for an upcoming appointment: load its details, fetch a video token,
 * and mark it complete.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment

interface IUpcomingAppointmentDetailPresenter {

    fun getAppointmentDetails(appointmentId: Int)

    fun getVideoTokenFromServer(appointmentID: Int)

    fun markAsComplete(pastAppontment: BaseAppoinment)

}
