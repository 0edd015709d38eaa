/*
 * Groups the lookup lists for a profile form (specialities, languages, degrees, councils and bank
 * account types) and flattens them to a Parcel as five typed lists. Each element type's own
 * CREATOR rebuilds its entries. The constructor must read the lists in the order writeToParcel
 * writes them, or entries would be decoded with the wrong class.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable

class MasterDataModel() : Parcelable {
    var specialities: ArrayList<SpecializationModel> = arrayListOf()
    var languages: ArrayList<LanguageModel> = arrayListOf()
    var degrees: ArrayList<DegreeModel> = arrayListOf()
    var councils: ArrayList<CouncilModel> = arrayListOf()
    var bankAccountTypes: ArrayList<BankAccountType> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null only for a list written as null. These fields start as
        // empty lists, so writeTypedList writes a size, even 0, and the `!!` holds.
        specialities = parcel.createTypedArrayList(SpecializationModel.CREATOR)!!
        languages = parcel.createTypedArrayList(LanguageModel.CREATOR)!!
        degrees = parcel.createTypedArrayList(DegreeModel.CREATOR)!!
        councils = parcel.createTypedArrayList(CouncilModel.CREATOR)!!
        bankAccountTypes = parcel.createTypedArrayList(BankAccountType.CREATOR)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(specialities)
        parcel.writeTypedList(languages)
        parcel.writeTypedList(degrees)
        parcel.writeTypedList(councils)
        parcel.writeTypedList(bankAccountTypes)

    }

    companion object CREATOR : Parcelable.Creator<MasterDataModel> {
        override fun createFromParcel(parcel: Parcel): MasterDataModel {
            return MasterDataModel(parcel)
        }

        override fun newArray(size: Int): Array<MasterDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
