/*
 * A doctor's profile fields, carried between screens as a Parcelable. The parcel constructor reads
 * each field back in the exact order writeToParcel writes it, ending with the typed LanguageModel
 * list. Moving, adding or removing a field therefore needs the same change in both places. equals
 * and hashCode both go through languageIdSet, so two objects that are equal also hash alike.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The doctor's personal details as the profile service gives them. Fields are read in the order
 * writeToParcel writes them.
 */
class DoctorPersonalDetails() : Parcelable {
    var name: String = ""
    var gender: Int = 0
    var dob: String = ""
    var emailId: String = ""
    var countryCode: String = ""
    var mobileNo: String = ""
    var profile_image_url: String = ""
    var mrn: String = ""
    var languages_ids: String = ""
    var experience_in_month: Int = 0
    var expertise_details: String = ""
    var hospital_affiliated: String = ""
    var jioid: String = ""
    var doctor_id: Int = 0
    var languageId: ArrayList<LanguageModel> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // Every string property is a non-null Kotlin String, so a parcel written by this class
        // holds no null strings and each !! holds. A parcel written in another order fails here.
        name = parcel.readString()!!
        gender = parcel.readInt()
        dob = parcel.readString()!!
        emailId = parcel.readString()!!
        countryCode = parcel.readString()!!
        mobileNo = parcel.readString()!!
        profile_image_url = parcel.readString()!!
        mrn = parcel.readString()!!
        languages_ids = parcel.readString()!!
        experience_in_month = parcel.readInt()
        expertise_details = parcel.readString()!!
        hospital_affiliated = parcel.readString()!!
        jioid = parcel.readString()!!
        doctor_id = parcel.readInt()
        // The list is read last because it is written last. It is paired with writeTypedList,
        // which uses LanguageModel.CREATOR.
        languageId = parcel.createTypedArrayList(LanguageModel.CREATOR)!!
    }

    /**
     * Equality looks only at what the personal tab edits: the email and the selected languages.
     * The languages are the ids in languageId (form data) or, when that is empty, the "~"-joined
     * languages_ids (service data); order does not count.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DoctorPersonalDetails) return false
        // String.equals compares content, so two separately parsed copies of the same email match.
        return other.emailId.equals(emailId) && other.languageIdSet() == languageIdSet()
    }

    /**
     * Built from the same two values equals compares; 31 keeps a swap of email and language set
     * from hashing alike.
     */
    override fun hashCode(): Int = 31 * emailId.hashCode() + languageIdSet().hashCode()

    /**
     * Example: languageId empty and languages_ids "3~7~" splits to "3", "7", "" and the filter
     * drops the blank entry, giving {3, 7}. A form list with ids 7 and 3 gives the same set, so
     * the two objects are equal.
     */
    private fun languageIdSet(): Set<String> =
        if (languageId.isNotEmpty()) languageId.map { it.id.toString() }.toSet()
        else languages_ids.split("~").filter { it.isNotEmpty() }.toSet()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(gender)
        parcel.writeString(dob)
        parcel.writeString(emailId)
        parcel.writeString(countryCode)
        parcel.writeString(mobileNo)
        parcel.writeString(profile_image_url)
        parcel.writeString(mrn)
        parcel.writeString(languages_ids)
        parcel.writeInt(experience_in_month)
        parcel.writeString(expertise_details)
        parcel.writeString(hospital_affiliated)
        parcel.writeString(jioid)
        parcel.writeInt(doctor_id)
        // The list goes last so it matches createTypedArrayList in the parcel constructor.
        parcel.writeTypedList(languageId)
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
