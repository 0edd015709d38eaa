/*
 * Collects shared constants: integer request codes for permissions, capture and picking, a sounds
 * archive name and directory segment, and string command names, most of them prefixed JAVASCRIPT.
 * The object holds no state, and callers use the values directly. Kotlin const vals are inlined
 * where they are used, so changing a value means recompiling every user.
 */
package com.galsavik.minisdk.configdatamodel

object C {
    /**
     * Every integer code in this object is distinct, so a single result or permission callback can
     * tell them apart. A new code must avoid all existing values, which range from 1 up to 225.
     */
    const val CAMERA_ACTIVITY_RESULT = 100
    const val MICROPHONE_REQUEST_CODE = 1
    const val CAMERA_PERMISSION_CODE = 103
    const val READ_CONTACTS_PERMISSION_CODE = 106
    const val WRITE_STORAGE_PERMISSION_CODE = 107
    const val MIC_PERMISSION_CODE = 123
    const val PERMISSIONS_REQUEST_RECORD_AUDIO = 119
    const val REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WEBRTC = 117
    const val REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WATCHPARTY = 118
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    const val REQ_CODE_PERMISSION_AUDIO_RECORDING = 102
    const val PAGE_GALLERY_IMAGE_CODE = 104
    const val PAGE_GALLERY_VIDEO_CODE = 105

    /**
     * This is a plain file name, while the next constant carries a leading and a trailing slash so
     * it can sit between a base path and a file name.
     */
    const val PL_SOUND_ZIP_DIRECTOR = "sounds.zip"

    const val IPL_SOUND_DIRECTOR = "/.sounds/"

    /**
     * Codes continue here in the 120s and 220s and interleave with the block above, so check both
     * blocks before adding a code.
     */
    const val VIDEO_CAPTURE = 155
    const val REQUEST_GPS_PERMISSION_REQUEST_CODE = 224
    const val REQUEST_LOCATION_PERMISSION = 121
    const val CAMERA_BOTS_PERMISSION_CODE = 120
    const val MAKE_CALL_FROM_DIALLER = 122
    const val TAKE_VIDEO_REQUEST_CODE = 221
    const val PICK_IMAGE_GALLERY_REQUEST_CODE = 222
    const val TAKE_VIDEO_GALLERY_REQUEST_CODE = 223
    const val RQSUEST_PICK_CONTACT = 225

    /**
     * Command strings are case-sensitive and mix styles, for example GET_MIC_PERMISSION in upper
     * snake case beside camelCase names, so any match must use the exact text.
     */
    const val JAVASCRIPT_CALL_SEND_JWT = "sendJWT"
    const val CALL_STARTED = "callstarted"
    const val CALL_ENDED = "endmeeting"
    const val JWT = "jwt"
    const val GET_HARDWARE_DETAIL = "hardware"
    const val REQUEST_LOGS = "requestLogs"
    const val JAVASCRIPT_PAGE_DIALLER = "call"
    const val JAVASCRIPT_PAGE_CAMERA = "camera"
    const val JAVASCRIPT_PAGE_VIDEO = "video"
    const val JAVASCRIPT_PAGE_GALLERY_IMAGE = "gallery"
    const val JAVASCRIPT_GAllERY_VIDEO = "video_gallery"
    const val JAVASCRIPT_PICK_CONTACT = "pick_contact"
    const val JAVASCRIPT_PAGE_LOADING_COMPLETED = "loadingCompleted"
    const val JAVASCRIPT_LOUDSPEAKER = "loudSpeaker"
    const val JAVASCRIPT_DEVICESPEAKER = "deviceSpeaker"
    const val JAVASCRIPT_CONTACT_NAME = "contactsName"
    const val JAVASCRIPT_SEND_MAKE_CALL = "makeCall"
    const val JAVASCRIPT_CAMERA_PERMISSION = "cameraPermission"
    const val JAVASCRIPT_REQUEST_CAMERA_AND_MICROPHONE = "requestForCameraAndMicrophone"
    const val JAVASCRIPT_GET_MIC_PERMISSION = "GET_MIC_PERMISSION"
    const val JAVASCRIPT_USER_DETAILS = "userDetails"
    const val JAVASCRIPT_SEND_AD_PARAMS = "adparams"
    const val JAVASCRIPT_SHOW_HEADER = "showHeader"
    const val JAVASCRIPT_HIDE_HEADER = "hideHeader"

    /**
     * Some names overlap, such as playsound with playinternalsound and video with playvideo, so
     * only whole-string matching keeps them apart, where a prefix test would not.
     */
    const val JAVASCRIPT_CALL_MICROPHONE = "microphone"
    const val JAVASCRIPT_CALL_VIDEO = "playvideo"
    const val JAVASCRIPT_CALL_LAUNCH_BROWSER = "launchbrowser"
    const val JAVASCRIPT_CALL_LAUNCH_CUSTOM_BROWSER = "launchcustombrowser"
    const val JAVASCRIPT_CALL_INVITE = "invite"
    const val JAVASCRIPT_CALL_SHARE = "share"
    const val JAVASCRIPT_CALL_SOCIAL_SHARE = "social_share"
    const val JAVASCRIPT_CALL_SOUND_PLAY = "sound"
    const val JAVASCRIPT_CALL_AUDIO = "playsound"
    const val JAVASCRIPT_CALL_STOP_SOUND = "stopsound"
    const val JAVASCRIPT_CALL_CLOSE = "close"
    const val JAVASCRIPT_CALL_PLAY_JIO_CINEMA_VIDEO = "playJioCinemaVideo"
    const val JAVASCRIPT_CALL_INTERNAL_SOUND = "playinternalsound"
    const val JAVASCRIPT_DEEPLINK = "deeplink"
    const val JAVASCRIPT_HELP = "help"
    const val JAVASCRIPT_CALL_LAUNCH_CUSTOM_BROWSER_TAB = "launchbrowsertab"
    const val JAVASCRIPT_GAME_END = "gameEnd"
    const val JAVASCRIPT_GAME_START = "gameStart"
    const val JAVASCRIPT_SCREENSHOT = "screenshot"
    const val JAVASCRIPT_CALL_IMAGE_SHARE = "imageshare"
    const val JAVASCRIPT_PLAY_IN_LANDSCAPE_MODE = "playInLandScapeMode"
    const val JAVASCRIPT_PLAY_IN_PORTRAIT_MODE = "playInPortraitMode"
    const val JAVASCRIPT_CALL_START_TICK = "startTick"
    const val JAVASCRIPT_CALL_STOP_TICK = "stopTick"
    /**
     * Uses a hyphen, unlike the other command strings in this object.
     */
    const val SEND_CLOSE_TAB = "close-tab"
}
