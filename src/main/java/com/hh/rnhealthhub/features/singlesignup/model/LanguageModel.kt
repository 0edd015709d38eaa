/*
 * Represents one selectable language with its title, selection flag and id, and parcels them as a
 * string, a byte and an int; DoctorPersonalDetails and MasterDataModel both hold lists of it.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class LanguageModel() : Parcelable {
    var title: String = ""
    var selected: Boolean = false
    var id: Int = 0

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()!!
        // Any nonzero byte reads as selected; writeToParcel only ever writes 1 or 0.
        selected = parcel.readByte() != 0.toByte()
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
