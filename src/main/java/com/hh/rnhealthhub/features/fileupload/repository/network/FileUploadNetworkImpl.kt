/*
 * Performs the HTTP calls behind document upload, document deletion and profile image updates,
 * returning parsed results directly. Each public method fills a form map through
 * AuthDetails.addAuthDetails and adds its own fields. It then sends the map through a private
 * helper, either a plain JSON post or a multipart post that also carries a file. The JSON reply
 * becomes a boolean, a DocumentDetails or a DoctorPersonalDetails.
 */
package com.hh.rnhealthhub.features.fileupload.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.repository.EditProfileUtil
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.fileupload.repository.parser.FileUploadParser
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.FileBody
import org.json.JSONException
import org.json.JSONObject

class FileUploadNetworkImpl @Inject constructor() : IFileUploadNetwork {

    /**
     * Wraps the form map in an HttpPostEntity and returns the JSONObject from
     * RxJsonHttpPost.makeApiCall, so the call finishes before this method returns.
     */
    private fun postForJson(url: String, entityData: HashMap<String, String>): JSONObject {
        val postData = HttpPostEntity(url, entityData)
        val post = RxJsonHttpPost(postData)

        return post.makeApiCall()
    }

    /**
     * Same as postForJson, but sends the multipart body through uploadDocApiCall alongside the
     * form map.
     */
    private fun postMultipartForJson(url: String, entityData: HashMap<String, String>, multipart: MultipartEntity): JSONObject {
        val postData = HttpPostEntity(url, entityData)
        val post = RxJsonHttpPost(postData)

        return post.uploadDocApiCall(multipart)
    }

    override fun deleteFile(docId: Int, financeDocsDelete: Boolean): Boolean {
        val url = URLManager.DOCTOR_DOC_DELETE_URL
        val entityData = HashMap<String, String>()
        AuthDetails.addAuthDetails(entityData)
        entityData["document_id"] = docId.toString()
        // finance_docs_delete is sent only when true, so its value on the wire is always "true".
        // When false, the field is left out entirely.
        when (financeDocsDelete) {
            true -> entityData["finance_docs_delete"] = financeDocsDelete.toString()
            false -> {}
        }
        val responseJson = postForJson(url, entityData)
        // Success needs a "status" key equal to "success". A missing key or any other value, such
        // as "error", yields false.
        val isSuccess = when {
            responseJson.has("status") -> responseJson.optString("status") == "success"
            else -> false
        }
        return isSuccess
    }

    override fun uploadFile(uri: String, docType: String, contentType: String): DocumentDetails? {
        val url = URLManager.DOCTOR_DOC_UPLOAD_URL
        val entityData = HashMap<String, String>()
        AuthDetails.addAuthDetails(entityData)
        entityData["document_type"] = docType
        // The uri is used as a local file path. Both uploads put the file under the same multipart
        // part name.
        val file = File(uri)
        val multiPart = MultipartEntity()
        multiPart.addPart("document_doctor_profile_upload_skip_decrypt_now", FileBody(file, contentType))

        // The parser result is nullable, and the repository turns a null into an error.
        return FileUploadParser.parseDocumentDetail(postMultipartForJson(url, entityData, multiPart))
    }

    @Throws(JSONException::class)
    override fun uploadProfileImage(uri: String): DoctorPersonalDetails {
        val url = URLManager.UPDATE_PROFILE_IMAGE
        val entityData = HashMap<String, String>()
        AuthDetails.addAuthDetails(entityData)
        val file = File(uri)
        val multiPart = MultipartEntity()
        multiPart.addPart("document_doctor_profile_upload_skip_decrypt_now", FileBody(file, FileUploadContants.CONTENT_TYPE_IMAGE))

        return EditProfileUtil.parsePersonalDetails(postMultipartForJson(url, entityData, multiPart))
    }
}
