/*
 * Holds a profile-creation result, with error code and message, a type and id, and the created
 * patient profile, and can travel through a Parcel. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, with the nested PatientDetailModel last.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class CreateProfileResponseModel() : Parcelable {
    var errorCode=""
    var errorMsg=""
    var type=""
    var id= ""
    var patientProfile = PatientDetailModel()
    constructor(parcel: Parcel) : this() {
        errorCode = parcel.readString()!!
        errorMsg = parcel.readString()!!
        // Read order is errorCode, errorMsg, id, then type, which differs from declaration order.
        // Changing only one side would swap id and type.
        id = parcel.readString()!!
        type = parcel.readString()!!

        patientProfile = parcel.readParcelable(PatientDetailModel::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(errorMsg)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(patientProfile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateProfileResponseModel> {
        override fun createFromParcel(parcel: Parcel): CreateProfileResponseModel {
            return CreateProfileResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateProfileResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
