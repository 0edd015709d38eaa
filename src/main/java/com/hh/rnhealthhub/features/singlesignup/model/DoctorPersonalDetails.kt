/*
 * Holds a doctor's personal and KYC sign-up fields in mutable properties with non-null defaults.
 * It converts them to and from an Android Parcel so the object can be passed between components.
 * The Parcel constructor must read values in exactly the order writeToParcel writes them, and
 * CREATOR is what the framework calls to rebuild instances.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class DoctorPersonalDetails() : Parcelable {
    var name: String = ""
    var gender: Int = 1
    var dob: String = ""
    var mobileNo: String = ""
    var countryCode: String = ""
    var emailId: String = ""
    /**
     * Written with writeTypedList and read back with createTypedArrayList through
     * LanguageModel.CREATOR, so each element goes through LanguageModel's own parcel code.
     */
    var languageId: ArrayList<LanguageModel> = arrayListOf()

    // KYC fields
    var vendorTransactionId: String = ""
    var percentageOfMatch: String = ""
    var documentDataJson: String = "" // JSON string with document data
    var aadharFrontDocId: String = ""
    var aadharBackDocId: String = ""
    var aadharPhotoDocId: String = ""
    var kycErrorCode: String = ""
    var aadharFrontRequestId: String = ""
    var aadharBackRequestId: String = ""
    var faceCaptureRequestId: String = ""
    var isKycValidationSuccess: Boolean = false

    /**
     * Each readString is forced non-null with !!, which holds for parcels written by writeToParcel
     * because every string field here is non-null; a null string from any other source throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        gender = parcel.readInt()
        dob = parcel.readString()!!
        mobileNo = parcel.readString()!!
        countryCode = parcel.readString()!!
        emailId = parcel.readString()!!
        languageId = parcel.createTypedArrayList(LanguageModel.CREATOR)!!

        // KYC fields
        vendorTransactionId = parcel.readString()!!
        percentageOfMatch = parcel.readString()!!
        documentDataJson = parcel.readString()!!
        aadharFrontDocId = parcel.readString()!!
        aadharBackDocId = parcel.readString()!!
        aadharPhotoDocId = parcel.readString()!!
        // The boolean is read here, between aadharPhotoDocId and kycErrorCode rather than in
        // declaration order, to match the write sequence; moving only one side would shift every
        // later field, and any nonzero byte reads as true.
        isKycValidationSuccess = parcel.readByte() != 0.toByte()
        kycErrorCode = parcel.readString()!!
        aadharFrontRequestId = parcel.readString()!!
        aadharBackRequestId = parcel.readString()!!
        faceCaptureRequestId = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(gender)
        parcel.writeString(dob)
        parcel.writeString(mobileNo)
        parcel.writeString(countryCode)
        parcel.writeString(emailId)
        parcel.writeTypedList(languageId)

        // KYC fields
        parcel.writeString(vendorTransactionId)
        parcel.writeString(percentageOfMatch)
        parcel.writeString(documentDataJson)
        parcel.writeString(aadharFrontDocId)
        parcel.writeString(aadharBackDocId)
        parcel.writeString(aadharPhotoDocId)
        // Stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isKycValidationSuccess) 1 else 0)
        parcel.writeString(kycErrorCode)
        parcel.writeString(aadharFrontRequestId)
        parcel.writeString(aadharBackRequestId)
        parcel.writeString(faceCaptureRequestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorPersonalDetails> {
        override fun createFromParcel(parcel: Parcel): DoctorPersonalDetails {
            return DoctorPersonalDetails(parcel)
        }

        override fun newArray(size: Int): Array<DoctorPersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
