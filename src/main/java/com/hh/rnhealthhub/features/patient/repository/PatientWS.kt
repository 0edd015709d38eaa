/*
 * Builds and sends the patient-related form posts. Each function collects its request fields into
 * an insertion-ordered map, adds the authentication fields, and wraps the map and URL in an
 * HttpPostEntity. It then returns the JSONObject from RxJsonHttpPost.makeApiCall, and the caller
 * waits for that result. The four OTP and details functions first normalize the phone number, so a
 * number typed with a leading plus can override the country code passed separately. Nothing is
 * kept between calls: each call creates its own map, post and phone utility.
 */
package com.hh.rnhealthhub.features.patient.repository

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import org.json.JSONObject

class PatientWS {

  companion object {

    /**
     * Add note for the given patient
     */
    fun rxAddPrivateNote(note: String, patientId: String, mobileNo: String): JSONObject {
      val url: String = URLManager.URI_EDIT_PATIENT_NOTE_V2
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)
      data["note"] = note
      data["partner_user_detail_id"] = patientId
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    fun rxGetPatientListFromServer(searchQuery: String): JSONObject {
      val url: String = URLManager.URI_SEARCH_PATIENT_LIST
      val data = LinkedHashMap<String, String>()
      // Here the query is inserted before the auth fields, so in the ordered map it comes ahead of
      // them, unlike in the other requests.
      data["query"] = searchQuery
      AuthDetails.addAuthDetails(data)
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    /**
     * Returns list of patient
     */
    fun rxGetShareableLinkFromServer(searchQuery: String, pageIndex: Int): JSONObject {
      val url: String = URLManager.URI_SEARCH_PATIENT_LIST_V2
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)
      data["query"] = searchQuery
      // Paging fields are sent only for a positive index. With pageIndex 0, just the query and
      // auth fields go out; with pageIndex 3, page=3 and per_page=20 are added.
      if (pageIndex > 0) {
        data["page"] = pageIndex.toString()
        data["per_page"] = "20"
      }
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    fun rxResendOTP(country: String, mobileNumber: String, otpId: Int): JSONObject {
      val url: String = URLManager.URI_ADD_PATIENT_RESEND_OTP
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)

      var countryCode = country
      var cinputNumber = mobileNumber
      val phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext())
      var code = 0
      // The number is split only when it begins with a plus and the helper reports a positive
      // country code; otherwise both inputs are sent as given. The also block stores the code for
      // the next step, and because && short-circuits, code stays 0 when there is no plus.
      if (mobileNumber.startsWith("+")
        && Tools.getCountryCodeFromNumber(cinputNumber, phoneUtil).also { code = it } > 0) {
        cinputNumber = Tools.getNumberWithoutCountryCode(cinputNumber, phoneUtil)
        // The derived country code replaces the passed one entirely, so in this branch the country
        // argument is ignored.
        countryCode = Tools.getStringCountryCode(code)
      }

      data["country_code"] = countryCode
      data["mobile_no"] = cinputNumber
      data["otp_id"] = otpId.toString()
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    /**
     * Request OTP to server, to get patient details
     */
    fun rxSendOTPToGetPatientDetails(mobileNumber: String, countryCode: String): JSONObject {
      val url: String = URLManager.URI_ADD_PATIENT_GET_OTP
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)
      var ccode = countryCode
      var cinputNumber = mobileNumber
      val phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext())
      var code = 0
      // This is the same normalization as the resend request: a plus-prefixed number with a
      // recognized code supplies both mobile_no and country_code.
      if (mobileNumber.startsWith("+")
        && Tools.getCountryCodeFromNumber(cinputNumber, phoneUtil).also { code = it } > 0) {
        cinputNumber = Tools.getNumberWithoutCountryCode(cinputNumber, phoneUtil)
        ccode = Tools.getStringCountryCode(code)
      }
      data["country_code"] = ccode
      data["mobile_no"] = cinputNumber
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    fun rxSubmitUserDetails(countryCode: String, mobileNo: String, name: String, dob: String, gender: String): JSONObject {
      val url: String = URLManager.URI_ADD_PATIENT_DTAILS
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)

      var ccode = countryCode
      var cinputNumber = mobileNo
      val phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext())
      var code = 0
      // Only the contact number is normalized; the name, date of birth and gender are sent exactly
      // as given.
      if (mobileNo.startsWith("+")
        && Tools.getCountryCodeFromNumber(cinputNumber, phoneUtil).also { code = it } > 0) {
        cinputNumber = Tools.getNumberWithoutCountryCode(cinputNumber, phoneUtil)
        ccode = Tools.getStringCountryCode(code)
      }

      data["country_code"] = ccode
      data["mobile_no"] = cinputNumber
      data["patient_dob"] = dob
      data["patient_name"] = name
      data["gender"] = gender.toString()
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }

    fun rxValidateOtp(countryCode: String, mobileNumber: String, otpId: Int, otp: String): JSONObject {
      val url: String = URLManager.URI_ACCESS_PATIENT_DETAIL
      val data = LinkedHashMap<String, String>()
      AuthDetails.addAuthDetails(data)

      var ccode = countryCode
      var cinputNumber = mobileNumber
      val phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext())
      var code = 0

      // This repeats the normalization in rxSendOTPToGetPatientDetails, so the same input gives
      // the same country_code and mobile_no in both requests.
      if (mobileNumber.startsWith("+")
        && Tools.getCountryCodeFromNumber(cinputNumber, phoneUtil).also { code = it } > 0) {
        cinputNumber = Tools.getNumberWithoutCountryCode(cinputNumber, phoneUtil)
        ccode = Tools.getStringCountryCode(code)
      }

      data["country_code"] = ccode
      data["mobile_no"] = cinputNumber
      // otpId is converted to its decimal string because the map only holds strings.
      data["otp_id"] = otpId.toString()
      data["otp"] = otp
      val postEntity = HttpPostEntity(url, data)
      val httpPost = RxJsonHttpPost(postEntity)
      return httpPost.makeApiCall()
    }
  }
}
