/*
 * Represents a specialization built on BaseSearchClass so it can serve as a search item and as a
 * Parcelable. It is created either from an id and a name or restored from a parcel.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

/**
 * Id and name are held in BaseSearchClass. Only these two values go into the parcel.
 */
class SpecializationModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {

    /**
     * Sets the inherited id and name directly, which lets callers build an entry without going
     * through a parcel.
     */
    constructor(id: Int, specializationName: String) : this() {
        this.id = id
        name = specializationName
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the name, so any text rendering of the object shows the specialization name
     * without its id.
     */
    override fun toString(): String {
        return name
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
