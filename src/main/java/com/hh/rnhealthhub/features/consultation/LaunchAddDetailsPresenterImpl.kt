/*
 * Asks the interactor whether the add-details screen may open for an appointment, showing progress
 * meanwhile and then reporting success or a toast to the view.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.newActivity.utils.Tools

class LaunchAddDetailsPresenterImpl(val view: ILaunchAddDetailView, val interactor: IConsultationIntractor) :
    ILaunchAddDetailsPresenter {

    override fun checkToOpenAddDetailsScreen(appointmentID: Int) {
        // Offline, the interactor is never called and only a connectivity toast appears; no loader
        // was shown, so none needs hiding.
        if (Tools.networkAvailable(view.getContext())) {
            view.showLoading()
            interactor.checkToOpenAddDetailsScreen(appointmentID, object : IConsultationIntractor.FetchAddDetailCallback {
                override fun onError(e: Throwable) {
                    // Server errors show their own message; any other throwable is treated as a
                    // connectivity failure.
                    if (e is ResponseException) {
                        view.hideProgressDialog()
                        view.showToast(e.localMessage)
                    } else {
                        view.hideProgressDialog()
                        view.showToast(view.getContext().getString(R.string.connectivity_error))
                    }
                }

                override fun onSuccess() {
                    view.hideProgressDialog()
                    view.onSuccess()
                }
            })

        } else {
            view.showToast(view.getContext().getString(R.string.connectivity_error))
        }
    }
}
