/*
 * Holds one selectable language (a title, an id and a selected flag) and flattens it to a Parcel.
 * The constructor reads the values back in the same order writeToParcel writes them.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class LanguageModel() : Parcelable {
    var title: String = ""
    var selected: Boolean = false
    var id: Int = 0

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()!!
        selected = parcel.readByte() != 0.toByte()
        id = parcel.readInt()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag is sent as a byte. True writes 1, and the reader maps any non-zero byte back to
        // true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeInt(id)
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
