/*
 * Turns server JSON responses for the doctor profile editing screens into model objects. Each
 * public parse method first checks the response wrapper: a non-empty "status" equal to "success"
 * and a "contents" object. If the check fails, it returns a fresh default model, or -1 for
 * registration. Private extract helpers read one nested section each. The full profile parse runs
 * all four of them on the same contents object, while the personal, contact and payment parses
 * reuse a single helper. Scalar fields go through Parse helpers that take a fallback value, but
 * required nested objects and arrays are fetched directly, so a missing section throws
 * JSONException to the caller.
 */
package com.hh.rnhealthhub.features.editprofile.repository

import com.hh.rnhealthhub.features.editprofile.model.BankAccountType
import com.hh.rnhealthhub.features.editprofile.model.BaseSearchClass
import com.hh.rnhealthhub.features.editprofile.model.CouncilModel
import com.hh.rnhealthhub.features.editprofile.model.DegreeModel
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.EditPaymentDocumentDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.EducationDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.RegistrationDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.SpecializationModel
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless holder for parsing functions; every call builds and returns new model objects, so
 * calls can be made in any order.
 */
class EditProfileUtil{
    companion object {
        /**
         * Builds the complete profile from one response: doctor_id plus the personal, practice,
         * medical and payment sections. For {"status":"failure"}, or a success response with no
         * "contents", it returns an untouched DoctorProfileDetailsModel. With contents present,
         * every section is required, so the partially filled model is never returned when one
         * section is absent.
         */
        @Throws(JSONException::class)
        fun parseDoctorProfileDetailsResponse(jsonObject: JSONObject): DoctorProfileDetailsModel{
            val outputObject= DoctorProfileDetailsModel()
            var contentJSON: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            // doctor_id is read from the top of contents, not from a section, with
                            // -1 as the fallback when it cannot be read.
                            outputObject.doctor_id=Parse.getJsonValidateInt(contentJSON, "doctor_id",  -1)
                            // Each extractor below fetches its section with getJSONObject, so
                            // contents must carry personal_detail, contact_detail, medical_degree,
                            // payment_detail and billing_address.
                            outputObject.doctorPersonalDetails=extractPersonalDetails(contentJSON)
                            outputObject.doctorPracticeDetails=extractPracticeDetails(contentJSON)
                            outputObject.medicalDetailsModel=extractMedicalDetails(contentJSON)
                            outputObject.paymentDetailsModel=extractPaymentDetails(contentJSON)
                        }
                    }
                }
            }
            return outputObject
        }
        /**
         * Returns the new doctor_id from a registration response. The -1 at the end marks a failed
         * wrapper check. A success response whose contents lack a readable doctor_id yields the
         * fallback 0 instead. For example, {"status":"success","contents":{}} gives 0, while
         * {"status":"error"} gives -1.
         */
        @Throws(JSONException::class)
        fun parseRegisterDoctorResponse(jsonObject: JSONObject): Int {
            var contentJSON: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    // The comparison is exact and case-sensitive, so "Success" or "SUCCESS" takes
                    // the -1 path.
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            // The fallback here is 0, unlike the -1 used by the profile parsers,
                            // so callers can tell an envelope failure apart from a missing id.
                            return Parse.getJsonValidateInt(contentJSON, "doctor_id",  0)
                        }
                    }
                }
            }
            return -1
        }

        /**
         * Collects the lookup lists used by the edit forms: specialities, languages, degrees,
         * councils and bank account types. Each list key is optional and is skipped when absent. A
         * present key must hold an array of objects, or getJSONArray/getJSONObject throws. Every
         * element becomes a model with an id (fallback 0) and a name (fallback ""), appended in
         * array order, so duplicates in the response stay duplicated.
         */
        @Throws(JSONException::class)
        fun parseMasterDataResponse(jsonObject: JSONObject): MasterDataModel {
            val outputObject= MasterDataModel()
            var contentJSON: JSONObject
            var subJsonArray: JSONArray
            var subJsonObject: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            if (contentJSON.has("specialities")) {
                                // A "specialities" key whose value is not an array throws here
                                // rather than being skipped.
                                subJsonArray =
                                    contentJSON.getJSONArray("specialities")
                                val specilizationArrayLength = subJsonArray.length()
                                // An empty array adds nothing and leaves the list as
                                // MasterDataModel created it.
                                if (specilizationArrayLength > 0) {
                                    var i = 0
                                    while (i < specilizationArrayLength) {
                                        subJsonObject = subJsonArray.getJSONObject(i)
                                        val specializationModel=SpecializationModel()
                                            // After its fields are set, the model is added through
                                            // a cast to ArrayList<BaseSearchClass>, so the
                                            // specialities field must hold an ArrayList at runtime
                                            // or the add throws ClassCastException.
                                            specializationModel.id=Parse.getJsonValidateInt(
                                            subJsonObject,
                                            "id",
                                            0
                                        )
                                        specializationModel.name=Parse.getJsonValidateString(
                                            subJsonObject,
                                            "name",
                                            ""
                                        )
                                        (outputObject.specialities as ArrayList<BaseSearchClass>).add(specializationModel)
                                        i++
                                    }
                                }
                            }
                            if (contentJSON.has("languages")) {
                                subJsonArray = contentJSON.getJSONArray("languages")
                                val LanguageArrayLength=subJsonArray.length()
                                if (LanguageArrayLength > 0) {
                                    var i = 0
                                    while (i < LanguageArrayLength) {
                                        subJsonObject = subJsonArray.getJSONObject(i)
                                        val language= LanguageModel()
                                        language.id=Parse.getJsonValidateInt(
                                            subJsonObject,
                                            "id",
                                            0
                                        )
                                        // The language name is read from "name" but stored in
                                        // title, unlike the other lists, which use name.
                                        language.title=Parse.getJsonValidateString(
                                            subJsonObject,
                                            "name",
                                            ""
                                        )
                                        // Languages are added to the list directly, with no cast.
                                        outputObject.languages.add(language)
                                        i++
                                    }
                                }
                            }
                            if (contentJSON.has("degrees")) {
                                subJsonArray = contentJSON.getJSONArray("degrees")
                                val degreeArrayLength=subJsonArray.length()
                                if (degreeArrayLength > 0) {
                                    var i = 0
                                    while (i < degreeArrayLength) {
                                        subJsonObject = subJsonArray.getJSONObject(i)
                                        val degreeModel=DegreeModel()
                                        // Degrees are appended through the same
                                        // ArrayList<BaseSearchClass> cast as specialities, so the
                                        // same runtime list requirement applies.
                                        degreeModel.id=Parse.getJsonValidateInt(
                                            subJsonObject,
                                            "id",
                                            0
                                        )
                                        degreeModel.name=Parse.getJsonValidateString(
                                            subJsonObject,
                                            "name",
                                            ""
                                        )
                                        (outputObject.degrees as ArrayList<BaseSearchClass>).add(degreeModel)
                                        i++
                                    }
                                }
                            }
                            if (contentJSON.has("councils")) {
                                subJsonArray = contentJSON.getJSONArray("councils")
                                val councilArrayLength=subJsonArray.length()
                                if (councilArrayLength > 0) {
                                    var i = 0
                                    while (i < councilArrayLength) {
                                        subJsonObject = subJsonArray.getJSONObject(i)
                                        val councilModel=CouncilModel()
                                        // Councils also go through the ArrayList<BaseSearchClass>
                                        // cast after their id and name are set.
                                        councilModel.id=Parse.getJsonValidateInt(
                                            subJsonObject,
                                            "id",
                                            0
                                        )
                                        councilModel.name=Parse.getJsonValidateString(
                                            subJsonObject,
                                            "name",
                                            ""
                                        )
                                        (outputObject.councils as ArrayList<BaseSearchClass>).add(councilModel)
                                        i++
                                    }
                                }
                            }
                            if (contentJSON.has("bank_account_type")) {
                                subJsonArray = contentJSON.getJSONArray("bank_account_type")
                                val acctTypeArrayLength=subJsonArray.length()
                                if (acctTypeArrayLength > 0) {
                                    var i = 0
                                    while (i < acctTypeArrayLength) {
                                        subJsonObject = subJsonArray.getJSONObject(i)
                                        val bankAccountType=BankAccountType()
                                        // Bank account types store id and name in accountTypeId
                                        // and accountTypeName, read from the same "id" and "name"
                                        // keys as the other lists.
                                        bankAccountType.accountTypeId=Parse.getJsonValidateInt(
                                            subJsonObject,
                                            "id",
                                            0
                                        )
                                        bankAccountType.accountTypeName=Parse.getJsonValidateString(
                                            subJsonObject,
                                            "name",
                                            ""
                                        )
                                        outputObject.bankAccountTypes.add(bankAccountType)
                                        i++
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return outputObject
        }

        /**
         * Parses a response that carries only the personal section. It returns the default
         * DoctorPersonalDetails when the wrapper check fails. Otherwise it returns the extracted
         * details with doctor_id copied from contents.
         */
        @Throws(JSONException::class)
        fun parsePersonalDetails(jsonObject: JSONObject): DoctorPersonalDetails {
            var outputObject=DoctorPersonalDetails()
            var contentJSON: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            // The extractor returns a new object that replaces the default, so
                            // doctor_id has to be assigned after this line. Setting it earlier
                            // would be lost.
                            outputObject=extractPersonalDetails(contentJSON)
                            outputObject.doctor_id=Parse.getJsonValidateInt(contentJSON, "doctor_id",  -1)
                        }
                    }
                }
            }
            return outputObject
        }

        @Throws(JSONException::class)
        private fun extractPersonalDetails(contentJSON: JSONObject): DoctorPersonalDetails{
            val outputObject=DoctorPersonalDetails()
            var subContentJSON: JSONObject
            // personal_detail is required. getJSONObject throws JSONException when it is absent,
            // which aborts the whole calling parse.
            subContentJSON = contentJSON.getJSONObject("personal_detail")
            outputObject.emailId=Parse.getJsonValidateString(subContentJSON, "emails",  "")
            outputObject.name=Parse.getJsonValidateString(subContentJSON, "name",  "")
            // gender is read as an int with fallback 0, so a missing gender cannot be told apart
            // from a stored 0 here.
            outputObject.gender=Parse.getJsonValidateInt(subContentJSON, "gender",  0)
            outputObject.countryCode=Parse.getJsonValidateString(subContentJSON, "country_code",  "")
            outputObject.mobileNo=Parse.getJsonValidateString(subContentJSON, "contact_numbers",  "")
            outputObject.dob=Parse.getJsonValidateString(subContentJSON, "dob",  "")
            outputObject.profile_image_url=Parse.getJsonValidateString(subContentJSON, "profile_image_url",  "")
            outputObject.mrn=Parse.getJsonValidateString(subContentJSON, "medical_registration_number",  "")
            outputObject.languages_ids=Parse.getJsonValidateString(subContentJSON, "languages_ids",  "")
            // experience_in_month is read as an int here, while extractMedicalDetails reads the
            // same key name as a string from medical_degree into yearsOfExp.
            outputObject.experience_in_month=Parse.getJsonValidateInt(subContentJSON, "experience_in_month",  0)

            outputObject.expertise_details=Parse.getJsonValidateString(subContentJSON, "expertise_details",  "")
            outputObject.hospital_affiliated=Parse.getJsonValidateString(subContentJSON, "hospital_affiliated",  "")
            outputObject.jioid=Parse.getJsonValidateString(subContentJSON, "jioid",  "")
            return outputObject
        }

        /**
         * Parses a response that carries only the practice and contact section. The flow matches
         * parsePersonalDetails: a default model on a failed wrapper check, otherwise the extracted
         * model with doctor_id set afterwards.
         */
        @Throws(JSONException::class)
        fun parseContactDetails(jsonObject: JSONObject): DoctorPracticeDetails {
            var outputObject=DoctorPracticeDetails()
            var contentJSON: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            outputObject=extractPracticeDetails(contentJSON)
                            outputObject.doctor_id=Parse.getJsonValidateInt(contentJSON, "doctor_id",  -1)
                        }
                    }
                }
            }
            return outputObject
        }

        @Throws(JSONException::class)
        private fun extractPracticeDetails(contentJSON: JSONObject): DoctorPracticeDetails {
            val outputObject=DoctorPracticeDetails()
            var subContentJSON: JSONObject
            subContentJSON = contentJSON.getJSONObject("contact_detail")
            outputObject.practice_name=Parse.getJsonValidateString(subContentJSON, "practice_name",  "")
            outputObject.pincode=Parse.getJsonValidateString(subContentJSON, "pincode",  "")
            outputObject.city_name=Parse.getJsonValidateString(subContentJSON, "city_name",  "")
            outputObject.state_name=Parse.getJsonValidateString(subContentJSON, "state_name",  "")
            outputObject.locality=Parse.getJsonValidateString(subContentJSON, "locality",  "")
            // The contact section uses "mobile_no" and "contact_email", not the "contact_numbers"
            // and "emails" keys of the personal section.
            outputObject.mobileNo=Parse.getJsonValidateString(subContentJSON, "mobile_no",  "")
            outputObject.emailId=Parse.getJsonValidateString(subContentJSON, "contact_email",  "")
            outputObject.city_id=Parse.getJsonValidateString(subContentJSON, "city_id",  "")
            outputObject.state_id=Parse.getJsonValidateString(subContentJSON, "state_id",  "")
            outputObject.lat=Parse.getJsonValidateString(subContentJSON, "lat",  "")
            outputObject.lng=Parse.getJsonValidateString(subContentJSON, "lng",  "")
            outputObject.practiceId=Parse.getJsonValidateString(subContentJSON, "practice_id",  "")
            return outputObject
        }

        /**
         * Parses a payment-only response. Beyond the shared payment extraction, it also reads
         * billing_address_update_error_message from the contents level, with "" when absent. As
         * with the other single-section parsers, both extra fields are set after the extracted
         * object replaces the default.
         */
        @Throws(JSONException::class)
        fun parsePaymentDetails(jsonObject: JSONObject): PaymentDetailsModel {
            var outputObject=PaymentDetailsModel()
            var contentJSON: JSONObject
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                // Checking the status
                if (StringUtils.isNotEmpty(status)) {
                    if (status == "success") {
                        if (jsonObject.has("contents")) {
                            // success case
                            contentJSON = jsonObject.getJSONObject("contents")
                            outputObject=extractPaymentDetails(contentJSON)
                            outputObject.doctor_id=Parse.getJsonValidateInt(contentJSON, "doctor_id",  -1)
                            outputObject.billingAddressUpdateErrorMsg=Parse.getJsonValidateString(contentJSON, "billing_address_update_error_message", "")
                        }
                    }
                }
            }
            return outputObject
        }

        @Throws(JSONException::class)
        private fun extractPaymentDetails(contentJSON: JSONObject): PaymentDetailsModel {
            val outputObject=PaymentDetailsModel()
            var subContentJSON: JSONObject
            subContentJSON = contentJSON.getJSONObject("payment_detail")
            outputObject.panCardNumber=Parse.getJsonValidateString(subContentJSON, "pan_card_no",  "")
            outputObject.banckAccountNumber=Parse.getJsonValidateString(subContentJSON, "account_number",  "")
            // account_number is read twice so the re-entry field starts out equal to the account
            // number. A confirmation comparison therefore passes for loaded data until the user
            // edits one of them.
            outputObject.reEnterBankAccountNumber=Parse.getJsonValidateString(subContentJSON, "account_number",  "")
            outputObject.ifscCode=Parse.getJsonValidateString(subContentJSON, "ifsc_code",  "")
            outputObject.bankName=Parse.getJsonValidateString(subContentJSON, "bank_name",  "")
            // account_type is an int with fallback 0. It is matched against the accountTypeId
            // values from parseMasterDataResponse, not against a name.
            outputObject.bankAccountType=Parse.getJsonValidateInt(subContentJSON, "account_type",  0)
            outputObject.panDeclaimer=Parse.getJsonValidateString(subContentJSON, "pan_disclaimer_text",  "")
            outputObject.showFinanceDisclaimerMsgs=Parse.getJsonValidateBoolean(subContentJSON, "show_finance_disclaimer_msgs",false)
            // billing_address is a sibling of payment_detail in contents, not nested inside it.
            // billingAddressModel is written to directly below, so PaymentDetailsModel must create
            // it on construction.
            val billingJSON = contentJSON.getJSONObject("billing_address")
            outputObject.billingAddressModel.address1=Parse.getJsonValidateString(billingJSON, "address_1",  "")
            outputObject.billingAddressModel.address2=Parse.getJsonValidateString(billingJSON, "address_2",  "")
            outputObject.billingAddressModel.city=Parse.getJsonValidateString(billingJSON, "city_name",  "")
            outputObject.billingAddressModel.state=Parse.getJsonValidateString(billingJSON, "state_name",  "")
            outputObject.billingAddressModel.pincode=Parse.getJsonValidateString(billingJSON, "pincode",  "")
            outputObject.billingAddressModel.latitude=Parse.getJsonValidateString(billingJSON, "lat",  "")
            // Longitude comes from the key "long" here, while the contact section uses "lng".
            outputObject.billingAddressModel.longitude=Parse.getJsonValidateString(billingJSON, "long",  "")
            outputObject.billingAddressModel.practiceId=Parse.getJsonValidateString(billingJSON, "practice_id",  "")
            outputObject.billingAddressModel.doctorBillingId=Parse.getJsonValidateString(billingJSON, "doctor_billing_id",  "")
            var subContentArray: JSONArray
            var subContentObject: JSONObject
            // payment_documents is optional. When it is absent, both document slots keep whatever
            // PaymentDetailsModel starts with.
            if (subContentJSON.has("payment_documents")) {
                subContentArray = subContentJSON.getJSONArray("payment_documents")
                val arrayLength=subContentArray.length()
                if (arrayLength > 0) {
                    var i = 0
                    while (i < arrayLength) {
                        subContentObject = subContentArray.getJSONObject(i)

                        // Entries without a document_name key are skipped entirely, so their type
                        // is never checked and neither slot changes.
                        if(subContentObject.has("document_name")) {
                            val pmDetailsModel = EditPaymentDocumentDetailsModel()
                            pmDetailsModel.document_name =
                                Parse.getJsonValidateString(subContentObject, "document_name", "")
                            pmDetailsModel.document_id =
                                Parse.getJsonValidateInt(subContentObject, "document_id", 0)
                            pmDetailsModel.document_edit = Parse.getJsonValidateBoolean(
                                subContentObject,
                                "document_edit",
                                false
                            )
                            pmDetailsModel.document_status =
                                Parse.getJsonValidateInt(subContentObject, "document_status", 0)
                            pmDetailsModel.document_type =
                                Parse.getJsonValidateString(subContentObject, "document_type", "")
                            pmDetailsModel.document_url =
                                Parse.getJsonValidateString(subContentObject, "document_url", "")
                            pmDetailsModel.document_status_text = Parse.getJsonValidateString(
                                subContentObject,
                                "document_status_text",
                                ""
                            )
                            // Any document that is not the cancelled cheque is taken as the PAN card
                            if(pmDetailsModel.document_type==FileUploadContants.DOCTYPE_CANCELLED_CHEQUE){
                                // Each matching entry overwrites the slot, so the last one wins.
                                // For [cheque A, PAN B, cheque C], cancelledChequeDetailsModel
                                // ends as C and pancardDetailsModel as B. An entry whose
                                // document_type is "" also lands in the PAN slot.
                                outputObject.cancelledChequeDetailsModel=pmDetailsModel
                            }else{
                                outputObject.pancardDetailsModel=pmDetailsModel
                            }
                        }
                        i++
                    }
                }
            }
            return outputObject
        }

        @Throws(JSONException::class)
        private fun extractMedicalDetails(contentJSON: JSONObject): MedicalDetailsModel{
            val outputObject=MedicalDetailsModel()
            var subContentJSON: JSONObject
            subContentJSON = contentJSON.getJSONObject("medical_degree")
            // experience_in_month is kept as a string in yearsOfExp, not as the int read by
            // extractPersonalDetails.
            outputObject.yearsOfExp=Parse.getJsonValidateString(subContentJSON, "experience_in_month",  "")
            outputObject.mrn=Parse.getJsonValidateString(subContentJSON, "medical_registration_number",  "")
            outputObject.specialty_ids=Parse.getJsonValidateString(subContentJSON, "specialty_ids",  "")
            outputObject.degree_ids=Parse.getJsonValidateString(subContentJSON, "degree_ids",  "")
            outputObject.contact_email_for_medical_details=Parse.getJsonValidateString(subContentJSON, "contact_email_for_medical_details",  "")
            outputObject.medical_registration_informative_text_before=Parse.getJsonValidateString(subContentJSON, "medical_registration_informative_befor_email",  "")
            outputObject.medical_registration_informative_text_after=Parse.getJsonValidateString(subContentJSON, "medical_registration_informative_after_email",  "")

            var registrationDetailsJSON: JSONObject
            var registrationDetailsModel: RegistrationDetailsModel
            registrationDetailsJSON = subContentJSON.getJSONObject("medical_registration_details")
            registrationDetailsModel= RegistrationDetailsModel()
            registrationDetailsModel.councilId=Parse.getJsonValidateInt(registrationDetailsJSON, "registration_council_id",  0)
            // yearOfExp is filled from year_of_expiration, not from an experience key.
            registrationDetailsModel.yearOfExp=Parse.getJsonValidateString(registrationDetailsJSON, "year_of_expiration",  "")
            // The registration number is read again here from the registration details object,
            // separately from the mrn read above from medical_degree. The two values are not
            // compared.
            registrationDetailsModel.mrn=Parse.getJsonValidateString(registrationDetailsJSON, "medical_registration_number",  "")
            registrationDetailsModel.medical_registration_image_urls=Parse.getJsonValidateString(registrationDetailsJSON, "medical_registration_image_urls",  "")
            outputObject.registrationDetailsModel=registrationDetailsModel
            var educationDetailsArray: JSONArray
            var educationDetails: JSONObject
            var model: EducationDetailsModel
            // Unlike payment_documents, educational_details is not checked with has() first, so an
            // absent key throws instead of giving an empty list.
            educationDetailsArray = subContentJSON.getJSONArray("educational_details")
            val arrayLength=educationDetailsArray.length()
            // The list is created before the loop, so an empty array still produces an empty,
            // non-null list.
            val educationDetailsModel = ArrayList<EducationDetailsModel>()
            if (arrayLength > 0) {
                var i = 0
                while (i < arrayLength) {
                    educationDetails = educationDetailsArray.getJSONObject(i)
                    model= EducationDetailsModel()
                    // Each entry maps college_name to collegeUniversityName and year_of_passing to
                    // passingYear. degree_id is an int with fallback 0, which can be resolved
                    // against the degrees list from the master data.
                    model.collegeUniversityName=Parse.getJsonValidateString(educationDetails, "college_name",  "")
                    model.degreeId= Parse.getJsonValidateInt(educationDetails, "degree_id",  0)
                    model.passingYear=Parse.getJsonValidateString(educationDetails, "year_of_passing",  "")
                    model.educational_detail_image_urls=Parse.getJsonValidateString(educationDetails, "educational_detail_image_urls",  "")
                    educationDetailsModel.add(model)
                    i++
                }
            }
            // The new list replaces any list set by the MedicalDetailsModel constructor and keeps
            // the response order.
            outputObject.educationDetailsModelList=educationDetailsModel
            return outputObject
        }


    }
}
