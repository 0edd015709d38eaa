/*
 * Implements the lab-test network calls, one request per method, with no state kept between calls.
 * Each method builds a fresh parameter map of request fields and passes that map to
 * AuthDetails.addAuthDetails. It then wraps the map with the method's URLManager endpoint in an
 * HttpPostEntity and returns the JSONObject that RxJsonHttpPost.makeApiCall yields. Callers get
 * the reply synchronously as the return value, so the thread they call from is the one that waits
 * for it.
 */
package com.hh.rnhealthhub.features.labtests.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class LabTestsNetworkImpl @Inject constructor(): ILabTestsNetwork {

    /**
     * Sends the cartridge code, the package id and name, and the patient's name, gender, dob and
     * jio_id; the model's mobile_no goes out under the key phone_number, and gender is sent as its
     * toString text.
     */
    override fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel, cartiageId: String): JSONObject {
        val url = URLManager.ORDER_TEST_URL
        val postParamsMap = HashMap<String?, String>()
        postParamsMap["sample_cartridge_code"] = cartiageId
        postParamsMap["package_id"] = labTest.packageId
        postParamsMap["package_name"] = labTest.name
        postParamsMap["name"] = patientData.name
        postParamsMap["gender"] = patientData.gender.toString()
        postParamsMap["dob"] = patientData.dob
        postParamsMap["jio_id"] = patientData.jio_id
        postParamsMap["phone_number"] = patientData.mobile_no
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    /**
     * Optional patient fields are left out of the map, not sent as empty values.
     */
    override fun createPatient(otpId: String, otp: String, patientData: PatientDetailModel): JSONObject {
        val url = URLManager.PATINENT_MEMBER_CREATE_URL
        val postParamsMap = HashMap<String?, String>()
        postParamsMap["otp_id"] = otpId
        postParamsMap["otp"] = otp
        postParamsMap["name"] = patientData.name
        postParamsMap["dob"] = patientData.dob
        postParamsMap["gender"] = patientData.gender.toString()
        // email_id is added only when StringUtils.isNotEmpty accepts it, and country_code below
        // follows the same rule.
        if(StringUtils.isNotEmpty(patientData.email_id)) {
            postParamsMap["email_id"] = patientData.email_id
        }
        postParamsMap["mobile_no"] = patientData.mobile_no

        if (StringUtils.isNotEmpty(patientData.country_code)) {
            postParamsMap["country_code"] = patientData.country_code
        }

        // relationship_id is sent only for a present category whose id is not -1, so -1 means no
        // relationship; a category with id 3 goes out as the string "3".
        if(patientData.relationCategory != null && patientData.relationCategory?.id != -1) {
            postParamsMap["relationship_id"] = patientData.relationCategory.id.toString()
        }
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    /**
     * The map holds no request fields of its own here, only what AuthDetails.addAuthDetails puts
     * into it; getRelationshipList is built the same way.
     */
    override fun getAvailableLabTests(): JSONObject {
        val url = URLManager.GET_LAB_TESTS_URL
        val postParamsMap = HashMap<String?, String>()
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    override fun getOtpForPatient(countryCode: String, mobileNo: String): JSONObject {
        val url = URLManager.PATINENT_MEMBER_GET_OTP_URL
        val postParamsMap = HashMap<String?, String>()
        postParamsMap["country_code"] = countryCode
        postParamsMap["mobile_no"] = mobileNo
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    override fun getRelationshipList(): JSONObject {
        val url = URLManager.GET_RELATIONSHIPS_URL
        val postParamsMap = HashMap<String?, String>()
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    /**
     * Unlike getOtpForPatient, the resend also carries otp_id along with the same country code and
     * mobile number.
     */
    override fun resendOtpForPatient(countryCode: String, mobileNo: String, otpId: String): JSONObject {
        val url = URLManager.PATINENT_MEMBER_RESEND_OTP_URL
        val postParamsMap = HashMap<String?, String>()
        postParamsMap["country_code"] = countryCode
        postParamsMap["mobile_no"] = mobileNo
        postParamsMap["otp_id"] = otpId
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

    /**
     * Only the model's mobile_no reaches the server, under the key query; no other field of
     * PatientSearchRequestModel is sent.
     */
    override fun searchPatient(requestModel: PatientSearchRequestModel): JSONObject {
        val url = URLManager.SEARCH_PATIENT_FOR_TEST_URL
        val postParamsMap = HashMap<String?, String>()
        postParamsMap["query"] = requestModel.mobile_no
        AuthDetails.addAuthDetails(postParamsMap)
        val httpPost = HttpPostEntity(url, postParamsMap)
        return RxJsonHttpPost(httpPost).makeApiCall()
    }

}
