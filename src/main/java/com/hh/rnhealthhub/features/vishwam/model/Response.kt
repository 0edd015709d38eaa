/*
 * Holds eKYC results; every property starts null until assigned, so readers must null-check each.
 */
package com.hh.rnhealthhub.features.vishwam.model

import java.io.Serializable

class Response : Serializable {
    var backAadhaar: AadhaarDetails? = null
    var frontAadhaar: AadhaarDetails? = null
    var faceMatchScore: FaceMatchScore? = null
    var transactionId: String? = null
}
