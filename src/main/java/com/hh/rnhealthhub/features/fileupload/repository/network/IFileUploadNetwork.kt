/*
 * Synchronous network contract behind the repository. Each call returns its parsed result
 * directly, uploadFile may return null, and uploadProfileImage is declared to throw JSONException.
 */
package com.hh.rnhealthhub.features.fileupload.repository.network

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import org.json.JSONException

interface IFileUploadNetwork {

    fun uploadFile(uri: String, docType: String, contentType: String): DocumentDetails?

    fun deleteFile(docId: Int, financeDocsDelete: Boolean): Boolean

    @Throws(JSONException::class)
    fun uploadProfileImage(uri: String): DoctorPersonalDetails
}
