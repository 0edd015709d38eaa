/*
 * Contract for unregistering the device on logout and releasing pending work when the owner is
 * destroyed.
 */
package com.hh.rnhealthhub.features.login.interactor

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog

interface ILogoutInteractor {

    fun unRegisterDevice(currentActivity: Activity, callback: Callback,progressDialog: FullScreenLoadingDialog): Any

    fun onDestroy()
}
