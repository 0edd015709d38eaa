/*
 * Holds one education entry of a profile in mutable fields and flattens it to an Android Parcel,
 * so it can travel in a Bundle or Intent. A Parcel stores values without field names. The Parcel
 * constructor must therefore read the eight values (six Strings and two Ints) in exactly the order
 * writeToParcel writes them. CREATOR rebuilds instances from that stream, including when the entry
 * is nested in a typed list.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class EducationDetailsModel() : Parcelable {
    var degreeName: String = ""
    var degreeId: Int = -1
    var collegeUniversityName: String = ""
    var passingYear: String = ""
    var qualificationText: String = ""
    var documentSelected: String = ""
    var uploadedDocId: Int = -1
    var educational_detail_image_urls: String = ""

    /**
     * Each read matches a write in writeToParcel by position. Each `!!` throws if the stream holds
     * a null string at that slot.
     */
    constructor(parcel: Parcel) : this() {
        degreeName = parcel.readString()!!
        degreeId = parcel.readInt()
        collegeUniversityName = parcel.readString()!!
        passingYear = parcel.readString()!!
        qualificationText = parcel.readString()!!
        documentSelected = parcel.readString()!!
        uploadedDocId = parcel.readInt()
        educational_detail_image_urls = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(degreeName)
        parcel.writeInt(degreeId)
        parcel.writeString(collegeUniversityName)
        parcel.writeString(passingYear)
        parcel.writeString(qualificationText)
        parcel.writeString(documentSelected)
        parcel.writeInt(uploadedDocId)
        parcel.writeString(educational_detail_image_urls)
    }

    companion object CREATOR : Parcelable.Creator<EducationDetailsModel> {
        override fun createFromParcel(parcel: Parcel): EducationDetailsModel {
            return EducationDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<EducationDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
