/*
 * Describes one document by id, type, name, URL, numeric status, status text and an editable flag,
 * and passes it through Android Parcels. Identity rests on document_id alone, so collections treat
 * two entries with the same id as one document even when their other fields differ.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class EditPaymentDocumentDetailsModel() : Parcelable{
    var document_type: String = ""
    var document_name: String = ""
    var document_url: String = ""
    /**
     * Defaults to true, so a new entry counts as editable until set otherwise.
     */
    var document_edit: Boolean = true
    var document_status_text: String = ""
    var document_id: Int = 0
    var document_status: Int = 0

    constructor(parcel: Parcel) : this() {
        document_id = parcel.readInt()
        document_type = parcel.readString()!!
        document_name = parcel.readString()!!
        document_url = parcel.readString()!!
        document_status= parcel.readInt()
        document_edit = parcel.readByte() != 0.toByte()
        document_status_text = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // For example, two entries with id 7 but different URLs are equal and share hash code 7.
        return other is EditPaymentDocumentDetailsModel && other.document_id == document_id
    }

    override fun hashCode(): Int {
        return document_id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(document_id)
        parcel.writeString(document_type)
        parcel.writeString(document_name)
        parcel.writeString(document_url)
        parcel.writeInt(document_status)
        // The flag goes as one byte, 1 for true and 0 for false, and the Parcel constructor treats
        // any non-zero byte as true.
        parcel.writeByte(if (document_edit) 1 else 0)
        parcel.writeString(document_status_text)
    }

    companion object CREATOR : Parcelable.Creator<EditPaymentDocumentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): EditPaymentDocumentDetailsModel {
            return EditPaymentDocumentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<EditPaymentDocumentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
