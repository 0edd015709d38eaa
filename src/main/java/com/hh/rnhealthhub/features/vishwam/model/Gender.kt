/*
 * Pairs a parsed gender string with its confidence; only value can be reassigned later.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gender(
    @SerializedName("conf")
    val conf: Int,
    @SerializedName("value")
    var value: String
):Serializable
