/*
 * Holds a patient's profile and appointment details as mutable fields with defaults, and flattens
 * them into an Android Parcel so the object can pass between components. writeToParcel writes
 * every field in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR hands that constructor to the platform when it rebuilds the object. Adding, removing or
 * reordering a field must be done in both methods identically.
 */
package com.hh.rnhealthhub.features.patientbooking.model

import android.os.Parcel
import android.os.Parcelable

class PatientAppointmentDetailsModel() : Parcelable {

    var salutation: Int = 0
    var name: String = ""
    var profileImage: String = ""
    var gender: Int = -1
    var dob: String = ""
    var bloodGrp: String = ""
    var height: String = ""
    var weight: String = ""
    var mobileNo: String = ""
    var email_id: String = ""
    var countryCode: String = ""
    var consultationFees: Double = 0.0
    var appointmentDate: String = ""
    var appointmentTime: String = ""
    var paymentType: String = ""
    var scheduledSlotId: Long = -1L
    var isSelf: Boolean = false
    var mrn: String = ""
    var age: String = ""
    var patientId: String = ""
    var partnerUserDetailId: String = ""
    var note: String = ""
    var pendingRequest: String = ""
    var consultationHistory: String = ""
    var upcomingConsult: String = ""
    var genderAsString: String = ""



    /**
     * Reads values in exactly the order writeToParcel writes them, since a Parcel has no field
     * names. If the order differs, every later field gets the wrong bytes. Each readString is
     * forced non-null with !!, so a parcel holding a null string at any of these places throws
     * NullPointerException. A round trip through writeToParcel keeps them non-null because the
     * String properties here cannot hold null.
     */
    constructor(parcel: Parcel) : this() {
        salutation = parcel.readInt()
        name = parcel.readString()!!
        profileImage = parcel.readString()!!
        gender = parcel.readInt()
        dob = parcel.readString()!!
        bloodGrp = parcel.readString()!!
        height = parcel.readString()!!
        weight = parcel.readString()!!
        mobileNo = parcel.readString()!!
        email_id = parcel.readString()!!
        countryCode = parcel.readString()!!
        consultationFees = parcel.readDouble()
        appointmentDate = parcel.readString()!!
        appointmentTime = parcel.readString()!!
        paymentType = parcel.readString()!!
        scheduledSlotId = parcel.readLong()
        // The Boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // here any nonzero byte reads back as true.
        isSelf = parcel.readByte() != 0.toByte()
        mrn = parcel.readString()!!
        age = parcel.readString()!!
        patientId = parcel.readString()!!
        partnerUserDetailId = parcel.readString()!!
        note = parcel.readString()!!
        pendingRequest = parcel.readString()!!
        consultationHistory = parcel.readString()!!
        upcomingConsult = parcel.readString()!!
        genderAsString = parcel.readString()!!

    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used. Writes the same field order the Parcel constructor reads,
     * for example salutation as an int first and genderAsString as a string last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(salutation)
        parcel.writeString(name)
        parcel.writeString(profileImage)
        parcel.writeInt(gender)
        parcel.writeString(dob)
        parcel.writeString(bloodGrp)
        parcel.writeString(height)
        parcel.writeString(weight)
        parcel.writeString(mobileNo)
        parcel.writeString(email_id)
        parcel.writeString(countryCode)
        parcel.writeDouble(consultationFees)
        parcel.writeString(appointmentDate)
        parcel.writeString(appointmentTime)
        parcel.writeString(paymentType)
        parcel.writeLong(scheduledSlotId)
        parcel.writeByte((if(isSelf) 1 else 0).toByte())
        parcel.writeString(mrn)
        parcel.writeString(age)
        parcel.writeString(patientId)
        parcel.writeString(partnerUserDetailId)
        parcel.writeString(note)
        parcel.writeString(pendingRequest)
        parcel.writeString(consultationHistory)
        parcel.writeString(upcomingConsult)
        parcel.writeString(genderAsString)


    }

    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that Android looks up
     * to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<PatientAppointmentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PatientAppointmentDetailsModel {
            return PatientAppointmentDetailsModel(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill with unparceled objects.
         */
        override fun newArray(size: Int): Array<PatientAppointmentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
