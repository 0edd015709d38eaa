/*
 * Describes one uploaded document by type, name, URL, status, numeric id and an editable flag, and
 * parcels it; PaymentDetailsModel nests two of these.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class PaymentDocumentDetailsModel() : Parcelable {
    var document_type: String = ""
    var document_name: String = ""
    var document_url: String = ""
    var document_status: String = ""
    var document_id: Int = 0
    var document_edit: Boolean = false

    constructor(parcel: Parcel) : this() {
        document_id = parcel.readInt()
        document_type = parcel.readString()!!
        document_name = parcel.readString()!!
        document_url = parcel.readString()!!
        document_status = parcel.readString()!!
        // The Boolean travels as a byte: any non-zero value reads back as true and zero as false.
        document_edit = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // document_id is written first even though it is declared last, and the constructor reads
        // it first to match.
        parcel.writeInt(document_id)
        parcel.writeString(document_type)
        parcel.writeString(document_name)
        parcel.writeString(document_url)
        parcel.writeString(document_status)
        parcel.writeByte(if (document_edit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDocumentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentDocumentDetailsModel {
            return PaymentDocumentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDocumentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
