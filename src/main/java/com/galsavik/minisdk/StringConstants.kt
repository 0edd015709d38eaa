/*
 * Holds the app's shared constants: network hosts, permission request codes, server status and
 * error codes, analytics labels, socket event names and control tags. Each group sits in a nested
 * interface whose companion object works as a namespace, so a caller writes a path such as
 * StringConstants.SocketEventNames.CHAT_MESSAGE. Only two things run code: the top-level companion
 * reads NetworkBaseUrl.baseUrl into IDC_API when it is first loaded, and the JioConstant getters
 * return their literal on every read. Most members are const val and are inlined into callers at
 * compile time, while the few var members are process-wide mutable state.
 */
package com.galsavik.minisdk

import com.galsavik.minisdk.network.NetworkBaseUrl

/**
 * The class body holds only companion objects and nested interfaces, so members are reached
 * through the class name rather than through an instance. Editing a const val here changes callers
 * only once they are recompiled, because the compiler copies each const value into the code that
 * uses it.
 */
class StringConstants {

    companion object {
        /**
         * Kotlin runs this initializer once, when the companion object is first loaded, and stores
         * the String that NetworkBaseUrl.baseUrl returns at that moment. A later change to
         * NetworkBaseUrl.baseUrl does not reach IDC_API unless code assigns IDC_API again. Because
         * this is a var, any caller can also point it at another host at runtime, and every later
         * reader sees that new value.
         */
        var IDC_API: String = NetworkBaseUrl.baseUrl

        /**
         * The five toast keys are distinct, case-sensitive strings. Code that branches on them has
         * to compare against these exact values, and a new variant needs a value that differs from
         * all five.
         */
        const val SHOW_TOAST = "ShowToast"
        const val SHOW_TOAST_WITH_HAND_ICON = "ShowToastWithHandIcon"
        const val SHOW_SHORT_TOAST = "ShowShortToast"
        const val SHOW_SHORT_TOAST_NEW = "ShowShortToastNew"
        const val SHOW_SHORT_TOAST_FOREGROUND = "ShowShortToastForeground"

        // Drive service secret key
        const val JIO_DRIVE_SECRET_KEY = "YOUR_DRIVE_SECRET_KEY"

        // meeting id length
        const val MEETING_ID_LENGTH = 10
    }

    /**
     * If one of these codes is passed as the request code of an Android permission request, the
     * result callback gives back only that number. The callback can tell requests apart only
     * because all eight values differ, so a new code must not reuse 1 or any value from 201 to
     * 213.
     */
    interface PermissionConstant {
        companion object {
            // Permission request code
            const val PERMISSION_REQUEST_CODE_CAMERA = 1
            const val PERMISSION_REQUEST_CODE_CAMERA_MODE = 207
            const val PERMISSION_REQUEST_CODE_CONTACTS = 201
            const val PERMISSION_REQUEST_CODE_AUDIO = 206
            const val PERMISSION_REQUEST_READ_WRITE_CALENDAR = 208
            const val PERMISSION_REQUEST_READ_WRITE_UPDATE_CALENDAR = 209
            const val PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 211
            const val PERMISSION_REQUEST_READ_WRITE_EXTERNAL_STORAGE = 213
        }
    }

    /**
     * These are plain val properties with getters, not const val. Each read returns the literal
     * again, and none of them can appear where Kotlin needs a compile-time constant, such as an
     * annotation argument. They are used as key names, so their exact spelling and case matter
     * when values are stored and read back.
     */
    interface JioConstant {
        companion object {
            val JIOMEET_MEDIA_PLAYBACK_URL: String
                get() = "jiomeet_media_playback_url"

            val JIOMEET_IMAGE_TRANSCODED_URL: String
                get() = "jiomeet_image_transcoded_url"

            val JIOMEET_DOCUMENT_URL: String
                get() = "jiomeet_document_url"

            val JIOMEET_SHARE_URL: String
                get() = "jiomeet_share_url"

            val FILE_SIZE: String
                get() = "file_size"

            /**
             * Unlike the snake_case keys above it, this key is camelCase, and FILE_NAME below is
             * upper case. A reader has to use exactly the same spelling that the writer used.
             */
            val OBJECT_KEY: String
                get() = "objectKey"

            val FILE_NAME: String
                get() = "FILE_NAME"
        }
    }

    /**
     * The values here differ in case from MediaEngines: Vidyo is "Vidyo" here but "vidyo" there. A
     * case-sensitive equals between a tag from one group and a name from the other fails for that
     * engine, while the two AGORA values are equal.
     */
    interface MediaEngineTag {
        companion object {
            const val AGORA: String = "agora"
            const val Vidyo: String = "Vidyo"
        }
    }

    interface MediaEngines {
        companion object {
            const val VIDYO: String = "vidyo"
            const val AGORA: String = "agora"
        }
    }

    /**
     * These are query-string parameter names. For a link that ends in
     * ?meetingId=123&pwd=abc&hash=xyz, looking up the three names yields 123, abc and xyz. Lookups
     * are case-sensitive, so "meetingid" would not match.
     */
    interface QueryParameters {
        companion object {
            const val QUERY_PARAM_MEETING_ID: String = "meetingId"
            const val QUERY_PARAM_PASSWORD: String = "pwd"
            const val QUERY_PARAM_HASH: String = "hash"
        }
    }

    /**
     * This group mixes Int status codes with String error codes. A numeric response code is
     * compared with the Int members, and an error code string from a response body is compared
     * with the String members. Two members with the same value can never be told apart by value,
     * so a new entry has to differ from all the others of its type.
     */
    interface ServerErrorConstant {
        companion object {
            /**
             * Both 200 and 201 are success statuses in HTTP. A check that tests only
             * SERVER_REQUEST_CODE_SUCCESS treats a 201 response as something other than success.
             */
            const val SERVER_REQUEST_CODE_SUCCESS = 200
            /**
             * In WebSocket close frames, 1000 is the standard code for a normal closure. This
             * value belongs to the socket, not to HTTP.
             */
            const val SOCKET_CLOSE_REQUEST_CODE = 1000
            const val SERVER_REQUEST_CODE_PROFILE_SUCCESS = 201
            const val SERVER_REQUEST_CODE_CANT_JOIN_BEFORE_HOST = 464
            const val SERVER_REQUEST_CODE_RESTRICTED_MEETING = 469
            const val SERVER_REQUEST_CODE_BAD = 400
            const val SERVER_REQUEST_CODE_FORBIDDEN_ERROR = 403
            const val SERVER_REQUEST_CODE_REFRESH = 401
            const val SERVER_REQUEST_CODE_ERROR = 503
            const val SERVER_REQUEST_CODE_DOWN = 502
            const val SERVER_REQUEST_CODE_NOT_REACHABLE = 500
            const val SERVER_REQUEST_CODE_FOURFOUR = 404
            /**
             * These are compared as exact strings. The value of TOO_MANY_ATTEMPTS is
             * "TOOMANYATTEMPTS" with no underscores, so matching has to use the constant and not
             * its name.
             */
            const val SEND_OTP_LOCKED_MSG: String = "SEND_OTP_LOCKED_MSG"
            const val OTPAUTHERROR: String = "OTPAUTHERROR"
            const val PASSWORDINCORRECTERROR: String = "PASSWORDINCORRECTERROR"
            const val INVALIDCREDETIALS: String = "INVALIDCREDETIALS"
            const val ACCOUNTNOTFOUND: String = "ACCOUNTNOTFOUND"
            const val SUBSCRIPTIONERROR: String = "SUBSCRIPTIONERROR"
            const val ACTIVATIONERROR: String = "ACTIVATIONERROR"
            const val USERDEACTIVATED: String = "USERDEACTIVATED"
            const val TOO_MANY_ATTEMPTS: String = "TOOMANYATTEMPTS"
            const val USERNOTFOUNDERROR: String = "USERNOTFOUNDERROR"
            const val SERVER_REQUEST_CODE_LIMIT_EXCEEDED = 429
            const val SERVER_REQUEST_CODE_PRECINDITION_FAILED=412
        }
    }

    interface EnvironmentSelector {
        companion object {
            const val STAGE_1_API = "meetappstage.meetapp.example"
            const val STAGE_2_API = "stage.meetapp.example"
            const val PRESTAGE_API = "prestage.meetapp.example"
            const val DEV_API = "meetappdev.meetapp.example"
            const val PROD_API = "meetapppro.company.example"
            /**
             * This is the only entry that carries a port. Splitting it on ':' gives "localhost"
             * and "9000", while every other entry has no ':' at all.
             */
            const val LOCAL_API = "localhost:9000"
            const val CLOUD_API = "cloud.meetapp.example"
            const val JioHH_Beta3 = "healthhub.meetapp.example"
            const val JioHH_Prod = "meetapphh.company.example"
            const val PREPROD_API = "preprod.meetapppro.company.example"
            const val RC_API = "rc.meetapp.company.example"
        }
    }

    /**
     * The first entries are key names, such as ENDPOINT, STATUS_CODE and EVENT_NAME. Most of the
     * rest are human-readable event labels. Because labels are plain strings, changing a value
     * here changes what the collected data shows for that event from then on.
     */
    interface DiagnosticsConstants {
        companion object {
            const val API_FAILURE: String = "api_failure"
            const val APP_EVENT = "app_event"
            const val APP_EXCEPTION = "app_exception"
            const val PRIVACY_POLICY_SCREEN = "privacy_policy_screen"
            const val ENDPOINT = "endpoint"
            const val SUCCESS_KEY = "success"
            const val EVENT_NAME = "eventName"
            const val EVENT_DETAIL = "event_details"
            const val STATUS_CODE = "statusCode"
            /**
             * These values are free text and some of them repeat. SIGNUP_FAILED and FORGOT_ERROR
             * are both "validation error", so a consumer cannot tell those two events apart from
             * this string alone.
             */
            const val SIGNUP_SUCCESS_WARN = "already login in other devics"
            const val STATUS_SUCCESS = "Success"
            const val STATUS_FAILED = "Failure"
            const val STATUS_SUCCESS_BR = "Success_BreakoutRoom"
            const val STATUS_FAILED_BR = "Failure_BreakoutRoom"
            const val LOGIN_OTP_SEND = "opt send"
            const val LOGIN_EVENT = "sing in"
            const val LOGIN_OTP_ERROR = "incorrect otp/password"
            const val SIGNUP_EVENT = "sign up"
            const val SIGNUP_FAILED = "validation error"
            const val SIGNUP_OTP_ERROR = "incorrect/expire otp"
            const val SIGNUP_ERROR = "already registered"
            const val SIGNUP_ERROR1 = "too many attempts"
            const val SIGNUP_ERROR2 = "something wrong"
            const val FORGOT_EVENT = "forgot password"
            const val FORGOT_SUCCESS = "reset link sent"
            const val FORGOT_ERROR = "validation error"
            const val VERSION_SCREEN = "about_app_version"
            const val USER_ID = "userId"
            const val CLICK_ON_JIOMEET_VIDEO_ICON = "Video Call"
            const val CLICK_ON_AUDIO_ICON_FOR_AUDIO_CALL = "Native Phone Call"
            const val SELF_VIEW = "Self View"
            const val RECENT_CLICKED = "Join a Recent Meeting"
            const val CHAT = "Chat"
            const val START_A_MEETING = "Start a Meeting"
            const val JOIN_A_MEETING = "Join a Meeting"
            const val JOIN_WITH_URL = "Join a Meeting with Meeting URL"
            const val JOIN_WITH_ID_PASS = "Join a Meeting with Meeting ID and Password"
            const val INVALID_ID_PASS = "Join a Meeting Error"
            const val JOIN_WITH_DEEP_LINKING = "Join a Meeting through Deeplinking"
            const val MANAGE_PHONE_PERMISSION = "Make and Manage Phone Calls"
            const val APP_PERMISSION = "App Permissions"
            const val CAMERA_PERMISSION = "Take Pictures and Record Video"
            const val AUDIO_PERMISSION = "Record Audio"
            const val SIGN_IN = "Sign In"
            const val SIGN_IN_WITH_MOBILE = "Sign In with Mobile"
            const val SIGN_IN_WITH_EMAIL = "Sign In with Email"
            const val SIGN_IN_WITH_COMPANY_DOMAIN = "Sign In with Company Domain"
            const val SIGN_IN_WITH_FACEBOOK = "Sign in with Facebook"
            const val SIGN_IN_WITH_GOOGLE = "Sign in with Google"
            const val SIGN_UP = "Sign Up"
            const val SIGN_UP_MOBILE = "Sign Up with Mobile"
            const val SIGN_UP_EMAIL = "Sign Up with Email"
            const val GUEST_LOGIN = "Guest Login"
            const val JOIN_AS_GUEST = "Join as a Guest"
            const val GUEST_REMEMBER_ME_SELECTED = "Remember Me selected"
            const val GUEST_INVALID_ID_PASS = "Join as a Guest Error Password Verification Failed"
            const val GUEST_JOIN_WITH_URL = "Join as a Guest with Meeting URL"
            const val GUEST_JOIN_WITH_ID_PASS = "Join as a Guest with Meeting ID and Password"
            const val GUEST_JOIN_WITH_DEEP_LINKING = "Join as a Guest through Deeplinking"
            const val GUEST_JOIN_SETTING_CLICKED = "Join as a Guest-Settings"
            const val GUEST_JOIN_WITH_VIDEO_ON = "Join as a Guest-Video On"
            const val GUEST_JOIN_WITH_VIDEO_OFF = "Join as a Guest-Video Off"
            const val GUEST_JOIN_WITH_AUDIO_ON = "Join as a Guest-Audio On"
            const val GUEST_JOIN_WITH_AUDIO_OFF = "Join as a Guest-Audio Off"
            const val JOIN_RECENT_MEETING = "Recent Meeting Joined"
            const val JOIN_WITH_VIDEO_ON = "Join a Meeting-Video On"
            const val JOIN_WITH_VIDEO_OFF = "Join a Meeting-Video Off"
            const val JOIN_WITH_AUDIO_ON = "Join a Meeting-Audio On"
            const val JOIN_WITH_AUDIO_OFF = "Join a Meeting-Audio Off"
            const val JOIN_SETTING_CLICKED = "Join a Meeting-Settings"
            const val MEETING_ERROR = "Meeting Join Error"
            const val VERIFY_OTP = "Verify OTP"
            const val VERIFY_PASSWORD = "Verify Password"
            const val RESEND_OTP = "Resend OTP"
            const val CHANGE_AUDIO = "Change Audio"
            const val HEADSET = "Headset"
            const val SPEAKER = "Speaker"
            const val START_RECORDING = "Recording Started"
            const val STOP_RECORDING = "Recording Stopped"
            const val NO_AUDIO = "No Audio"
            const val FEEDBACK = "Feedback"
            const val SEND_FEEDBACK = "Send Feedback"
            /**
             * Each of these values begins with a space, so appending one to another label produces
             * readable text. For example, SWITCH_CAMERA + CLICKED gives "Switch Camera Clicked",
             * and START_VIDEO + ON gives "Start Video On".
             */
            const val DURATION = "Duration :"
            const val ON = " On"
            const val OFF = " Off"
            const val ACCEPTED = " Accepted"
            const val REJECTED = " Rejected"
            const val CLICKED = " Clicked"
            const val SWITCH_CAMERA = "Switch Camera"
            const val START_VIDEO = "Start Video"
            const val STOP_VIDEO = "Stop Video"
            const val VIDEO_ON_SELF = "Video on-self"
            const val VIDEO_OFF_SELF = "Video off-self"
            const val AUDIO_ON_SELF = "Audio on-self"
            const val AUDIO_OFF_SELF = "Audio off-self"
            const val UN_MUTE = "Unmute"
            const val MUTE = "Mute"
            const val ALLOW_HOST_TO_START_VIDEO = "Allow Host to Start Video"
            const val DENY_HOST_TO_START_VIDEO = "Deny Host to Start Video"
            const val DISABLE_AUDIO_ONLY_MODE = "Disable Audio-only Mode"
            const val ENABLE_AUDIO_ONLY_MODE = "Enable Audio-Only Mode"
            const val REQUEST_FOR_AUDIO_ON = "Request for Audio on"
            const val REQUEST_FOR_VIDEO_ON = "Request for Video on"
            const val ALLOW_HOST_TO_START_AUDIO = "Allow Host to Start Audio"
            const val DENY_HOST_TO_START_AUDIO = "Deny Host to Start Audio"
            const val PROFILE_SCREEN = "Profile Screen"
            const val DOWNLOAD_FILE_FAILED = "Download File Failed"
            const val DOWNLOAD_FILE_SUCCESSFULLY = "Download File Successfully"
            const val UPLOAD_FILE_FAILED = "Upload File Failed"
            const val UPLOAD_FILE_SUCCESSFULLY = "Upload File Successfully"
            const val ACCEPT_WAITING = "Waiting Room Accept"
            const val REJECT_WAITING = "Waiting Room Reject"
            const val ADMIT_ALL_FOR_WAITING_ROOM = "Waiting Room Admit All"
            const val OK = "OK"
            const val RATE_JIOMEET_IN_PLAYSTORE = "Rate MeetApp"

            // Privacy Policy
            const val PRIVACY_POLICY = "Privacy Policy"
            const val FAQ_SCREEN = "privacy_faq_screen"
            const val INTRODUCTION = "Introduction"

            // Terms and Condition
            const val TERMS_AND_CONDITION = "Terms and Conditions"

            // Schedule

            const val SEND_INVITATION = "Send Invitation"

            const val AUTO_COPY_MEETING_LINK = "Auto Copy Meeting Link"

            const val START_MEETING_DYNAMIC = "Start a Meeting with One Time Meeting ID"
            const val SCHEDULE = "Schedule"
            const val EDIT_MEETING = "Edit Meeting"

            // Meeting Setting

            const val SCHEDULE_MEETING = "Schedule Meeting "
            /**
             * SCHEDULE_MEETING above ends with a trailing space, but this value does not. An exact
             * comparison of the two labels has to keep that space.
             */
            const val MEETING_SETTINGS = "Meeting Settings"


            const val VIDYO_ACTIVITY_MOVE_TO_BACKGROUND = "App Moved to Background"
            const val VIDYO_ACTIVITY_MOVE_TO_FOREGROUND = "App Moved to Foreground"

            // about
            const val POST_LOGIN_SETTINGS = "About"
            const val ABOUT_APP_SHARE_OPTIONS_CLICKED = "about_share_app_options_clicked"
            const val ABOUT_APP_RATING_OPTIONS_CLICKED = "about_aap_rating_options_clicked"
            const val ABOUT_PRIVACY_POLICY_OPTIONS_CLICKED = "about_privacy_policy_options_clicked"

            // Settings
            const val SETTINGS_SCREEN = "Settings"
            /**
             * This value ends with a trailing space. Trimming it before a comparison would make
             * the result differ from the stored constant.
             */
            const val SETTINGS_DISPLAY_NAME_OPTIONS_CLICKED = "Navigate to Profile "
            const val SETTINGS_MEETINGS_OPTIONS_CLICKED = "Meeting"

            // profile
            const val MY_PROFILE = "Edit Profile"
            const val PROFILE_PHOTO_SCREEN = "Profile Photo"
            const val CHANGE_PROFILE_PHOTO = "Change Profile Photo"
            const val REMOVE_PHOTO = "Remove Photo"
            const val PROFILE_PHOTO_CAMERA = "Take Photo"
            const val PROFILE_PHOTO_GALLERY = "Choose Photo"
            const val PROFILE_DISPLAY_NAME_UPDATED = "User Name"
            const val PROFILE_LOGOUT_EVENT = "Sign Out"
            const val PROFILE_PHOTO_ADDED = "Profile Photo Added"
            const val PROFILE_PHOTO_REMOVED = "Profile Photo Removed"

            // Meeting Settings

            const val GENERAL_MEETING_SETTINGS = "General Meeting Settings Updated"

            const val UPDATE_NAME = "Update Display Name"

            const val GO_TO_MY_DASHBOARD = "GO TO MY DASHBOARD"

            const val AFTER_CALL_FEEDBACK = "Post Call Feedback"

            const val ALWAYS_TURN_OFF_VIDEO = "Always Turn Off My Video"
            const val ALWAYS_MUTE_MICROPHONE = "Always Mute My Microphone"
            const val ALWAYS_SHOW_VIDEO_PREVIEW = "Always Show Video Preview"
            const val ADMIN_APPROVED = "Admin Approved"
            const val CONFIRMATION_EMAIL_SENT = "Confirmation Email Sent"

            const val BREAKOUT_ROOM = "Breakout Room"
            const val CHAT_INSIDE_CALL = "Inside Call Chat clicked"

            const val CHANGE_MEETING_SETTINGS = "Inside Call Meeting Settings"
            /**
             * SAFE_DRIVE_MODE and SAFE_DRIVING_MODE hold different strings. Events logged under
             * one label do not match a filter written for the other.
             */
            const val SAFE_DRIVE_MODE = "Safe Drive Mode"
            const val SAFE_DRIVING_MODE = "Safe Driving Mode"
            const val SHARE_SCREEN_IN_THE_CALL = "Inside Call Start Screen Share"
            const val STOP_SHARE_IN_THE_CALL = "Inside Call Stop Screen Share"
            const val START_WHITEBOARD_SHARE = "Inside Call Start Whiteboard Share"
            const val STOP_WHITEBOARD_SHARE = "Inside Call Stop Whiteboard Share"
            const val INSIDE_CALL_CHAT_ATTACHMENT_CATEGORY =
                "Inside Call Chat attachment"
            const val OUTSIDE_CALL_CHAT_ATTACHMENT_CATEGORY =
                "Outside call chat attachment"

            // Participant Panel Clicks

            const val PARTICIPANT_PANEL = "Participant Panel"
            const val FORCE_MUTE = "Force Mute"

            const val ADD_INOPERABLE_VTC = "Add Inoperable VTC"
            const val FETCH_ROOM_DETAILS = "Fetch Room Details"
            const val DIAL_OUT_VC_ROOM = "Dial out to VC Room"
            const val CLICK_ON_VC_STARRED = "VC Starred"
            const val CLICK_ON_VC_UNSTARRED = "VC Unstarred"

            const val DIALOUT_TO_VCROOM_H323 = "Dialout to VCRoom-H.323"
            const val DIALOUT_TO_VCROOM_SIP = "Dialout to VCRoom-SIP"

            const val VERSION = "Version"
            const val CONTACT_REQUEST = "Contact Requests"
            const val TELL_OTHER_ABOUT_JIOMEET = "Tell Others about MeetApp"

            // Host Options
            const val CLOSE_PARTICIPANT_PANEL = "Close Participant Panel"
            const val PARTICIPANT_PANEL_CLICKED = "Participant Panel clicked"
            const val FILTER_BY_NAME = "Filter by Name"
            const val SORT_BY_NAME_ATOZ = "Sort by Name (A-Z)"
            const val SORT_BY_NAME_ZTOA = "Sort by Name (Z-A)"
            const val SORT_BY_MIC_STATUS = "Sort by Mic Status"
            const val SORT_BY_CAMERA_STATUS = "Sort by Camera Status"
            const val CALL_PARTICIPANT_AGAIN = "Call Participant Again"
            const val REMOVE_PARTICIPANT = "Remove Participant"
            const val FORCE_MUTE_ALL = "Force Mute All"
            const val UN_MUTE_ALL = "UnMute All"
            const val MUTE_ALL = "Mute All"
            const val MAKE_CO_HOST_SPECIFIC_PARTICIPANT = "Make Co-Host-Specific Participant"
            const val AUDIO_OFF_SPECIFIC_PARTICIPANT = "Audio off - specific participant"
            const val VIDEO_OFF_SPECIFIC_PARTICIPANT = "Video off - specific participant"
            const val REMOVE_SPECIFIC_PARTICIPANT = "Remove-Specific Participant"
            const val SHOW_PARTICIPANTS_NAME_WHEN_JOIN = "Show Name When Participants Join"
            const val SHOW_MY_CONNECTED_TIME = "Show My Connected Time"
            /**
             * These two labels form a pair for one setting, selected and deselected. Code that
             * records the toggle has to pick one of them from the new state.
             */
            const val PLAY_ENTRY_EXIT_CHIME_SELECTED = "Play Entry/Exit Chime selected"
            const val PLAY_ENTRY_EXIT_CHIME_DESELECTED = "Play Entry/Exit Chime deselected"
            const val LOCK_MEETING = "Lock Meeting"
            const val LEAVE_MEETING = "Leave Meeting"
            const val END_EVERYONE_CALLED = "End Meeting for everyone"
            /**
             * These values differ from LOCK_MEETING. The label "Lock Meeting" and the label
             * "Meeting Locked" are separate strings for separate events.
             */
            const val MEETING_UNLOCK = "Meeting Unlocked"
            const val MEETING_LOCK = "Meeting Locked"
            const val DURATION_OF_MEET = "Duration of Meeting"
            const val RAISE_HAND = "Raise Hand"
            const val LOWER_HAND = "Lower Hand"
            const val LOWER_ALL_HANDS = "Lower All Hands"

            // Breakout

            const val LEAVE_BREAKOUT_ROOM = "Leave Breakout Room"
            const val VIDEO_CONNECTOR_STARTED = "Video Connector Started"
            const val SUCCESSFULLY_JOINED_BR = "Successfully Joined BR"
            const val RECONNECTED_TO_BR = "Reconnected to BR"
            const val PARTICIPANT_MOVED_TO_BR = "Participant Moved to BR"
            const val PARTICIPANT_MOVED_TO_ANOTHER_BR = "Participant Moved to Another BR"

            const val MOVE_TO_AUDIENCE = "Move to Audience"
            const val MOVE_TO_PARTICIPANTS = "Move to Participants"

            const val GROUP_CHAT = "Group Chat"
            const val GROUP_VIDEO_CALL = "Group Video Call"
            const val VC_VIDEO_CALL = "VC Video Call"
            const val DECLINE_INCOMING_CALL = "Decline Incoming Call"


            // Invite Screen

            const val INVITE_PEOPLE = "Invite People"
            const val SHARE_PERSONAL_MEETING_ID = "Share Personal Meeting ID"
            const val INSIDE_CALL_HELP = "Inside Call Help"
            const val INSIDE_CALL_INVITE = "Invite Contacts Inside Call"
            const val SEND_MEETING_INVITATION = "Send Meeting Invitation"
            const val RESEND_CONFIRMATION_EMAIL = "Resend Confirmation Email"
            const val COPY_INVITATION = "Inside Call Copy Invitation"
            const val SHARE_INVITATION = "Inside Call Share Invitation"
            const val RESEND_EMAIL = "Resend Email"

            const val START_MEETING_PMI = "Start a Meeting with Personal Meeting ID"
            const val START_MEETING_AUDIO_ON = "Start a Meeting-Audio On"
            const val START_MEETING_VIDEO_ON = "Start a Meeting-Video On"
            const val START_MEETING_VIDEO_OFF = "Start a Meeting-Video Off"
            const val START_MEETING_AUDIO_OFF = "Start a Meeting-Audio Off"
            const val START_MEETING_SETTINGS = "Start a Meeting-Settings"
            const val MEETING_SETTING_UPDATED = "Meeting Settings Updated"
            const val CHANGE_GROUP_NAME = "Modify Group Name"
            const val VIDEO_CONNECTOR_STARTING = "Video Connector Starting"
        }
    }


    /**
     * These two chat types are case-sensitive string values. A message type that matches neither
     * of them falls through any comparison against this group.
     */
    interface ConferenceChatMessageTypes {
        companion object {
            const val PRIVATE_CHAT_MESSAGE = "PrivateChat"
            const val PUBLIC_CHAT = "PublicChat"
        }
    }


    /**
     * CONTACT_PROFILE_DETAILS_SCREEN is a var, not a const. Any code can reassign it, and every
     * later reader then gets the new screen name.
     */
    interface TrackScreenView {
        companion object {
            // Vidyo
            const val VIDYO_SCREEN = "Video_Screen"
            var CONTACT_PROFILE_DETAILS_SCREEN = "Contact Profile"
        }
    }

    /**
     * These three short action words are lower case. Any comparison with them is case-sensitive.
     */
    interface AnalyticsEvents {
        companion object {
            const val FETCHING = "fetching"
            const val CLICKED = "clicked"
            const val VIEWED = "viewed"
        }
    }

    /**
     * One key exists per environment, PROD or STAGE, and the caller chooses between them. Both are
     * const values, so they are compiled into every caller.
     */
    interface AppCenterKeys {
        companion object {
            const val PROD = "YOUR_APP_CENTER_PROD_KEY"
            const val STAGE = "YOUR_APP_CENTER_STAGE_KEY"
        }
    }

    /**
     * These short lowercase values name the sort keys. A stored sort choice matches a branch only
     * if it equals one of these strings exactly.
     */
    interface ParticipantSortingType {
        companion object {
            const val CAMERA_STATUS = "camera"
            const val MIC_STATUS = "mic"
            const val SORT_ATOZ = "atoz"
            const val SORT_ZTOA = "ztoa"
            const val SORT_BY_NAME = "name"
        }
    }

    interface HostControlTag {

        companion object {
            /**
             * This member is a var, unlike the other tags in this group. Code can reassign it at
             * runtime, and a sender and receiver that read it at different times could see
             * different values.
             */
            var PARTRICIPANT_START_SHARE: String = "KJHEGUYGTUYGJHGBMABJIHJKJANMB@START_SHARE"
            const val PARTICIPANT_STOP_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@STOP"
            const val PARTICIPANT_START_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@START"
            const val PARTICIPANT_STOP_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP"
            const val PARTICIPANT_START_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@START"
            const val PARTICIPANT_HAND_RAISE = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HAND_RAISE"
            const val PARTICIPANT_LOWER_HAND = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@PARTICIPANT_LOWER_HAND"
            const val HOST_STOP_AUDIO = "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@STOP"
            const val HOST_START_AUDIO = "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@START"
            const val HOST_START_RECORDING = "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@START"
            const val HOST_STOP_RECORDING = "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STOP"
            const val PARTICIPANT_DISCONNECT_CALL = "BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END"
            const val HOST_LOWER_ALL_HANDS = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS"
            const val HOST_LOWER_HAND = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HOST_LOWER_HAND"
            const val PARTICIPANT_DECLINED_START_VIDEO = "ZFDSRTTOERJJDFBNDNDFMNSDBBG@VIDEO_DECLINE"
            const val PARTICIPANT_DECLINED_START_MIC = "ZFDSRTTOERJJDFBNDNDFMNSDBBG@MIC_DECLINE"
            /**
             * These four names and ROOM_DISCONNECTED are plain words without '@'. Code that
             * expects every tag in this group to contain '@' would not find one in these five.
             */
            const val START_VIDEO = "StartVideo"
            const val STOP_VIDEO = "StopVideo"
            const val MUTE_MIC = "MuteMic"
            const val UNMUTE_MIC = "UnmuteMic"
            const val ROOM_DISCONNECTED = "RoomDisconnected"
            const val FORCE_HARD_MUTE = "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_MUTE"
            const val FORCE_HARD_UNMUTE = "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_UNMUTE"
            const val SECRET_MESSAGE="CIUWOEIJDABSMBASKJDKJLKSJFLKSANFKL"
        }

    }

    /**
     * These four status strings pair mute and unmute for mic and camera. A status value that
     * matches none of them belongs to neither pair.
     */
    interface MicCameraStatus {
        companion object {
            const val MIC_UNMUTE = "mic_unmute"
            const val MIC_MUTE = "mic_mute"
            const val CAMERA_UNMUTE = "camera_unmute"
            const val CAMERA_MUTE = "camera_mute"
        }

    }


    /**
     * These tags name dialog fragments. Looking a fragment up by tag finds it only if it was shown
     * with the same string. GROUP_EDIT_FRAGMENT and INVITE_SHARE_PARTICIPANT are vars, so
     * reassigning either one between show and lookup would make the lookup miss.
     */
    interface DialogFragmentTag {
        companion object {
            const val HOST_OPTION_DIALOG_FRAGMENT = "HostOptionDialogFragment"
            var GROUP_EDIT_FRAGMENT = "group_edit_fragment"
            var INVITE_SHARE_PARTICIPANT = "Invite_Fragment"
        }
    }

    interface MiscType {
        companion object {
            const val ANDROID: String = "Android"
            const val IOS: String = "ios"
            const val UNAUTHORIZED_FAILCAUSE: String = "unauthorized"
            /**
             * This limit is an Int count of characters. A message of 1200 characters is at the
             * limit, and whether 1201 is rejected depends on how the caller compares length
             * against this value.
             */
            const val MESSAGE_CHARACTER_LIMIT: Int = 1200
        }
    }

    interface DeviceType {
        companion object {
            const val WEB: String = "web"
        }
    }

    /**
     * AGORA_USER_ID is an Int, while AGORA_USERID is the String key "agoraUid". Their names differ
     * by one underscore, so picking the wrong one gives a type mismatch or a wrong key.
     */
    interface AgoraConstants {
        companion object {
            const val AGORA_USER_ID: Int = 0
            const val AGORA_TOKEN = "agoraToken"
            const val AGORA_RTM_TOKEN = "agoraRtmToken"
            const val AGORA_USERID = "agoraUid"
            const val PERMISSION_DENIED = "permissionDenied"
        }

    }


    /**
     * The values "start" and "stop" are lowercase words. IMAGES is an unrelated tag kept in the
     * same group.
     */
    interface ConstantTag {
        companion object {
            const val START_SHARE_SCREEN = "start"
            const val STOP_SHARE_SCREEN = "stop"
            const val IMAGES = "images"
        }
    }



    /**
     * These are socket event names, matched as exact, case-sensitive strings. The casing varies
     * from entry to entry: "refreshmeetings", "refreshMeetingList", "MeetingAddOrEdit" and
     * "NORECORDERATTACHED" must each be written exactly as shown. Also, MEETING_REFRESH and
     * MEETING_REFRESH_LIST are separate events with different values.
     */
    interface SocketEventNames {
        companion object {

            const val NOTIFICATION_ADDED = "notificationAdded"

            const val CHAT_MESSAGE = "chatMessage"
            const val CHAT_MESSAGE_UPDATE = "chatMessageUpdate"
            const val CONVERSATION_CREATED = "chatThreadAddOrEdit"

            const val MEETING_REFRESH = "refreshmeetings"

            const val CUSTOM_LIVE_STREAM: String = "customlivestream"
            const val CUSTOM_LIVE_STREAM_ERROR: String = "customlivestreamerror"
            const val YOUTUBE_LIVE_STREAM: String = "ytlivestream"
            const val YOUTUBE_LIVE_STREAM_ERROR: String = "ytlivestreamerror"
            const val FACEBOOK_LIVE_STREAM: String = "fblivestream"
            const val FACEBOOK_LIVE_STREAM_ERROR: String = "fblivestreamerror"

            const val WEBINAR_STARTED: String = "webinarstarted"
            const val WEBINAR_ENDED: String = "webinarended"
            /**
             * The value "joined" is generic rather than tied to webinars. A handler keyed on it
             * receives any event carrying that exact name.
             */
            const val WEBINAR_JOINED: String = "joined"
            const val PANELIST_QNA: String = "qna"
            const val QNA_UNANSWERED_COUNT: String = "qnasunans"
            const val PANELIST_TIMER: String = "timer"
            const val QUESTION_ANSWER_LIVE: String = "quesAnswerLive"
            const val SERVER_MEDIA_SHARE: String = "servermediashare"
            const val SERVER_MEDIA_SHARE_SYNC: String = "servermediashareSync"
            const val ATTENDEE_NEW_QNA: String = "newqna"
            const val ATTENDEE_NEW_COMMENT: String = "newcomment"
            const val ATTENDEE_LIKE_COUNT_EVENT: String = "likesCount"
            const val ATTENDEE_VIEW_COUNT_EVENT: String = "viewsCount"
            const val ATTENDEE_TIMER: String = "attendeeTimer"
            const val ATTENDEE_QUES_REJECT_EVENT: String = "quesRejected"
            const val QUESTION_ANSWERED_EVENT: String = "quesAnswered"
            const val ATTENDEE_TICKER_EVENT: String = "ticker"

            const val GROUP_ADD_OR_EDIT: String = "GroupAddOrEdit"
            const val PMI_UPDATE_EVENT: String = "pwdUpdatePMI"
            const val MEETING_CREATE_UPDATE: String = "MeetingAddOrEdit"

            const val JOINING_INVITATION = "joiningInvitation"
            const val JOINING_INVITATION_ACCEPTED = "joiningInvitationAccepted"
            const val EXTERNAL_CONTACTS_REQUEST = "externalContactInvitation"
            const val REMOVE_WAITING_INVITATION = "joiningInvitationWaitingStopped"
            const val DISCONNECT_ACTIVE_CALL = "disconnectActiveCall"
            const val WAITING_ROOM_INVITATION_ACTION = "waitingRoomJoiningInvitationAction"

            const val CHANGE_USER_STATUS = "changeStatus"
            const val TRANSFER_USER_DIFF_MEETING = "transferUserToDiffMeeting"

            const val ADD_TO_EXISTINGCALL = "addToExistingCall"
            const val DROPEXISTINGCALL = "dropExisingCall"

            const val MEETING_DELETE = "MeetingDelete"
            const val RECORDINGS_PROCESSED = "recordingsProcessed"
            const val GROUP_DELETE = "GroupDelete"
            /**
             * This value, "generic", is one name shared by many kinds of payload. A handler for it
             * has to inspect the payload to tell them apart.
             */
            const val GENERIC_EVENT = "generic"
            const val NO_RECORDER_ATTACHED = "NORECORDERATTACHED"
            const val IN_ANOTHER_CALL_NOTIFICATION = "InAnotherCallNotification"

            const val PROFILE_UPDATE = "profileUpdate"

            const val BREAK_OUT_ROOM_START = "breakoutRoomStart"
            const val BREAK_OUT_ROOM_UPDATE = "breakoutRoomUpdate"
            const val BREAK_OUT_ROOM_MOVE = "breakoutRoomMove"
            const val BREAK_OUT_ROOM_END = "breakoutRoomEnd"
            const val BREAK_OUT_ROOM_END_CALL = "breakoutRoomEndCall"

            const val CO_HOST_ADDED = "coHostAdded"
            const val CO_HOST_REMOVED = "coHostRevoked"
            const val CALL_CUT_NOTIFICATION = "CallCutNotification"
            const val PARTICIPANT_LEAVE_CALL = "participantleave"

            const val JOIN_ATTENDEE_EVENT = "joinattendee"
            const val JOIN_PANELIST_EVENT = "joinwebinar"

            const val ROOM_CONNECTION_STATUS_UPDATE = "roomconnectionstatusupdate"
            const val NOTIFYDECLINE_TO_ALL = "notifyDeclineToAll"
            const val MEETING_REFRESH_LIST = "refreshMeetingList"
            const val UPCOMING_MEETING = "upcomingMeeting"

            const val MOVE_TO_WAITING_ROOM = "moveToWaitingRoom"
        }
    }


}
