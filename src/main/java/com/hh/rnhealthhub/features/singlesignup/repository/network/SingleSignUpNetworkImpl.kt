/*
 * Builds and sends the form posts for a doctor's single sign-up flow: fetching master data, a
 * confirmation message and case details, and submitting personal, medical, practice and payment
 * details. Every method follows the same path. It creates a fresh string map, lets
 * AuthDetails.addAuthDetails fill in credentials, adds its own fields, wraps the URL and map in an
 * HttpPostEntity, and returns the JSONObject that RxJsonHttpPost.makeApiCall produces. No state is
 * shared between calls, so the methods can be called in any order as far as this class is
 * concerned.
 */
package com.hh.rnhealthhub.features.singlesignup.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

/**
 * Has a no-argument injectable constructor and no fields, so every instance behaves the same and
 * each request map lives only for one call.
 */
class SingleSignUpNetworkImpl @Inject constructor() :
    ISingleSignUpNetwork {

    /**
     * Sends only the auth parameters, with no form fields, to the master-data URL.
     */
    override fun getMasterData(): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_MASTER_DATA_URL
        val params = HashMap<String, String>()
        AuthDetails.addAuthDetails(params)
        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    /**
     * Sends only the auth parameters, like getMasterData, but to the confirmation URL.
     */
    override fun getOutcomeMessage(): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_CONFIRM_URL
        val params = HashMap<String, String>()
        AuthDetails.addAuthDetails(params)
        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    override fun getPatientDetails(caseId: String): JSONObject {
        val url = URLManager.URL_FETCH_AD_URL

        val params: MutableMap<String, String> = HashMap()
        AuthDetails.addAuthDetails(params)

        // The case id goes under the generic key "query" and is sent unchanged.
        params["query"] = caseId

        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    override fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_MEDICAL_URL

        val params: MutableMap<String, String> = HashMap()
        // Auth details are added before the form fields, so a later put with the same key would
        // replace the auth value.
        AuthDetails.addAuthDetails(params)

        params["experience_in_years"] = medicalDetailsModel.yearsOfExp
        // Numeric and id fields are turned into strings with toString, because the request map
        // holds only String values.
        params["specialty_id"] = medicalDetailsModel.specializationId.toString()
        params["medical_registration_number"] =
            medicalDetailsModel.registrationDetailsModel.registrationNumber
        params["year_of_expiration"] = medicalDetailsModel.registrationDetailsModel.yearOfExp
        params["registration_council_ids"] =
            medicalDetailsModel.registrationDetailsModel.councilId.toString()
        params["registration_council_document_id"] =
            medicalDetailsModel.registrationDetailsModel.registrationCounilDocumentId.toString()
        // Degrees are sent only when the list has entries. Otherwise the doctor_degrees_attributes
        // key is left out rather than sent as an empty array.
        if (medicalDetailsModel.educationDetailsModelList.isNotEmpty()) {
            val jsonArray = JSONArray()
            medicalDetailsModel.educationDetailsModelList.forEach {
                val json = JSONObject()
                json.put("degree_id", it.degreeId)
                json.put("college_name", it.collegeUniversityName)
                json.put("year_of_passing", it.passingYear)
                json.put("document_id", it.uploadedDocId)
                jsonArray.put(json)
            }
            // The whole array is serialised into one form value. For example, two degrees become a
            // single string like [{"degree_id":...},{"degree_id":...}].
            params["doctor_degrees_attributes"] = jsonArray.toString()
        }
        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    override fun registerDoctorPaymentDetails(paymentDetailsModel: PaymentDetailsModel): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_PAYMENT_URL

        val params: MutableMap<String, String> = HashMap()
        AuthDetails.addAuthDetails(params)

        params["pan_card_number"] = paymentDetailsModel.panCardNumber
        params["bank_account_type"] = paymentDetailsModel.bankAccountType.toString()
        params["bank_name"] = paymentDetailsModel.bankName
        params["bank_account_number"] = paymentDetailsModel.banckAccountNumber
        // The re-entered account number is posted as its own field next to the original, and the
        // two are not compared here.
        params["reenter_bank_account_number"] = paymentDetailsModel.reEnterBankAccountNumber
        params["ifsc_code"] = paymentDetailsModel.ifscCode
        params["address_1"] = paymentDetailsModel.address1
        params["address_2"] = paymentDetailsModel.address2
        params["city_name"] = paymentDetailsModel.city
        params["state_name"] = paymentDetailsModel.state
        params["pincode"] = paymentDetailsModel.pincode
        params["lat"] = paymentDetailsModel.latitude
        params["long"] = paymentDetailsModel.longitude
        // Both document ids are sent on every call, as the toString form of whatever document_id
        // holds.
        params["cancelled_cheque_document_id"] =
            paymentDetailsModel.cancelledChequeDetailsModel.document_id.toString()
        params["pan_card_document_id"] =
            paymentDetailsModel.panCardDetailsModel.document_id.toString()

        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    override fun registerDoctorPersonalDetails(doctorPersonalDetails: DoctorPersonalDetails): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_PERSONAL_URL

        val params: MutableMap<String, String> = HashMap()
        AuthDetails.addAuthDetails(params)

        params["name"] = doctorPersonalDetails.name
        params["gender"] = doctorPersonalDetails.gender.toString()
        params["dob"] = doctorPersonalDetails.dob
        params["mobile_no"] = doctorPersonalDetails.mobileNo
        params["country_code"] = doctorPersonalDetails.countryCode
        params["email_id"] = doctorPersonalDetails.emailId
        // Language ids are joined with "~" only when the list is non-empty. For example, ids 3 and
        // 7 become "3~7", and an empty list omits the key.
        if (doctorPersonalDetails.languageId.isNotEmpty())
            params["language_ids"] =
                doctorPersonalDetails.languageId.joinToString(
                    "~"
                ) { it.id.toString() }

        // Each optional identity field below is added only when StringUtils.isNotEmpty accepts its
        // value. Otherwise its key is absent from the request.
        if (StringUtils.isNotEmpty(doctorPersonalDetails.aadharFrontDocId))
            params["aadhar_front_doc_id"] = doctorPersonalDetails.aadharFrontDocId
        if (StringUtils.isNotEmpty(doctorPersonalDetails.aadharBackDocId))
            params["aadhar_back_doc_id"] = doctorPersonalDetails.aadharBackDocId
        if (StringUtils.isNotEmpty(doctorPersonalDetails.aadharPhotoDocId))
            params["aadhar_face_scan_doc_id"] = doctorPersonalDetails.aadharPhotoDocId
        if (StringUtils.isNotEmpty(doctorPersonalDetails.vendorTransactionId))
            params["vendor_transaction_id"] = doctorPersonalDetails.vendorTransactionId!!
        if (StringUtils.isNotEmpty(doctorPersonalDetails.percentageOfMatch))
            params["percentage_of_match"] = doctorPersonalDetails.percentageOfMatch!!
        if (StringUtils.isNotEmpty(doctorPersonalDetails.documentDataJson))
            params["document_data_json"] = doctorPersonalDetails.documentDataJson!!

        // Unlike the optional fields around it, this flag is sent on every call, as its toString
        // form.
        params["is_kyc_validation_success"] = doctorPersonalDetails.isKycValidationSuccess.toString()
        if (StringUtils.isNotEmpty(doctorPersonalDetails.kycErrorCode))
            params["kyc_error_code"] = doctorPersonalDetails.kycErrorCode!!

        if (StringUtils.isNotEmpty(doctorPersonalDetails.aadharFrontRequestId))
            params["aadhar_front_request_id"] = doctorPersonalDetails.aadharFrontRequestId!!
        if (StringUtils.isNotEmpty(doctorPersonalDetails.aadharBackRequestId))
            params["aadhar_back_request_id"] = doctorPersonalDetails.aadharBackRequestId!!
        if (StringUtils.isNotEmpty(doctorPersonalDetails.faceCaptureRequestId))
            params["face_capture_request_id"] = doctorPersonalDetails.faceCaptureRequestId!!

        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }

    override fun registerDoctorPracticeDetails(doctorPracticeDetails: DoctorPracticeDetails): JSONObject {
        val url = URLManager.DOCTOR_REGISTER_PRACTICE_URL

        val params: MutableMap<String, String> = HashMap()
        AuthDetails.addAuthDetails(params)

        params["locality"] = doctorPracticeDetails.addressModel.address2!!
        params["state_name"] = doctorPracticeDetails.addressModel.state!!
        params["city_name"] = doctorPracticeDetails.addressModel.city!!
        params["contact_number"] = doctorPracticeDetails.mobileNo
        params["email_id"] = doctorPracticeDetails.emailId
        // Coordinates are added only when a place is set. Otherwise the lat and long keys are left
        // out.
        if (doctorPracticeDetails.place != null) {
            params["lat"] = doctorPracticeDetails.place?.latLng?.latitude.toString()
            params["long"] = doctorPracticeDetails.place?.latLng?.longitude.toString()
        }

        val jsonParser = RxJsonHttpPost(HttpPostEntity(url, params))
        return jsonParser.makeApiCall()
    }
}
