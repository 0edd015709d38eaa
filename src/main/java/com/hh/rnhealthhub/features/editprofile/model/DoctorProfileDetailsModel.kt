/*
 * Bundles a doctor id, four detail sections and a message string into one Parcelable so a whole
 * profile can travel between Android components. Each section is written as a nested Parcelable
 * and read back with its own class's loader, in the order doctor_id, personal, practice, medical,
 * payment, then msg.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class DoctorProfileDetailsModel() : Parcelable{
    var doctor_id:Int = -1
    /**
     * Each section starts as a freshly constructed empty object, so a new model never holds null
     * sections.
     */
    var doctorPersonalDetails: DoctorPersonalDetails = DoctorPersonalDetails()
    var doctorPracticeDetails: DoctorPracticeDetails = DoctorPracticeDetails()
    var medicalDetailsModel: MedicalDetailsModel = MedicalDetailsModel()
    var paymentDetailsModel: PaymentDetailsModel = PaymentDetailsModel()
    var msg:String = ""

    constructor(parcel: Parcel) : this() {
        doctor_id = parcel.readInt()
        // The !! turns a null nested section in the parcel into a NullPointerException instead of
        // a null field.
        doctorPersonalDetails = parcel.readParcelable(DoctorPersonalDetails::class.java.classLoader)!!
        doctorPracticeDetails = parcel.readParcelable(DoctorPracticeDetails::class.java.classLoader)!!
        medicalDetailsModel = parcel.readParcelable(MedicalDetailsModel::class.java.classLoader)!!
        paymentDetailsModel = parcel.readParcelable(PaymentDetailsModel::class.java.classLoader)!!
        msg = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(doctor_id)
        dest.writeParcelable(doctorPersonalDetails, flags)
        dest.writeParcelable(doctorPracticeDetails, flags)
        dest.writeParcelable(medicalDetailsModel, flags)
        dest.writeParcelable(paymentDetailsModel, flags)
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<DoctorProfileDetailsModel> {
        override fun createFromParcel(parcel: Parcel): DoctorProfileDetailsModel {
            return DoctorProfileDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<DoctorProfileDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
