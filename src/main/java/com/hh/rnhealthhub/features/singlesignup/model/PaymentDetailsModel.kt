/*
 * Holds a sign-up's payment entries (tax card number, bank account details, address and
 * coordinates) plus two nested document models, and carries them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor reads them
 * back in exactly that order, ending with the two nested PaymentDocumentDetailsModel objects. The
 * CREATOR companion sends every unparcelling through that constructor.
 */
package com.hh.rnhealthhub.features.singlesignup.model

import android.os.Parcel
import android.os.Parcelable

class PaymentDetailsModel() : Parcelable {
    var panCardNumber: String = ""
    var bankAccountType: Int = 0
    var bankName: String = ""
    var banckAccountNumber: String = ""
    /**
     * Kept as its own field and parcelled separately; nothing in this model compares it with
     * banckAccountNumber.
     */
    var reEnterBankAccountNumber: String = ""
    var ifscCode: String = ""
    var address1: String = ""
    var address2: String = ""
    var city: String = ""
    var state: String = ""
    var pincode: String = ""
    var latitude: String = ""
    var longitude: String = ""
    /**
     * Both document fields start as empty models rather than null, so writeParcelable always has
     * an object to write and the non-null assertions on the reads hold for parcels made here.
     */
    var cancelledChequeDetailsModel: PaymentDocumentDetailsModel = PaymentDocumentDetailsModel()
    var panCardDetailsModel: PaymentDocumentDetailsModel = PaymentDocumentDetailsModel()

    /**
     * Each read must mirror the matching step in writeToParcel; a parcel that holds a null where a
     * string is expected makes the !! assertions throw NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        panCardNumber = parcel.readString()!!
        bankAccountType = parcel.readInt()
        bankName = parcel.readString()!!
        banckAccountNumber = parcel.readString()!!
        reEnterBankAccountNumber = parcel.readString()!!
        ifscCode = parcel.readString()!!
        address1 = parcel.readString()!!
        address2 = parcel.readString()!!
        city = parcel.readString()!!
        state = parcel.readString()!!
        pincode = parcel.readString()!!
        latitude = parcel.readString()!!
        longitude = parcel.readString()!!
        cancelledChequeDetailsModel = parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
        panCardDetailsModel = parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(panCardNumber)
        parcel.writeInt(bankAccountType)
        parcel.writeString(bankName)
        parcel.writeString(banckAccountNumber)
        parcel.writeString(reEnterBankAccountNumber)
        parcel.writeString(ifscCode)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // The nested writes pass flags 0, whatever flags this method itself receives.
        parcel.writeParcelable(cancelledChequeDetailsModel, 0)
        parcel.writeParcelable(panCardDetailsModel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsModel {
            return PaymentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }


}
