/*
 * Holds registration details (number, council id, years of experience, a proof value and a
 * document id) and parcels them, with the writes and reads in matching order.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class RegistrationDetailsModel() : Parcelable {
    var registrationNumber: String = ""
    /**
     * The Int ids default to -1 rather than 0, and an unset -1 survives a round trip through the
     * parcel unchanged.
     */
    var councilId: Int = -1
    var yearOfExp: String = ""
    var medicalRegistrationProof: String = ""
    var registrationCounilDocumentId: Int = -1

    constructor(parcel: Parcel) : this() {
        // Strings are read with !!, so only parcels whose strings are all non-null, such as those
        // produced by writeToParcel, restore cleanly.
        registrationNumber = parcel.readString()!!
        councilId = parcel.readInt()
        yearOfExp = parcel.readString()!!
        medicalRegistrationProof = parcel.readString()!!
        registrationCounilDocumentId = parcel.readInt()


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationNumber)
        parcel.writeInt(councilId)
        parcel.writeString(yearOfExp)
        parcel.writeString(medicalRegistrationProof)
        parcel.writeInt(registrationCounilDocumentId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationDetailsModel> {
        override fun createFromParcel(parcel: Parcel): RegistrationDetailsModel {
            return RegistrationDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationDetailsModel?> {
            return arrayOfNulls(size)
        }
    }


}
