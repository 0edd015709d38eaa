/*
 * Mediates between the ringing screen and the video interactor. Each request first checks the
 * network through the view, then hands the interactor a callback that maps results back to view
 * methods. Fetching details ends in populateData and accepting ends in initVideoDetails. Errors
 * reach the user only when they are a ResponseException; other throwables are dropped.
 */
package com.hh.rnhealthhub.video

import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.exception.ResponseException

class NotificationRingtonePresenterImpl(val view: INotificationRingtoneView, val interactor: IVideoInteractor)
    : INotificationRingtonePresenter {

    override fun fetchConsultationDetail(appointmentId: Int) {
        if (view.isNetworkAvailable()) {
            interactor.getAppointmentDetails(appointmentId, object : IVideoInteractor.FetchAppointmentCallback {

                // The showloading flag is not consulted, so every call shows the loader.
                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onError(e: Throwable) {
                    if (e is ResponseException) {
                        view.showToast(e.localMessage)
                    }
                }

                override fun onSuccess(data: BaseAppoinment) {
                    view.populateData(data)
                }
            })
        } else {
            view.showToast(StringConstants.CONNECTIVITY_ERROR)
        }
    }

    override fun getParticipantsList(appointmentId: Int) {
        // Unlike the other requests, there is no network check here, and the loading and error
        // callbacks do nothing; only a success reaches the view.
        interactor.getParticipantsList(appointmentId, object : IVideoInteractor.IGetParticipantsCallback {
            override fun onShowLoading() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSuccess(modelList: ArrayList<ParticipantsModel>) {
                view.setParticipantsList(modelList)
            }

        })
    }

    /**
     * Checks run in order: network, then an ongoing SDK call, then jioLogin on the view, then the
     * start-call request. A failed check only shows a toast, and no request is made.
     */
    override fun handleAcceptClick(appointmentId: Int, orderId: String) {
        if(view.isNetworkAvailable()) {
            if(!view.isJioCallOngoing()) {
                view.jioLogin()
                interactor.getJitsiStartCall(appointmentId, orderId, object : IVideoInteractor.IJitsiStartCallCallback {
                    override fun onShowLoading() {
                    }

                    override fun onError(e: Throwable) {
                        if (e is ResponseException) {
                            view.showToast(e.localMessage)
                        }
                    }

                    override fun onSuccess(videoDetails: VideoDetails) {
                        view.initVideoDetails(videoDetails)
                    }
                })
            } else
                view.showToast("Video call is in progress. Only one concurrent video call is allowed.")
        } else
            view.showToast(StringConstants.CONNECTIVITY_ERROR)
    }
}
