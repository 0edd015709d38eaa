/*
 * Mutable billing address with coordinates, practice id and billing id, all non-null strings that
 * default to empty. The nine fields cross a Parcel in one fixed order, and equality looks at only
 * part of them.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class BillingAddressModel() : Parcelable {

    var address1: String = ""
    var address2: String = ""
    var city: String = ""
    var state: String = ""
    var pincode: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var practiceId: String = ""
    var doctorBillingId: String = ""

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them, so adding or moving a
     * field means changing both together. Any null string read throws.
     */
    constructor(parcel: Parcel) : this() {
        address1 = parcel.readString()!!
        address2 = parcel.readString()!!
        city = parcel.readString()!!
        state = parcel.readString()!!
        pincode = parcel.readString()!!
        latitude = parcel.readString()!!
        longitude = parcel.readString()!!
        practiceId = parcel.readString()!!
        doctorBillingId = parcel.readString()!!
    }

    /**
     * Only the five address fields and the two coordinates are compared. Two addresses that differ
     * only in practiceId or doctorBillingId count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val object1 = other as BillingAddressModel
        return (object1.address1 == address1 && object1.address2 == address2 && object1.city == city && object1.state == state && object1.pincode == pincode && object1.latitude == latitude && object1.longitude == longitude)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(practiceId)
        parcel.writeString(doctorBillingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAddressModel> {
        override fun createFromParcel(parcel: Parcel): BillingAddressModel {
            return BillingAddressModel(parcel)
        }

        override fun newArray(size: Int): Array<BillingAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
