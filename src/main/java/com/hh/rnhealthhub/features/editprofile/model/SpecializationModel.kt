/*
 * Wraps the id and name inherited from BaseSearchClass as a Parcelable. It writes the id and then
 * the name, reads them back in that order through CREATOR, and toString returns only the name.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class SpecializationModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {
    constructor(id: Int, specializationName: String) : this() {
        this.id = id
        this.name = specializationName
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // This throws if the parcel holds a null name, so a null name must never be written.
        name = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name.toString()
    }

    companion object CREATOR : Parcelable.Creator<SpecializationModel> {
        override fun createFromParcel(parcel: Parcel): SpecializationModel {
            return SpecializationModel(parcel)
        }

        override fun newArray(size: Int): Array<SpecializationModel?> {
            return arrayOfNulls(size)
        }
    }
}
