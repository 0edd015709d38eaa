/*
 * Contract the add-details screen implements so its presenter can toggle progress, show toasts,
 * render urgent-care data, adjust the text button and close the screen.
 */
package com.hh.rnhealthhub.features.consultation

import android.content.Context
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel

interface IAddDetailView {
    fun hideProgressDialog()
    fun showLoading()
    fun finishActivity()
    fun showToast(text: String)
    fun getContext(): Context
    fun populateUrgentCare(data: UrgentCareModel)
    fun handleTextButton()
}
