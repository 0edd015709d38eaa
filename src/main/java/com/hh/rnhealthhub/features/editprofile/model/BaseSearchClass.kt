/*
 * Open base holding an integer id and a name, parcelled as id then name. CREATOR always builds a
 * plain BaseSearchClass, so a subclass unparcelled through it comes back as the base type.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

open class BaseSearchClass() : IKeepAgainstProgaurd, Parcelable {

    var name: String = ""
    var id: Int = 0

    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
    }

    /**
     * Field order must match writeToParcel exactly: id, then name. A null name read from the
     * parcel throws.
     */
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

    companion object CREATOR : Parcelable.Creator<BaseSearchClass> {
        override fun createFromParcel(parcel: Parcel): BaseSearchClass {
            return BaseSearchClass(parcel)
        }

        override fun newArray(size: Int): Array<BaseSearchClass?> {
            return arrayOfNulls(size)
        }
    }
}
