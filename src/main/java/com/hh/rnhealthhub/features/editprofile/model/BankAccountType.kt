/*
 * Account type pairing a name with an integer id. It is written to a Parcel as name then id and
 * rebuilt from one in that same order.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class BankAccountType() : Parcelable {

    var accountTypeName: String = ""
    var accountTypeId: Int = 0

    /**
     * Reads must mirror writeToParcel: name first, then id. A null string read for the name
     * throws.
     */
    constructor(parcel: Parcel) : this() {
        accountTypeName = parcel.readString()!!
        accountTypeId = parcel.readInt()
    }

    constructor(id: Int, name: String) : this() {
        this.accountTypeId = id
        this.accountTypeName = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountTypeName)
        parcel.writeInt(accountTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankAccountType> {
        override fun createFromParcel(parcel: Parcel): BankAccountType {
            return BankAccountType(parcel)
        }

        override fun newArray(size: Int): Array<BankAccountType?> {
            return arrayOfNulls(size)
        }
    }
}
