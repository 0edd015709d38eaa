package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

/**
 * Id and name are held through BaseSearchClass setters. Only these two values go into the parcel.
 */
class SpecializationModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {

    constructor(id: Int, specializationName: String) : this() {
        super.setId(id)
        super.setName(specializationName)
    }

    constructor(parcel: Parcel) : this() {
        setId(parcel.readInt())
        setName(parcel.readString()!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(getId())
        parcel.writeString(getName())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the name, so anything that renders this object as text shows the specialization
     * name.
     */
    override fun toString(): String {
        return getName()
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
