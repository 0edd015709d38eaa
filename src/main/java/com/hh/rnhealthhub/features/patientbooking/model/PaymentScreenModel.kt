/*
 * Carries a doctor, partner, consultation fee, consult centre and chosen appointment date and time
 * as one Parcelable object. writeToParcel writes the seven fields as long, int, double, string,
 * int, string, string, and the Parcel constructor reads them back in that exact order. CREATOR
 * passes that constructor to the platform.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class PaymentScreenModel() : Parcelable {

    var doctorId: Long = 0L
    var partnerId: Int = 0
    var consultationFees: Double = 0.0
    var doctorName: String = ""
    var partnerConsultCenterId: Int = 0
    var appointmentDate: String = ""
    var appointmentTime: String = ""

    /**
     * Any change in read order shifts later values. A null string in the parcel throws at the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this() {
        doctorId = parcel.readLong()
        partnerId = parcel.readInt()
        consultationFees = parcel.readDouble()
        doctorName = parcel.readString()!!
        partnerConsultCenterId = parcel.readInt()
        appointmentDate = parcel.readString()!!
        appointmentTime = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(doctorId)
        parcel.writeInt(partnerId)
        parcel.writeDouble(consultationFees)
        parcel.writeString(doctorName)
        parcel.writeInt(partnerConsultCenterId)
        parcel.writeString(appointmentDate)
        parcel.writeString(appointmentTime)
    }

    companion object CREATOR : Parcelable.Creator<PaymentScreenModel> {
        override fun createFromParcel(parcel: Parcel): PaymentScreenModel {
            return PaymentScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
