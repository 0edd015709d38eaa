/*
 * Parcelable row for one week or month data point, holding its date, month and year, an x-axis
 * label and per-period totals kept as strings. All nine fields are written and read back in the
 * same order, so a parceled copy matches the original.
 */
package com.hh.rnhealthhub.features.billinganalytics.model

import android.os.Parcel
import android.os.Parcelable

class BillingWeekMonthData() : Parcelable {


    var date: Long = -1
    var month: String = ""
    var totalEarning: String = ""
    var cancelledAppointment: String = ""
    var patientVisited: String = ""
    var completedAppointment: String = ""
    var pendingCompletion: String = ""
    /**
     * Kotlin generates getXAxisLabel() for this property; getxAxisLabel() below returns the same
     * value under the other capitalization.
     */
    var XAxisLabel: String = ""
    var year: String = ""


    /**
     * Read order here must mirror writeToParcel; swapping two string reads would silently exchange
     * their values rather than fail.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readLong()
        month = parcel.readString()!!
        totalEarning = parcel.readString()!!
        cancelledAppointment = parcel.readString()!!
        patientVisited = parcel.readString()!!
        completedAppointment = parcel.readString()!!
        pendingCompletion = parcel.readString()!!
        XAxisLabel = parcel.readString()!!
        year = parcel.readString()!!
    }

    /** Lower-case accessor for the x-axis label. */
    fun getxAxisLabel(): String {
        return XAxisLabel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(month)
        parcel.writeString(totalEarning)
        parcel.writeString(cancelledAppointment)
        parcel.writeString(patientVisited)
        parcel.writeString(completedAppointment)
        parcel.writeString(pendingCompletion)
        parcel.writeString(XAxisLabel)
        parcel.writeString(year)
    }

    companion object CREATOR : Parcelable.Creator<BillingWeekMonthData> {
        override fun createFromParcel(parcel: Parcel): BillingWeekMonthData {
            return BillingWeekMonthData(parcel)
        }

        override fun newArray(size: Int): Array<BillingWeekMonthData?> {
            return arrayOfNulls(size)
        }
    }


}
