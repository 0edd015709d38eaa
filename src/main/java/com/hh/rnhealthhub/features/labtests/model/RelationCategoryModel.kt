/*
 * Holds one relationship entry together with response status fields, and round-trips all eight
 * fields through a Parcel so it can be passed between Android components.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class RelationCategoryModel():Parcelable {

    var status = ""
    var message = ""
    /**
     * The three Int fields start at -1 and the strings start empty until a parcel or caller sets
     * them.
     */
    var errorCode = -1
    var contents = -1
    var id = -1
    var name = ""
    var isSelected = false
    var isEnable = false


    /**
     * Mirrors writeToParcel field for field: two strings, then three ints, then a string, then two
     * flag bytes. If the order changes on only one side, int bytes would be read as string data.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readString()!!
        message = parcel.readString()!!
        errorCode = parcel.readInt()
        contents = parcel.readInt()
        id = parcel.readInt()
        name = parcel.readString()!!
        isSelected = parcel.readByte() != 0.toByte()
        isEnable = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeInt(errorCode)
        parcel.writeInt(contents)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR. newArray returns an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<RelationCategoryModel> {
        override fun createFromParcel(parcel: Parcel): RelationCategoryModel {
            return RelationCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<RelationCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

}
