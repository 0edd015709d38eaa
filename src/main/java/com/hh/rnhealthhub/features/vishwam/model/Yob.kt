/*
 * Same shape as Pin: an integer conf and read-only value string, both Gson-mapped.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Yob(
    @SerializedName("conf")
    val conf : Int,
    @SerializedName("value")
    val value : String)
    : Serializable
