/*
 * Runs a three-step identity capture flow (front document, back document, face) and publishes
 * capture configuration, progress, errors and wizard steps through LiveData for the screen to
 * observe. At each step the eKYC interactor first verifies the captured image. The same image is
 * then uploaded through the file upload interactor, the verified details and upload details are
 * stored in mResult, and mWizardState moves to the next step. One creation timestamp ties every
 * verify call, the capture header and the transaction id to the same session. The front image path
 * must be set before the face match call, and the wizard state must be set before document capture
 * parameters are built.
 */
package com.hh.rnhealthhub.features.vishwam.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor
import com.hh.rnhealthhub.features.vishwam.model.AadhaarDetails
import com.hh.rnhealthhub.features.vishwam.model.FaceMatchScore
import com.hh.rnhealthhub.features.vishwam.model.Response
import com.hh.rnhealthhub.features.vishwam.ui.EkycConstants
import com.hh.rnhealthhub.features.vishwam.ui.EkycScreenState
import com.hh.rnhealthhub.features.vishwam.ui.EkycWizardState

import org.json.JSONException
import org.json.JSONObject

class EkycViewModel(
    val interactor: IEkycInteractor,
    val fileUploadInteractor: IFileUploadInteractor
) : ViewModel() {

    /**
     * Loading indicator state, set to SHOW_LOADING when a verify or upload starts and to
     * HIDE_LOADING when an upload succeeds or fails.
     */
    var mScreenState = MutableLiveData<EkycScreenState>()

    /**
     * Current wizard step. buildDocCaptureParams reads it, and each successful upload advances it:
     * front to back, back to selfie, face to FINISHED.
     */
    var mWizardState = MutableLiveData<EkycWizardState>()

    var mDocCaptureParams = MutableLiveData<JSONObject>()

    var mFaceCaptureConfig = MutableLiveData<JSONObject>()

    /**
     * Upload failure message: the server's localMessage for a ResponseException, otherwise the
     * generic connectivity error.
     */
    var mError = MutableLiveData<String>()

    /**
     * Collects the session outcome: each upload success fills one of its image fields, and
     * setTransactionID fills the transaction id.
     */
    var mResult = Response()

    /**
     * Passed as the second image to the face match call, so it must be non-null by the time
     * callFaceMatchApi runs.
     */
    var mFrontImagePath: String? = null

    // Used as both the reference id and the transaction id of this eKYC session
    private val creationTime = System.currentTimeMillis()

    fun setFrontImagePath(uri: String) {
        mFrontImagePath = uri
    }

    /**
     * Builds the document capture options from the current wizard step. The front step asks for
     * the front side and the back step for the back side; any other step leaves out
     * docCapturePrompt and front_view but still writes the shared card options.
     */
    @Suppress("ComplexCondition")
    private fun buildDocCaptureParams(): JSONObject {
        return JSONObject().apply {
            try {
                if(mWizardState.value ==  EkycWizardState.SHOW_AADHAR_FRONT_STATE) {
                    put("docCapturePrompt", "Front side")
                    put("front_view", true)                    }
                else if(mWizardState.value ==  EkycWizardState.SHOW_AADHAR_BACK_STATE)
                {
                    put("docCapturePrompt", "Back side")
                    put("front_view", false)
                }
                put("shouldShowReviewScreen", true)
                put("document", "CARD")
                put("doc_type", EkycConstants.DOC_TYPE)
                put("shouldAllowPhoneTilt", false)
                put("allowedTiltRoll", EkycConstants.ALLOWED_TILT_ROLL)
                put("allowedTiltPitch", EkycConstants.ALLOWED_TILT_PITCH)
                put("shouldSetPadding", true)
                put("padding", EkycConstants.PADDING)
            } catch (e: JSONException) {
                Debug.printException(e)
            }
        }
    }

    /**
     * Builds the face capture options; headers carries the same creationTime reference id that the
     * verify calls receive.
     */
    private fun buildFaceCaptureParams(shouldUseBackCam:Boolean): JSONObject {
        return JSONObject().apply {
            try {
                put("shouldUseBackCamera", shouldUseBackCam)
                put("shouldShowReviewScreen",true)
                put("allowOnlyWhiteBackground", "no")
                put("allowEyesClosed","no")
                put("faceCaptureTitle", "Face Capture")
                put("env", EkycConstants.ENV)
                put("capture_type", EkycConstants.CAPTURE_TYPE)
                put("app_id", EkycConstants.APP_ID)
                put("allowDataLogging",true)
                put("store_id","")
                put("headers", buildHeaders())
            } catch (e: JSONException) {
                Debug.printException(e)
            }
        }
    }

    /**
     * referenceId is creationTime as a decimal string, so a creationTime of 42 gives "42";
     * setTransactionID writes the same string.
     */
    private fun buildHeaders():JSONObject {
        return JSONObject().apply {
            try {
                put("referenceId", creationTime.toString())
                put("journey", "")
            } catch (e: JSONException) {
                Debug.printException(e)
            }
        }
    }


    /**
     * Uploads the verified back image. On success it attaches the upload details to backAadhaar,
     * stores it in mResult and moves to the selfie step.
     */
    private fun uploadBackAadhaar(imagePath:String, backAadhaar: AadhaarDetails) {

        fileUploadInteractor.uploadFile(
            imagePath,
            FileUploadContants.DOCTYPE_AADHAR_BACK,
            FileUploadContants.CONTENT_TYPE_IMAGE,
            object : IFileUploadInteractor.IFileUploadCallBack {
                override fun onShowLoading() {
                    mScreenState.value = EkycScreenState.SHOW_LOADING
                }

                override fun onSuccess(documentDetails: DocumentDetails?) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    // A null documentDetails makes the !! throw here, before mResult or the wizard
                    // step change.
                    backAadhaar.documentDetails = documentDetails!!
                    mResult.backAadhaar = backAadhaar
                    mWizardState.value = EkycWizardState.SHOW_SELFIE_STATE
                }

                // On failure only the loading state and error change, so mWizardState stays on the
                // current step.
                override fun onError(e: Throwable) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    if (e is ResponseException) {
                        mError.value = e.localMessage
                    } else {
                        mError.value = StringConstants.CONNECTIVITY_ERROR
                    }
                }

            }
        )

    }

    /**
     * Same upload flow as the back image, but it stores frontAadhaar and moves to the back
     * document step.
     */
    private fun uploadFrontAadhaar(imagePath:String, frontAadhaar: AadhaarDetails) {

        fileUploadInteractor.uploadFile(
            imagePath,
            FileUploadContants.DOCTYPE_AADHAR_FRONT,
            FileUploadContants.CONTENT_TYPE_IMAGE,
            object : IFileUploadInteractor.IFileUploadCallBack {
                override fun onShowLoading() {
                    mScreenState.value = EkycScreenState.SHOW_LOADING
                }

                override fun onSuccess(documentDetails: DocumentDetails?) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    frontAadhaar.documentDetails = documentDetails!!
                    mResult.frontAadhaar = frontAadhaar
                    mWizardState.value = EkycWizardState.SHOW_AADHAR_BACK_STATE
                }

                override fun onError(e: Throwable) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    if (e is ResponseException) {
                        mError.value = e.localMessage
                    } else {
                        mError.value = StringConstants.CONNECTIVITY_ERROR
                    }
                }

            }
        )

    }

    /**
     * Same upload flow for the face image; storing faceMatchScore and setting FINISHED ends the
     * wizard.
     */
    private fun uploadFaceMatchImage(imagePath:String, faceMatchScore: FaceMatchScore) {

        fileUploadInteractor.uploadFile(
            imagePath,
            FileUploadContants.DOCTYPE_PHOTO_ID,
            FileUploadContants.CONTENT_TYPE_IMAGE,
            object : IFileUploadInteractor.IFileUploadCallBack {
                override fun onShowLoading() {
                    mScreenState.value = EkycScreenState.SHOW_LOADING
                }

                override fun onSuccess(documentDetails: DocumentDetails?) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    faceMatchScore.documentDetails = documentDetails!!
                    mResult.faceMatchScore = faceMatchScore
                    mWizardState.value = EkycWizardState.FINISHED
                }

                override fun onError(e: Throwable) {
                    mScreenState.value = EkycScreenState.HIDE_LOADING
                    if (e is ResponseException) {
                        mError.value = e.localMessage
                    } else {
                        mError.value = StringConstants.CONNECTIVITY_ERROR
                    }
                }

            }
        )

    }

    /**
     * Compares docImagePath with mFrontImagePath under the session's creationTime, then uploads
     * docImagePath with the returned score. mFrontImagePath must be set first or the !! throws.
     */
    fun callFaceMatchApi(docImagePath:String) {
        interactor.callFaceMatchApi(docImagePath,mFrontImagePath!!,creationTime, object : IEkycInteractor.IVerifyFaceCallback {
            override fun onShowLoading() {
                mScreenState.value = EkycScreenState.SHOW_LOADING
            }

            override fun onSuccess(faceMatchScore: FaceMatchScore) {
               uploadFaceMatchImage(docImagePath,faceMatchScore)
            }
        })

    }

    /**
     * Uses the same creationTime string sent as referenceId, so the two identifiers match.
     */
    fun setTransactionID() {
        mResult.transactionId = creationTime.toString()
    }

    fun getConfigForFaceCapture(shouldUseBackCam: Boolean) {
        mFaceCaptureConfig.value = buildFaceCaptureParams(shouldUseBackCam)
    }

    fun getDocCaptureParams() {
        mDocCaptureParams.value = buildDocCaptureParams()
    }

    /**
     * Verifies the back image under the session's creationTime; uploadBackAadhaar then uploads the
     * same imagePath.
     */
    fun verifyBackDoc(imagePath:String) {
        interactor.verifyBackDoc(imagePath, creationTime, object : IEkycInteractor.IVerifyAadhaarCallback {
            override fun onShowLoading() {
                mScreenState.value = EkycScreenState.SHOW_LOADING
            }

            override fun onSuccess(aadhaarDetails: AadhaarDetails) {
                uploadBackAadhaar(imagePath,aadhaarDetails)
            }
        })
    }

    fun verifyFrontDoc(imagePath:String) {
        interactor.verifyFrontDoc(imagePath, creationTime, object : IEkycInteractor.IVerifyAadhaarCallback {
            override fun onShowLoading() {
                mScreenState.value = EkycScreenState.SHOW_LOADING
            }

            override fun onSuccess(aadhaarDetails: AadhaarDetails) {
                uploadFrontAadhaar(imagePath, aadhaarDetails)
            }
        })
    }

}
