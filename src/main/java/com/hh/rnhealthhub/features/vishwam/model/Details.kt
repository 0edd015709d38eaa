/*
 * Holds one parsed identity record as nested field objects, mapped from JSON keys by Gson through
 * each @SerializedName and written as a unit by Java serialization.
 */
package com.hh.rnhealthhub.features.vishwam.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields without calling this constructor, so a key missing from the JSON leaves its
 * non-null property null at runtime, and every nested type must be Serializable.
 */
data class Details(
    @SerializedName("aadhaar")
    val aadhaar: Aadhaar,
    @SerializedName("address")
    val address: Address,
    @SerializedName("dob")
    val dob: Dob,
    @SerializedName("father")
    val father: Father,
    @SerializedName("husband")
    val husband: Husband,
    @SerializedName("gender")
    val gender: Gender,
    @SerializedName("mother")
    val mother: Mother,
    @SerializedName("name")
    val name: Name,
    @SerializedName("qr")
    val qr: Qr,
    @SerializedName("pin")
    val pin: Pin,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("yob")
    val yob: Yob
) : Serializable
