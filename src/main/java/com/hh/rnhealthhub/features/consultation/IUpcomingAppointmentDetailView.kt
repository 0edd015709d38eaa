/*
 * Callbacks a presenter drives on the upcoming-appointment screen: progress, details, starting a
 * video call from a string, toasts and closing.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment

interface IUpcomingAppointmentDetailView {

    fun showLoading()

    fun hideProgressDialog()

    fun startVideoCall(data: String)

    fun populateData(upComingAppoinment: UpComingAppoinment)
    fun showToast(text: String)
    fun finishActivity()


}
