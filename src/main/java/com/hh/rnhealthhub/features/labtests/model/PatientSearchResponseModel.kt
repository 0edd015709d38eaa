/*
 * Holds the outcome of a patient search: an error code and message, a profile flag, and a list of
 * family members. It is Parcelable, so writeToParcel flattens it and CREATOR rebuilds it through
 * the parcel constructor. Both sides must keep the same field order.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class PatientSearchResponseModel():Parcelable {
    var errorCode = ""
    var errorMsg = ""
    var isProfileCreated = false
    var familyMemberList = ArrayList<PatientDetailModel>()

    /**
     * Reads fields in the same order writeToParcel writes them: string, string, byte, typed list.
     * Reordering either side would shift every later read. The !! makes a null from a foreign
     * parcel throw here, rather than leaving a null in a non-null field.
     */
    constructor(parcel: Parcel) : this() {
        errorCode = parcel.readString()!!
        errorMsg = parcel.readString()!!
        // The boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isProfileCreated = parcel.readByte() != 0.toByte()
        familyMemberList = parcel.createTypedArrayList(PatientDetailModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(errorMsg)
        parcel.writeByte(if (isProfileCreated) 1 else 0)
        parcel.writeTypedList(familyMemberList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientSearchResponseModel> {
        override fun createFromParcel(parcel: Parcel): PatientSearchResponseModel {
            return PatientSearchResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<PatientSearchResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
