/*
 * Callbacks the incoming-call screen exposes to its presenter: loading state, network and call
 * checks, toasts, closing the screen, and delivering fetched appointment, participant and video
 * data.
 */
package com.hh.rnhealthhub.video

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails

interface INotificationRingtoneView {
    fun initVideoDetails(videoDetails: VideoDetails)

    fun endView()

    fun isNetworkAvailable(): Boolean
    fun showToast(message: String)

    fun jioLogin()

    fun isJioCallOngoing(): Boolean

    fun setParticipantsList(modelList: ArrayList<ParticipantsModel>)

    fun showLoading()
    fun hideLoading()

    fun populateData(data: BaseAppoinment)
}
