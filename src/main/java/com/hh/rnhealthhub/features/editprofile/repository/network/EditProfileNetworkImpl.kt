/*
 * Builds and sends the edit-profile requests. Each method picks a URLManager endpoint, starts a
 * fresh String map, lets AuthDetails.addAuthDetails fill it, then adds its own form fields. It
 * then wraps the URL and map in an HttpPostEntity and returns the JSONObject from
 * RxJsonHttpPost.makeApiCall. The methods share no state, so they can be called in any order.
 * Values that are not strings become text through toString, and lists are flattened into a single
 * string field.
 */
package com.hh.rnhealthhub.features.editprofile.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor-injected with no dependencies; every call builds its own map and entity, so one
 * instance can serve all of these requests.
 */
class EditProfileNetworkImpl @Inject constructor(): IEditProfileNetwork{
    /**
     * To fetch Doctor's Details
     * Requests the personal, medical, contact, payment and billing details from the server
     *
     */
  override fun getDoctorDetails(): JSONObject {
      val mUrl: String = URLManager.GET_DOCTOR_DETAILS

      val hashMapPost = HashMap<String, String>()
      // Auth entries go in first, so any later key of the same name added below would replace the
      // auth value.
      AuthDetails.addAuthDetails(hashMapPost)
      // All five section flags are set to "1" in one map, so a single call asks for every section
      // together.
      hashMapPost["personal_detail"]="1"
      hashMapPost["medical_degree"]="1"
      hashMapPost["contact_detail"]="1"
      hashMapPost["payment_detail"]="1"
      hashMapPost["billing_address"]="1"

      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )
      // The JSONObject from makeApiCall is handed back unchanged; this class does not inspect or
      // parse it.
      return RxJsonHttpPost(entity).makeApiCall()
  }

    /**
     * To fetch all the master data that needs to be shown on multiple fragment in this activity
     * @return a JSON object which contains all master data of this Activity
     */
  override fun getMasterData(): JSONObject {
      // Only the auth entries are sent here, with no feature-specific fields.
      val mUrl: String = URLManager.DOCTOR_REGISTER_MASTER_DATA_URL
      val hashMapPost = HashMap<String, String>()
      AuthDetails.addAuthDetails(hashMapPost)
      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )
      return RxJsonHttpPost(entity).makeApiCall()
  }

    /**
     *To send medical details
     *
     */
  @Throws(JSONException::class)
  override fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): JSONObject {
      val mUrl: String = URLManager.DOCTOR_REGISTER_MEDICAL_URL
      val hashMapPost = HashMap<String, String>()
      AuthDetails.addAuthDetails(hashMapPost)

      //For parameters which are stored directly in the map
      hashMapPost["experience_in_years"] = medicalDetailsModel.yearsOfExp
      // The map holds only strings, so ids and other non-string model values are turned into text
      // with toString before they are stored.
      hashMapPost["specialty_id"] = medicalDetailsModel.specializationId.toString()
      hashMapPost["medical_registration_number"] =
          medicalDetailsModel.registrationDetailsModel.registrationNumber
      hashMapPost["year_of_expiration"] =
          medicalDetailsModel.registrationDetailsModel.yearOfExp
      hashMapPost["registration_council_ids"] =
          medicalDetailsModel.registrationDetailsModel.councilId.toString()
      hashMapPost["registration_council_document_id"] =
          medicalDetailsModel.registrationDetailsModel.registrationCounilDocumentId.toString()


      //for jsonarray object as parameter in web-service

      if (medicalDetailsModel.educationDetailsModelList.isNotEmpty()) {
          val jsonDoctorDetails = JSONArray()
          for (degreeDetails in medicalDetailsModel.educationDetailsModelList) {
              val degreeDetailJson = JSONObject()
              // JSONObject.put is the step that can raise the JSONException declared on this
              // method.
              degreeDetailJson.put("degree_id", degreeDetails.degreeId)
              degreeDetailJson.put("college_name", degreeDetails.collegeUniversityName)
              degreeDetailJson.put("year_of_passing", degreeDetails.passingYear)
              degreeDetailJson.put("document_id", degreeDetails.uploadedDocId)
              jsonDoctorDetails.put(degreeDetailJson)
          }

          // The whole array travels as its JSON text in one form field; for example, two degrees
          // give a string like [{...},{...}] with one object per degree, in list order.
          hashMapPost["doctor_degrees_attributes"] = jsonDoctorDetails.toString()
      }


      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )
      return RxJsonHttpPost(entity).makeApiCall()
  }
    /**
     *To publish Doctor's Practice Details
     * This method is used for sending practice details on server
     * @param doctorPracticeDetails to perssit
     *
     */
  override fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails): JSONObject {
      val mUrl: String = URLManager.UPDATE_CONTACT_DETAIL
      val hashMapPost = HashMap<String, String>()
      AuthDetails.addAuthDetails(hashMapPost)
      hashMapPost["city_name"] = doctorPracticeDetails.city_name
      hashMapPost["state_name"] = doctorPracticeDetails.state_name
      hashMapPost["locality"] = doctorPracticeDetails.locality
      hashMapPost["contact_number"] = doctorPracticeDetails.mobileNo
      hashMapPost["email_id"] = doctorPracticeDetails.emailId
      // The contact request sends coordinates under lat and lng, while updatePaymentDetail sends
      // the billing coordinates under lat and long.
      hashMapPost["lat"] = doctorPracticeDetails.lat
      hashMapPost["lng"] = doctorPracticeDetails.lng
      hashMapPost["pincode"] = doctorPracticeDetails.pincode
      hashMapPost["practice_id"] = doctorPracticeDetails.practiceId

      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )
      return RxJsonHttpPost(entity).makeApiCall()
  }
    /**
     *To publish Doctor's Payment Details
     * This method is used for sending payment details on server
     *
     */
  override fun updatePaymentDetail(paymentDetails: PaymentDetailsModel): JSONObject {
      val mUrl: String = URLManager.UPDATE_PAYMENT_DETAIL
      val hashMapPost = HashMap<String, String>()
      AuthDetails.addAuthDetails(hashMapPost)

      hashMapPost["pan_card_number"] = paymentDetails.panCardNumber
      hashMapPost["bank_account_type"] =
          paymentDetails.bankAccountType.toString()
      hashMapPost["bank_name"] = paymentDetails.bankName
      hashMapPost["bank_account_number"] = paymentDetails.banckAccountNumber
      // The same account number also fills the re-entry field, so the two values sent always
      // match.
      hashMapPost["reenter_bank_account_number"] =
          paymentDetails.banckAccountNumber
      hashMapPost["ifsc_code"] = paymentDetails.ifscCode

      // Billing address fields go into the same map, so payment and billing details are saved by
      // one request.
      hashMapPost["address_1"] = paymentDetails.billingAddressModel.address1
      hashMapPost["address_2"] = paymentDetails.billingAddressModel.address2
      hashMapPost["city_name"] = paymentDetails.billingAddressModel.city
      hashMapPost["state_name"] = paymentDetails.billingAddressModel.state
      hashMapPost["pincode"] = paymentDetails.billingAddressModel.pincode
      hashMapPost["lat"] = paymentDetails.billingAddressModel.latitude
      hashMapPost["long"] = paymentDetails.billingAddressModel.longitude

      hashMapPost["doctor_billing_id"] =
          paymentDetails.billingAddressModel.doctorBillingId
      hashMapPost["practice_id"] =
          paymentDetails.billingAddressModel.practiceId





      // The cheque and PAN card document ids are sent as text through toString, like the other
      // non-string values.
      hashMapPost["cancelled_cheque_document_id"] =
          paymentDetails.cancelledChequeDetailsModel.document_id.toString()
      hashMapPost["pan_card_document_id"] =
          paymentDetails.pancardDetailsModel.document_id.toString()

      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )
      return RxJsonHttpPost(entity).makeApiCall()
  }

    /**
     *To publish Doctor's Personal Details
     * This method is used for sending personal details on server
     *
     */
  override fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails): JSONObject {
      val mUrl: String = URLManager.UPDATE_PERSONAL_DETAIL
      val hashMapPost = HashMap<String, String>()
      AuthDetails.addAuthDetails(hashMapPost)

      hashMapPost["email_id"] = doctorPersonalDetails.emailId
      // With no languages selected, language_ids is omitted, and only email_id plus the auth
      // entries are sent.
      if (doctorPersonalDetails.languageId.isNotEmpty()) {
          // Ids are joined with "~", in list order: ids 3 and 7 become "3~7", and a single id 3
          // gives just "3" with no separator.
          val string = doctorPersonalDetails.languageId.joinToString("~") {
              it2 -> it2.id.toString()
          }
          hashMapPost["language_ids"] = string
      }

      val entity = HttpPostEntity(
          mUrl, hashMapPost
      )

      return RxJsonHttpPost(entity).makeApiCall()
  }
}
