/*
 * Holds the document-type key strings and the MIME content-type strings as companion-object
 * constants, so callers share one spelling of each value.
 */
package com.hh.rnhealthhub.features.fileupload

class FileUploadContants {


    companion object {
        val DOCTYPE_AADHAR_FRONT = "aadhar_front"
        val DOCTYPE_AADHAR_BACK = "aadhar_back"
        val DOCTYPE_MED_CERT = "medical_registration_certificate"
        val DOCTYPE_DEG_CERT = "degree_certificate"
        val DOCTYPE_PHOTO_ID = "photo_id"
        val DOCTYPE_PAN_CARD = "finance_pan_card"
        val DOCTYPE_CANCELLED_CHEQUE = "cancelled_cheque"

        /**
         * The image type is a wildcard, not a single format.
         */
        val CONTENT_TYPE_PDF = "application/pdf"
        val CONTENT_TYPE_IMAGE = "image/*"


    }


}
