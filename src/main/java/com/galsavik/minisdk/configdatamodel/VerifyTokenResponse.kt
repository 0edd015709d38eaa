/*
 * Mutable holder for a token check result whose customCode starts at 401 until it is overwritten.
 */
package com.galsavik.minisdk.configdatamodel

class VerifyTokenResponse {
    var customCode = 401
    var message: String = ""
    var errors: String = ""
    var dcmurl: String = ""
    var success: String = ""
}
