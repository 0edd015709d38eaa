/*
 * Groups the lookup lists used during sign-up (specialities, languages, degrees, councils and bank
 * account types), each starting as an empty list.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class MasterDataModel() : Parcelable {

    var specialities: ArrayList<SpecializationModel> = arrayListOf()
    var languages: ArrayList<LanguageModel> = arrayListOf()
    var degrees: ArrayList<DegreeModel> = arrayListOf()
    var councils: ArrayList<CouncilModel> = arrayListOf()
    var bankAccountTypes: ArrayList<BankAccountType> = arrayListOf()

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds instances through the Parcel constructor, which delegates straight to the
     * no-argument constructor.
     */
    companion object CREATOR : Parcelable.Creator<MasterDataModel> {
        override fun createFromParcel(parcel: Parcel): MasterDataModel {
            return MasterDataModel(parcel)
        }

        override fun newArray(size: Int): Array<MasterDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
