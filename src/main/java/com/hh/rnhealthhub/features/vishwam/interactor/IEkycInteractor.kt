/*
 * Contract for three eKYC checks: verifying the front and the back of an Aadhaar document, and
 * matching a face against a document image. Each check reports through its own callback.
 */
package com.hh.rnhealthhub.features.vishwam.interactor

import com.hh.rnhealthhub.features.vishwam.model.AadhaarDetails
import com.hh.rnhealthhub.features.vishwam.model.FaceMatchScore

interface IEkycInteractor {
    fun verifyFrontDoc(uri: String, transactionId: Long,callback: IVerifyAadhaarCallback)
    fun verifyBackDoc(uri: String, transactionId: Long,callback: IVerifyAadhaarCallback)
    fun callFaceMatchApi(docImagePath: String, poi: String, transactionId: Long, callback :IVerifyFaceCallback)

    /**
     * Shared by the front and back checks, which both deliver parsed AadhaarDetails.
     */
    interface IVerifyAadhaarCallback {
        fun onSuccess(aadhaarDetails: AadhaarDetails)
        fun onShowLoading()
    }

    interface IVerifyFaceCallback {
        fun onSuccess(faceMatchScore: FaceMatchScore)
        fun onShowLoading()
    }

}
