/*
 * Parcelable pairing a bank account type's name with an integer id, so it can travel in an Intent
 * or Bundle. writeToParcel writes the name and then the id, and the Parcel constructor must read
 * them back in that same order.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class BankAccountType() : Parcelable {
    var accountTypeName: String = ""
    var accountTypeId: Int = 0

    constructor(parcel: Parcel) : this() {
        // The !! throws if the parcel holds a null string. writeToParcel never writes one, because
        // accountTypeName is non-null.
        accountTypeName = parcel.readString()!!
        accountTypeId = parcel.readInt()
    }

    constructor(id: Int, name: String) : this() {
        accountTypeId = id
        accountTypeName = name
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
