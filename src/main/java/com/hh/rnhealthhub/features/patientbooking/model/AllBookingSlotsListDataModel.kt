/*
 * Parcelable model for a single bookable slot: an id, start time, status code, selection flag and
 * fee. Fields cross the parcel in the fixed order id, startTime, status, isSelected,
 * consultationFees, and the constructor and writeToParcel must keep that order in step.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class AllBookingSlotsListDataModel() : Parcelable {

    var id: Long = 0
    var startTime: String = ""
    var status: Int = 0
    var isSelected: Boolean = false
    /**
     * The center model holds its own fee, parceled separately from this one.
     */
    var consultationFees: Double = 0.0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        startTime = parcel.readString()!!
        status = parcel.readInt()
        // The flag travels as one byte; 0 decodes to false and anything else to true.
        isSelected = parcel.readByte() != 0.toByte()
        consultationFees = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(startTime)
        parcel.writeInt(status)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeDouble(consultationFees)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllBookingSlotsListDataModel> {
        override fun createFromParcel(parcel: Parcel): AllBookingSlotsListDataModel {
            return AllBookingSlotsListDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AllBookingSlotsListDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
