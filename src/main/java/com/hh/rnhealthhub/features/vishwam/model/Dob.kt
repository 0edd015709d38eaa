/*
 * Carries a parsed date-of-birth string with its integer confidence; value stays reassignable
 * after parsing.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Dob(
    @SerializedName("conf")
    val conf: Int,
    @SerializedName("value")
    var value: String
):Serializable
