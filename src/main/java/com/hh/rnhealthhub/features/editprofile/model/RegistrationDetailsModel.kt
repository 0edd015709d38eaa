/*
 * Carries a set of registration details as mutable fields and lets Android pass them between
 * components as a Parcelable. writeToParcel flattens the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class RegistrationDetailsModel() : Parcelable {

    var registrationNumber: String = ""

    /**
     * Starts at -1 until assigned, as registrationCounilDocumentId does.
     */
    var councilId: Int = -1

    var yearOfExp: String = ""

    var medicalRegistrationProof: String = ""

    var registrationCounilDocumentId = -1

    var mrn = ""

    var medical_registration_image_urls = ""

    /**
     * The reads must mirror writeToParcel's order exactly, including where ints fall between
     * strings. Each !! throws if the parcel yields a null string.
     */
    constructor(parcel: Parcel) : this() {
        registrationNumber = parcel.readString()!!
        councilId = parcel.readInt()
        yearOfExp = parcel.readString()!!
        medicalRegistrationProof = parcel.readString()!!
        registrationCounilDocumentId = parcel.readInt()
        mrn = parcel.readString()!!
        medical_registration_image_urls = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationNumber)
        parcel.writeInt(councilId)
        parcel.writeString(yearOfExp)
        parcel.writeString(medicalRegistrationProof)
        parcel.writeInt(registrationCounilDocumentId)
        parcel.writeString(mrn)
        parcel.writeString(medical_registration_image_urls)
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
