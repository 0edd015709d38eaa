/*
 * Coordinates the urgent-care selection screen: it fetches urgent-care options through the
 * interactor, tracks which items the user picks, and sends that selection when the appointment is
 * marked complete. With no network connection, neither call reaches the interactor and only a
 * network-error toast is shown. On success or error, the callbacks hide the progress dialog before
 * showing results or a message. The selection list is shared state, filled by the select and
 * unselect methods and read by markAsComplete, so items must be chosen before completion is
 * requested.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.utils.Tools

class AddDetailsPresenterImpl(
    val view: IAddDetailView,
    val interactor: IConsultationIntractor
) : IAddDetailsPresenter {
    /**
     * Duplicates are kept: selecting the same item twice adds it twice, and one unselect removes
     * only the first equal entry.
     */
    var selectedUrgentCareList = ArrayList<UrgentCareItem>()

    override fun getUrgentCareData() {
        if (Tools.networkAvailable(view.getContext())) {
            interactor.getUrgentCareData(object : IConsultationIntractor.IUrgentCareCallback {
                override fun onShowLoading(showloading: Boolean) {
                    view.showLoading()
                }

                override fun onSuccess(data: UrgentCareModel) {
                    view.hideProgressDialog()
                    view.populateUrgentCare(data)
                }

                override fun onError(e: Throwable) {
                    view.hideProgressDialog()
                    if (e is ResponseException) {
                        // Server-side failures carry a readable message; any other throwable is
                        // reported as a network problem.
                        view.showToast(e.localMessage)
                    } else {
                        ErrorMessageHandler.showNetworkErrorMessageToast(view.getContext())
                    }
                }

            })
        } else {
            ErrorMessageHandler.showNetworkErrorMessageToast(view.getContext())
        }
    }

    override fun urgentCareItemSelected(item: UrgentCareItem) {
        selectedUrgentCareList.add(item)
        // Lets the view update its button after every change to the selection.
        view.handleTextButton()
    }

    override fun urgentCareItemUnselected(item: UrgentCareItem) {
        selectedUrgentCareList.remove(item)
        view.handleTextButton()
    }

    override fun isUrgentCareSelected(): Boolean =
        selectedUrgentCareList.isNotEmpty()

    /**
     * Returns the live list, not a copy, so a caller's changes alter what markAsComplete sends.
     */
    override fun getSelectedCareList(): ArrayList<UrgentCareItem> =
        selectedUrgentCareList

    override fun markAsComplete(appointmentId: Int) {
        if (Tools.networkAvailable(view.getContext())) {
            // Loading is shown here directly, before the request starts, instead of waiting for a
            // callback to ask for it.
            view.showLoading()
            interactor.markAsCompleteAppointment(
                appointmentId,
                selectedUrgentCareList,
                object : IConsultationIntractor.MarkAsCompleteCallback {
                    override fun onSuccess(data: String) {
                        view.hideProgressDialog()
                        view.finishActivity()

                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        if (e is ResponseException) {
                            view.showToast(e.localMessage)
                        } else {
                            ErrorMessageHandler.showNetworkErrorMessageToast(view.getContext())
                        }
                    }

                });
        } else {
            ErrorMessageHandler.showNetworkErrorMessageToast(view.getContext())
        }
    }
}
