/*
 * Holds a practice's contact, address, location and id fields as mutable strings, plus the owning
 * doctor id and an optional Places Place, and ships them through Android Parcels. writeToParcel
 * and the Parcel constructor walk the same order: place first, then twelve strings, then
 * doctor_id, so adding a field means changing both in step. equals and hashCode look at the same
 * five fields, so objects that compare equal also hash alike.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.api.model.Place

class DoctorPracticeDetails() : Parcelable{
    var mobileNo: String = ""
    var emailId: String = ""
    var practice_name: String = ""
    var pincode: String = ""
    var city_name: String = ""
    var state_name: String = ""
    var locality: String = ""
    var city_id: String = ""
    var state_id: String = ""
    var lat: String = ""
    var lng: String = ""
    var practiceId: String = ""
    /**
     * -1 is the default before a doctor id is set.
     */
    var doctor_id: Int = -1
    /**
     * May stay null, and writeParcelable and readParcelable carry a null Place through the parcel
     * as null.
     */
    var place:Place?=null


    constructor(parcel: Parcel) : this() {
        place = parcel.readParcelable(Place::class.java.classLoader)
        mobileNo = parcel.readString()!!
        emailId = parcel.readString()!!
        practice_name = parcel.readString()!!
        pincode = parcel.readString()!!
        city_name= parcel.readString()!!
        state_name = parcel.readString()!!
        locality = parcel.readString()!!
        city_id = parcel.readString()!!
        state_id = parcel.readString()!!
        lat = parcel.readString()!!
        lng = parcel.readString()!!
        practiceId = parcel.readString()!!
        doctor_id = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        // Only city, state, locality, mobile and email count, so two objects that differ in
        // practice_name or lat alone still compare equal.
        if (other !is DoctorPracticeDetails) return false
        return other.city_name.equals(city_name) && other.state_name.equals(state_name) && other.locality.equals(locality) && other.mobileNo.equals(mobileNo) && other.emailId.equals(emailId)
    }

    override fun hashCode(): Int {
        // Folds the five compared fields with the usual multiply-by-31 step, in the same order
        // equals checks them.
        var result = city_name.hashCode()
        result = 31 * result + state_name.hashCode()
        result = 31 * result + locality.hashCode()
        result = 31 * result + mobileNo.hashCode()
        result = 31 * result + emailId.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(place, flags)
        parcel.writeString(mobileNo)
        parcel.writeString(emailId)
        parcel.writeString(practice_name)
        parcel.writeString(pincode)
        parcel.writeString(city_name)
        parcel.writeString(state_name)
        parcel.writeString(locality)
        parcel.writeString(city_id)
        parcel.writeString(state_id)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(practiceId)
        parcel.writeInt(doctor_id)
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
