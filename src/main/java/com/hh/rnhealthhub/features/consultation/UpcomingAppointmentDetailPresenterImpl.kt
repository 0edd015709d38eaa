/*
 * Presenter for the upcoming-appointment detail screen that turns interactor results into view
 * calls. Each public method passes an appointment id to the interactor along with an anonymous
 * callback that maps loading, success and error onto the view. The detail and video-token flows
 * hide the progress dialog on both success and error. The mark-complete flow neither shows loading
 * nor hides the dialog. The only state is the view and interactor given to the constructor, which
 * all three flows share, so the methods can be called in any order.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment

class UpcomingAppointmentDetailPresenterImpl(
    val view: IUpcomingAppointmentDetailView,
    val interactor: IConsultationIntractor
) : IUpcomingAppointmentDetailPresenter {

    /**
     * The interactor decides when to call onShowLoading, onSuccess and onError; this presenter
     * only reacts to them.
     */
    override fun getAppointmentDetails(appointmentID: Int) {
        interactor.getUpcomingApppointmentDetails(
            appointmentID,
            object : IConsultationIntractor.FetchUpcomingAppointmentCallback {
                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    // When the message is null this falls back to toString(), so an exception with
                    // no message shows its class name.
                    view.showToast(e.message ?: e.toString())
                }

                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onSuccess(data: UpComingAppoinment) {
                    // The data is populated before the dialog is hidden, so the screen is filled
                    // when the dialog goes away.
                    view.populateData(data)
                    view.hideProgressDialog()
                }
            })
    }

    override fun getVideoTokenFromServer(appointmentID: Int) {
        interactor.getVideoTokenFromServer(
            appointmentID,
            object : IConsultationIntractor.FetchVideoTokenCallback {
                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    // Only a ResponseException produces a toast; any other failure just hides the
                    // dialog.
                    if (e is ResponseException) {
                        view.showToast(e.localMessage)

                    }

                }

                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onSuccess(data: String) {
                    view.hideProgressDialog()
                    // The token string from the server is handed straight to the view to start the
                    // call.
                    view.startVideoCall(data)
                }

            })

    }

    override fun markAsComplete(upcomingAppontment: BaseAppoinment) {
        // An empty list goes along with the appointment id. The screen closes only on
        // success; an error leaves it open with a toast.
        interactor.markAsCompleteAppointment(
            upcomingAppontment.appointmentID,
            ArrayList(),
            object : IConsultationIntractor.MarkAsCompleteCallback {
                override fun onError(e: Throwable) {
                    // This expects a ResponseException to carry a non-null localMessage. Other
                    // errors show localizedMessage, or toString() when that is null.
                    if (e is ResponseException){
                        view.showToast(e.localMessage!!)

                    } else {
                        view.showToast(e.localizedMessage ?: e.toString())
                    }
                    // The raw message is logged for every error type, after the toast.
                    Debug.print("Mark Complete Error Message : ${e.message}")
                }

                override fun onSuccess(data: String) {
                    Debug.print("Mark complete Success Message : ${data}")
                    view.finishActivity()
                }
            }
        )
    }
}
