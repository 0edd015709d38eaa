/*
 * Immutable record of one uploaded doctor document, filled by Gson from JSON whose keys match the
 * @SerializedName values and handed to upload callbacks on success.
 */
package com.hh.rnhealthhub.features.fileupload.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("doctor_id")
    val doctor_id: Int,
    @SerializedName("document_file_name")
    val document_file_name: String,
    @SerializedName("document_content_type")
    val document_content_type: String,
    @SerializedName("document_type")
    val document_type: String,
    @SerializedName("is_verified")
    val is_verified: Int,
    @SerializedName("doctor_document_id")
    val doctor_document_id: Int,
    @SerializedName("document_url")
    val document_url: String,
    @SerializedName("document_name")
    val document_name: String
) : Serializable
