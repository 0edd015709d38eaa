/*
 * Runs a PIN change request from the React Native bridge: processChangePinRequest hands off to
 * sendChangePinRequest, which subscribes to the repository's observable on a new thread and passes
 * the result to a success or error handler on the main thread. Subscriptions live in one shared
 * container, so onDestroy can cancel those still pending; once it is disposed, later subscriptions
 * are disposed as soon as they are added.
 */
package com.hh.rnhealthhub.features.doctor

import android.content.Context

import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.home.repository.IDoctorRepository
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChangePinInteractorImpl(val source : IDoctorRepository) : IChangePinInteractor {

    private fun handleChangePinSuccess(callback: Callback, context: Context, userSuccessfulMPin:String) {
        AuthDetails.user_mpin = userSuccessfulMPin
        // The bridge callback takes an error first and a result second, so success passes null
        // followed by the new PIN.
        callback(null,userSuccessfulMPin)
        Tools.showToast(context,"Pin updated successfully")
    }

    private fun handleChangePinError(callback: Callback,context: Context,error:Throwable) {
        // Server errors send back their own message, while any other failure gets the generic
        // network message.
        if(error is ResponseException) {
            callback(error.localMessage,null)
        }else {
            ErrorMessageHandler.sendNetworkErrorMessageCallBack(context,callback)
        }
    }
    private val disposables = CompositeDisposable()
    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
    }
    fun sendChangePinRequest(context:Context,oldMPin:String,changedPin:String,callback: Callback){
        val changeMPinObservable = source.processChangePinRequest(oldMPin,changedPin)
        val pinDisposable = changeMPinObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe( { userSuccessfulMPin ->
            handleChangePinSuccess(callback,context,userSuccessfulMPin)
        }, { error ->
            handleChangePinError(callback ,context,error)
        })
        disposables.add(pinDisposable)
    }

    override fun processChangePinRequest(
        context: Context,
        oldMPin: String,
        changedPin: String,
        callback: Callback
    ): Any {
        sendChangePinRequest(context,oldMPin,changedPin,callback)
        return Unit
    }

}
