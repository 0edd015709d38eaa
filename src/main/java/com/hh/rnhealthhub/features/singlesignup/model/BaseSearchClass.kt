/*
 * Open Parcelable base for searchable items that carry an integer id and a display name;
 * CouncilModel and DegreeModel extend it. The id is written first and the name second, and the
 * Parcel constructor reads them back in that order. Swapping either side would corrupt both
 * values.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

open class BaseSearchClass() : IKeepAgainstProgaurd, Parcelable {
    var id: Int = 0
    var name = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // The !! throws on a null string, which writeToParcel never produces since name is
        // non-null.
        name = parcel.readString()!!
    }

    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseSearchClass> {
        override fun createFromParcel(parcel: Parcel): BaseSearchClass {
            return BaseSearchClass(parcel)
        }

        override fun newArray(size: Int): Array<BaseSearchClass?> {
            return arrayOfNulls(size)
        }
    }
}
