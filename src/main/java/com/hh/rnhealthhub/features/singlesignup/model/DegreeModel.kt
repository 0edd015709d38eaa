/*
 * Degree entry built on BaseSearchClass with the same id-then-name parcel layout. Its own
 * constructor and CREATOR make unparcelling return a DegreeModel rather than the base type.
 * toString gives only the degree name for list or dropdown display.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class DegreeModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string here throws on the !!; writeToParcel always writes the non-null name.
        name = parcel.readString()!!
    }

    constructor(id: Int, degreeName: String) : this() {
        this.id = id
        name = degreeName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name
    }

    /**
     * Hides the base class's CREATOR so that reading from a Parcel reconstructs a DegreeModel.
     */
    companion object CREATOR : Parcelable.Creator<DegreeModel> {
        override fun createFromParcel(parcel: Parcel): DegreeModel {
            return DegreeModel(parcel)
        }

        override fun newArray(size: Int): Array<DegreeModel?> {
            return arrayOfNulls(size)
        }
    }
}
