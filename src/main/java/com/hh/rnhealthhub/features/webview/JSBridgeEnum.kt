/*
 * Pairs each bridge action constant with the lowercase string tag held in type, so a tag string
 * can be matched to its action.
 */
package com.hh.rnhealthhub.features.webview

enum class JSBridgeEnum(val type: String) {
    VALIDATION_TOKEN("validation_token"),
    CALL("call"),
    MAIL("mail"),
    SHARE_DATA("share"),
    WHATS_APP("whatsapp"),
    BACK("back"),
    CLOSE("close"),
    AUTHORIZATION_ERROR("authorization_error"),
    API_ERROR("api_error"),
    PROFILE_CLICK("profile_click");


}
