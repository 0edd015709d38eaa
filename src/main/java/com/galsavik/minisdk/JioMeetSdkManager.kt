/*
 * Holds process-wide SDK state in one lazily created instance: the chosen environment, an
 * analytics flag, a call-in-progress flag and the registered connection listener. Callers get it
 * through getInstance, configure it with initialize, and register a listener that other code can
 * read back through jioMeetConnectionListener. unRegisterJioMeetConnectionListener clears the
 * listener and resets the call flag together. The companion object also carries shared string
 * constants that this class itself never reads.
 */
package com.galsavik.minisdk

import android.app.Application

class JioMeetSdkManager {
    /**
     * A single listener slot, so registering again replaces the previous listener rather than
     * adding a second one.
     */
    private var connectionListener: JioMeetConnectionListener? = null
    /**
     * Stays LOCAL until initialize runs, and the private setter leaves initialize as the only
     * writer.
     */
    var environment = ENVIRONMENT.LOCAL
        private set
    /**
     * Only unRegisterJioMeetConnectionListener resets this flag, and nothing in this class sets it
     * to true.
     */
    var isCallInProgress = false
    var isAnalyticsEnabled = false

    /**
     * Private so that instances come only from getInstance in the companion object.
     */
    private constructor() {}

    /**
     * Calling initialize again overwrites the environment and analytics flag, and
     * isAnalyticsEnabled falls back to false when it is omitted.
     */
    fun initialize(
        application: Application,
        enableLogs: Boolean,
        environment: ENVIRONMENT,
        isAnalyticsEnabled: Boolean = false
    ) {
        application.applicationContext
        this.environment = environment
        this.isAnalyticsEnabled = isAnalyticsEnabled
    }

    /**
     * Passing null clears the slot but, unlike unRegisterJioMeetConnectionListener, leaves
     * isCallInProgress unchanged.
     */
    fun registerJioMeetConnectionListener(jioMeetConnectionListener: JioMeetConnectionListener?) {
        connectionListener = jioMeetConnectionListener
    }

    fun unRegisterJioMeetConnectionListener() {
        connectionListener = null
        isCallInProgress = false
    }

    val jioMeetConnectionListener: JioMeetConnectionListener?
        get() = connectionListener

    enum class ENVIRONMENT {
        LOCAL, DEV, STAGE1, PRESTAGE, STAGE2, RC, PREPROD, PROD, JIO_HH_BETA, JIO_HH_PROD, CLOUD
    }

    companion object {
        private var instance: JioMeetSdkManager? = null
        const val APP_ID = "appId"
        const val MEDIA_ENGINE = "agora"
        const val ROOM_ID = "RoomID"
        const val ROOM_URL = "RoomURL"
        const val SUCCESS = "SUCCESS"
        const val FAILURE = "FAILURE"
        const val MEETING_ID = "MeetingID"
        const val AUTH_TOKEN = "authToken"
        const val RESULT = "Result"
        const val ERROR = "Error"
        const val IS_RECORDING_NEEDED = "isRecordingNeeded"
        const val NEED_CONFIGURABLE_AUDIO_VIDEO = "needConfigurableAudioVideo"
        const val AGORA_TOKEN = "agoraToken"
        const val AGORA_RTM_TOKEN = "agoraRtmToken"
        const val AGORA_UID = "agoraUid"
        const val MOBILE_NUMBER = "PhoneNo"
        const val ROOM_PIN = "RoomPIN"
        const val DISPLAY_NAME = "DisplayName"
        const val HISTORY_ID = "HistoryId"
        const val JM_TOKEN = "JWTToken"
        const val AGORA_APP_ID = "AgoraAppId"
        const val JOIN_MEETING_WITH_PIN = "JoinMeetingWithPin"
        const val IS_AUTOMATIC_RECORDING_ENABLED = "isAutomaticRecordingEnabled"
        const val JOIN_MEETING_SUSHIL_FINANCE = "JoinMeetingSushilFinanace"
        const val IS_PIP_WINDOW_REQUIRED = "isPipWindowRequired"
        const val IS_HOST = "isHost"
        const val IS_CO_HOST = "isCoHost"
        const val MEETING_PIN = "MeetingPin"
        const val ROOM_CONFIG_KEY = "Key"
        const val IS_PARTICIPANT_IN_AUDIENCE_MODE = "isParticipantInAudienceMode"
        const val HOST_TOKEN = "hostToken"
        const val BOTTOM_BAR_MORE_OPTION = "isMoreOptionRequiredOnBottomBar"
        const val RESPONSE_CODE = "ResponseCode"
        const val CLIENT_MIC_STATUS = "MicStatus"
        const val CLIENT_CAM_STATUS = "CamStatus"
        const val GUEST_NAME = "GuestName"
        const val CHAT_TITLE_NAME = "CHAT"
        const val IS_CLIENT_BR = "BreakOutRoom"
        const val IS_STB = "IsSTB"
        const val SHOW_CHAT_ICON = "chatIcon"
        const val SHOW_SCREEN_SHARE = "ScreenShare"
        const val SHOW_AUDIO_ONLY_MODE = "AudioOnlyMode"
        const val SHOW_PARTICIPANT_LIST = "ParticipantList"
        const val SHOW_PARTICIPANT_ICON = "ParticipantIcon"
        const val SHOW_HAND_RAISE = "handRaised"

        const val SHOW_BOTTOM_PANEL_ICONS = "ShowBottomPanelIcons"

        const val SHARE_DETAILS = "ShareDetails"

        /**
         * Creates the instance on the first call and returns that same object on every later call,
         * so state set through one reference is seen through all of them.
         */
        @JvmStatic
        fun getInstance(): JioMeetSdkManager? {
            if (null == instance) {
                instance = JioMeetSdkManager()
            }
            return instance
        }
    }
}
