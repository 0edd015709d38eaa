/*
 * Gathers the personal details entered at sign-up and parcels them. These are the name, a gender
 * code, a birth date, the bed, contact fields and identifiers such as mrn and caseId, plus a
 * message. writeToParcel fixes the parcel order, and the Parcel constructor must match it exactly.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class SingleSignUpDetailsModel() : Parcelable {
    var name: String = ""
    /**
     * gender starts at -1 and is parcelled as an Int, so an unset value is still -1 after restore.
     */
    var gender: Int = -1
    var dob: String = ""
    var bed: String = ""
    var mobileNo: String = ""
    var email_id: String = ""
    var countryCode: String = ""
    var mrn: String = ""
    var primaryDr: String = ""
    var caseId: String = ""
    var msg: String = ""

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        gender = parcel.readInt()
        dob = parcel.readString()!!
        mobileNo = parcel.readString()!!
        email_id = parcel.readString()!!
        countryCode = parcel.readString()!!
        mrn = parcel.readString()!!
        // bed is declared right after dob but travels after mrn. The writes run name, gender, dob,
        // mobileNo, email_id, countryCode, mrn, bed, so the reads must follow that order, not the
        // declaration order.
        bed = parcel.readString()!!
        primaryDr = parcel.readString()!!
        caseId = parcel.readString()!!
        msg = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(gender)
        parcel.writeString(dob)
        parcel.writeString(mobileNo)
        parcel.writeString(email_id)
        parcel.writeString(countryCode)
        parcel.writeString(mrn)
        parcel.writeString(bed)
        parcel.writeString(primaryDr)
        parcel.writeString(caseId)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleSignUpDetailsModel> {
        override fun createFromParcel(parcel: Parcel): SingleSignUpDetailsModel {
            return SingleSignUpDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<SingleSignUpDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
