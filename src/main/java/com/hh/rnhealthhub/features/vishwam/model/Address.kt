/*
 * Gson-mapped, Serializable address split into named parts, plus a whole value string and an
 * integer conf.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("care_of") val care_of: String,
    @SerializedName("city") val city: String,
    @SerializedName("conf") val conf: Int,
    @SerializedName("district") val district: String,
    @SerializedName("house_number") val house_number: String,
    @SerializedName("landmark") val landmark: String,
    @SerializedName("line1") val line1: String,
    @SerializedName("line2") val line2: String,
    @SerializedName("locality") val locality: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("state") val state: String,
    @SerializedName("street") val street: String,
    @SerializedName("value") val value: String
): Serializable
