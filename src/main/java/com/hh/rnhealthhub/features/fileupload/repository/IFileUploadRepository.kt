/*
 * Contract for file operations exposed as RxJava Observables: uploading a typed document, deleting
 * one by id and replacing the profile image, each emitting one result.
 */
package com.hh.rnhealthhub.features.fileupload.repository

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import io.reactivex.Observable

interface IFileUploadRepository {

    fun uploadFile(uri: String, docType: String, contentType: String): Observable<DocumentDetails>

    fun deleteFile(docId: Int, financeDocsDelete: Boolean): Observable<Boolean>

    fun uploadProfileImage(uri: String): Observable<DoctorPersonalDetails>
}
