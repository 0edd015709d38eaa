/*
 * Turns a JSON response into a DocumentDetails by taking the doctor_document object nested under
 * contents and mapping it with Gson, returning null when contents is absent.
 */
package com.hh.rnhealthhub.features.fileupload.repository.parser

import com.google.gson.Gson
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import org.json.JSONObject

class FileUploadParser {

    companion object {
        fun parseDocumentDetail(jsonObject: JSONObject): DocumentDetails? {
            return if (jsonObject.has("contents")) {
                val contents = jsonObject.optJSONObject("contents")
                val doctorDocument = contents.optJSONObject("doctor_document")
                return Gson().fromJson(doctorDocument.toString(), DocumentDetails::class.java)
            } else null
        }
    }
}
