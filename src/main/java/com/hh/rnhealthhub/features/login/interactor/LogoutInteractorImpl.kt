/*
 * Performs the logout request that unregisters the device and reports the outcome to a React
 * Native callback. unRegisterDevice checks connectivity and subscribes to the repository's
 * observable while a full-screen dialog is shown. It routes the parsed model or the error to the
 * companion helpers, which clear local data or show a toast and then invoke the callback. Each
 * subscription is kept in one CompositeDisposable that onDestroy releases.
 */
package com.hh.rnhealthhub.features.login.interactor

import android.app.Activity
import android.widget.Toast
import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.features.home.repository.ILoginRepository
import com.hh.rnhealthhub.features.login.model.LogoutStatusModel
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.AndroidUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LogoutInteractorImpl(val source: ILoginRepository) : ILogoutInteractor {

    private val disposables = CompositeDisposable()

    /**
     * clear cancels in-flight requests; dispose then makes the container dispose any later
     * subscription as soon as it is added.
     */
    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
    }

    override fun unRegisterDevice(
            currentActivity: Activity, callback: Callback,
            progressDialog: FullScreenLoadingDialog
    ) {


        if (Tools.networkAvailable(currentActivity)) {

            // The request runs on a new thread and results come back on the main thread, so the
            // dialog, toasts and data clearing run on the UI thread. The dialog is dismissed on
            // success or error.
            // The repository returns Any; its value is the Observable of the parsed logout result.
            @Suppress("UNCHECKED_CAST")
            val disposable = (source.unRegisterDevice() as Observable<LogoutStatusModel>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe { showProgress(progressDialog, it) }
                    .doOnTerminate { dismissProgress(progressDialog) }
                    .subscribe(
                            { model ->

                                handleLogoutResult(callback, currentActivity, model)
                            },
                            {
                                handleLogoutError(callback, currentActivity, it)
                            }
                    )

            this.disposables.add(disposable)

        } else {

            // When offline, no request is made and the callback is never invoked; only the toast
            // signals the failure.
            ErrorMessageHandler.showNetworkErrorMessageToast(currentActivity)
        }
    }

    companion object {


        private fun showProgress(progressDialog: FullScreenLoadingDialog, disposable: Disposable?) {
            progressDialog.show()

        }

        private fun dismissProgress(progressDialog: FullScreenLoadingDialog) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        /**
         * Handling server success response
         */
        private fun handleLogoutResult(
                callback: Callback,
                currentActivity: Activity,
                model: LogoutStatusModel
        ) {
            // A true status clears stored data, while false shows the server's message; either way
            // the callback gets a null error and the status.
            if (model.logoutStatus) {
                AndroidUtils.clearDataOnLogout(currentActivity, false)
            } else {
                Toast.makeText(currentActivity, model.message, Toast.LENGTH_LONG).show()
            }
            callback.invoke(null, model.logoutStatus)
        }

        /**
         * Handling server error response
         */
        private fun handleLogoutError(
                callback: Callback,
                currentActivity: Activity,
                throwable: Throwable
        ) {
            // The callback receives the throwable's message and false, then the same network toast
            // is shown whatever kind of error occurred.
            callback.invoke(throwable.message, false)
            ErrorMessageHandler.showNetworkErrorMessageToast(currentActivity)
        }

    }

}
