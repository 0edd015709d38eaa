/*
 * Gson-mapped result that IVerifyAadhaarCallback.onSuccess delivers.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import java.io.Serializable

/**
 * checksum, details and type are fixed once parsed. documentDetails, headers, jsonData and
 * requestId are var, so they can be reassigned after parsing.
 */
data class AadhaarDetails(
    @SerializedName("checksum") val checksum: String,
    @SerializedName("details") val details: Details,
    @SerializedName("type") val type: String,
    @SerializedName("documentDetails") var documentDetails : DocumentDetails,
    @SerializedName("headers") var headers: String,
    @SerializedName("jsonData") var jsonData: String,
    @SerializedName("requestId") var requestId: String
): Serializable
