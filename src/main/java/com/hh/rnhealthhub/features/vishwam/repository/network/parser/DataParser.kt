/*
 * Maps JSON responses to AadhaarDetails and FaceMatchScore objects with Gson, then copies the
 * header text, the full result JSON and the "Request-Id" header onto each. For Aadhaar results of
 * type "aadhaar_front_bottom", the qr value is read as XML with a pull parser. The name, gender
 * and dob attributes of the PrintLetterBarcodeData tag then overwrite the matching values that
 * Gson mapped. XML errors are logged, and whatever values Gson mapped stay in place.
 */
package com.hh.rnhealthhub.features.vishwam.repository.network.parser

import com.google.gson.Gson
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.vishwam.model.AadhaarDetails
import com.hh.rnhealthhub.features.vishwam.model.FaceMatchScore
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.StringReader

class DataParser {
  companion object {
    /**
     * Any exception becomes null, so the caller simply leaves that detail value unchanged.
     */
    private fun readAttribute(parser: XmlPullParser, attributeName: String): String? {
      return try {
        parser.getAttributeValue(null, attributeName)
      } catch (e: Exception) {
        Debug.printException(e)
        null
      }
    }

    private fun getRequestId(header: JSONObject): String {
      // If the header has no Request-Id, the result is an empty string.
      return header.optString("Request-Id", "")
    }

    private fun parseAadhaarXml(value: String?, aadhaarDetails: AadhaarDetails?) {
      // Other types skip XML parsing entirely; a null qr value throws at value!!, and that error
      // is caught and logged below.
      if (aadhaarDetails?.type == "aadhaar_front_bottom") {
        try {
          val factory = XmlPullParserFactory.newInstance()
          val parser: XmlPullParser = factory.newPullParser()
          // With namespaces off, parser.name holds the tag name exactly as written, which the
          // PrintLetterBarcodeData match relies on.
          parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
          parser.setInput(StringReader(value!!))
          parseBarcodeData(parser, aadhaarDetails)
        } catch (
          e: Exception
        ) {
          Debug.printException(e)
        }
      }
    }

    /**
     * Reads the name, gender and dob attributes of the PrintLetterBarcodeData tag
     * into the details of [aadhaarDetails].
     *
     * @param parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseBarcodeData(parser: XmlPullParser, aadhaarDetails: AadhaarDetails?) {
      var eventType: Int = parser.eventType
      while (eventType != XmlPullParser.END_DOCUMENT) {
        when (eventType) {
          XmlPullParser.START_TAG -> {
            val name = parser.name
            if ("PrintLetterBarcodeData" == name) {
              val aadhaarHolderName: String?
              aadhaarHolderName = readAttribute(parser, "name")
              if (aadhaarHolderName != null)
                aadhaarDetails?.details?.name?.value = aadhaarHolderName

              val gender = readAttribute(parser, "gender")
              if (gender != null) {
                // The match ignores case: "M" becomes "Male" and "female" becomes "Female", while
                // something like "T" clears the value to an empty string.
                when (gender.lowercase()) {
                  "m", "male" ->
                    aadhaarDetails?.details?.gender?.value = "Male"
                  "f", "female" ->
                    aadhaarDetails?.details?.gender?.value = "Female"
                  else -> aadhaarDetails?.details?.gender?.value = ""
                }
              }
              val dob: String?
              dob = readAttribute(parser, "dob")
              if (dob != null) aadhaarDetails?.details?.dob?.value = dob
            }
          }
        }
        // Every event is visited, so a later PrintLetterBarcodeData tag overwrites the values set
        // by an earlier one.
        eventType = parser.next()
      }
    }

    @Throws(JSONException::class)
    fun parseAadharData(result: JSONObject, header: JSONObject): AadhaarDetails {
      // Only the first element of the "result" array is mapped.
      val data = result.optJSONArray("result")
      val gson = Gson()
      val aadhaarDetails =
        gson.fromJson<AadhaarDetails>(data.get(0).toString(), AadhaarDetails::class.java)
      val qrData = aadhaarDetails?.details?.qr?.value
      // The barcode values replace the Gson fields before the metadata is attached.
      parseAadhaarXml(qrData, aadhaarDetails)
      aadhaarDetails.headers = header.toString()
      aadhaarDetails.jsonData = result.toString()
      aadhaarDetails.requestId = getRequestId(header)
      return aadhaarDetails
    }

    fun parseFaceMatchScoreData(result: JSONObject, header: JSONObject): FaceMatchScore {
      // getJSONObject throws JSONException when "result" is absent, while a missing checksum falls
      // back to an empty string.
      val data = result.getJSONObject("result")
      val gson = Gson()
      val faceMatchScore = gson.fromJson(data.toString(), FaceMatchScore::class.java)
      val checksum = result.optString("checksum", "")
      faceMatchScore.checksum = checksum
      faceMatchScore.headers = header.toString()
      faceMatchScore.jsonData = result.toString()
      faceMatchScore.requestId = getRequestId(header)
      return faceMatchScore
    }
  }
}
