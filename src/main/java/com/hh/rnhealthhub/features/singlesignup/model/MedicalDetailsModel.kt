/*
 * Gathers a doctor's medical sign-up data (specialization, experience, a registration model and a
 * list of education entries) and parcels it by nesting the child models' own parcel code. The
 * Parcel constructor must read the education list before the registration model, because
 * writeToParcel writes them in that order, opposite to their declaration order.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class MedicalDetailsModel() : Parcelable {
    var doctorId: String = ""
    var specializationId: Int = -1
    var yearsOfExp: String = ""
    var registrationDetailsModel: RegistrationDetailsModel = RegistrationDetailsModel()
    var educationDetailsModelList: ArrayList<EducationDetailsModel> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        doctorId = parcel.readString()!!
        specializationId = parcel.readInt()
        yearsOfExp = parcel.readString()!!
        educationDetailsModelList = parcel.createTypedArrayList(EducationDetailsModel.CREATOR)!!
        // The class loader comes from the CREATOR companion's class, and the !! makes a missing
        // registration model throw NullPointerException here instead of later.
        registrationDetailsModel = parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorId)
        parcel.writeInt(specializationId)
        parcel.writeString(yearsOfExp)
        parcel.writeTypedList(educationDetailsModelList)
        parcel.writeParcelable(registrationDetailsModel, 0)
    }

    override fun describeContents(): Int {
        return 0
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
