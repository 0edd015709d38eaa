/*
 * Pairs the parsed father's value with its integer confidence, both read-only after Gson parsing.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Father(
    @SerializedName("conf")
    val conf: Int,
    @SerializedName("value")
    val value: String
):Serializable
