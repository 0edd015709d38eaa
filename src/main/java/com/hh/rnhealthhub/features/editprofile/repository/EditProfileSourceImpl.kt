/*
 * Turns each blocking call on IEditProfileNetwork into a cold RxJava Observable, so nothing
 * reaches the network until a subscriber arrives, and the call runs on whatever scheduler the
 * subscription uses. Every method follows the same path: call the network, hand the raw response
 * to EditProfileUtil for parsing, then emit the parsed value followed by completion, or fail.
 * Failures fall into three groups: back-end ResponseExceptions, connectivity problems
 * (InternetException or IllegalStateException) that become EditProfileException(INTERNET), and
 * anything else, which is passed on unchanged. The injected network instance is the only shared
 * state.
 */
package com.hh.rnhealthhub.features.editprofile.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.repository.network.IEditProfileNetwork
import com.hh.rnhealthhub.features.editprofile.ui.exception.EditProfileException
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The network dependency comes in through constructor injection, and each method reads it only
 * when its Observable is subscribed, not when the method is called.
 */
class EditProfileSourceImpl @Inject constructor(var network: IEditProfileNetwork) : IEditProfileSource {

    /**
     * Unlike the other methods, a back-end failure here arrives as a normal value rather than an
     * error, so subscribers must check msg on the emitted model to tell a failure from real
     * details.
     */
    override fun getDoctorDetails(): Observable<DoctorProfileDetailsModel> {
        return Observable.create { emitter ->
            try {
                val jsonObject = network.getDoctorDetails()
                // Parse
                val result = EditProfileUtil.parseDoctorProfileDetailsResponse(jsonObject)
                // A null from the parser is reported as EditProfileException(INTERNET), the same
                // error a lost connection produces, so callers cannot tell an unparseable response
                // from a network fault.
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                // The parse call sits inside the same try, so exceptions thrown while parsing are
                // sorted by these branches too; an IllegalStateException from the parser, for
                // example, ends up as an INTERNET error.
                if (e is ResponseException) {
                    // A fresh model that carries only the server's localMessage is emitted, and
                    // then the stream completes normally.
                    val model = DoctorProfileDetailsModel()
                    // The isDisposed checks keep a signal from reaching a subscriber that has
                    // already disposed; in RxJava an onError after disposal would otherwise go to
                    // the global error handler.
                    if (!emitter.isDisposed) {
                        model.msg = e.localMessage
                        // Failure from back end
                        emitter.onNext(model)
                        emitter.onComplete()
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    // Any other throwable is passed through unchanged, so callers can still
                    // receive exception types other than EditProfileException and
                    // ResponseException.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Same flow as getDoctorDetails, except that a ResponseException reaches the subscriber as an
     * error instead of being wrapped in a model.
     */
    override fun getMasterData(): Observable<MasterDataModel> {
        return Observable.create { emitter ->
            try {
                val jsonObject = network.getMasterData()
                // Parse
                val result = EditProfileUtil.parseMasterDataResponse(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                // Back-end failures are re-emitted as the original ResponseException, so its
                // message stays available to the caller.
                if (e is ResponseException) {
                    if (!emitter.isDisposed) {
                        // Failure from back end
                        emitter.onError(e)
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Emits the doctor id that is parsed from the server's reply to the posted medical details.
     */
    override fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): Observable<Int> {
        return Observable.create { emitter ->
            try {
                // Post to the server
                val plainObject = network.registerDoctorMedicalDetails(medicalDetailsModel)

                // Parse response
                val doctorId = EditProfileUtil.parseRegisterDoctorResponse(plainObject)
                // Zero counts as a valid id, and only a parsed value of -1 or lower is treated as
                // a failure; a parser result of -1, for example, produces
                // EditProfileException(INTERNET) instead of an emitted id.
                if (doctorId > -1) {
                    emitter.onNext(doctorId)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                if (e is ResponseException) {
                    if (!emitter.isDisposed) {
                        // Failure from back end
                        emitter.onError(e)
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Emits the practice details as parsed from the server response, not the argument that was
     * sent.
     */
    override fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails): Observable<DoctorPracticeDetails> {
        return Observable.create { emitter ->
            try {
                // Post to the server
                val plainObject = network.updateContactDetail(doctorPracticeDetails)

                // Parse response
                val contactResult = EditProfileUtil.parseContactDetails(plainObject)
                if (contactResult != null) {
                    emitter.onNext(contactResult)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                if (e is ResponseException) {
                    if (!emitter.isDisposed) {
                        // Failure from back end
                        emitter.onError(e)
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * The emitted payment model is rebuilt from the server response by
     * EditProfileUtil.parsePaymentDetails.
     */
    override fun updatePaymentDetail(paymentDetails: PaymentDetailsModel): Observable<PaymentDetailsModel> {
        return Observable.create { emitter ->
            try {
                // Post to the server
                val jsonObject = network.updatePaymentDetail(paymentDetails)

                // Parse the returned data
                val result = EditProfileUtil.parsePaymentDetails(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                if (e is ResponseException) {
                    if (!emitter.isDisposed) {
                        // Failure from back end
                        emitter.onError(e)
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * A null parse result becomes an INTERNET error, and a back-end ResponseException is passed
     * through as an error.
     */
    override fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails): Observable<DoctorPersonalDetails> {
        return Observable.create { emitter ->
            try {
                // Post to the server
                val jsonObject = network.updatePersonalDetail(doctorPersonalDetails)

                // Parse the returned data
                val result = EditProfileUtil.parsePersonalDetails(jsonObject)
                if (result != null) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(EditProfileException(EditProfileException.INTERNET))
                }
            } catch (e: Throwable) {
                if (e is ResponseException) {
                    if (!emitter.isDisposed) {
                        // Failure from back end
                        emitter.onError(e)
                    }
                } else if (e is InternetException || e is IllegalStateException) {
                    if (!emitter.isDisposed) {
                        // Internet Exception
                        emitter.onError(EditProfileException(EditProfileException.INTERNET))
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }
}
