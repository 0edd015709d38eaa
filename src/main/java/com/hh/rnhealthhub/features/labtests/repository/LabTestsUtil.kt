/*
 * Turns JSON responses from the lab-tests API into the feature's model objects, through stateless
 * functions on the companion object. Most top-level parsers expect an envelope with a "status"
 * string and a "contents" payload, and they read the payload only when the status is exactly
 * "success"; otherwise they return default values, with the order-creation parser the one
 * exception that throws. The shared helpers parsePatientDetail and parseRelationCategory build
 * single records, and the create-patient, patient-search and relation-list parsers reuse them.
 * Nothing is cached between calls, so the functions can be called in any order.
 */
package com.hh.rnhealthhub.features.labtests.repository

import com.hh.rnhealthhub.features.labtests.model.CreateOrderResponse
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.OtpResponse
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchResponseModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.model.ResendOtpResponse
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils
import org.json.JSONObject

class LabTestsUtil {

    companion object {

        /**
         * Reads the message text from "contents" only on a success status; the returned flag is
         * true on every path, so callers can tell an empty message apart only by the text.
         */
        fun parseOtpResponse(jsonObject: JSONObject): OtpResponse {
            var status = true
            var messageText = ""
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    // The comparison is exact and case-sensitive, so a status of "Success" or
                    // "SUCCESS" falls through and leaves the message empty.
                    if (jsonString == "success") {
                        if (jsonObject.has("contents")) {
                            messageText =
                                Parse.getJsonValidateString(jsonObject, "contents", "")
                        }
                    }

                }
            }
            return OtpResponse(status, messageText)
        }

        /**
         * Follows the same steps as parseOtpResponse, field for field, and returns a
         * ResendOtpResponse instead.
         */
        fun parseResendOtpResponse(jsonObject: JSONObject): ResendOtpResponse {
            var status = true
            var messageText = ""
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (jsonObject.has("contents")) {
                            messageText =
                                Parse.getJsonValidateString(jsonObject, "contents", "")
                        }
                    }

                }
            }
            return ResendOtpResponse(status, messageText)
        }

        /**
         * Starts from a blank CreateProfileResponseModel and fills it only when the envelope says
         * success and carries "contents", so a failed call returns the blank model rather than
         * throwing.
         */
        fun parseCreatePatientResponse(jsonObject: JSONObject): CreateProfileResponseModel {
            val createProfileResponseModel = CreateProfileResponseModel()
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (jsonObject.has("contents")) {
                            // The org.json getJSONObject call throws a JSONException if "contents"
                            // is present but not an object, and that exception leaves this method
                            // with no model returned.
                            val createPatientJsonObject: JSONObject =
                                jsonObject.getJSONObject("contents")

                            createProfileResponseModel.id =
                                Parse.getJsonValidateString(
                                    createPatientJsonObject,
                                    "id",
                                    ""
                                )
                            createProfileResponseModel.type =
                                Parse.getJsonValidateString(
                                    createPatientJsonObject,
                                    "type",
                                    ""
                                )

                            // The nested "attributes" object holds the patient fields and is
                            // parsed by the same helper used for search results, so both paths map
                            // profile keys the same way.
                            if (createPatientJsonObject.has("attributes")) {
                                val patientDetailJsonObject =
                                    createPatientJsonObject.getJSONObject("attributes")

                                createProfileResponseModel.patientProfile =
                                    parsePatientDetail(patientDetailJsonObject)
                            }
                        }
                    }
                }
            }
            return createProfileResponseModel
        }

        /**
         * Maps one relationship object to its id and name, with -1 and an empty string passed as
         * the defaults for absent values.
         */
        fun parseRelationCategory(relationshipCategoryJsonObject: JSONObject): RelationCategoryModel {
            val relationCategoryModel = RelationCategoryModel()
            relationCategoryModel.id =
                Parse.getJsonValidateInt(relationshipCategoryJsonObject, "id", -1)
            relationCategoryModel.name = Parse.getJsonValidateString(
                relationshipCategoryJsonObject,
                "name",
                ""
            )
            return relationCategoryModel
        }

        /**
         * Builds the relation list only from a success envelope whose "contents" is an array, and
         * returns an empty list in every other case.
         */
        fun parseRelationCategoryResponseAsList(relationshipCategoryJsonObject: JSONObject): ArrayList<RelationCategoryModel> {
            val relationCategoryList = ArrayList<RelationCategoryModel>()
            if (relationshipCategoryJsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(
                    relationshipCategoryJsonObject,
                    "status",
                    ""
                )
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (relationshipCategoryJsonObject.has("contents")) {
                            val relationshipCategoryArray =
                                relationshipCategoryJsonObject.getJSONArray(
                                    "contents"
                                )

                            var index = 0
                            // The length check keeps the do-while from reading index 0 of an empty
                            // array; for a length of 3, the loop reads indices 0, 1 and 2 and
                            // stops when index reaches 3.
                            if (relationshipCategoryArray.length() > 0) {
                                do {
                                    // If any element is not a JSON object, the exception from
                                    // getJSONObject discards the entries already added, because
                                    // the list is never returned.
                                    val jsonObject = relationshipCategoryArray.getJSONObject(index)
                                    relationCategoryList.add(parseRelationCategory(jsonObject))

                                    index++
                                } while (index < relationshipCategoryArray.length())
                            }
                        }
                    }
                }
            }
            return relationCategoryList
        }

        /**
         * Fills one PatientDetailModel from a flat profile object, with an empty string passed as
         * the default for text fields and -1 for gender and user_id.
         */
        fun parsePatientDetail(contentObject: JSONObject): PatientDetailModel {
            val patientDetailModel = PatientDetailModel()
            patientDetailModel.name = Parse.getJsonValidateString(contentObject, "name", "")
            patientDetailModel.email_id =
                Parse.getJsonValidateString(contentObject, "email_id", "")
            // The JSON key is "countrycode", without the underscore that the model field has.
            patientDetailModel.country_code =
                Parse.getJsonValidateString(contentObject, "countrycode", "")
            patientDetailModel.gender =
                Parse.getJsonValidateInt(contentObject, "gender", -1)
            patientDetailModel.dob = Parse.getJsonValidateString(contentObject, "dob", "")
            patientDetailModel.user_id =
                Parse.getJsonValidateInt(contentObject, "user_id", -1)
            patientDetailModel.jio_id =
                Parse.getJsonValidateString(contentObject, "jio_id", "")
            patientDetailModel.profile_image =
                Parse.getJsonValidateString(contentObject, "profile_image", "")
            patientDetailModel.mobile_no =
                Parse.getJsonValidateString(contentObject, "mobile_no", "")

            // The relationship is set only when the key exists, so for other profiles
            // relationCategory keeps whatever value PatientDetailModel starts with.
            if (contentObject.has("relationship")) {

                val jsonObject = contentObject.getJSONObject("relationship")

                patientDetailModel.relationCategory = parseRelationCategory(jsonObject)
            }
            return patientDetailModel
        }

        /**
         * Takes the "contents" object of a search response rather than a full envelope, so it does
         * no status check and returns an empty list when "profile_details" is missing or empty.
         */
        fun parsePatientDetailList(jsonObject: JSONObject): ArrayList<PatientDetailModel> {
            val patientDetailsList = ArrayList<PatientDetailModel>()
            if (jsonObject.has("profile_details")) {
                val patientsArray = jsonObject.getJSONArray("profile_details")

                var index = 0
                if (patientsArray.length() > 0) {
                    do {
                        val patientDetailJsonObject = patientsArray.getJSONObject(index)

                        patientDetailsList.add(parsePatientDetail(patientDetailJsonObject))

                        index++
                    } while (index < patientsArray.length())
                }
            }
            return patientDetailsList
        }

        /**
         * On success it reads the profile-creation flag and the family member list from
         * "contents". On "error" it copies the top-level "message" into errorMsg. Any other status
         * leaves the model at its defaults.
         */
        fun parsePatientDetailsResponse(jsonObject: JSONObject): PatientSearchResponseModel {
            val patientSearchResponseModel = PatientSearchResponseModel()
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (jsonObject.has("contents")) {
                            val patientDetailsJsonObject =
                                jsonObject.getJSONObject("contents")

                            // The default of false is passed in, so a success response without
                            // "profile_creation" reports that no profile has been created.
                            patientSearchResponseModel.isProfileCreated =
                                Parse.getJsonValidateBoolean(
                                    patientDetailsJsonObject,
                                    "profile_creation", false
                                )


                            patientSearchResponseModel.familyMemberList =
                                parsePatientDetailList(patientDetailsJsonObject)
                        }
                    } else if (jsonString == "error") {
                        if (jsonObject.has("message")) {
                            patientSearchResponseModel.errorMsg = Parse.getJsonValidateString(
                                jsonObject,
                                "message",
                                ""
                            )
                        }
                    }
                }
            }
            return patientSearchResponseModel
        }

        /**
         * Callers must catch the exception. A missing or failed status, or a success without
         * "message", all reach the throw instead of returning a response.
         */
        fun parseCreateOrderResponse(jsonObject: JSONObject): CreateOrderResponse {
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (jsonObject.has("message")) {
                            val msg =
                                Parse.getJsonValidateString(jsonObject, "message", "")
                            // The message is read from the top-level "message" key, not from
                            // "contents", and the success flag is always true on this path.
                            return CreateOrderResponse(true, msg)
                        }
                    }
                }
            }
            // Only a successful status with a message yields a response
            throw NullPointerException()
        }

        /**
         * Returns one LabTestsModel for each element of the "contents" array, in array order, and
         * returns an empty list for anything other than a success envelope with that array.
         */
        fun parseLabTestsResponse(jsonObject: JSONObject): ArrayList<LabTestsModel> {
            val labTestsList = ArrayList<LabTestsModel>()
            if (jsonObject.has("status")) {
                val jsonString = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(jsonString)) {
                    if (jsonString == "success") {
                        if (jsonObject.has("contents")) {
                            val labTestsArray = jsonObject.getJSONArray("contents")

                            var index = 0
                            if (labTestsArray.length() > 0) {
                                do {
                                    // A new model is created on each pass so that list entries
                                    // never share an instance.
                                    val labTestModel = LabTestsModel()

                                    val labTestJsonObject = labTestsArray.getJSONObject(index)

                                    labTestModel.name = Parse.getJsonValidateString(
                                        labTestJsonObject,
                                        "name",
                                        ""
                                    )
                                    labTestModel.packageId = Parse.getJsonValidateString(
                                        labTestJsonObject,
                                        "package_id",
                                        ""
                                    )
                                    labTestModel.expiryDate = Parse.getJsonValidateString(
                                        labTestJsonObject,
                                        "expiry_date",
                                        ""
                                    )
                                    // The image URL comes from the "icon" key.
                                    labTestModel.labTestImageUrl = Parse.getJsonValidateString(
                                        labTestJsonObject,
                                        "icon",
                                        ""
                                    )

                                    labTestsList.add(labTestModel)

                                    index++
                                } while (index < labTestsArray.length())
                            }
                        }
                    }
                }
            }
            return labTestsList
        }
    }
}
