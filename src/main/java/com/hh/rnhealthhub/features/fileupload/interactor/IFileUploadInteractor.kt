/*
 * Declares the three file operations and a callback interface for each. Every callback has the
 * same three hooks: a loading signal, one success result and one error result.
 */
package com.hh.rnhealthhub.features.fileupload.interactor

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails

interface IFileUploadInteractor {
    fun uploadFile(
        uri: String,
        docType: String,
        contentType: String,
        callBack: IFileUploadCallBack
    )

    fun deleteFile(
        docId: Int,
        financeDocsDelete: Boolean,
        callBack: IFileDeleteCallBack
    )

    fun uploadProfileImage(uri: String, callBack: IUploadProfileImageCallBack)

    interface IFileDeleteCallBack {
        // isDeleted carries the repository's boolean result, so a successful call can still report
        // false.
        fun onSuccess(isDeleted: Boolean)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IFileUploadCallBack {
        /**
         * documentDetails is nullable, so a successful upload may report no document details.
         */
        fun onSuccess(documentDetails: DocumentDetails?)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IUploadProfileImageCallBack {
        fun onSuccess(doctorPersonalDetails: DoctorPersonalDetails)
        fun onError(e: Throwable)
        fun onShowLoading()
    }
}
