/*
 * Parcelable group of slots for one part of the day, with a count and a per-center breakdown. The
 * constructor reads partOfTheDay, the count, then the center list, matching writeToParcel. The
 * list is rebuilt through the center model's CREATOR, which in turn reads each center's slots.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class AllBookingSlotsTimeWiseDataModel() : Parcelable {
    var partOfTheDay: String = ""
    /**
     * Stored as given; nothing here derives it from centerWiseSlotsList, so it can differ from the
     * number of slots listed.
     */
    var availableSlotCount: Int = 0
    var centerWiseSlotsList: ArrayList<AllBookingSlotsCenterWiseDataModel> = arrayListOf()


    constructor(parcel: Parcel) : this() {
        partOfTheDay = parcel.readString()!!
        availableSlotCount = parcel.readInt()
        centerWiseSlotsList = parcel.createTypedArrayList(AllBookingSlotsCenterWiseDataModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partOfTheDay)
        parcel.writeInt(availableSlotCount)
        parcel.writeTypedList(centerWiseSlotsList)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllBookingSlotsTimeWiseDataModel> {
        override fun createFromParcel(parcel: Parcel): AllBookingSlotsTimeWiseDataModel {
            return AllBookingSlotsTimeWiseDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AllBookingSlotsTimeWiseDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
