/*
 * Carries a doctor's practice contact data and an optional Places API Place, and parcels place,
 * mobileNo and emailId in that order so the Parcel constructor can read them back one to one.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.api.model.Place

class DoctorPracticeDetails() : Parcelable {
    var addressModel: AddressModel = AddressModel("","","")
    var mobileNo: String = ""
    var emailId: String = ""
    var place: Place? = null

    constructor(parcel: Parcel) : this() {
        // Reading with Place's class loader lets the Place instance be recreated, and a place
        // written as null comes back as null.
        place = parcel.readParcelable(Place::class.java.classLoader)
        mobileNo = parcel.readString()!!
        emailId = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(place, flags)
        parcel.writeString(mobileNo)
        parcel.writeString(emailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorPracticeDetails> {
        override fun createFromParcel(parcel: Parcel): DoctorPracticeDetails {
            return DoctorPracticeDetails(parcel)
        }

        override fun newArray(size: Int): Array<DoctorPracticeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
