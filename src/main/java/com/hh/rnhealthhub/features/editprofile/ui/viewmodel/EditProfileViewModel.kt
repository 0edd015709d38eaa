/*
 * Runs the edit-profile screen by passing each request to the profile interactor or the
 * file-upload interactor, then turning callbacks into values on LiveData fields that the screen
 * observes. Most requests share one flow: onShowLoading sets singleSignUpScreenState to
 * SHOW_LOADING, and success sets it to POPULATED before the result field is written. Profile calls
 * turn failures into screen states, with errorMessage holding server text. File calls return to
 * POPULATED on failure and put the text in a separate error field. Location lookups run
 * synchronously inside the calling method, using a fresh LocationProvider each time.
 */
package com.hh.rnhealthhub.features.editprofile.ui.viewmodel

import android.content.Context
import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.editprofile.model.AddressModel
import com.hh.rnhealthhub.features.editprofile.model.AddressWithPincodeModel
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.ui.EditProfileScreenState
import com.hh.rnhealthhub.features.editprofile.ui.exception.EditProfileException
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IDoctorDetailsCallback
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IMasterDataCallback
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IRegisterDoctorMedicalCallback
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IUpdateContactDetailsCallback
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IUpdatePaymentDetailsCallback
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor.IUpdatePersonalDetailsCallback
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor.IFileDeleteCallBack
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor.IUploadProfileImageCallBack
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.locationmanager.LocationProvider
import com.hh.rnhealthhub.utils.StringUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Both interactors are supplied from outside, and interactor is a var, so it can be swapped after
 * construction; later calls then go to the new instance.
 */
class EditProfileViewModel(
    var interactor: IEditProfileInteractor,
    val fileUploadInteractor: IFileUploadInteractor
) : ViewModel() {


    /**
     * Shared by every request, so overlapping requests overwrite each other's state; a POPULATED
     * from one call can replace the SHOW_LOADING of another still running.
     */
    var singleSignUpScreenState = MutableLiveData<EditProfileScreenState>()
    /**
     * Written only by registerDoctorMedicalDetails, with the doctor id that the interactor returns
     * on success.
     */
    val mDoctorId = MutableLiveData<Int>()
    /**
     * Filled only by getCityFromLatLong, and only when both an address and a non-empty city were
     * resolved; otherwise it keeps its previous value.
     */
    var mCityAddressModel = MutableLiveData<AddressModel>()
    /**
     * Set only when a ResponseException carries a non-empty localMessage, always together with the
     * ERROR_MESSAGE state, so the screen should read it when it sees that state.
     */
    var errorMessage = MutableLiveData<String>()
    var mMasterData = MutableLiveData<MasterDataModel>()
    /**
     * Emptied and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Result of uploadMedicalDocuments; the callback's DocumentDetails is nullable, so observers
     * can receive null.
     */
    var mUploadedDocumentDetails: MutableLiveData<DocumentDetails> = MutableLiveData()
    /**
     * Shared by uploadMedicalDocuments, uploadPaymentDocs and uploadProfileImage, so a value here
     * does not by itself say which upload failed.
     */
    var mError: MutableLiveData<String> = MutableLiveData()
    /**
     * Written only by deleteMedicalDocumentsWithLayoutRemove, keeping its failures apart from the
     * plain medical delete.
     */
    var mErrorDocumentDelete: MutableLiveData<String> = MutableLiveData()
    /**
     * Shared by deleteMedicalDocuments and deletePaymentDocuments.
     */
    var mErrorDelete: MutableLiveData<String> = MutableLiveData()
    /**
     * The same delete call feeds either this field or deleteSuccessForLayoutRemove, depending on
     * which method started it, so the screen can react differently to the two cases.
     */
    var deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var deleteSuccessForLayoutRemove: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Filled by getDoctorDetails.
     */
    val doctorProfileDetailsModel = MutableLiveData<DoctorProfileDetailsModel>()
    /**
     * Filled by updatePersonalDetail with the model the server returns, not the one passed in.
     */
    val doctorPersonalDetailsModel = MutableLiveData<DoctorPersonalDetails>()
    /**
     * Filled by updatePaymentDetail with the returned model.
     */
    val paymentDetailsModel = MutableLiveData<PaymentDetailsModel>()


    /**
     * Filled by updateContactDetail with the returned practice details.
     */
    val doctorPracticeDetailsModel = MutableLiveData<DoctorPracticeDetails>()
    /**
     * Holds the personal details that the profile image upload returns, kept apart from
     * doctorPersonalDetailsModel so the screen can tell an image change from a personal-details
     * save.
     */
    val profileImageUploaded = MutableLiveData<DoctorPersonalDetails>()

    /**
     * Filled only by getCityOrPincodeFromLatLong, under the same address-and-city condition as
     * mCityAddressModel.
     */
    var mAddressWithPincodeModel = MutableLiveData<AddressWithPincodeModel>()
    /**
     * Result of uploadPaymentDocs; may be null, as with medical uploads.
     */
    var mUploadedPaymentDocumentDetails: MutableLiveData<DocumentDetails> = MutableLiveData()
    /**
     * Set by deletePaymentDocuments on success.
     */
    var deletePaymentDocSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each part is read from the same address list by the given LocationProvider; callers pass a
     * list only after checking that it is non-null and that a city was found.
     */
    private fun buildAddressModel(
        locationProvider: LocationProvider,
        addressList: List<Address>?
    ): AddressModel {
        val city = locationProvider.getCityName(addressList)
        val state = locationProvider.getStateName(addressList)
        val addressLine1 = locationProvider.getSubLocality(addressList)
        return AddressModel(city, state, addressLine1)
    }

    /**
     * Same as buildAddressModel, plus the postal code read from the same list.
     */
    private fun buildAddressWithPincodeModel(
        locationProvider: LocationProvider,
        addressList: List<Address>?
    ): AddressWithPincodeModel {
        val city = locationProvider.getCityName(addressList)
        val state = locationProvider.getStateName(addressList)
        val addressLine1 = locationProvider.getSubLocality(addressList)
        val pincode = locationProvider.getPostalCode(addressList)
        return AddressWithPincodeModel(city, state, addressLine1, pincode)
    }

    /**
     * Passes false where deletePaymentDocuments passes its financeDocsDelete flag. Success and
     * failure both return the screen to POPULATED, so the loader is dismissed either way.
     */
    fun deleteMedicalDocuments(documentId: Int) {
        fileUploadInteractor.deleteFile(documentId, false, object : IFileDeleteCallBack {
            override fun onSuccess(isSuccess: Boolean) {
                // State is set before the result, so an observer reacting to POPULATED still sees
                // the previous deleteSuccess value.
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                deleteSuccess.value = isSuccess
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                // A ResponseException shows its own localMessage; any other throwable shows the
                // fixed connectivity text.
                if (e is ResponseException) {
                    mErrorDelete.value = e.localMessage
                } else {
                    mErrorDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    /**
     * Same request as deleteMedicalDocuments, but the outcome goes to deleteSuccessForLayoutRemove
     * and mErrorDocumentDelete.
     */
    fun deleteMedicalDocumentsWithLayoutRemove(documentId: Int) {
        fileUploadInteractor.deleteFile(documentId, false, object : IFileDeleteCallBack {
            override fun onSuccess(isSuccess: Boolean) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                deleteSuccessForLayoutRemove.value = isSuccess
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                if (e is ResponseException) {
                    mErrorDocumentDelete.value = e.localMessage
                } else {
                    mErrorDocumentDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    /**
     * The caller chooses the second deleteFile argument here; success goes to
     * deletePaymentDocSuccess, while failures share mErrorDelete with deleteMedicalDocuments.
     */
    fun deletePaymentDocuments(documentId: Int, financeDocsDelete: Boolean) {
        fileUploadInteractor.deleteFile(documentId, financeDocsDelete, object : IFileDeleteCallBack {
            override fun onSuccess(isSuccess: Boolean) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                deletePaymentDocSuccess.value = isSuccess
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                if (e is ResponseException) {
                    mErrorDelete.value = e.localMessage
                } else {
                    mErrorDelete.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    /**
     * Sets SHOW_LOADING, then looks up addresses for the coordinates on the calling thread, so the
     * final state is set before this method returns.
     */
    fun getCityFromLatLong(
        context: Context,
        latitude: Double,
        longitude: Double
    ) {
        val locationProvider = LocationProvider()
        singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
        val addressList = locationProvider.getAddressList(
            context,
            latitude,
            longitude
        )
        // The if-expression runs before the assignment, so mCityAddressModel is written before
        // POPULATED reaches observers. A null list gives CITY_NOT_FOUND; a list whose city is
        // empty, for example a result with only a country, also gives CITY_NOT_FOUND and leaves
        // the model unchanged.
        singleSignUpScreenState.value = if (addressList != null) {
            val address = locationProvider.getAddress(addressList)
            val city = locationProvider.getCityName(addressList)
            if (address != null && StringUtils.isNotEmpty(city)) {
                val adModel = buildAddressModel(locationProvider, addressList)
                mCityAddressModel.value = adModel
                EditProfileScreenState.POPULATED

            } else {
                EditProfileScreenState.CITY_NOT_FOUND
            }

        } else {
            EditProfileScreenState.CITY_NOT_FOUND
        }
        // Runs after the state is set on every outcome, so location updates are stopped whether or
        // not a city was found.
        locationProvider.stopLocationUpdate()
    }

    /**
     * Same flow as getCityFromLatLong, but it publishes the model with the postal code to
     * mAddressWithPincodeModel.
     */
    fun getCityOrPincodeFromLatLong(
        context: Context,
        latitude: Double,
        longitude: Double
    ) {
        val locationProvider = LocationProvider()
        singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
        val addressList = locationProvider.getAddressList(
            context,
            latitude,
            longitude
        )
        // Same ordering as the city-only lookup: the pincode model is published before POPULATED
        // is assigned.
        singleSignUpScreenState.value = if (addressList != null) {
            val address = locationProvider.getAddress(addressList)
            val city = locationProvider.getCityName(addressList)
            if (address != null && StringUtils.isNotEmpty(city)) {
                val adModel = buildAddressWithPincodeModel(locationProvider, addressList)
                mAddressWithPincodeModel.value = adModel
                EditProfileScreenState.POPULATED

            } else {
                EditProfileScreenState.CITY_NOT_FOUND
            }

        } else {
            EditProfileScreenState.CITY_NOT_FOUND
        }
        locationProvider.stopLocationUpdate()
    }

    /**
     * Unlike the other profile calls, every failure here becomes NO_INTERNET and errorMessage is
     * never set.
     */
    fun getDoctorDetails() {
        interactor.getDoctorDetails(object : IDoctorDetailsCallback {
            override fun onSuccess(model: DoctorProfileDetailsModel) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                doctorProfileDetailsModel.value=model
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.NO_INTERNET
            }
        })
    }

    /**
     * On success the master data is published after POPULATED, so any lists the screen fills from
     * it arrive just after the state change.
     */
    fun getMasterData() {
        interactor.getMasterData(object : IMasterDataCallback {
            override fun onSuccess(masterDataModel: MasterDataModel) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                mMasterData.value = masterDataModel
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                // Only a ResponseException with text gives ERROR_MESSAGE. For example,
                // localMessage "Invalid data" sets errorMessage and then ERROR_MESSAGE, while an
                // empty localMessage gives NO_INTERNET. EditProfileException and every other
                // throwable also give NO_INTERNET.
                singleSignUpScreenState.value = if (e is ResponseException) {
                    val message = e.localMessage
                    if (message.isNotEmpty()) {
                        errorMessage.value = message
                        EditProfileScreenState.ERROR_MESSAGE
                    } else {
                        EditProfileScreenState.NO_INTERNET
                    }
                } else if (e is EditProfileException) {
                    EditProfileScreenState.NO_INTERNET
                } else {
                    EditProfileScreenState.NO_INTERNET
                }
            }
        })
    }

    /**
     * Clear all the disposables in this onDestroy
     */
    fun onDestroy() {
        // After dispose the composite stays disposed, and anything added to it later is disposed
        // at once, so call this only when the view model is finished.
        disposables.clear()
        disposables.dispose()
    }

    /**
     * On success the new doctor id is published to mDoctorId after the state becomes POPULATED.
     */
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel) {
        interactor.registerDoctorMedicalDetails(medicalDetailsModel,object :
            IRegisterDoctorMedicalCallback {
            override fun onSuccess(doctorId: Int) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                mDoctorId.value  = doctorId
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                // Same mapping as getMasterData: errorMessage is filled only for a
                // ResponseException with a non-empty message, and everything else shows
                // NO_INTERNET.
                singleSignUpScreenState.value = if (e is ResponseException) {
                    val message = e.localMessage
                    if (message.isNotEmpty()) {
                        errorMessage.value = message
                        EditProfileScreenState.ERROR_MESSAGE
                    } else {
                        EditProfileScreenState.NO_INTERNET
                    }
                } else if (e is EditProfileException) {
                    EditProfileScreenState.NO_INTERNET
                } else {
                    EditProfileScreenState.NO_INTERNET
                }
            }
        })

    }

    /**
     * Publishes the practice details that the interactor returns; failures use the same
     * ResponseException-to-state mapping as the other profile updates.
     */
    fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails) {
        interactor.updateContactDetail(doctorPracticeDetails,object: IUpdateContactDetailsCallback{
            override fun onSuccess(model: DoctorPracticeDetails) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                doctorPracticeDetailsModel.value = model
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                // errorMessage is assigned inside the expression, before the ERROR_MESSAGE state
                // is assigned, so it is ready when that state is observed.
                singleSignUpScreenState.value = if (e is ResponseException) {
                    val message = e.localMessage
                    if (message.isNotEmpty()) {
                        errorMessage.value = message
                        EditProfileScreenState.ERROR_MESSAGE
                    } else {
                        EditProfileScreenState.NO_INTERNET
                    }
                } else if (e is EditProfileException) {
                    EditProfileScreenState.NO_INTERNET
                } else {
                    EditProfileScreenState.NO_INTERNET
                }
            }
        })
    }
    /**
     * Publishes the returned payment model to paymentDetailsModel; errors follow the shared
     * mapping to ERROR_MESSAGE or NO_INTERNET.
     */
    fun updatePaymentDetail(paymentDetails: PaymentDetailsModel) {
        interactor.updatePaymentDetail(paymentDetails,object: IUpdatePaymentDetailsCallback{
            override fun onSuccess(model: PaymentDetailsModel) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                paymentDetailsModel.value = model
            }


            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = if (e is ResponseException) {
                    val message = e.localMessage
                    if (message.isNotEmpty()) {
                        errorMessage.value = message
                        EditProfileScreenState.ERROR_MESSAGE
                    } else {
                        EditProfileScreenState.NO_INTERNET
                    }
                } else if (e is EditProfileException) {
                    EditProfileScreenState.NO_INTERNET
                } else {
                    EditProfileScreenState.NO_INTERNET
                }
            }
        })
    }

    /**
     * Publishes the returned personal details to doctorPersonalDetailsModel; errors follow the
     * same mapping as the other updates.
     */
    fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails) {
        interactor.updatePersonalDetail(doctorPersonalDetails,object: IUpdatePersonalDetailsCallback{
            override fun onSuccess(model: DoctorPersonalDetails) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                doctorPersonalDetailsModel.value = model
            }


            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = if (e is ResponseException) {
                    val message = e.localMessage
                    if (message.isNotEmpty()) {
                        errorMessage.value = message
                        EditProfileScreenState.ERROR_MESSAGE
                    } else {
                        EditProfileScreenState.NO_INTERNET
                    }
                } else if (e is EditProfileException) {
                    EditProfileScreenState.NO_INTERNET
                } else {
                    EditProfileScreenState.NO_INTERNET
                }
            }
        })
    }

    /**
     * Always sends the PDF content type, whatever documentType says. Failures leave the screen
     * POPULATED and report through mError instead of a screen state.
     */
    fun uploadMedicalDocuments(uri: String,documentType:String) {
        fileUploadInteractor.uploadFile(uri,documentType, FileUploadContants.CONTENT_TYPE_PDF, object :
            IFileUploadInteractor.IFileUploadCallBack {
            override fun onSuccess(documentDetails: DocumentDetails?) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                // Logs the returned details, which may be null, before they are published.
                Debug.print("uploadDocImage onSuccess=$documentDetails")
                mUploadedDocumentDetails.value = documentDetails
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                if (e is ResponseException) {
                    mError.value = e.localMessage
                } else {
                    mError.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    /**
     * Same upload as uploadMedicalDocuments, but success goes to mUploadedPaymentDocumentDetails;
     * failures still share mError.
     */
    fun uploadPaymentDocs(uri: String,documentType:String) {
        fileUploadInteractor.uploadFile(uri, documentType, FileUploadContants.CONTENT_TYPE_PDF, object :
            IFileUploadInteractor.IFileUploadCallBack {
            override fun onSuccess(documentDetails: DocumentDetails?) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                Debug.print("uploadDocImage onSuccess=$documentDetails")
                mUploadedPaymentDocumentDetails.value = documentDetails
            }

            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                if (e is ResponseException) {
                    mError.value = e.localMessage
                } else {
                    mError.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    /**
     * Uses the separate profile-image upload, which takes no document type or content type, and
     * returns doctor personal details instead of DocumentDetails.
     */
    fun uploadProfileImage(uri:String ){
        fileUploadInteractor.uploadProfileImage(uri, object:
            IUploadProfileImageCallBack{
            override fun onSuccess(doctorPersonalDetails: DoctorPersonalDetails) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                profileImageUploaded.value = doctorPersonalDetails
            }
            override fun onShowLoading() {
                singleSignUpScreenState.value = EditProfileScreenState.SHOW_LOADING
            }

            // Failures leave the screen POPULATED and put the message in mError, the same field
            // the document uploads use.
            override fun onError(e: Throwable) {
                singleSignUpScreenState.value = EditProfileScreenState.POPULATED
                if (e is ResponseException) {
                    mError.value = e.localMessage
                } else {
                    mError.value = StringConstants.CONNECTIVITY_ERROR
                }
            }
        })
    }

    fun uploadAndUpdateMedicalDocuments(documentId: String, document: File) {

    }
}
