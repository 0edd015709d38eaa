/*
 * Carries a degree's id and name, both set on BaseSearchClass, and sends them through Android
 * Parcels. The Parcel constructor must read the int id before the name because writeToParcel
 * writes them in that order, and CREATOR builds every unparceled instance through that
 * constructor.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class DegreeModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {

    constructor(id: Int, degreeName: String) : this() {
        this.id = id
        name = degreeName
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Printing the object yields only the name, with no id.
     */
    override fun toString(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DegreeModel> {
        override fun createFromParcel(parcel: Parcel): DegreeModel {
            return DegreeModel(parcel)
        }

        override fun newArray(size: Int): Array<DegreeModel?> {
            return arrayOfNulls(size)
        }
    }


}
