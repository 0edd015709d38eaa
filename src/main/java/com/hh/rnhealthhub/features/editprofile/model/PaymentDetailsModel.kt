/*
 * Holds a profile's payment and bank details, including a billing address and two document
 * sub-models, and flattens them to a Parcel. The constructor reads the values in the order
 * writeToParcel writes them, which is not the declaration order, because bankAccountType comes
 * second. equals and hashCode define value identity over the bank and PAN fields and the three
 * nested models. Two instances with different doctor_id, error message, disclaimer text or flag
 * still compare equal.
 */
package com.hh.rnhealthhub.features.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationDetailsModel
import java.util.Objects

class PaymentDetailsModel() : Parcelable {
    var panCardNumber = ""
    var bankName = ""
    var banckAccountNumber = ""
    var reEnterBankAccountNumber = ""
    var ifscCode = ""
    var doctor_id = -1
    var billingAddressUpdateErrorMsg = ""
    var billingAddressModel = BillingAddressModel()
    var pancardDetailsModel = EditPaymentDocumentDetailsModel()
    var cancelledChequeDetailsModel = EditPaymentDocumentDetailsModel()
    var panDeclaimer = ""
    var bankAccountType: Int = 0
    var showFinanceDisclaimerMsgs = false
    constructor(parcel: Parcel) : this() {
        panCardNumber = parcel.readString()!!
        bankAccountType = parcel.readInt()
        bankName = parcel.readString()!!
        banckAccountNumber = parcel.readString()!!
        reEnterBankAccountNumber = parcel.readString()!!
        ifscCode = parcel.readString()!!
        doctor_id = parcel.readInt()
        billingAddressUpdateErrorMsg = parcel.readString()!!
        // readParcelable reads the class name that writeParcelable stored and resolves that class
        // through the given loader. The `!!` throws if a null was written in this slot.
        billingAddressModel = parcel.readParcelable(BillingAddressModel::class.java.classLoader)!!
        // Cheque details are read before PAN details, mirroring writeToParcel. Changing the order
        // on one side only would put each document into the other field.
        cancelledChequeDetailsModel =
            parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
        pancardDetailsModel =
            parcel.readParcelable(RegistrationDetailsModel.CREATOR.javaClass.classLoader)!!
        panDeclaimer = parcel.readString()!!
        // True is written as 1, and any non-zero byte reads back as true.
        showFinanceDisclaimerMsgs = parcel.readByte() != 0.toByte()
    }

    override fun equals(other: Any?): Boolean {
        // Null or any object that is not a PaymentDetailsModel fails the safe cast and returns
        // false.
        val otherModel = other as? PaymentDetailsModel ?: return false

        // The nested models are compared with ==, which calls their own equals, so the result
        // depends on how those classes define equality.
        if (otherModel.bankAccountType == bankAccountType
            && otherModel.panCardNumber == panCardNumber
            && otherModel.bankName == bankName
            && otherModel.banckAccountNumber == banckAccountNumber
            && otherModel.reEnterBankAccountNumber == reEnterBankAccountNumber
            && otherModel.ifscCode == ifscCode
            && otherModel.billingAddressModel == billingAddressModel
            && otherModel.pancardDetailsModel == pancardDetailsModel
            && otherModel.cancelledChequeDetailsModel == cancelledChequeDetailsModel
        ) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        // Hashes only six scalar fields, all of which equals also compares. Since each must match
        // for equals to return true, equal objects always get equal hashes. Instances that differ
        // only in nested models may share a hash.
        return Objects.hash(
            bankAccountType,
            panCardNumber,
            bankName,
            banckAccountNumber,
            reEnterBankAccountNumber,
            ifscCode
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(panCardNumber)
        parcel.writeInt(bankAccountType)
        parcel.writeString(bankName)
        parcel.writeString(banckAccountNumber)
        parcel.writeString(reEnterBankAccountNumber)
        parcel.writeString(ifscCode)
        parcel.writeInt(doctor_id)
        parcel.writeString(billingAddressUpdateErrorMsg)
        parcel.writeParcelable(billingAddressModel, flags)
        parcel.writeParcelable(cancelledChequeDetailsModel, flags)
        parcel.writeParcelable(pancardDetailsModel, flags)
        parcel.writeString(panDeclaimer)
        parcel.writeByte(if (showFinanceDisclaimerMsgs) 1 else 0)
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
