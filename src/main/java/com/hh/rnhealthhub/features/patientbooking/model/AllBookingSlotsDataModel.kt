/*
 * Parcelable model for one date's slots and the root of a nested tree: each date holds part-of-day
 * groups, each group holds centers, and each center holds individual slots. Parceling it walks the
 * whole tree through each level's CREATOR.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class AllBookingSlotsDataModel() : Parcelable {

    var date: String = ""
    var timeWiseSlotsList: ArrayList<AllBookingSlotsTimeWiseDataModel> = arrayListOf()
    var blockSlotHoldTime: String = ""
    var nextAvailableDate: String = ""
    var msg: String = ""
    var availableSlotCount: Int = 0

    /**
     * Selection flag parceled as a single byte, 1 for true and 0 for false.
     */
    var isSelected: Boolean = false


    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel exactly, msg first and then date, not the declaration
        // order; swapping a step on either side shifts every later field.
        msg = parcel.readString()!!
        date = parcel.readString()!!
        availableSlotCount = parcel.readInt()
        timeWiseSlotsList = parcel.createTypedArrayList(AllBookingSlotsTimeWiseDataModel.CREATOR)!!
        // Any non-zero byte reads back as true.
        isSelected = parcel.readByte() != 0.toByte()
        blockSlotHoldTime = parcel.readString()!!
        nextAvailableDate = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(date)
        parcel.writeInt(availableSlotCount)
        parcel.writeTypedList(timeWiseSlotsList)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(blockSlotHoldTime)
        parcel.writeString(nextAvailableDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllBookingSlotsDataModel> {
        override fun createFromParcel(parcel: Parcel): AllBookingSlotsDataModel {
            return AllBookingSlotsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AllBookingSlotsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
