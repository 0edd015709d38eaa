/*
 * Parcelable holder for one billing analytics result: its type, period bounds, summary totals kept
 * as display strings, and a list of week or month rows. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. textInfo and billingWeekMonthData are not written,
 * so a copy restored from a parcel keeps their initial values rather than the sender's.
 */
package com.hh.rnhealthhub.features.billinganalytics.model

import android.os.Parcel
import android.os.Parcelable

class BillingAnalyticsModel() : Parcelable {


    var type = -1
    var startDate: Long = -1
    var endDate: Long = -1
    var currentDate: Long = -1
    var configPrevMonth = -1
    var totalEarningAppointment = ""
    var totalCancelledAppointment = ""
    var totalPatientVisited = ""
    var totalCompletedAppointment = ""
    var totalPendingCompletion = ""
    var textInfo = ""


    var billingWeekMonthData: MutableList<BillingWeekMonthData>? = null


    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        startDate = parcel.readLong()
        endDate = parcel.readLong()
        currentDate = parcel.readLong()
        configPrevMonth = parcel.readInt()
        // readString() has a nullable return type, and !! throws if a null arrives; writeToParcel
        // writes these non-null fields, so a matching write never sends one.
        totalEarningAppointment = parcel.readString()!!
        totalCancelledAppointment = parcel.readString()!!
        totalPatientVisited = parcel.readString()!!
        totalCompletedAppointment = parcel.readString()!!
        totalPendingCompletion = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeLong(currentDate)
        parcel.writeInt(configPrevMonth)
        parcel.writeString(totalEarningAppointment)
        parcel.writeString(totalCancelledAppointment)
        parcel.writeString(totalPatientVisited)
        parcel.writeString(totalCompletedAppointment)
        parcel.writeString(totalPendingCompletion)
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<BillingAnalyticsModel> {
        override fun createFromParcel(parcel: Parcel): BillingAnalyticsModel {
            return BillingAnalyticsModel(parcel)
        }

        override fun newArray(size: Int): Array<BillingAnalyticsModel?> {
            return arrayOfNulls(size)
        }
    }


}
