/*
 * Pairs an instruction text with an int image resource id and carries the pair through Android
 * Parcels, writing and reading the text first and the id second.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class EditPhotoInstructionModel() : Parcelable{
    var instructionText: String = ""
    /**
     * 0 is the default before an image resource id is assigned.
     */
    var imageResId: Int = 0

    constructor(parcel: Parcel) : this() {
        instructionText = parcel.readString()!!
        imageResId = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instructionText)
        parcel.writeInt(imageResId)
    }

    companion object CREATOR : Parcelable.Creator<EditPhotoInstructionModel> {
        override fun createFromParcel(parcel: Parcel): EditPhotoInstructionModel {
            return EditPhotoInstructionModel(parcel)
        }

        override fun newArray(size: Int): Array<EditPhotoInstructionModel?> {
            return arrayOfNulls(size)
        }
    }
}
