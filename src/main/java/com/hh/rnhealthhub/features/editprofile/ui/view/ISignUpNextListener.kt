/*
 * Callbacks from the sign-up steps to their host. There is one for each step's next button, and
 * the personal, practice and payment ones carry the entered data. The rest are requests the steps
 * cannot serve themselves: camera, current location, place lookups, tab reset, and showing or
 * hiding progress.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import com.google.android.libraries.places.api.model.Place
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel

interface ISignUpNextListener {
    fun onPersonalDetailNextButtonClicked(data: DoctorPersonalDetails)
    fun onPracticeDetailsNextButtonClicked(data: DoctorPracticeDetails)
    fun onMedicalNextButtonClicked()
    fun onUploadNextButtonClicked()
    fun onPaymentNextButtonClick(paymentDetailsModel: PaymentDetailsModel)
    fun onLocationRequest(place: Place)
    fun onLocationForPinCodeRequest(place: Place)
    fun onRequestCamera()
    fun onCancelNextButtonClick()
    fun onGetCurrentLocation()
    fun resetTab(shouldReset: Boolean)
    fun hideProgressLoading()
    fun showProgressDialog()
}
