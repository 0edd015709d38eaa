/*
 * Pairs a Gson-mapped value string with its integer conf; only value is reassignable.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Name(
    @SerializedName("conf")
    val conf : Int,
    @SerializedName("value")
    var value : String)
    : Serializable
