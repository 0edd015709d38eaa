/*
 * View contract for the appointment detail screen, driven through IPastAppointmentDetailPresenter.
 * It renders a BaseAppoinment and starts a video call from a data string plus an Int appointment
 * status. It also handles the server's end-of-call VideoDetails and switches between the main and
 * retry layouts. A network check and an Activity are available to the presenter.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.VideoDetails

interface IPastAppointmentDetailView {
    fun populateData(baseAppoinment: BaseAppoinment)
    fun isNetworkAvailable(): Boolean
    fun handleNotifyServerEndCall(videoDetails: VideoDetails)
    fun finishActivity()
    fun showLoading()
    fun hideProgressDialog()
    fun showToast(text: String)
    fun startVideoCall(data: String,appointmentStatus:Int)
    fun setScreenName(screenName: String)
    fun showToastInCenter(text: String)
    fun showRetryLayout()
    fun hideRetryLayout()
    fun showMainLayout()
    fun hideMainLayout()

    fun getContext(): Activity
}
