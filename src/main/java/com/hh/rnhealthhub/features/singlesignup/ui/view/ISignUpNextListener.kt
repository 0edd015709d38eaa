/*
 * Callbacks a sign-up step uses to report to its host. There is one next or cancel call per step,
 * and the personal, practice and payment calls carry the filled model. The host also gets requests
 * for the camera, the current location, and Place-based location and pin code lookups, plus calls
 * to show or hide progress.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import com.google.android.libraries.places.api.model.Place
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel

public interface ISignUpNextListener {
    public fun onLocationForPinCodeRequest(place:Place)
    public fun onPersonalDetailNextButtonClicked(doctorPersonalDetails: DoctorPersonalDetails)
    public fun onPracticeDetailsNextButtonClicked(doctorPracticeDetails: DoctorPracticeDetails)
    public fun onMedicalNextButtonClicked()
    public fun onUploadNextButtonClicked()
    public fun onPaymentNextButtonClick(paymentDetailsModel: PaymentDetailsModel)
    public fun onCancelNextButtonClick()
    public fun onRequestCamera();
    public fun onGetCurrentLocation();
    public fun showProgressDialog()
    public fun hideProgressLoading();
    public fun onLocationRequest(place: Place)
}
