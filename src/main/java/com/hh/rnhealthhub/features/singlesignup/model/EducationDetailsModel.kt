/*
 * Describes one education entry of a doctor's sign-up (degree, college, passing year,
 * qualification text and uploaded document) and converts it to and from a Parcel;
 * MedicalDetailsModel parcels a list of these through CREATOR.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class EducationDetailsModel() : Parcelable {
    var degreeName: String = ""
    /**
     * Starts at -1 and is parcelled as a plain int, so an unset value survives a round trip
     * unchanged; uploadedDocId follows the same rule.
     */
    var degreeId: Int = -1
    var collegeUniversityName: String = ""
    var passingYear: String = ""
    var qualificationText: String = ""
    var documentSelected: String = ""
    var uploadedDocId:Int = -1

    /**
     * Values are read in the same order writeToParcel uses: a string, an int, four strings, then
     * an int; reordering either side alone would misassign every later field.
     */
    constructor(parcel: Parcel) : this() {
        degreeName = parcel.readString()!!
        degreeId = parcel.readInt()
        collegeUniversityName = parcel.readString()!!
        passingYear = parcel.readString()!!
        qualificationText = parcel.readString()!!
        documentSelected = parcel.readString()!!
        uploadedDocId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(degreeName)
        parcel.writeInt(degreeId)
        parcel.writeString(collegeUniversityName)
        parcel.writeString(passingYear)
        parcel.writeString(qualificationText)
        parcel.writeString(documentSelected)
        parcel.writeInt(uploadedDocId)
    }

    override fun describeContents(): Int {
        return 0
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
