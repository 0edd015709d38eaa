/*
 * Turns JSON responses from the single sign-up flow into model objects or a doctor id. Every
 * parser passes through the same gate. A missing "status" key, a status other than "success", or a
 * missing "contents" key makes it return an empty model, an empty-message model or -1. Only after
 * the gate does it read fields out of the "contents" object. The master data parser walks five
 * optional arrays, each into its own list on one MasterDataModel, while the others read flat
 * fields. No state is kept between calls, so the companion functions can be called in any order.
 */
package com.hh.rnhealthhub.features.singlesignup.repository

import com.hh.rnhealthhub.features.singlesignup.model.BankAccountType
import com.hh.rnhealthhub.features.singlesignup.model.CouncilModel
import com.hh.rnhealthhub.features.singlesignup.model.DegreeModel
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.SpecializationModel
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SingleSignUpUtil {
    /**
     * Holds every parser as a companion function, so callers use them without creating an
     * instance.
     */
    companion object {

        // Parse Master Data Response
        @Throws(JSONException::class)
        fun parseMasterDataResponse(jsonObject: JSONObject): MasterDataModel {
            // This one model is returned as is on each early exit and is otherwise filled in place
            // by the five array blocks below.
            var masterDataModel = MasterDataModel()
            // no status, return the empty model
            if (!jsonObject.has("status")) return masterDataModel
            var status = Parse.getJsonValidateString(
                jsonObject,
                "status",
                ""
            )
            // Only the exact, case-sensitive string "success" gets past this check, so "SUCCESS"
            // or "failed" both return the empty model.
            if (!StringUtils.isNotEmpty(status) || status != "success") {
                return masterDataModel
            }
            if (!jsonObject.has("contents")) return masterDataModel
            // getJSONObject throws JSONException if "contents" exists but is not an object, and
            // that propagates to the caller as the @Throws annotation declares.
            var contentsObject = jsonObject.getJSONObject("contents")
            // Each of the five sections is optional: a missing key leaves its list as the new
            // model had it, and an empty array adds nothing.
            if (contentsObject.has("specialities")) {
                var specialities: JSONArray = contentsObject.getJSONArray("specialities")
                var specialityArraySize = specialities.length()
                if (specialityArraySize > 0) {
                    var i = 0
                    while (i < specialityArraySize) {
                        // The index is incremented inside this expression, so the loop ends after
                        // the last element; an element that is not an object makes getJSONObject
                        // throw and aborts the whole parse.
                        var specialityObj = specialities.getJSONObject(i++)
                        var masterDataSpeciality = SpecializationModel()
                        // 0 and "" are passed as the fallbacks for every section's id and name.
                        masterDataSpeciality.id =
                            Parse.getJsonValidateInt(
                                specialityObj,
                                "id",
                                0
                            )
                        masterDataSpeciality.name =
                            Parse.getJsonValidateString(
                                specialityObj,
                                "name",
                                ""
                            )
                        masterDataModel.specialities.add(masterDataSpeciality)
                    } // while - ends here
                }
            }

            if (contentsObject.has("languages")) {
                var languages: JSONArray = contentsObject.getJSONArray("languages")
                var languageArraySize = languages.length()
                if (languageArraySize > 0) {
                    var i = 0
                    while (i < languageArraySize) {
                        var languageObject = languages.getJSONObject(i++)
                        var languageModel = LanguageModel()
                        languageModel.id =
                            Parse.getJsonValidateInt(
                                languageObject,
                                "id",
                                0
                            )
                        // For languages the JSON "name" key is stored in the model's title field,
                        // unlike the other sections, which store it in name.
                        languageModel.title =
                            Parse.getJsonValidateString(
                                languageObject,
                                "name",
                                ""
                            )
                        masterDataModel.languages.add(languageModel)
                    } // while - ends here
                }
            }

            if (contentsObject.has("degrees")) {
                var degrees: JSONArray = contentsObject.getJSONArray("degrees")
                var degreeArraySize = degrees.length()
                if (degreeArraySize > 0) {
                    var i = 0
                    while (i < degreeArraySize) {
                        var degreeObject = degrees.getJSONObject(i++)
                        var degreeModel = DegreeModel()
                        degreeModel.id =
                            Parse.getJsonValidateInt(
                                degreeObject,
                                "id",
                                0
                            )
                        degreeModel.name =
                            Parse.getJsonValidateString(
                                degreeObject,
                                "name",
                                ""
                            )
                        masterDataModel.degrees.add(degreeModel)
                    } // while - ends here
                }
            }

            if (contentsObject.has("councils")) {
                var councils: JSONArray = contentsObject.getJSONArray("councils")
                var councilArraySize = councils.length()
                if (councilArraySize > 0) {
                    var i = 0
                    while (i < councilArraySize) {
                        var councilObject = councils.getJSONObject(i++)
                        var councilModel = CouncilModel()
                        councilModel.id =
                            Parse.getJsonValidateInt(
                                councilObject,
                                "id",
                                0
                            )
                        councilModel.name =
                            Parse.getJsonValidateString(
                                councilObject,
                                "name",
                                ""
                            )
                        masterDataModel.councils.add(councilModel)
                    } // while - ends here
                }
            }

            // The JSON key is singular, "bank_account_type", and its id and name go to
            // accountTypeId and accountTypeName instead of id and name.
            if (contentsObject.has("bank_account_type")) {
                var bankAccountTypes: JSONArray = contentsObject.getJSONArray("bank_account_type")
                var bankAccountArraySize = bankAccountTypes.length()
                if (bankAccountArraySize > 0) {
                    var i = 0
                    while (i < bankAccountArraySize) {
                        var bankAccountObject = bankAccountTypes.getJSONObject(i++)
                        var bankAccountTypeModel = BankAccountType()
                        bankAccountTypeModel.accountTypeId =
                            Parse.getJsonValidateInt(
                                bankAccountObject,
                                "id",
                                0
                            )
                        bankAccountTypeModel.accountTypeName =
                            Parse.getJsonValidateString(
                                bankAccountObject,
                                "name",
                                ""
                            )
                        masterDataModel.bankAccountTypes.add(bankAccountTypeModel)
                    } // while - ends here
                }
            }

            return masterDataModel
        }

        /**
         * Reads the title and description of the outcome message; every failed gate yields a model
         * with both set to "".
         */
        @Throws(JSONException::class)
        fun parseOutcomeMessageResponse(jsonObject: JSONObject):
                RegistrationMsgModel {

            if (!jsonObject.has("status")) return RegistrationMsgModel(
                "",
                ""
            )
            var status = Parse.getJsonValidateString(
                jsonObject,
                "status",
                ""
            )
            if (!StringUtils.isNotEmpty(status) || status != "success") {
                return RegistrationMsgModel("", "")
            }

            if (!jsonObject.has("contents")) return RegistrationMsgModel(
                "",
                ""
            )
            var contentsObject = jsonObject.getJSONObject("contents")

            // Title and description each fall back through their own "" default, so one can be
            // present while the other is missing.
            var msgTitle = Parse.getJsonValidateString(
                contentsObject,
                "message_title",
                ""
            )

            var msgDesc = Parse.getJsonValidateString(
                contentsObject,
                "message_desc",
                ""
            )

            return RegistrationMsgModel(msgTitle, msgDesc)
        }

        /**
         * Copies ten fields of "contents" into a fresh SingleSignUpDetailsModel; when a gate
         * fails, every field keeps the model's own default.
         */
        @Throws(JSONException::class)
        fun parsePatientDetailsResponse(jsonObject: JSONObject): SingleSignUpDetailsModel {

            // empty patient details model
            var singleSignUpDetailsModel = SingleSignUpDetailsModel()

            if (!jsonObject.has("status")) return singleSignUpDetailsModel
            var status = Parse.getJsonValidateString(
                jsonObject,
                "status",
                ""
            )
            if (!StringUtils.isNotEmpty(status) || status != "success") {
                return singleSignUpDetailsModel
            }

            if (!jsonObject.has("contents")) return singleSignUpDetailsModel
            var contentsObject = jsonObject.getJSONObject("contents")

            // field > value
            var name = Parse.getJsonValidateString(
                contentsObject,
                "name",
                ""
            )
            singleSignUpDetailsModel.name = name

            // JSON key "phone" is stored in mobileNo; the other renamed keys are "email" into
            // email_id, "primary_dr" into primaryDr, "country_code" into countryCode and "case_id"
            // into caseId.
            var mobile = Parse.getJsonValidateString(
                contentsObject,
                "phone",
                ""
            )
            singleSignUpDetailsModel.mobileNo = mobile

            // gender is the only integer among these fields, with 0 passed as its fallback.
            var gender = Parse.getJsonValidateInt(
                contentsObject,
                "gender",
                0
            )
            singleSignUpDetailsModel.gender = gender

            var dob = Parse.getJsonValidateString(
                contentsObject,
                "dob",
                ""
            )
            singleSignUpDetailsModel.dob = dob

            var mrn = Parse.getJsonValidateString(
                contentsObject,
                "mrn",
                ""
            )
            singleSignUpDetailsModel.mrn = mrn

            var bed = Parse.getJsonValidateString(
                contentsObject,
                "bed",
                ""
            )
            singleSignUpDetailsModel.bed = bed

            var primaryDr = Parse.getJsonValidateString(
                contentsObject,
                "primary_dr",
                ""
            )
            singleSignUpDetailsModel.primaryDr = primaryDr

            var emailID = Parse.getJsonValidateString(
                contentsObject,
                "email",
                ""
            )
            singleSignUpDetailsModel.email_id = emailID

            var countryCode = Parse.getJsonValidateString(
                contentsObject,
                "country_code",
                ""
            )
            singleSignUpDetailsModel.countryCode = countryCode

            var caseID = Parse.getJsonValidateString(
                contentsObject,
                "case_id",
                ""
            )
            singleSignUpDetailsModel.caseId = caseID

            return singleSignUpDetailsModel
        }

        /**
         * Returns the new doctor's id, or -1 when any gate fails; a missing "doctor_id" gets the
         * fallback 0 passed here, a value distinct from that -1.
         */
        @Throws(JSONException::class)
        fun parseRegisterDoctorResponse(jsonObject: JSONObject): Int {
            if (!jsonObject.has("status")) return -1
            var status = Parse.getJsonValidateString(
                jsonObject,
                "status",
                ""
            )
            if (!StringUtils.isNotEmpty(status) || status != "success") {
                return -1
            }

            if (!jsonObject.has("contents")) return -1
            var contentsObject = jsonObject.getJSONObject("contents")

            var doctor_id = Parse.getJsonValidateInt(
                contentsObject,
                "doctor_id",
                0
            )
            return doctor_id
        }
    }
}
