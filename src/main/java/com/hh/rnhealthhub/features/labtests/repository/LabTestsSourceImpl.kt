/*
 * Wraps each blocking lab-test network call in an RxJava Observable and turns the raw response
 * into a typed model through LabTestsUtil. Every method follows the same path: call
 * ILabTestsNetwork, parse the result, then emit the model and complete. If parsing returns null,
 * the method emits a LabTestsException("Internet") error. A thrown ResponseException is not sent
 * as an error: the server's localMessage is put into an otherwise empty model, which is emitted as
 * a normal value. InternetException and IllegalStateException become
 * LabTestsException("Internet"), and any other throwable is passed on unchanged.
 */
package com.hh.rnhealthhub.features.labtests.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.labtests.model.CreateOrderResponse
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.OtpResponse
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchResponseModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.model.ResendOtpResponse
import com.hh.rnhealthhub.features.labtests.repository.network.ILabTestsNetwork
import com.hh.rnhealthhub.features.labtests.ui.exception.LabTestsException

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The network is injected and held in a mutable property. Each call reads it when a subscriber
 * subscribes, not when the Observable is built.
 */
class LabTestsSourceImpl @Inject constructor(var network: ILabTestsNetwork) : ILabTestsSource {

    /**
     * Searches for a patient. The server's error text comes back in
     * PatientSearchResponseModel.errorMsg, not through onError.
     */
    override fun searchPatient(requestModel: PatientSearchRequestModel): Observable<PatientSearchResponseModel> {
        // Observable.create does no work until something subscribes. Each new subscription makes a
        // separate network request on the subscribing thread or scheduler.
        return Observable.create { emitter ->
            try {
                val jsonObject = network.searchPatient(requestModel)
                // A null parse result is treated as a connectivity failure and reported the same
                // way as a lost connection.
                var result: PatientSearchResponseModel? = LabTestsUtil.parsePatientDetailsResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch (throwable: Throwable) {
                var err = throwable
                // A ResponseException becomes a value. Subscribers must check errorMsg on the
                // emitted model to tell a server rejection from a real search result.
                if (err is ResponseException) {
                    // If the subscriber has already disposed, nothing is emitted and the exception
                    // is silently dropped.
                    if (!emitter.isDisposed) {
                        var result = PatientSearchResponseModel()
                        var msg = err.localMessage
                        result.errorMsg = msg
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } else if (err is InternetException || err is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        err = LabTestsException("Internet")
                        emitter.onError(err)
                    }
                }else if(!emitter.isDisposed) {
                    emitter.onError(err)
                }
            }
        }
    }


    /**
     * Loads the list of relationship categories. On a server error, the list holds exactly one
     * RelationCategoryModel with only message set. A one-item list can therefore be real data or
     * an error, and callers can tell them apart only by that message.
     */
    override fun getRelationshipList(): Observable<ArrayList<RelationCategoryModel>> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.getRelationshipList()
                var result: ArrayList<RelationCategoryModel>? = LabTestsUtil.parseRelationCategoryResponseAsList(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch (throwable: Throwable) {
                var err = throwable
                if (err is ResponseException) {
                    // The placeholder list and model are built before the disposal check, so they
                    // are created even when nothing is emitted.
                    var result = ArrayList<RelationCategoryModel>()
                    var model = RelationCategoryModel()
                    if (!emitter.isDisposed) {
                        var msg = err.localMessage
                        model.message = msg
                        result.add(model)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } else if (err is InternetException || err is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        err = LabTestsException("Internet")
                        emitter.onError(err)
                    }
                }else if(!emitter.isDisposed) {
                    emitter.onError(err)
                }
            }
        }
    }

    /**
     * Requests an OTP for the given country code and mobile number. Server errors come back as an
     * OtpResponse, not as onError.
     */
    override fun getOtpForPatient(countryCode: String, mobileNo: String): Observable<OtpResponse> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.getOtpForPatient(countryCode, mobileNo)
                var result: OtpResponse? = LabTestsUtil.parseOtpResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch (throwable: Throwable) {
                var err = throwable
                if (err is ResponseException) {
                    if (!emitter.isDisposed) {
                        var msg = err.localMessage
                        // The error response is built with false and the server message, through
                        // the same constructor the parser's result type offers.
                        var result: OtpResponse = OtpResponse(false, msg)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } else if (err is InternetException || err is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        err = LabTestsException("Internet")
                        emitter.onError(err)
                    }
                }else if(!emitter.isDisposed) {
                    emitter.onError(err)
                }
            }
        }
    }

    /**
     * Asks for the OTP to be sent again for the same number, passing otpId along with countryCode
     * and mobileNo. Errors are mapped as in getOtpForPatient.
     */
    override fun resendOtpForPatient(countryCode: String, mobileNo: String, otpId: String): Observable<ResendOtpResponse> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.resendOtpForPatient(countryCode, mobileNo, otpId)
                var result: ResendOtpResponse? = LabTestsUtil.parseResendOtpResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch (throwable: Throwable) {
                var err = throwable
                if (err is ResponseException) {
                    if (!emitter.isDisposed) {
                        var msg = err.localMessage
                        // A server rejection is emitted as ResendOtpResponse(false, msg), followed
                        // by onComplete.
                        var result: ResendOtpResponse = ResendOtpResponse(false, msg)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } else if (err is InternetException || err is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        err = LabTestsException("Internet")
                        emitter.onError(err)
                    }
                }else if(!emitter.isDisposed) {
                    emitter.onError(err)
                }
            }
        }
    }

    /**
     * Fetches the lab tests on offer. A server error arrives as a one-item list whose
     * LabTestsModel has only msg set.
     */
    override fun getAvailableLabTests(): Observable<ArrayList<LabTestsModel>> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.getAvailableLabTests()
                var result: ArrayList<LabTestsModel>? = LabTestsUtil.parseLabTestsResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch (throwable: Throwable) {
                var err = throwable
                if (err is ResponseException) {
                    // As in getRelationshipList, the placeholder is built before the disposal
                    // check.
                    var result: ArrayList<LabTestsModel> = ArrayList()
                    var model: LabTestsModel = LabTestsModel()
                    if (!emitter.isDisposed) {
                        var msg = err.localMessage
                        model.msg = msg
                        result.add(model)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } else if (err is InternetException || err is IllegalStateException) {
                    // Here the exception is replaced before the disposal check, but subscribers
                    // see the same result as in the methods above.
                    err = LabTestsException("Internet")
                    if (!emitter.isDisposed) {
                        emitter.onError(err)
                    }
                }else if(!emitter.isDisposed) {
                    emitter.onError(err)
                }
            }
        }
    }

    /**
     * Places an order for one lab test for the given patient. cartiageId is passed to the network
     * layer unchanged.
     */
    override fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel, cartiageId: String): Observable<CreateOrderResponse> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.createOrder(patientData, labTest, cartiageId)
                // A null parse result leads to the same "Internet" error as a connection failure,
                // even though the request may already have reached the server.
                var result: CreateOrderResponse? = LabTestsUtil.parseCreateOrderResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch(throwable: Throwable) {
                var err = throwable
                if(err is ResponseException) {
                    if(!emitter.isDisposed) {
                        var msg = err.localMessage
                        // A server rejection is emitted as CreateOrderResponse(false, msg) and
                        // completes normally, so callers must check the response to know whether
                        // the order went through.
                        var result: CreateOrderResponse = CreateOrderResponse(false, msg)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }
                else if(err is InternetException || err is IllegalStateException) {
                    err = LabTestsException("Internet")
                    if(!emitter.isDisposed) {
                        emitter.onError(err)
                    }
                }
                else if(!emitter.isDisposed){
                    emitter.onError(err)
                }
            }
        }
    }

    /**
     * Creates a patient profile, sending otpId and otp together with the patient details. Server
     * rejections come back in CreateProfileResponseModel.errorMsg.
     */
    override fun createPatient(otpId: String, otp: String, patientData: PatientDetailModel): Observable<CreateProfileResponseModel> {
        return Observable.create { emitter ->
            try {
                var jsonObject = network.createPatient(otpId, otp, patientData)
                var result: CreateProfileResponseModel? = LabTestsUtil.parseCreatePatientResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
                else {
                    emitter.onError(LabTestsException("Internet"))
                }
            }
            catch(throwable: Throwable) {
                var err = throwable
                if(err is ResponseException) {
                    if(!emitter.isDisposed) {
                        var msg = err.localMessage
                        // An otherwise empty profile model carries the server message. Callers
                        // must check errorMsg before using any other field.
                        var result: CreateProfileResponseModel = CreateProfileResponseModel()
                        result.errorMsg = msg
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }
                else if(err is InternetException || err is IllegalStateException) {
                    // As in the other methods, connectivity and IllegalStateException failures are
                    // flattened into one LabTestsException("Internet").
                    err = LabTestsException("Internet")
                    if(!emitter.isDisposed) {
                        emitter.onError(err)
                    }
                }
                else if(!emitter.isDisposed){
                    emitter.onError(err)
                }
            }
        }
    }
}
