/*
 * Implements the sign-up contract by wrapping each reactive call from ISingleSignUpSource in one
 * pattern: signal loading on the caller's thread, subscribe with the source work on a new thread,
 * then deliver the result or error on the Android main thread. Every subscription goes into the
 * injected CompositeDisposable, the state all methods share with the source. Whoever owns that
 * container can dispose or clear it to drop pending requests, and their callbacks then stop
 * firing. The private companion helpers only forward values to the callbacks, which keeps the
 * subscribe lambdas short.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.interactor

import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel
import com.hh.rnhealthhub.features.singlesignup.repository.ISingleSignUpSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Both dependencies are constructor-injected public vars; if disposable is replaced after requests
 * start, the earlier subscriptions stay in the old container, so clearing the new one will not
 * cancel them.
 */
class ISingleSignUpInteractorImpl @Inject constructor(
    var source: ISingleSignUpSource,
    var disposable: CompositeDisposable
) : ISingleSignUpInteractor {

    /**
     * Fetches master data; success receives a MasterDataModel and failure the Throwable from the
     * source.
     */
    override fun getMasterData(iMasterDataCallback: ISingleSignUpInteractor.IMasterDataCallback) {
        // Runs synchronously before subscribing, so loading shows even when the request is dropped
        // at once, as when the CompositeDisposable is already disposed and add() disposes the new
        // subscription immediately.
        iMasterDataCallback.onShowLoading()
        // subscribeOn puts the source's work on a fresh thread wherever it sits in the chain,
        // while observeOn makes both lambdas run on the main thread, so callbacks can update the
        // UI directly.
        disposable.add(source.getMasterData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { masterDataModel: MasterDataModel? ->
                    notifyMasterDataSuccess(
                        iMasterDataCallback,
                        masterDataModel!!
                    )
                }
            ) { e: Throwable? ->
                notifyMasterDataError(
                    iMasterDataCallback,
                    e!!
                )
            }
        )
    }

    /**
     * Same flow as getMasterData, but the success value is a RegistrationMsgModel.
     */
    override fun getOutcomeMessage(iOutcomeMessageCallback: ISingleSignUpInteractor.IOutcomeMessageCallback) {
        iOutcomeMessageCallback.onShowLoading()
        // Each call builds a new chain and a new thread; nothing is cached, so repeated calls hit
        // the source each time.
        disposable.add(source.getOutcomeMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { outcomeMessage: RegistrationMsgModel? ->
                    notifyOutcomeSuccess(
                        iOutcomeMessageCallback,
                        outcomeMessage!!
                    )
                }
            ) { e: Throwable? ->
                notifyOutcomeError(
                    iOutcomeMessageCallback,
                    e!!
                )
            }
        )
    }

    /**
     * caseId reaches the source unchanged.
     */
    override fun getPatientDetails(
        caseId: String,
        callback: ISingleSignUpInteractor.IPatientDetailsCallback
    ) {
        callback.onShowLoading()
        // Calls are not deduplicated: two quick calls give two loading signals and two independent
        // results, delivered in whatever order they finish.
        disposable.add(source.getPatientDetails(caseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { singleSignUpDetailsModel: SingleSignUpDetailsModel? ->
                    notifyPatientDetailsSuccess(
                        callback,
                        singleSignUpDetailsModel!!
                    )
                }
            ) { e: Throwable? ->
                notifyPatientDetailsError(
                    callback,
                    e!!
                )
            }
        )
    }

    /**
     * The register methods receive a non-null Int in the success lambda, so no !! is applied to
     * it, unlike the model-returning calls.
     */
    override fun registerDoctorMedicalDetails(
        medicalDetailsModel: MedicalDetailsModel,
        iRegisterDoctorMedicalCallback: ISingleSignUpInteractor.IRegisterDoctorMedicalCallback
    ) {
        iRegisterDoctorMedicalCallback.onShowLoading()
        // Any error the source signals goes to onError on the main thread; nothing here retries or
        // maps it.
        disposable.add(source.registerDoctorMedicalDetails(medicalDetailsModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { doctorId: Int ->
                    notifyMedicalSuccess(
                        iRegisterDoctorMedicalCallback,
                        doctorId
                    )
                }
            ) { e: Throwable? ->
                notifyMedicalError(
                    iRegisterDoctorMedicalCallback,
                    e!!
                )
            }
        )
    }

    /**
     * Same flow as the other register calls: loading, then the doctor id or the error from the
     * payment source call.
     */
    override fun registerDoctorPaymentDetails(
        paymentDetailsModel: PaymentDetailsModel,
        iRegisterDoctorPaymentCallback: ISingleSignUpInteractor.IRegisterDoctorPaymentCallback
    ) {
        iRegisterDoctorPaymentCallback.onShowLoading()
        // The paymentDetailsModel object is handed to the source exactly as received; no fields
        // are checked or changed here.
        disposable.add(source.registerDoctorPaymentDetails(paymentDetailsModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { doctorId: Int ->
                    notifyPaymentSuccess(
                        iRegisterDoctorPaymentCallback,
                        doctorId
                    )
                }
            ) { e: Throwable? ->
                notifyPaymentError(
                    iRegisterDoctorPaymentCallback,
                    e!!
                )
            }
        )
    }

    /**
     * Registers personal details; the success value is whatever Int the source emits for this
     * request.
     */
    override fun registerDoctorPersonalDetails(
        doctorPersonalDetails: DoctorPersonalDetails,
        iRegisterPersonalCallback: ISingleSignUpInteractor.IRegisterDoctorPersonalCallback
    ) {
        iRegisterPersonalCallback.onShowLoading()
        // Like the other calls, this subscription lives in the shared container, so disposing it
        // during the request suppresses both the success and the error callback.
        disposable.add(source.registerDoctorPersonalDetails(doctorPersonalDetails)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { doctorId: Int ->
                    notifyPersonalSuccess(
                        iRegisterPersonalCallback,
                        doctorId
                    )
                }
            ) { e: Throwable? ->
                notifyPersonalError(
                    iRegisterPersonalCallback,
                    e!!
                )
            }
        )
    }

    /**
     * Registers practice details using the same loading, new-thread and main-thread pattern as the
     * other register calls.
     */
    override fun registerDoctorPracticeDetails(
        doctorPracticeDetails: DoctorPracticeDetails,
        iRegisterDoctorPracticeCallback: ISingleSignUpInteractor.IRegisterDoctorPracticeCallback
    ) {
        iRegisterDoctorPracticeCallback.onShowLoading()
        // The callback object is captured by both lambdas until the request ends or is disposed.
        disposable.add(source.registerDoctorPracticeDetails(doctorPracticeDetails)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread()).subscribe(
                { doctorId: Int ->
                    notifyPracticeSuccess(
                        iRegisterDoctorPracticeCallback,
                        doctorId
                    )
                }
            ) { e: Throwable? ->
                notifyPracticeError(
                    iRegisterDoctorPracticeCallback,
                    e!!
                )
            }
        )
    }

    /**
     * Private forwarding helpers: none of them transforms, filters or logs its value, so what a
     * callback receives is exactly what the source emitted.
     */
    companion object {
        /**
         * Called only from the success lambda of getMasterData, already on the main thread.
         */
        private fun notifyMasterDataSuccess(
            iMasterDataCallback: ISingleSignUpInteractor.IMasterDataCallback,
            masterDataModel: MasterDataModel
        ) {
            iMasterDataCallback.onSuccess(masterDataModel)
        }

        private fun notifyMasterDataError(
            iMasterDataCallback: ISingleSignUpInteractor.IMasterDataCallback,
            e: Throwable
        ) {
            iMasterDataCallback.onError(e)
        }

        private fun notifyPatientDetailsSuccess(
            callback: ISingleSignUpInteractor.IPatientDetailsCallback,
            singleSignUpDetailsModel: SingleSignUpDetailsModel
        ) {
            callback.onSuccess(singleSignUpDetailsModel)
        }

        private fun notifyPatientDetailsError(
            callback: ISingleSignUpInteractor.IPatientDetailsCallback,
            e: Throwable
        ) {
            callback.onError(e)
        }

        private fun notifyOutcomeSuccess(
            iOutcomeMessageCallback: ISingleSignUpInteractor.IOutcomeMessageCallback,
            outcomeMessage: RegistrationMsgModel
        ) {
            iOutcomeMessageCallback.onSuccess(outcomeMessage)
        }

        private fun notifyOutcomeError(
            iOutcomeMessageCallback: ISingleSignUpInteractor.IOutcomeMessageCallback,
            e: Throwable
        ) {
            iOutcomeMessageCallback.onError(e)
        }

        private fun notifyPaymentSuccess(
            iRegisterDoctorPaymentCallback: ISingleSignUpInteractor.IRegisterDoctorPaymentCallback,
            doctorId: Int
        ) {
            iRegisterDoctorPaymentCallback.onSuccess(doctorId)
        }

        private fun notifyPaymentError(
            iRegisterDoctorPaymentCallback: ISingleSignUpInteractor.IRegisterDoctorPaymentCallback,
            e: Throwable
        ) {
            iRegisterDoctorPaymentCallback.onError(e)
        }

        private fun notifyPracticeSuccess(
            iRegisterDoctorPracticeCallback: ISingleSignUpInteractor.IRegisterDoctorPracticeCallback,
            doctorId: Int
        ) {
            iRegisterDoctorPracticeCallback.onSuccess(doctorId)
        }

        private fun notifyPracticeError(
            iRegisterDoctorPracticeCallback: ISingleSignUpInteractor.IRegisterDoctorPracticeCallback,
            e: Throwable
        ) {
            iRegisterDoctorPracticeCallback.onError(e)
        }

        /**
         * Error helpers forward the same Throwable instance, so callers can still inspect its type
         * and message.
         */
        private fun notifyMedicalError(
            iRegisterDoctorMedicalCallback: ISingleSignUpInteractor.IRegisterDoctorMedicalCallback,
            e: Throwable
        ) {
            iRegisterDoctorMedicalCallback.onError(e)
        }

        private fun notifyMedicalSuccess(
            iRegisterDoctorMedicalCallback: ISingleSignUpInteractor.IRegisterDoctorMedicalCallback,
            doctorId: Int
        ) {
            iRegisterDoctorMedicalCallback.onSuccess(doctorId)
        }

        private fun notifyPersonalSuccess(
            iRegisterPersonalCallback: ISingleSignUpInteractor.IRegisterDoctorPersonalCallback,
            doctorId: Int
        ) {
            iRegisterPersonalCallback.onSuccess(doctorId)
        }

        /**
         * Last helper; like the rest, it adds no threading of its own and relies on the observeOn
         * in the calling chain.
         */
        private fun notifyPersonalError(
            iRegisterPersonalCallback: ISingleSignUpInteractor.IRegisterDoctorPersonalCallback,
            e: Throwable
        ) {
            iRegisterPersonalCallback.onError(e)
        }
    }
}
