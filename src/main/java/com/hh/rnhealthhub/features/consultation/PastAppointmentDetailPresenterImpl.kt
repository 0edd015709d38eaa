/*
 * Presents a past appointment's detail screen: loading its details, fetching a video token,
 * marking it complete and telling the server when a call starts or ends. Each method hands an
 * anonymous callback to the interactor, and those callbacks switch the view's loader, main layout,
 * retry layout and toasts. Errors split into ResponseException, whose own message is shown, and
 * any other throwable, reported as a connectivity failure.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.utils.Tools

class PastAppointmentDetailPresenterImpl(val view: IPastAppointmentDetailView, val interactor: IConsultationIntractor) : IPastAppointmentDetailPresenter {


    override fun getAppointmentDetails(appointmentID: Int) {

        // Offline, the interactor is skipped and the retry layout replaces the main layout, the
        // same end state as a failed load.
        if (view.isNetworkAvailable()) {

            interactor.getPastApppointmentDetails(appointmentID, object : IConsultationIntractor.FetchPastAppointmentCallback {

                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    // A server error also toasts; the '!!' throws if its message is null.
                    if (e is ResponseException) {
                        view.hideMainLayout()
                        view.showRetryLayout()
                        view.showToast(e.localMessage!!)
                    } else {
                        view.hideMainLayout()
                        view.showRetryLayout()
                    }
                }

                // The flag is not read: any call hides the main layout and shows the loader.
                override fun onShowLoading(showloading: Boolean) {
                    view.hideMainLayout()
                    view.showLoading()
                }

                // The retry layout is hidden before the main layout is shown and filled, so a
                // retry after an earlier failure leaves no retry screen behind.
                override fun onSuccess(data: PastAppoinment) {
                    view.hideRetryLayout()
                    view.showMainLayout()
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

        // Unlike getAppointmentDetails, this network check goes through Tools with the view's
        // context rather than through the view itself.
        if (Tools.networkAvailable(view.getContext())) {

            interactor.getPastAppointmentVideoTokenFromServer(appointmentID, object : IConsultationIntractor.FetchVideoTokenCallback {
                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    if (e is ResponseException) {
                        view.showToast(e.localMessage)
                    } else {
                        view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
                    }

                }

                // The token string is passed on with a fixed second argument of 0.
                override fun onSuccess(data: String) {
                    view.startVideoCall(data,0)
                }
            })

        } else {
            view.showToast(view.getContext()?.resources!!.getString(R.string.connectivity_error))
        }
    }

    /**
     * Shows the loader and calls the interactor directly, with no network check; the appointment
     * id comes from the base model.
     */
    override fun markAsComplete(pastAppontment: BaseAppoinment) {
        view.showLoading()
        // An empty list is sent as the second argument.
        interactor.markAsCompleteAppointment(pastAppontment.appointmentID, ArrayList(), object : IConsultationIntractor.MarkAsCompleteCallback {

            // On success the server message is only logged, and the screen is closed.
            override fun onSuccess(data: String) {
                Debug.print("Mark complete Success Message : $data")
                view.hideProgressDialog()
                view.finishActivity()

            }

            override fun onError(e: Throwable) {
                view.hideProgressDialog()

                if (e is ResponseException) {
                    view.showToast(e.localMessage!!)
                } else {
                    // Non-server errors use the shared handler's network message instead of the
                    // connectivity string used elsewhere in this class.
                    ErrorMessageHandler.showNetworkErrorMessageToast(view.getContext())
                }
            }
        })
    }

    /**
     * Reports the ended call with caller and order ids; on success the server's reply message is
     * shown as a toast.
     */
    override fun notifyServerCallEnded(appointmentId: Int, callerId: String, orderId: String) {
        interactor.notifyServerCallEnded(appointmentId, callerId, orderId, object : IConsultationIntractor.INotifySeverCallEndedCallback {
            override fun onSuccess(message: String) {
                view.hideProgressDialog()
                view.showToast(message)
            }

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

        })
    }

    /**
     * Reports that the doctor joined; only failures reach the user, as centred toasts, while
     * loading and success are ignored.
     */
    override fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String) {
        interactor.notifyServerDoctorJoinedCall(appointmentId, orderId, object : IConsultationIntractor.INotifyServerDoctorJoinedCallCallback {
            override fun onError(e: Throwable) {
                if (e is ResponseException) {
                    if (view != null) {
                        view.showToastInCenter(e.localMessage)
                    }
                } else {
                    // A missing context skips the toast instead of reaching the '!!' below.
                    if (view != null && view.getContext() != null) {
                        view.showToastInCenter(view.getContext()?.resources!!.getString(R.string.connectivity_error))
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
