/*
 * Implements the lab-test interactor by forwarding each request to the injected ILabTestsSource
 * and adapting its Rx stream to the matching callback. Every method follows one pattern: signal
 * loading on the caller's thread, subscribe so that the source work runs on a fresh thread and
 * results are delivered on the Android main thread, then register the subscription in the injected
 * CompositeDisposable. Whoever owns that container decides when pending requests are cancelled.
 */
package com.hh.rnhealthhub.features.labtests.ui.interactor

import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.repository.ILabTestsSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Holds no state beyond the two injected fields, and nothing here clears the CompositeDisposable,
 * so its owner must clear it to cancel every request started through this class.
 */
class LabTestsInteractorImpl
@Inject
constructor(
        var source: ILabTestsSource,
        var disposable: CompositeDisposable
) : ILabTestsInteractor {
    override fun getAvailableLabTests(callback: ILabTestsInteractor.IAvailableTestCallback) {
        // Called synchronously before the source is even asked for its stream, so the loading
        // state appears even if that call throws.
        callback.onShowLoading()
        // subscribeOn affects the upstream subscription wherever it sits in the chain, so each
        // call starts a new thread for the source work, while observeOn moves onSuccess and
        // onError onto the main thread.
        val getSub = source.getAvailableLabTests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    callback.onSuccess(response)
                }, { throwable ->
                    callback.onError(throwable)
                })
        // If the container has already been disposed, RxJava disposes this subscription at once
        // instead of holding it.
        disposable.add(getSub)

    }

    override fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel, cartiageId: String, callback: ILabTestsInteractor.ICreateOrderCallback) {
        callback.onShowLoading()
        // The error lambda sends every failure to the callback rather than to RxJava's global
        // error handler.
        val createSub = source.createOrder(patientData, labTest,cartiageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    callback.onSuccess(response)
                }, { throwable ->
                    callback.onError(throwable)
                })
        disposable.add(createSub)
    }

    override fun getOtpForPatient(countryCode: String, mobileNo: String, otpCallback: ILabTestsInteractor.ISendOtpCallback) {
        otpCallback.onShowLoading()
        val otpSub = source.getOtpForPatient(countryCode,mobileNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    otpCallback.onSuccess(response)
                }, { throwable ->
                    otpCallback.onError(throwable)
                })
        disposable.add(otpSub)
    }

    override fun resendOtpForPatient(countryCode: String, mobileNo: String, otpId: String, otpCallback: ILabTestsInteractor.IResendOtpCallback) {
        otpCallback.onShowLoading()
        val resendOtpSub = source.resendOtpForPatient(countryCode,mobileNo,otpId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    otpCallback.onSuccess(response)
                }, { throwable ->
                    otpCallback.onError(throwable)
                })
        disposable.add(resendOtpSub)
    }

    override fun createPatient(otpId: String, otp: String, patientData: PatientDetailModel, createCallback: ILabTestsInteractor.ICreatePatientCallback) {
        createCallback.onShowLoading()
        val patientSub = source.createPatient(otpId,otp,patientData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    createCallback.onSuccess(response)
                }, { throwable ->
                    createCallback.onError(throwable)
                })
        disposable.add(patientSub)
    }

    override fun getRelationshipList(relationCallback: ILabTestsInteractor.IRelationListCallback) {
        relationCallback.onShowLoading()
        // Takes no input, so this chain differs from getAvailableLabTests only in its callback
        // type.
        val relationSub = source.getRelationshipList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    relationCallback.onSuccess(response)
                }, { throwable ->
                    relationCallback.onError(throwable)
                })
        disposable.add(relationSub)
    }

    override fun searchPatient(requestModel: PatientSearchRequestModel, patientCallback: ILabTestsInteractor.ISearchCallback) {
        patientCallback.onShowLoading()
        // The callback can fire after the calling screen is gone unless the container is cleared
        // first.
        val searchPatientSub = source.searchPatient(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    patientCallback.onSuccess(response)
                }, { throwable ->
                    patientCallback.onError(throwable)
                })
        // A new method should keep this subscribe-then-add order so that its request can also be
        // cancelled.
        disposable.add(searchPatientSub)
    }
}
