/*
 * Carries a doctor's medical profile (ids, experience, a nested registration model, a list of
 * education entries and several text fields) and flattens the whole tree to a Parcel. Nested
 * values are handled by delegation. writeTypedList and createTypedArrayList use
 * EducationDetailsModel's CREATOR for each entry. writeParcelable stores the registration model's
 * class name, so readParcelable can find its CREATOR through the given class loader. The
 * constructor reads in write order.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class MedicalDetailsModel() : Parcelable {
    var doctorId = ""
    var specializationId: Int = -1
    var yearsOfExp = ""
    var registrationDetailsModel = RegistrationDetailsModel()
    var educationDetailsModelList = arrayListOf<EducationDetailsModel>()
    var mrn = ""
    var degree_ids = ""
    var contact_email_for_medical_details = ""
    var medical_registration_informative_text_before = ""
    var medical_registration_informative_text_after = ""
    var specialty_ids = ""
    constructor(parcel: Parcel) : this() {
        doctorId = parcel.readString()!!
        specializationId = parcel.readInt()
        yearsOfExp = parcel.readString()!!
        // The education list comes before the registration model in the stream, as in
        // writeToParcel, although the fields are declared in the other order.
        educationDetailsModelList =
            parcel.createTypedArrayList(EducationDetailsModel.CREATOR)!!
        // The `!!` throws only if a null was written in this slot. The field is non-null, so
        // writeToParcel always writes a class name and data here.
        registrationDetailsModel = parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
        mrn = parcel.readString()!!
        degree_ids = parcel.readString()!!
        contact_email_for_medical_details = parcel.readString()!!
        medical_registration_informative_text_before = parcel.readString()!!
        medical_registration_informative_text_after = parcel.readString()!!
        specialty_ids = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorId)
        parcel.writeInt(specializationId)
        parcel.writeString(yearsOfExp)
        parcel.writeTypedList(educationDetailsModelList)
        parcel.writeParcelable(registrationDetailsModel, 0)
        parcel.writeString(mrn)
        parcel.writeString(degree_ids)
        parcel.writeString(contact_email_for_medical_details)
        parcel.writeString(medical_registration_informative_text_before)
        parcel.writeString(medical_registration_informative_text_after)
        parcel.writeString(specialty_ids)
    }

    companion object CREATOR : Parcelable.Creator<MedicalDetailsModel> {
        override fun createFromParcel(parcel: Parcel): MedicalDetailsModel {
            return MedicalDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<MedicalDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
