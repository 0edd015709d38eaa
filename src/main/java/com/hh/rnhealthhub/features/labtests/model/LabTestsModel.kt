/*
 * Describes one lab-test package for display and selection: name, message, image URL, package id,
 * expiry date and a selected flag. It is carried as a Parcelable whose constructor mirrors
 * writeToParcel field by field.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class LabTestsModel() :Parcelable{
    var name = ""
    var msg = ""
    var labTestImageUrl = ""
    var packageId = ""
    var expiryDate=""
    var isSelected= false
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        msg = parcel.readString()!!
        labTestImageUrl = parcel.readString()!!
        // The Boolean travels as one byte, 1 for true and 0 for false. It sits between the image
        // URL and packageId in both read and write order.
        isSelected = parcel.readByte() != 0.toByte()
        packageId = parcel.readString()!!
        expiryDate = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(msg)
        parcel.writeString(labTestImageUrl)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(packageId)
        parcel.writeString(expiryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabTestsModel> {
        override fun createFromParcel(parcel: Parcel): LabTestsModel {
            return LabTestsModel(parcel)
        }

        override fun newArray(size: Int): Array<LabTestsModel?> {
            return arrayOfNulls(size)
        }
    }
}
