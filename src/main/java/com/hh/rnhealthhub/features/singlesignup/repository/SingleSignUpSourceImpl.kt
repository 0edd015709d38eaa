/*
 * Turns each single sign-up backend call into a cold RxJava Observable that emits one parsed model
 * or an id and then completes. Every method follows the same path: a blocking call on the injected
 * ISingleSignUpNetwork, a parse through SingleSignUpUtil, then one onNext and onComplete, or a
 * single error. A parse result that is null, or an id below zero, becomes
 * SingleSignUpException("Internet"). Thrown errors are sorted the same way in every method:
 * ResponseException passes through, InternetException and IllegalStateException become
 * SingleSignUpException("Internet"), and anything else is forwarded as is. getPatientDetails
 * instead turns a ResponseException into a normal emission.
 */
package com.hh.rnhealthhub.features.singlesignup.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel
import com.hh.rnhealthhub.features.singlesignup.repository.network.ISingleSignUpNetwork
import com.hh.rnhealthhub.features.singlesignup.ui.exception.SingleSignUpException
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holds no state besides the injected network, so one instance can serve any number of
 * subscriptions at once; each subscription makes its own request.
 */
class SingleSignUpSourceImpl @Inject
constructor(var network: ISingleSignUpNetwork): ISingleSignUpSource {

    // Nothing runs until subscription, and the network call then runs on whatever scheduler the
    // caller subscribes on, so callers must move it off the main thread.
    override fun getMasterData(): Observable<MasterDataModel> {
        return Observable.create<MasterDataModel> { emitter ->

            try {
                // Any exception thrown by this call or by the parse below is caught by the catch
                // block, so the subscriber sees it as onError rather than a crash.
                val response = network.getMasterData()
                val dashboardModel = SingleSignUpUtil.parseMasterDataResponse(response)
                // A null from the parser is reported with the same "Internet" error as a
                // connection failure, so subscribers cannot tell a bad body from a lost
                // connection.
                if (dashboardModel != null) {
                    emitter.onNext(dashboardModel)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))

                }

            } catch (throwable: Throwable) {
                // The branch order matters only for readability; the types are checked in turn and
                // the first matching branch wins, with else as the catch-all.
                when (throwable) {
                    is ResponseException -> {
                        // In RxJava 2, onError on an emitter that has already been disposed is
                        // sent to the global RxJavaPlugins error handler, so the check keeps
                        // errors for departed subscribers from reaching it.
                        if (!emitter.isDisposed) {

                            emitter.onError(throwable)

                        }
                    }

                    is InternetException, is IllegalStateException -> {
                        // IllegalStateException is grouped with connectivity failures, so any such
                        // exception thrown by the network or parse code is also reported as
                        // "Internet".
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }

                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }
    }

    // Same flow as getMasterData, but the body is parsed with parseOutcomeMessageResponse into a
    // RegistrationMsgModel.
    override fun getOutcomeMessage(): Observable<RegistrationMsgModel> {
        return Observable.create { emitter ->
            try {
                val response = network.getOutcomeMessage()
                val specialtyAreaModel = SingleSignUpUtil.parseOutcomeMessageResponse(response)
                if (specialtyAreaModel != null) {
                    emitter.onNext(specialtyAreaModel)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is ResponseException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }

                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }

                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }

    }

    // Unlike the other methods, a ResponseException here does not end in onError; see the branch
    // below.
    override fun getPatientDetails(caseId: String): Observable<SingleSignUpDetailsModel> {
        return Observable.create { emitter ->
            try {
                // caseId is passed to the network layer unchanged.
                val response = network.getPatientDetails(caseId)
                val model = SingleSignUpUtil.parsePatientDetailsResponse(response)
                if (model != null) {
                    emitter.onNext(model)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is ResponseException -> {
                        // A server-side failure becomes an empty SingleSignUpDetailsModel whose
                        // msg holds the exception's localMessage, emitted and completed like a
                        // success. Subscribers must check msg to tell this apart from a real
                        // result.
                        val model = SingleSignUpDetailsModel()
                        if (!emitter.isDisposed) {
                            model.msg = throwable.localMessage
                            emitter.onNext(model)
                            emitter.onComplete()
                        }
                    }
                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }

    }

    // The register methods all share this body and differ only in the network call; each emits the
    // integer id that parseRegisterDoctorResponse extracts from the response.
    override fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): Observable<Int> {
        return Observable.create { emitter ->
            try {
                val response = network.registerDoctorMedicalDetails(medicalDetailsModel)
                val doctorId = SingleSignUpUtil.parseRegisterDoctorResponse(response)
                // Zero and positive ids count as success: a parsed value of 0 is emitted, while -1
                // or any lower value ends in SingleSignUpException("Internet").
                if (doctorId > -1) {
                    emitter.onNext(doctorId)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                // Unlike getPatientDetails, a ResponseException here reaches the subscriber as
                // onError with its original type and message.
                when (throwable) {
                    is ResponseException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }

                    }
                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }

    }

    // Same flow as registerDoctorMedicalDetails, sending paymentDetailsModel through
    // registerDoctorPaymentDetails and parsing the id the same way.
    override fun registerDoctorPaymentDetails(paymentDetailsModel: PaymentDetailsModel): Observable<Int> {
        return Observable.create { emitter ->
            try {
                val response = network.registerDoctorPaymentDetails(paymentDetailsModel)
                val doctorId = SingleSignUpUtil.parseRegisterDoctorResponse(response)
                if (doctorId > -1) {
                    emitter.onNext(doctorId)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is ResponseException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }
    }

    // Same flow again, sending doctorPersonalDetails; the id check and error mapping are
    // identical.
    override fun registerDoctorPersonalDetails(doctorPersonalDetails: DoctorPersonalDetails): Observable<Int> {
        return Observable.create { emitter ->
            try {
                val response = network.registerDoctorPersonalDetails(doctorPersonalDetails)
                val doctorId = SingleSignUpUtil.parseRegisterDoctorResponse(response)
                if (doctorId > -1) {
                    emitter.onNext(doctorId)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is ResponseException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }

                    }
                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }
            }
        }
    }

    // Same flow again, sending doctorPracticeDetails.
    override fun registerDoctorPracticeDetails(doctorPracticeDetails: DoctorPracticeDetails): Observable<Int> {
        return Observable.create { emitter ->
            try {
                val response = network.registerDoctorPracticeDetails(doctorPracticeDetails)
                val doctorId = SingleSignUpUtil.parseRegisterDoctorResponse(response)
                if (doctorId > -1) {
                    emitter.onNext(doctorId)
                    emitter.onComplete()
                } else {
                    emitter.onError(SingleSignUpException("Internet"))
                }
            } catch (throwable: Throwable) {
                // The same three-way mapping as the other register methods, so subscribers can
                // handle errors from all of them with one handler.
                when (throwable) {
                    is ResponseException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }

                    }
                    is InternetException, is IllegalStateException -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(SingleSignUpException("Internet"))
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
                }

            }

        }
    }
}
