/*
 * Asynchronous video-call operations keyed by appointment ID: starting a call, fetching
 * appointment details, participants and a video token, and telling the server a call ended. None
 * returns a value; each reports back through its own nested callback, with results arriving only
 * through onSuccess or onError, or onFailed for NotifyServerCallBack.
 */
package com.hh.rnhealthhub.video

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails

interface IVideoInteractor {
    fun getJitsiStartCall(appointmentId: Int, orderId: String, callback: IJitsiStartCallCallback)
    fun getAppointmentDetails(appointmentId: Int, callback: FetchAppointmentCallback)

    fun getParticipantsList(appointmentId: Int, callback: IGetParticipantsCallback)

    fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String, callback: NotifyServerCallBack)
    fun getConsultVideoTokenFromServer(appointmentId: Int, callback: FetchVideoTokenCallback)

    interface IJitsiStartCallCallback {
        fun onShowLoading()
        fun onSuccess(videoDetails: VideoDetails)
        fun onError(e: Throwable)
    }

    interface FetchVideoTokenCallback {
        fun onSuccess(data: String)
        /**
         * Unlike IJitsiStartCallCallback and IGetParticipantsCallback, this callback and
         * FetchAppointmentCallback take a flag, so one method can signal both showing and hiding
         * loading.
         */
        fun onShowLoading(showloading: Boolean)
        fun onError(e: Throwable)
    }

    interface IGetParticipantsCallback {
        fun onShowLoading()
        fun onSuccess(modelList: ArrayList<ParticipantsModel>)
        fun onError(e: Throwable)
    }

    interface FetchAppointmentCallback {
        fun onSuccess(data: BaseAppoinment)
        fun onShowLoading(showloading: Boolean)
        fun onError(e: Throwable)
    }
    interface NotifyServerCallBack {
        fun onSuccess()
        fun onFailed()
    }
}
