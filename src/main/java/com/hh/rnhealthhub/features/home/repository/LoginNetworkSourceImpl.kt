/*
 * Unregisters the device through LoginWS inside a cold RxJava Observable. Nothing is sent until
 * subscription; then the parsed logout response is emitted once and the stream completes.
 */
package com.hh.rnhealthhub.features.home.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.doctor.repository.LoginWS
import com.hh.rnhealthhub.features.login.repository.LoginResponseParser
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class LoginNetworkSourceImpl : ILoginNetworkSource {

    override fun unRegisterDevice(): Any {
       return Observable.create<Any> { emitter->
           emitUnRegisterDevice(emitter)
       }
    }

    /**
     * Every exception, including InternetException and ResponseException, ends the stream through
     * onError, so no value is emitted on failure.
     */
    private fun emitUnRegisterDevice(emitter : ObservableEmitter<Any>){
        try {
            val logoutResponse = LoginWS.unRegisterDevice()
            emitter.onNext(LoginResponseParser.parseLogoutResponse(logoutResponse))
            emitter.onComplete()
        } catch (e: InternetException) {
            emitter.onError(e)
        } catch (e: ResponseException) {
            emitter.onError(e)
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

}
