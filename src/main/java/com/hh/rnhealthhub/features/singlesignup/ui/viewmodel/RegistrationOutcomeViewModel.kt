/*
 * Drives the registration outcome screen through LiveData that a view observes. getOutcomeMessage
 * hands a callback to the interactor, which reports loading, success with the message model, or an
 * error. Each report becomes a SingleSignUpScreenState and, where there is one, the message or the
 * error text. The owner calls onDestroy when it is done with the view model.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.ui.SingleSignUpScreenState
import com.hh.rnhealthhub.features.singlesignup.ui.exception.SingleSignUpException
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor

import io.reactivex.disposables.CompositeDisposable

class RegistrationOutcomeViewModel(interactor: ISingleSignUpInteractor) :
        ViewModel() {

    var singleSignUpScreenState = MutableLiveData<SingleSignUpScreenState>()
    var errorMessage = MutableLiveData<String>()
    var mOutcomeText = MutableLiveData<RegistrationMsgModel>()
    private val disposables = CompositeDisposable()

    var interactor = interactor

    fun getOutcomeMessage() {
        interactor.getOutcomeMessage(object : ISingleSignUpInteractor.IOutcomeMessageCallback {
            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(outcomeMessage: RegistrationMsgModel) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                mOutcomeText.value = outcomeMessage
            }

            override fun onError(e: Throwable) {
                // A ResponseException with a non-empty localMessage stores the text before
                // switching to ERROR_MESSAGE, so the text is already set when that state arrives.
                // An empty message, a SingleSignUpException and any other throwable all end in
                // NO_INTERNET.
                if (e is ResponseException) {
                    val errorString = e.localMessage
                    if (errorString.isNotEmpty()) {
                        errorMessage.value = errorString
                        singleSignUpScreenState.value = SingleSignUpScreenState.ERROR_MESSAGE
                    } else {
                        singleSignUpScreenState.value = SingleSignUpScreenState.NO_INTERNET
                    }
                } else if (e is SingleSignUpException) {
                    singleSignUpScreenState.value = SingleSignUpScreenState.NO_INTERNET
                } else {
                    singleSignUpScreenState.value = SingleSignUpScreenState.NO_INTERNET
                }
            }
        })
    }

    fun onDestroy() {
        // clear releases the disposables held now; dispose then also makes any later add be
        // disposed at once.
        disposables.clear()
        disposables.dispose()
    }
}
