/*
 * Presenter that loads an upcoming appointment, fetches a video token and tells the server when a
 * call ends or a doctor joins. It is typed against the past-appointment view and presenter
 * interfaces. The detail and token flows check the network first and, when offline, go straight to
 * the retry layout or a connectivity toast without calling the interactor. Each interactor call
 * gets an anonymous callback that maps loading, success and error onto the view. The two notify
 * methods make no network check, and the doctor-joined notification surfaces only errors.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.newActivity.utils.Tools

class UpcomingAppointmentPresenterImpl(
    val view: IPastAppointmentDetailView, val interactor: IConsultationIntractor
) : IPastAppointmentDetailPresenter {
    override fun markAsComplete(pastAppontment: BaseAppoinment) {
        // No-op.
    }
    override fun getAppointmentDetails(appointmentID: Int) {
        // The offline branch leaves the screen in the same state as a failed load: the dialog is
        // hidden and the retry layout replaces the main layout.
        if (view.isNetworkAvailable()) {
            interactor.getUpcomingApppointmentDetails(
                appointmentID, object : IConsultationIntractor.FetchUpcomingAppointmentCallback {
                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        // A server-side error shows its message and swaps the main layout for the
                        // retry layout. Any other failure swaps the main layout for the retry layout.
                        if (e is ResponseException) {
                            view.showToast(e.localMessage)
                            view.hideMainLayout()
                            view.showRetryLayout()
                        } else {
                            view.hideMainLayout()
                            view.showRetryLayout()
                        }
                    }

                    override fun onShowLoading(showloading: Boolean) {
                        // The main layout is hidden while loading so only the progress indicator
                        // shows; onSuccess makes it visible again.
                        view.hideMainLayout()
                        view.showLoading()
                    }

                    override fun onSuccess(data: UpComingAppoinment) {
                        // The retry layout is hidden first, so a successful retry after an earlier
                        // failure swaps back to the main layout.
                        view.hideRetryLayout()
                        view.showMainLayout()
                        // The screen title is set on every successful load, before the data is
                        // populated.
                        view.setScreenName("Your Next Appointments")
                        view.populateData(data)
                        view.hideProgressDialog()
                    }
                })
        } else {
            view.hideProgressDialog()
            view.hideMainLayout()
            view.showRetryLayout()
        }
    }

    override fun getVideoTokenFromServer(appointmentID: Int) {
        // This network check uses Tools with the view's context rather than
        // view.isNetworkAvailable() as the detail load does.
        if (Tools.networkAvailable(view.getContext())) {
            interactor.getVideoTokenFromServer(
                appointmentID, object : IConsultationIntractor.FetchVideoTokenCallback {
                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        if (e is ResponseException) {
                            view.showToast(e.localMessage)

                        } else {
                            // Any non-server failure shows the generic connectivity string from
                            // the app resources.
                            view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
                        }

                    }

                    override fun onShowLoading(showloading: Boolean) {
                        view.showLoading()
                    }

                    override fun onSuccess(data: String) {
                        // On success the token and the number 1 go to startVideoCall, and the
                        // progress dialog is not hidden here.
                        view.startVideoCall(data, 1)
                    }

                })
        } else {
            view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
        }
    }

    /**
     * No network check is made here; on success the server's returned message is shown as a toast
     * after the dialog is hidden.
     */
    override fun notifyServerCallEnded(appointmentId: Int, callerId: String, orderId: String) {
        interactor.notifyServerCallEnded(
            appointmentId,
            callerId,
            orderId,
            object : IConsultationIntractor.INotifySeverCallEndedCallback {
                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    if (e is ResponseException) {
                        view.showToast(e.localMessage)
                    } else {
                        view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
                    }
                }

                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onSuccess(message: String) {
                    view.hideProgressDialog()
                    view.showToast(message)
                }

            })
    }

    override fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String) {
        interactor.notifyServerDoctorJoinedCall(
            appointmentId,
            orderId,
            object : IConsultationIntractor.INotifyServerDoctorJoinedCallCallback {
                // Only errors reach the user for this notification; loading and success leave the
                // screen unchanged.
                override fun onError(e: Throwable) {
                    if (e is ResponseException) {
                        view?.showToast(e.localMessage)
                    } else{
                        // The connectivity toast is shown only when the view can supply a context.
                        if (view != null && view.getContext() != null){
                            view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
                        }

                    }
                }

                override fun onShowLoading(showloading: Boolean) {
                }

                override fun onSuccess(message: String) {

                }

            })
    }

}
