/*
 * View side of the check for opening the add-details screen, with progress, toast and onSuccess
 * hooks and access to the Activity.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity

interface ILaunchAddDetailView {
    fun hideProgressDialog()
    fun showLoading()
    fun showToast(text: String)
    fun onSuccess()
    fun getContext(): Activity
}
