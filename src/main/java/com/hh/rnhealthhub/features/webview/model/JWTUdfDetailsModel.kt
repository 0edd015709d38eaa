/*
 * Holds a navigation page string and four integer fields, and makes them parcelable. The parcel
 * order is the write order, not the declaration order: mPinSkip, currentUserId, rootUserId,
 * navPage, then familyProfileSkip.
 */
package com.hh.rnhealthhub.features.webview.model

import android.os.Parcel
import android.os.Parcelable

class JWTUdfDetailsModel() : Parcelable {
    var navPage: String = ""
    var mPinSkip: Int = 0
    var currentUserId: Int = 0
    var rootUserId: Int = 0
    var familyProfileSkip: Int = 0

    /**
     * Reads must follow writeToParcel exactly. Swapping any two reads would shift every later
     * value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        mPinSkip = parcel.readInt()
        currentUserId = parcel.readInt()
        rootUserId = parcel.readInt()
        // This throws if the parcel holds a null string at this slot.
        navPage = parcel.readString()!!
        familyProfileSkip = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mPinSkip)
        parcel.writeInt(currentUserId)
        parcel.writeInt(rootUserId)
        parcel.writeString(navPage)
        parcel.writeInt(familyProfileSkip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JWTUdfDetailsModel> {
        override fun createFromParcel(parcel: Parcel): JWTUdfDetailsModel {
            return JWTUdfDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<JWTUdfDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
