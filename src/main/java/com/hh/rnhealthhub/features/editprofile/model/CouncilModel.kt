/*
 * Carries a council's id and name, both set on BaseSearchClass, and sends them through Android
 * Parcels. writeToParcel puts the int id and then the name, the Parcel constructor reads them back
 * in that same order, and CREATOR hands unparceling to that constructor.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class CouncilModel() : BaseSearchClass(), IKeepAgainstProgaurd, Parcelable {

    constructor(id: Int, councilName: String) : this() {
        this.id = id
        name = councilName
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

    companion object CREATOR : Parcelable.Creator<CouncilModel> {
        override fun createFromParcel(parcel: Parcel): CouncilModel {
            return CouncilModel(parcel)
        }

        override fun newArray(size: Int): Array<CouncilModel?> {
            return arrayOfNulls(size)
        }
    }


}
