/*
 * Holds one patient's profile fields and a nested relation category, and moves them through a
 * Parcel. writeToParcel and the parcel constructor walk the same sequence: the strings with the
 * two Int fields interleaved, then the nested RelationCategoryModel, which is written with the
 * same flags and read back with its class loader.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class PatientDetailModel() : Parcelable {
    var name: String = ""
    var jio_id: String = ""
    var country_code: String = ""
    var email_id: String = ""
    var mobile_no: String = ""
    var dob: String = ""
    var profile_image: String = ""
    var relationCategory: RelationCategoryModel = RelationCategoryModel()
    var user_id: Int = 0
    var gender: Int = 0

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        jio_id = parcel.readString()!!
        country_code = parcel.readString()!!
        // gender is read between country_code and email_id, and user_id between email_id and
        // mobile_no. This matches write order, not declaration order, and an Int read in a
        // string's slot would misalign every later field.
        gender = parcel.readInt()!!
        email_id = parcel.readString()!!
        user_id = parcel.readInt()!!
        mobile_no = parcel.readString()!!
        dob = parcel.readString()!!
        profile_image = parcel.readString()!!
        relationCategory = parcel.readParcelable(RelationCategoryModel::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(jio_id)
        parcel.writeString(country_code)
        parcel.writeInt(gender)
        parcel.writeString(email_id)
        parcel.writeInt(user_id)
        parcel.writeString(mobile_no)
        parcel.writeString(dob)
        parcel.writeString(profile_image)
        parcel.writeParcelable(relationCategory, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientDetailModel> {
        override fun createFromParcel(parcel: Parcel): PatientDetailModel {
            return PatientDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<PatientDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
