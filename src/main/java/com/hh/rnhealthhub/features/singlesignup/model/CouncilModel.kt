/*
 * Council entry that reuses BaseSearchClass's id and name but declares its own Parcel constructor,
 * writer and CREATOR, so unparcelling yields a CouncilModel. toString returns only the name, so a
 * default ArrayAdapter would display the council name.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class CouncilModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()!!
    }

    constructor(id: Int, councilName: String) : this() {
        this.id = id
        name = councilName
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
     * Shadows the inherited CREATOR; without it, lookup would find the base creator and build a
     * plain BaseSearchClass.
     */
    companion object CREATOR : Parcelable.Creator<CouncilModel> {
        override fun createFromParcel(parcel: Parcel): CouncilModel {
            return CouncilModel(parcel)
        }

        override fun newArray(size: Int): Array<CouncilModel?> {
            return arrayOfNulls(size)
        }
    }
}
