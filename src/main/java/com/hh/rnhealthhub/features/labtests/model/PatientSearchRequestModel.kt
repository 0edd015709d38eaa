/*
 * Carries the keys for a patient search (an id, a country code and a mobile number) and parcels
 * them as three strings.
 */
package com.hh.rnhealthhub.features.labtests.model

import android.os.Parcel
import android.os.Parcelable

class PatientSearchRequestModel() : Parcelable{

    var  jio_id= ""
    var  country_code= ""
    var   mobile_no= ""


    /**
     * Reads the three strings in the order they were written: the id first, then country_code,
     * then mobile_no. Each readString()!! relies on the writer never storing null, which the
     * non-null field types ensure.
     */
    constructor(parcel: Parcel) : this() {
        jio_id = parcel.readString()!!
        country_code = parcel.readString()!!
        mobile_no = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jio_id)
        parcel.writeString(country_code)
        parcel.writeString(mobile_no)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientSearchRequestModel> {
        override fun createFromParcel(parcel: Parcel): PatientSearchRequestModel {
            return PatientSearchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<PatientSearchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
