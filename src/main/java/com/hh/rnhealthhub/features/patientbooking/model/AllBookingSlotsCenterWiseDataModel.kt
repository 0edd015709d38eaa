/*
 * Parcelable holder for one center's slots: the center name, its consultation fee and its list of
 * individual slots. Fields are written and read in the same order, name, fee, then slot list. The
 * list is rebuilt through the slot model's CREATOR.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class AllBookingSlotsCenterWiseDataModel() : Parcelable {
    var centerName: String = ""
    var consultationFees: Double = 0.0
    var slotList: ArrayList<AllBookingSlotsListDataModel> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The !! holds because centerName has a non-null type, so writeToParcel never writes a
        // null string.
        centerName = parcel.readString()!!
        consultationFees = parcel.readDouble()
        slotList = parcel.createTypedArrayList(AllBookingSlotsListDataModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(centerName)
        parcel.writeDouble(consultationFees)
        parcel.writeTypedList(slotList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllBookingSlotsCenterWiseDataModel> {
        override fun createFromParcel(parcel: Parcel): AllBookingSlotsCenterWiseDataModel {
            return AllBookingSlotsCenterWiseDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AllBookingSlotsCenterWiseDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
