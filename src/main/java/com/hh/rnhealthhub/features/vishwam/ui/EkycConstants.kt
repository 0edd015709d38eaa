/*
 * Holds fixed values for the eKYC flow in a companion object; in the shown activity, only
 * AADHAAR_DATA is used, as the intent extra key.
 */
package com.hh.rnhealthhub.features.vishwam.ui

class EkycConstants {
    companion object {
        val ENV = 0
        val CAPTURE_TYPE = 0
        val APP_ID = "YOUR_APP_ID"
        val ALLOWED_TILT_ROLL = 20
        val ALLOWED_TILT_PITCH = 20
        val PADDING = 0.05
        val DOC_TYPE = 1
        val AADHAAR_DATA = "AADHAAR_DATA"
        val YES = "yes"
        val LIVE = "live"
        val RESULT = "result"
    }
}
