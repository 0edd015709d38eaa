/*
 * Models a face-match result decoded by Gson, where the confidence, match and score values come
 * from fixed and hyphenated JSON keys.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import java.io.Serializable

/**
 * The checksum, headers, jsonData, requestId and documentDetails fields are var so they can be set
 * after parsing, and serializing throws NotSerializableException unless DocumentDetails is
 * Serializable.
 */
data class FaceMatchScore(
    @SerializedName("checksum")
    var checksum: String,
    @SerializedName("conf")
    val conf: Int,
    @SerializedName("match")
    val match: String,
    @SerializedName("match-score")
    val match_score: Int,
    @SerializedName("to-be-reviewed")
    val to_be_reviewed: String,
    @SerializedName("documentDetails")
    var documentDetails: DocumentDetails,
    @SerializedName("headers")
    var headers: String,
    @SerializedName("jsonData")
    var jsonData: String,
    @SerializedName("requestId")
    var requestId: String
):Serializable
