/*
 * Gson maps the JSON keys conf and value; both properties are read-only.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pin(
    @SerializedName("conf")
    val conf : Int,
    @SerializedName("value")
    val value : String)
    : Serializable
