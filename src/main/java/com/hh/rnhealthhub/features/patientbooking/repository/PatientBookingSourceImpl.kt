/*
 * Turns each booking request into a cold RxJava Observable that, on subscription, calls the
 * network source, parses the raw response with PatientBookingUtil, emits one value and completes.
 * Every method has the same shape: the call and the parse run inside Observable.create, and the
 * catch block translates failures. A ResponseException is usually turned into an ordinary emission
 * of a model holding its localMessage, so callers see a server rejection as data rather than as an
 * error. InternetException and IllegalStateException surface as
 * PatientBookingException("Internet"). No state is kept between calls, so each subscription
 * repeats the request.
 */
package com.hh.rnhealthhub.features.patientbooking.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.CancelSlotResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.CreateAppointmentResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.model.RescheduleBookingSlotModel
import com.hh.rnhealthhub.features.patientbooking.repository.disk.IPatientBookingDiskSource
import com.hh.rnhealthhub.features.patientbooking.repository.network.IPatientBookingNetwork
import com.hh.rnhealthhub.features.patientbooking.ui.exception.PatientBookingException
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel
import io.reactivex.Observable
import javax.inject.Inject

// A missing parse result is thrown as IllegalStateException so that the catch block
// reports it as PatientBookingException("Internet").
class PatientBookingSourceImpl @Inject constructor(
    var patientBookingDiskSource: IPatientBookingDiskSource,
    var patientBookingNetwork: IPatientBookingNetwork
) : IPatientBookingSource {
    /**
     * Emits one list of slot models. When the server answers with a ResponseException, it instead
     * emits a one-element list whose only model carries the server message in msg.
     */
    override fun getAllBookingSlots(
        appointmentId: Int,
        partnerConsultCenterId: Int
    ): Observable<ArrayList<AllBookingSlotsDataModel>> {
        // Nothing runs until subscription, and each subscriber triggers its own network request
        // and parse.
        return Observable.create { emitter ->
            try {
                emitter.onNext(
                    PatientBookingUtil.parseAllSlotsData(
                        patientBookingNetwork.getAllBookingSlots(
                            appointmentId,
                            partnerConsultCenterId
                        )
                    ) ?: throw IllegalStateException("Internet")
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                // Once the subscriber has disposed, the error is dropped here rather than passed
                // to onError, which on a disposed emitter would go to the global RxJava error
                // handler.
                if (emitter.isDisposed) return@create
                // The when is evaluated before onError is called, so a branch that emits and
                // returns from the lambda means onError is never reached for that case.
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> {
                            // For example, a ResponseException whose localMessage is "Slot
                            // unavailable" produces a list of size 1 whose model has msg set to
                            // that text, with its other fields as the no-argument constructor
                            // leaves them, followed by onComplete.
                            val allBookingSlotsDataModelArrayList = ArrayList<AllBookingSlotsDataModel>()
                            val allBookingSlotsDataModel = AllBookingSlotsDataModel()
                            allBookingSlotsDataModel.msg = throwable.localMessage
                            allBookingSlotsDataModelArrayList.add(allBookingSlotsDataModel)
                            emitter.onNext(allBookingSlotsDataModelArrayList)
                            emitter.onComplete()
                            return@create
                        }
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Sends the reason id, the reason text and the chosen slot id for the appointment, and emits
     * the parsed result; a server rejection comes back as a model, not an error.
     */
    override fun rescheduleBookingSlot(
        appointmentId: Int,
        reasonsId: Int,
        rescheduleReasons: String,
        selectedSlotId: Long
    ): Observable<RescheduleBookingSlotModel> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(
                    PatientBookingUtil.parseRescheduleSlotResponse(
                        patientBookingNetwork.rescheduleBookingSlot(
                            appointmentId,
                            reasonsId,
                            rescheduleReasons,
                            selectedSlotId
                        )
                    ) ?: throw IllegalStateException("Internet")
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> {
                            // Built with false, the server message and -1 and emitted as a normal
                            // value followed by onComplete, so subscribers must inspect the model
                            // to tell a rejection from a success.
                            emitter.onNext(
                                RescheduleBookingSlotModel(
                                    false,
                                    throwable.localMessage,
                                    -1
                                )
                            )
                            emitter.onComplete()
                            return@create
                        }
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Cancels by slot id alone and follows the same mapping: a parsed response, a two-field
     * failure model on ResponseException, or an error otherwise.
     */
    override fun cancelSlot(selectedSlotId: Long): Observable<CancelSlotResponseModel> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(
                    PatientBookingUtil.parseCancelSlotResponse(
                        patientBookingNetwork.cancelSlot(selectedSlotId)
                    ) ?: throw IllegalStateException("Internet")
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> {
                            // A ResponseException becomes CancelSlotResponseModel(false,
                            // localMessage), delivered through onNext rather than onError.
                            emitter.onNext(
                                CancelSlotResponseModel(
                                    false,
                                    throwable.localMessage
                                )
                            )
                            emitter.onComplete()
                            return@create
                        }
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Emits the string that parseBlockSlot extracts from the response; unlike the methods above,
     * no failure model is ever emitted here.
     */
    override fun blockSlot(slotId: Long): Observable<String> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(
                    PatientBookingUtil.parseBlockSlot(
                        patientBookingNetwork.blockSlot(slotId)
                    ) ?: throw IllegalStateException("Internet")
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                // A ResponseException is passed to onError unchanged, exactly as the else branch
                // would, so subscribers receive it as an error and must handle that type
                // themselves.
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> throwable
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Sends the whole appointment details model and emits the parsed creation result.
     */
    override fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel): Observable<CreateAppointmentResponseModel> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(
                    PatientBookingUtil.parseCreateAppointmentResponse(
                        patientBookingNetwork.createAppointment(patientAppointmentDetailsModel)
                    ) ?: throw IllegalStateException("Internet")
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> {
                            // Failure is reported as data with false, the server message, -1 and
                            // an empty string, after which the stream completes without any error.
                            emitter.onNext(
                                CreateAppointmentResponseModel(
                                    false,
                                    throwable.localMessage,
                                    -1,
                                    ""
                                )
                            )
                            emitter.onComplete()
                            return@create
                        }
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Fetches the slots for one date and emits a single model rather than a list.
     */
    override fun getBookingSlotsByDate(
        slotDate: String,
        appointmentId: Int,
        partnerConsultCenterId: Int
    ): Observable<AllBookingSlotsDataModel> {
        return Observable.create { emitter ->
            try {
                // The raw response is held in a local so it can be tested for null separately from
                // the parsed model.
                val jsonObject = patientBookingNetwork.getBookingSlotsByDate(
                    slotDate,
                    appointmentId,
                    partnerConsultCenterId
                )
                val parsedModel = PatientBookingUtil.parseAllSlotsDataByDate(jsonObject)
                // Only the network response is checked here, not the parsed model
                if (jsonObject == null) throw IllegalStateException("Internet")
                emitter.onNext(parsedModel)
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> {
                            // Mirrors the ResponseException handling in getAllBookingSlots but
                            // emits the message-carrying model directly instead of wrapping it in
                            // a list.
                            val allBookingSlotsDataModel = AllBookingSlotsDataModel()
                            allBookingSlotsDataModel.msg = throwable.localMessage
                            emitter.onNext(allBookingSlotsDataModel)
                            emitter.onComplete()
                            return@create
                        }
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }

    /**
     * Requests a token and emits the parsed status. It is the only method here that converts a
     * ResponseException into a PatientBookingException, using "Response" rather than "Internet".
     */
    override fun getJWTToken(
        tokenRequestModel: WeCareTokenRequestModel
    ): Observable<JWTTokenResponseStatus> {
        return Observable.create { emitter ->
            try {
                // Unlike the other methods, the parse result is not guarded with ?: throw here, so
                // the IllegalStateException branch below applies only when the network or parse
                // code throws one itself.
                emitter.onNext(
                    PatientBookingUtil.parseJWTTokenStatus(
                        patientBookingNetwork.getJWTToken(tokenRequestModel)
                    )
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (emitter.isDisposed) return@create
                // A subscriber can tell a server rejection from a connectivity problem only by the
                // text passed to PatientBookingException, either "Response" or "Internet".
                emitter.onError(
                    when (throwable) {
                        is ResponseException -> PatientBookingException("Response")
                        is InternetException,
                        is IllegalStateException -> PatientBookingException("Internet")
                        else -> throwable
                    }
                )
            }
        }
    }
}
