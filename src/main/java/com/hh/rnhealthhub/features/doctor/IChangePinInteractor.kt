/*
 * Contract for the PIN change flow, with a request entry point and a cleanup hook.
 */
package com.hh.rnhealthhub.features.doctor

import android.content.Context

import com.facebook.react.bridge.Callback

interface IChangePinInteractor {
    fun onDestroy()
    fun processChangePinRequest(context:Context,oldMPin:String,changedPin:String,callback: Callback): Any
}
