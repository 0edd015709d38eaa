/*
 * Connects a multi-step sign-up screen to two interactors and publishes every outcome through
 * LiveData fields that the screen observes. Each remote operation passes an anonymous callback:
 * onShowLoading sets the shared screen state to SHOW_LOADING, and onSuccess or onError then sets
 * it to a final state and fills a result or error field. All operations share the one screen-state
 * LiveData, so overlapping calls overwrite each other's state. Location lookups do not use
 * callbacks; they geocode coordinates directly on the calling thread. Every value is set with
 * setValue, so callbacks must arrive on the main thread.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.viewmodel

import android.content.Context
import android.location.Address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.locationmanager.LocationProvider
import com.hh.rnhealthhub.features.singlesignup.model.AddressModel
import com.hh.rnhealthhub.features.singlesignup.model.AddressWithPincodeModel
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel
import com.hh.rnhealthhub.features.singlesignup.ui.SingleSignUpScreenState
import com.hh.rnhealthhub.features.singlesignup.ui.exception.SingleSignUpException
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor
import com.hh.rnhealthhub.utils.StringUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.File

class SingleSignUpViewModel(
    var interactor: ISingleSignUpInteractor, val fileUploadInteractor: IFileUploadInteractor
) : ViewModel() {

    /**
     * Every method in the class writes this one field. Its value is SHOW_LOADING while work is
     * running, and POPULATED, ERROR_MESSAGE, NO_INTERNET or CITY_NOT_FOUND once the work ends.
     */
    var singleSignUpScreenState = MutableLiveData<SingleSignUpScreenState>()

    /**
     * Set only by getPatientDetails on success, after the screen state has already moved to
     * POPULATED.
     */
    val singleSignUpDetailsModel = MutableLiveData<SingleSignUpDetailsModel>()

    /**
     * All four register methods write this field on success, so an observer cannot tell from the
     * value alone which step produced the id.
     */
    val mDoctorId = MutableLiveData<Int>()

    /**
     * Holds city, state and sub-locality from getCityFromLatLong. It is written only when both the
     * full address and the city name were resolved.
     */
    var mCityAddressModel = MutableLiveData<AddressModel>()

    /**
     * Set only by the register methods and getMasterData, and only for a ResponseException whose
     * localMessage is not empty. It is always set just before the state becomes ERROR_MESSAGE.
     */
    var errorMessage = MutableLiveData<String>()

    var mMasterData = MutableLiveData<MasterDataModel>()

    private val disposables = CompositeDisposable()

    /**
     * Result of uploadMedicalDocuments. It may be set to null because the upload callback delivers
     * a nullable DocumentDetails.
     */
    var mUploadedDocumentDetails = MutableLiveData<DocumentDetails>()

    /**
     * Both upload methods share this error field, so a medical upload failure and a payment upload
     * failure look the same here.
     */
    var mError = MutableLiveData<String>()

    /**
     * Only deleteMedicalDocumentsWithLayoutRemove writes this error field, which keeps its
     * failures apart from the other two delete methods.
     */
    var mErrorDocumentDelete = MutableLiveData<String>()

    /**
     * Shared by deleteMedicalDocuments and deletePaymentDocuments.
     */
    var mErrorDelete = MutableLiveData<String>()

    /**
     * Holds the isDeleted flag from deleteMedicalDocuments as it was received, so a value of false
     * can also be posted on success.
     */
    var deleteSuccess = MutableLiveData<Boolean>()

    var deleteSuccessForLayoutRemove = MutableLiveData<Boolean>()

    /**
     * Same fields as mCityAddressModel plus the postal code. Only getCityOrPincodeFromLatLong
     * writes it.
     */
    var mAddressWithPincodeModel = MutableLiveData<AddressWithPincodeModel>()

    var mUploadedPaymentDocumentDetails = MutableLiveData<DocumentDetails>(

    )

    /**
     * Success flag for deletePaymentDocuments, kept separate from deleteSuccess so each delete
     * path notifies only its own observer.
     */
    var deletePaymentDocSuccess = MutableLiveData<Boolean>()

    /**
     * Every failure maps to NO_INTERNET with no message, unlike the register methods, which can
     * surface a server message.
     */
    fun getPatientDetails(caseId: String) {
        interactor.getPatientDetails(caseId, object : ISingleSignUpInteractor.IPatientDetailsCallback {
                override fun onError(e: Throwable) {
                    singleSignUpScreenState.value = SingleSignUpScreenState.NO_INTERNET
                }

                override fun onShowLoading() {
                    singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
                }

                override fun onSuccess(doctorDetailsModel: SingleSignUpDetailsModel) {
                    singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                    singleSignUpDetailsModel.value = doctorDetailsModel
                }
            })
    }

    /**
     * Error mapping in this method: a ResponseException with text goes to ERROR_MESSAGE, and
     * anything else goes to NO_INTERNET. For example, a ResponseException with localMessage ""
     * ends in NO_INTERNET, not ERROR_MESSAGE.
     */
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel) {

        interactor.registerDoctorMedicalDetails(medicalDetailsModel,
                object : ISingleSignUpInteractor.IRegisterDoctorMedicalCallback {
                    override fun onError(e: Throwable) {
                        if (e is ResponseException) {
                            val errorMsg = e.localMessage
                            if (errorMsg.isNotEmpty()) {
                                // errorMessage is set before the state because setValue dispatches
                                // to active observers at once. An observer that reacts to
                                // ERROR_MESSAGE therefore already finds the text in place.
                                errorMessage.value = errorMsg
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

                    override fun onShowLoading() {
                        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
                    }

                    // The state becomes POPULATED before mDoctorId changes. A state observer that
                    // reads mDoctorId at that moment still sees the previous id.
                    override fun onSuccess(doctorId: Int) {
                        singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                        mDoctorId.value = doctorId
                    }
                })
    }

    /**
     * Uses the same error mapping and the same mDoctorId output as the medical-details step. Only
     * the request model and callback type differ.
     */
    fun registerDoctorPaymentDetails(paymentDetailsModel: PaymentDetailsModel) {

        interactor.registerDoctorPaymentDetails(paymentDetailsModel,
                object : ISingleSignUpInteractor.IRegisterDoctorPaymentCallback {
                    override fun onError(e: Throwable) {
                        if (e is ResponseException) {
                            val errorMsg = e.localMessage
                            if (errorMsg.isNotEmpty()) {
                                errorMessage.value = errorMsg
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

                    override fun onShowLoading() {
                        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
                    }

                    override fun onSuccess(doctorId: Int) {
                        singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                        mDoctorId.value = doctorId
                    }
                })
    }

    /**
     * Clears and then disposes the composite. After dispose it cannot hold new subscriptions, so
     * this belongs at the very end of the view model's use.
     */
    fun onDestroy() {
        disposables.clear()
        disposables.dispose()
    }

    /**
     * Loads master data with the same loading and error handling as the register calls. On success
     * the result goes to mMasterData.
     */
    fun getMasterData() {
        interactor.getMasterData(object : ISingleSignUpInteractor.IMasterDataCallback {
            override fun onError(e: Throwable) {
                if (e is ResponseException) {
                    val errorMsg = e.localMessage
                    if (errorMsg.isNotEmpty()) {
                        errorMessage.value = errorMsg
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

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(masterDataModel: MasterDataModel) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                mMasterData.value = masterDataModel
            }
        })
    }

    /**
     * Reads city, state and sub-locality from the same geocoded address list. No extra lookup is
     * made per field.
     */
    private fun buildAddressModel(locationProvider: LocationProvider, addressList: List<Address>): AddressModel {
        return AddressModel(
                locationProvider.getCityName(addressList),
                locationProvider.getStateName(addressList),
                locationProvider.getSubLocality(addressList)
        )
    }

    /**
     * Builds the same three fields as buildAddressModel and adds the postal code from the same
     * list.
     */
    private fun buildAddressWithPincodeModel(locationProvider: LocationProvider, addressList: List<Address>):
            AddressWithPincodeModel {
        return AddressWithPincodeModel(
                locationProvider.getCityName(addressList),
                locationProvider.getStateName(addressList),
                locationProvider.getSubLocality(addressList),
                locationProvider.getPostalCode(addressList)
        )
    }

    /**
     * Runs the lookup inline: the state goes to SHOW_LOADING, the coordinates are geocoded, and
     * then CITY_NOT_FOUND or POPULATED is set before the method returns.
     */
    fun getCityFromLatLong(context: Context, latitude: Double, longitude: Double) {
        var locationProvider = LocationProvider()
        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
        var addressList = locationProvider.getAddressList(context, latitude, longitude)
        // A null list means geocoding produced nothing. In that case the method skips straight to
        // CITY_NOT_FOUND.
        if (addressList != null) {
            val completeAddress = locationProvider.getAddress(addressList)
            val cityName = locationProvider.getCityName(addressList)
            // A result counts only when the full address is present and the city name passes
            // StringUtils.isNotEmpty. A known address with a blank city still ends in
            // CITY_NOT_FOUND.
            if (completeAddress == null || !StringUtils.isNotEmpty(cityName)) {
                singleSignUpScreenState.value = SingleSignUpScreenState.CITY_NOT_FOUND
            } else {
                // The model is published before the state changes to POPULATED, so observers
                // reacting to that state find the address already set.
                mCityAddressModel.value = buildAddressModel(locationProvider, addressList)
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
            }
        } else {
            singleSignUpScreenState.value = SingleSignUpScreenState.CITY_NOT_FOUND
        }
        // This runs on every branch, whether the city was found or not, so location updates stop
        // after each lookup.
        locationProvider.stopLocationUpdate()
    }

    /**
     * Follows the same checks and ordering as getCityFromLatLong. It differs only in that the
     * result, including the postal code, goes to mAddressWithPincodeModel.
     */
    fun getCityOrPincodeFromLatLong(context: Context, latitude: Double, longitude: Double) {

        var locationProvider = LocationProvider()
        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
        var addressList = locationProvider.getAddressList(context, latitude, longitude)
        if (addressList != null) {
            val completeAddress = locationProvider.getAddress(addressList)
            val cityName = locationProvider.getCityName(addressList)
            if (completeAddress == null || !StringUtils.isNotEmpty(cityName)) {
                singleSignUpScreenState.value = SingleSignUpScreenState.CITY_NOT_FOUND
            } else {
                mAddressWithPincodeModel.value = buildAddressWithPincodeModel(locationProvider, addressList)
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
            }
        } else {
            singleSignUpScreenState.value = SingleSignUpScreenState.CITY_NOT_FOUND
        }
        locationProvider.stopLocationUpdate()
    }

    /**
     * Uses the same error mapping as the other register calls. On success the returned id goes to
     * mDoctorId.
     */
    fun registerDoctorPersonalDetails(doctorPersonalDetails: DoctorPersonalDetails) {

        interactor.registerDoctorPersonalDetails(doctorPersonalDetails,
                object : ISingleSignUpInteractor.IRegisterDoctorPersonalCallback {
                    override fun onError(e: Throwable) {
                        if (e is ResponseException) {
                            val errorMsg = e.localMessage
                            if (errorMsg.isNotEmpty()) {
                                errorMessage.value = errorMsg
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

                    override fun onShowLoading() {
                        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
                    }

                    override fun onSuccess(doctorId: Int) {
                        singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                        mDoctorId.value = doctorId
                    }
                })
    }

    /**
     * Same handling again: a ResponseException with text goes to ERROR_MESSAGE, every other
     * failure goes to NO_INTERNET, and success goes to POPULATED plus mDoctorId.
     */
    fun registerDoctorPracticeDetails(doctorPracticeDetails: DoctorPracticeDetails) {

        interactor.registerDoctorPracticeDetails(doctorPracticeDetails,
                object : ISingleSignUpInteractor.IRegisterDoctorPracticeCallback {
                    override fun onError(e: Throwable) {
                        if (e is ResponseException) {
                            val errorMsg = e.localMessage
                            if (errorMsg.isNotEmpty()) {
                                errorMessage.value = errorMsg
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

                    override fun onShowLoading() {
                        singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
                    }

                    override fun onSuccess(doctorId: Int) {
                        singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                        mDoctorId.value = doctorId
                    }
                })
    }

    fun uploadAndUpdateMedicalDocuments(
            documentId: String,
            document: File
    ) {

    }

    /**
     * Uploads the file at the given uri with the PDF content type. The result goes to
     * mUploadedDocumentDetails.
     */
    fun uploadMedicalDocuments(uri: String, documentType: String) {
        fileUploadInteractor.uploadFile(uri, documentType, FileUploadContants.CONTENT_TYPE_PDF, object :
                IFileUploadInteractor.IFileUploadCallBack {
            override fun onError(e: Throwable) {
                // The state returns to POPULATED on failure so the loading indicator ends. The
                // failure itself is reported only through mError, not through the screen state.
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                if (e is ResponseException) {
                    mError.value = e.localMessage
                } else {
                    // Any throwable other than ResponseException is reported with the fixed
                    // connectivity text, whatever its real cause.
                    mError.value = StringConstants.CONNECTIVITY_ERROR
                }
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(documentDetails: DocumentDetails?) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                Debug.print("uploadDocImage onSuccess=$documentDetails")
                mUploadedDocumentDetails.value = documentDetails
            }

        })
    }

    /**
     * Same upload flow and same mError field as uploadMedicalDocuments. The result is published to
     * mUploadedPaymentDocumentDetails instead.
     */
    fun uploadPaymentDocs(uri: String, documentType: String) {
        fileUploadInteractor.uploadFile(uri, documentType, FileUploadContants.CONTENT_TYPE_PDF, object :
                IFileUploadInteractor.IFileUploadCallBack {
            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                if (e is ResponseException) {
                    mError.value = e.localMessage
                } else {
                    mError.value = StringConstants.CONNECTIVITY_ERROR
                }
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(documentDetails: DocumentDetails?) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                Debug.print("uploadDocImage onSuccess=$documentDetails")
                mUploadedPaymentDocumentDetails.value = documentDetails
            }

        })

    }

    /**
     * Deletes the document by id, passing false as the second argument to deleteFile. On failure
     * the state goes back to POPULATED and the message goes to mErrorDelete.
     */
    fun deleteMedicalDocuments(documentId: Int) {
        fileUploadInteractor.deleteFile(documentId, false, object : IFileUploadInteractor.IFileDeleteCallBack {
            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                if (e is ResponseException) {
                    mErrorDelete.value = e.localMessage
                } else {
                    mErrorDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(isDeleted: Boolean) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                deleteSuccess.value = isDeleted
            }

        })
    }

    /**
     * Uses the same deleteFile call and error field as deleteMedicalDocuments. Only the success
     * flag differs: deletePaymentDocSuccess.
     */
    fun deletePaymentDocuments(documentId: Int) {
        fileUploadInteractor.deleteFile(documentId, false, object : IFileUploadInteractor.IFileDeleteCallBack {
            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                if (e is ResponseException) {
                    mErrorDelete.value = e.localMessage
                } else {
                    mErrorDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(isDeleted: Boolean) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                deletePaymentDocSuccess.value = isDeleted
            }

        })
    }

    /**
     * Uses the same delete call again, but reports through its own error and success fields. This
     * lets the screen handle this delete separately from deleteMedicalDocuments.
     */
    fun deleteMedicalDocumentsWithLayoutRemove(documentId: Int) {
        fileUploadInteractor.deleteFile(documentId, false, object : IFileUploadInteractor.IFileDeleteCallBack {
            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                if (e is ResponseException) {
                    mErrorDocumentDelete.value = e.localMessage
                } else {
                    mErrorDocumentDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = SingleSignUpScreenState.SHOW_LOADING
            }

            override fun onSuccess(isDeleted: Boolean) {
                singleSignUpScreenState.value = SingleSignUpScreenState.POPULATED
                deleteSuccessForLayoutRemove.value = isDeleted
            }

        })
    }

}
