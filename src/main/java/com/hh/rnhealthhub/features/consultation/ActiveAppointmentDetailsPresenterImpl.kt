/*
 * Drives the active-appointment details screen through IPastAppointmentDetailView. Each method
 * calls the interactor with an anonymous callback, and the callback turns loading, success and
 * error into view calls. The details fetch and the token fetch first check the network, but the
 * two notify methods do not. The details fetch swaps between the main layout and the retry layout,
 * the token fetch passes its token to startVideoCall, and the notify methods report when a call
 * ends or when the doctor joins.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.StringUtils

class ActiveAppointmentDetailsPresenterImpl(val view: IPastAppointmentDetailView, val interactor: IConsultationIntractor): IPastAppointmentDetailPresenter {
    override fun getAppointmentDetails(appointmentID: Int) {
        // When offline, the interactor is never called; the screen goes straight to the retry
        // layout.
        if (view!!.isNetworkAvailable()) {
            interactor.getActiveAppointmentDetails(appointmentID, object: IConsultationIntractor.FetchActiveAppointmentCallback {
                override fun onError(e: Throwable) {
                    view!!.hideProgressDialog()
                    // Server errors also toast their message when it is non-empty. Every error
                    // swaps to the retry layout.
                    if (e is ResponseException) {
                        // The !! throws if a ResponseException has a null localMessage, but an
                        // empty message is only skipped for the toast.
                        val msg = e.localMessage!!
                        if (StringUtils.isNotEmpty(msg)) {
                            view!!.showToast(msg)
                        }
                        view!!.hideMainLayout()
                        view!!.showRetryLayout()
                    } else {
                        view!!.hideMainLayout()
                        view!!.showRetryLayout()
                    }
                }

                override fun onShowLoading(showloading: Boolean) {
                    // The showloading flag is ignored: any loading signal hides the main layout
                    // and shows loading.
                    view!!.hideMainLayout()
                    view!!.showLoading()
                }

                override fun onSuccess(data: ActiveAppoinment) {
                    // The retry layout is hidden and the main layout shown before populateData,
                    // and the progress dialog is hidden last; the screen name is set to "Waiting
                    // room" on each success.
                    view!!.hideRetryLayout()
                    view!!.showMainLayout()
                    view!!.setScreenName("Waiting room")
                    view!!.populateData(data)
                    view!!.hideProgressDialog()
                }

            })
        } else {
            view!!.hideProgressDialog()
            view!!.hideMainLayout()
            view!!.showRetryLayout()
        }
    }

    override fun getVideoTokenFromServer(appointmentID: Int) {
        // This check uses the view's context rather than view.isNetworkAvailable. When offline, it
        // only toasts, with no loading state and no retry layout.
        if (Tools.networkAvailable(view!!.getContext())) {
            interactor.getActiveConsultVideoTokenFromServer(appointmentID, object: IConsultationIntractor.FetchVideoTokenCallback {
                override fun onError(e: Throwable) {
                    view!!.hideProgressDialog()
                    if (e is ResponseException) {
                        view!!.showToast(e.localMessage!!)
                    } else {
                        view!!.showToast(view!!.getContext()!!.getResources().getString(R.string.connectivity_error))
                    }
                }

                override fun onShowLoading(showloading: Boolean) {
                    view!!.showLoading()
                }

                override fun onSuccess(data: String) {
                    // The token string goes straight to the view together with the fixed argument
                    // 2; no progress dialog is hidden on this path.
                    view!!.startVideoCall(data, 2)
                }

            })
        } else {
            view!!.showToast(view!!.getContext()!!.getResources().getString(R.string.connectivity_error))
        }
    }

    /**
     * Does nothing for active appointments; it exists only to satisfy the presenter interface.
     */
    override fun markAsComplete(pastAppontment: BaseAppoinment) {
    }

    override fun notifyServerCallEnded(appointmentId: Int, callerId: String, orderId: String) {
        // There is no network check here, so offline failures arrive through onError as the
        // connectivity toast; on success, the server's message is shown as a toast.
        interactor.notifyServerCallEnded(appointmentId, callerId, orderId, object: IConsultationIntractor.INotifySeverCallEndedCallback {
            override fun onError(e: Throwable) {
                view!!.hideProgressDialog()
                if (e is ResponseException) {
                    view!!.showToast(e.localMessage!!)
                } else {
                    view!!.showToast(view!!.getContext()!!.getResources().getString(R.string.connectivity_error))
                }
            }

            override fun onShowLoading(showloading: Boolean) {
                view!!.showLoading()
            }

            override fun onSuccess(message: String) {
                view!!.hideProgressDialog()
                view!!.showToast(message)
            }

        })
    }

    override fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String) {
        // The join notice runs silently: its loading and success callbacks are empty, and only
        // errors surface, as toasts guarded by null checks on the view and its context.
        interactor.notifyServerDoctorJoinedCall(appointmentId, orderId, object : IConsultationIntractor.INotifyServerDoctorJoinedCallCallback {
            override fun onError(e: Throwable) {
                if (e is ResponseException) {
                    if (view != null) {
                        view!!.showToast(e.localMessage!!)
                    }
                } else {
                    if (view != null && view!!.getContext() != null) {
                        view!!.showToast(view!!.getContext()!!.getResources().getString(R.string.connectivity_error))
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
