/*
 * Gson-mapped fields conf, ismasked and value. ismasked is kept as text, and the class is
 * Serializable.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Aadhaar(
    @SerializedName("conf") val conf: Int,
    @SerializedName("ismasked") val ismasked: String,
    @SerializedName("value") val value: String
): Serializable
