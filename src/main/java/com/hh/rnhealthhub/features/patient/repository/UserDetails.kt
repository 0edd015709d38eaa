/*
 * An unchangeable patient profile of sixteen strings, passed between screens as a Parcelable.
 * writeToParcel writes the values in declaration order, and the parcel constructor reads them back
 * by position in that same order. A property that is added, removed or reordered must change in
 * both lists.
 */
package com.hh.rnhealthhub.features.patient.repository

import android.os.Parcel
import android.os.Parcelable

/**
 * A patient's profile as the add-patient reply and the appointment screens give it, carried under
 * the "UserDetails" extra. Every value is text; fields travel in constructor order.
 */
class UserDetails(
    val name: String,
    val bloodGroup: String,
    val gender: String,
    val age: String,
    val height: String,
    val weight: String,
    val mobileNo: String,
    val note: String,
    val patientId: String,
    val profileImage: String,
    val pendingRequest: String,
    val consultationHistory: String,
    val upcomingConsult: String,
    val countyCode: String,
    val userId: String,
    val dateOfBirth: String
) : Parcelable {

    /**
     * Reads are by position: the fourth string becomes age, and so on. Every property is non-null,
     * so a parcel this class wrote has no nulls. A shorter or null-bearing parcel throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One writeString per value, in the same order as the constructor's parameters.
        for (value in arrayOf(
            name, bloodGroup, gender, age, height, weight, mobileNo, note, patientId, profileImage,
            pendingRequest, consultationHistory, upcomingConsult, countyCode, userId, dateOfBirth
        )) {
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(parcel)
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
