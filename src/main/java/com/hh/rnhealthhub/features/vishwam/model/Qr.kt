/*
 * Gson-mapped wrapper around one value string, with no conf field, unlike Name, Pin and Yob.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Qr(
    @SerializedName("value")
    val value : String)
    : Serializable
