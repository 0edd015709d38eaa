/*
 * Holds the constant texts that serve as CleverTap event names, property keys and property values,
 * plus the integer screen codes. DocSendCleverTapEvents.sendCleverTapEvent takes one of the
 * 101–124 codes and picks an event name and a screen text from here. It then passes both to
 * sendCleverTapEventFormBridge, which stores the screen text under SELECTED_FROM_SCREEN. Every
 * member is a const val in the companion object, so it is read as DocCleverTapConstants.NAME
 * without an instance. The texts are passed on as they stand, so editing one changes what reaches
 * CleverTapHandler, while renaming a constant does not.
 */
package com.hh.rnhealthhub.cleverTap

class DocCleverTapConstants {
    companion object {
        const val MONTH = "Month"
        const val WEEK = "Week"
        const val DAYS = "Days"
        /**
         * Same text as KEY_SOURCE below, so either name yields the identical "Source" key.
         */
        const val SOURCE = "Source"
        const val NONE = "None"
        const val SELF = "Self"
        const val MEDIUM = "Medium"
        const val OTHERS = "Others"
        /**
         * Written as the COMMUNICATION_SOURCE value by sendCleverTapForgotPinEvent when the mobile
         * number passes its check, but EMAIL replaces it if the email passes too.
         */
        const val MOBILE_NUMBER = "Mobile Number"
        const val KEY_SOURCE = "Source"
        /**
         * Sent for code ACCOUNTS_CONTACT_US (121) with an empty screen text, as ABOUT_CLICKED is
         * for 122.
         */
        const val CONTACT_US_CLICKED = "Contact Us clicked"
        const val ABOUT_CLICKED = "About clicked"

        const val LOGIN_PAGE = "Login page"
        const val GET_STARTED_CLICKED = "Get started clicked"
        const val LANGUAGE = "language selected"
        const val CAPTURE_ADHAAR_FRONT_VIEWED = "Capture Adhaar front viewed"
        const val CAPTURE_PICTURE_VIEWED = "Capture Picture viewed"
        const val CAPTURE_ADHAAR_BACK_VIEWED = "Capture Adhaar back viewed"
        const val TAKE_PICTURE_CLICKED = "Take Picture clicked"
        const val DOCUMENT_INFO_PAGE_VIEWED = "Document Info page viewed"
        const val PROCEED_TO_UPLOAD_CLICKED = "Proceed to Upload clicked"
        const val SUBMITTED_PAGE_VIEWED = "Submitted page viewed"
        const val ENTER_MOBILE_NUMBER_SCREEN_VIEWED = "Enter mobile number screen viewed"
        const val CONTACT_DETAILS_VIEWED = "Contact details  viewed"
        const val PAYMENT_DETAILS_VIEWED = "Payment details viewed"
        const val MEDICAL_DETAILS_VIEWED = "Medical details viewed"
        const val SHARED_RECORDS_SCREEN = "Shared records screen"
        const val CAPTURE_ADHAAR_FRONT_CLICKED = "Capture Adhaar Front clicked"
        const val CAPTURE_ADHAAR_BACK_CLICKED = "Capture Adhaar Back clicked"
        const val MOBILE_NUMBER_SUBMITTED = "Mobile Number Submitted"
        const val OTP_SUBMITTED = "OTP submitted"
        const val RESEND_OTP_CLICKED = "Resend OTP clicked"
        const val BACK_TO_LOGIN_CLICKED = "Back to login clicked"
        const val CAPTURE_YOUR_FACE = "Capture your Face"
        const val COMPLETE_LATER_CLICKED = "Complete Later clicked"
        const val COMPLETE_NOW_CLICKED = "Complete Now clicked"
        const val BASIC_DETAILS_NEXT_CLICKED = "Basic details next clicked"
        const val CONTACT_DETAILS_NEXT_CLICKED = "Contact details next clicked"
        const val PAYMENT_DETAILS_NEXT_CLICKED = "Payment details next clicked"
        const val MEDICAL_DETAILS_NEXT_CLICKED = "Medical details next clicked"
        const val PRIVACY_POLICY_CLICKED = "Privacy policy clicked"
        /**
         * Event name for code 120, sent with SETTINGS as the screen text.
         */
        const val T_C_CLICKED = "T & C clicked"
        const val MEDICAL_DETAILS_CLICKED = "Medical details clicked"
        /**
         * Property key set only by sendCleverTapForgotPinEvent; it ends up holding MOBILE_NUMBER
         * or EMAIL, or is absent when neither input passes the check.
         */
        const val COMMUNICATION_SOURCE = "Communication source"
        const val LOGOUT_CLICKED = "Logout clicked"
        /**
         * Event name for code 118, passed with an empty screen text.
         */
        const val CHANGE_PIN_CLICKED = "Change Pin clicked"
        const val PAST_CONSULTATION_CLICKED = "Past consultation clicked"
        /**
         * Event name for code 104, passed with an empty screen text, so whether a
         * SELECTED_FROM_SCREEN property is added rests on the StringUtils.isNotEmpty check in
         * sendCleverTapEventFormBridge.
         */
        const val CONSULT_SETTINGS_VIEWED = "Consult settings viewed"
        const val CREATE_SCHEDULE_CLICKED = "Create schedule clicked"
        /**
         * Shared by codes 109 and 116; only the screen text, DASHBOARD or SETTINGS, tells the two
         * sent events apart.
         */
        const val FEES_DURATION_CLICKED = "Fees & Duration clicked"
        const val ADD_PATIENT_CLICKED = "Add Patient clicked"
        const val WAITING_ROOM_VIEWED = "Waiting room viewed"
        /**
         * Sent for three codes: 102 with DASHBOARD as the screen text, and 112 and 113 both with
         * CONSULTS.
         */
        const val YOUR_APPOINTMENTS_VIEWED = "Your Appointments viewed"
        const val YOUR_NEXT_APPOINTMENTS = "Your Next Appointments"
        const val BOOK_APPOINTMENT_CLICKED = "Book Appointment clicked"
        const val PLUS_ICON_CLICKED = "Plus icon clicked"
        const val TYPE = "Type"
        const val FILTER_APPLIED = "Filter applied"
        const val PATIENT_PROFILE = "Patient profile"
        const val PAST_CONSULTATION = "Past consultation"
        const val PROFILE_DETAILS_VIEWED = "Profile details viewed"
        const val SECTION_SELECTED = "Section Selected"
        const val APPOINTMENT_DETAILS = "Appointment details"
        const val APPOINTMENT_STATUS = "Appointment status"
        const val APPOINTMENT_DETAILS_CLICKED = "Appointment details clicked"
        const val PATIENT_NO_SHOW = "Patient No Show"
        const val PRESCRIPTION_CLICKED = "Prescription clicked"
        const val CANCEL_SCREEN_VIEWED = "Cancel screen viewed"
        const val CANCELLED_SUBMITTED = "Cancelled submitted"
        const val RESCHEDULE = "Reschedule"
        const val PATIENT_DETAILS_VIEWED = "Patient Details viewed"
        const val SUMMARY_CLICKED = "Summary clicked"
        const val PRESCRIPTION_SUBMITTED_AFTER_COMPLETION = "Prescription Submitted after Completion"
        const val SUMMARY_SUBMITTED = "Summary Submitted"
        const val RESCHEDULED_SCREEN_VIEWED = "Rescheduled screen viewed"
        const val RESCHEDULED_SUBMITTED = "Rescheduled submitted"
        const val BOOKED_FOR = "Booked for"
        const val SLOT_SELECTED = "Slot selected"
        const val NEW_BOOKING = "New booking"
        /**
         * Event name for code 111 with DASHBOARD and for code 119 with SETTINGS.
         */
        const val INVITE_PATIENT = "Invite patient"
        const val CONSULTATION_HISTORY = "Consultation history"
        /**
         * An Int inside the 101–124 screen-code range; 107 has no case in sendCleverTapEvent, so
         * passing it there sends no event.
         */
        const val YOUR_APPOINTMENT_DETAILS = 107
        const val WAITING_ROOM = "Waiting room"
        const val NO = "No"
        const val COMPLETED = "Completed"
        const val YES = "Yes"
        const val SOURCE_MANAGE_SCHEDULE_PAGE = "Manage Schedule Page"
        const val SCHEDULE_DELETED = "Schedule deleted"
        const val PATIENT_ADDED = "Patient Added"
        const val EDIT_CLICKED = "Edit Clicked"
        const val DELETE_VACATION_CLICKED = "Delete Vacation Clicked"
        const val PROFILE_EDITED = "Profile Edited"
        /**
         * Also an Int in the screen-code range; 106 has no case in sendCleverTapEvent either.
         */
        const val WAITING_ROOM_APPOINTMENT_DETAILS = 106
        const val PATIENT_SEARCHED = "Patient Searched"
        const val ADD_SUMMARY_CLICKED = "Add Summary clicked"
        const val ADD_PRESCRIPTION_CLICKED = "Add Prescription clicked"
        const val EMAIL = "Email"
        const val VIDEO = "Video"
        const val NEW_PIN_SET = "New pin set"
        const val FORGOT_PIN_VERIFICATION_FAILED = "Forgot Pin Verification failed"
        const val PINS_DO_NOT_MATCH = "Pins do not match"
        const val PIN_CHANGED = "Pin changed"
        const val SOURCE_BOOK_APPOINTMENT_PAGE = "Book Appointment Slot Page"
        /**
         * Property key for the date of birth in sendCleverTapForgotPinEvent, written without any
         * check on the given text.
         */
        const val DOB = "DOB"
        const val SEARCH_STRING = "Search string"
        const val APPOINTMENT_ID = "Appointment id"
        const val ADD_URGENT_CARE_CLICKED = "Add Urgent Care Clicked"
        const val PATIENT_NAME = "Patient name"
        const val CAMERA = "Camera"
        const val GALLERY = "Gallery"
        const val FREE = "Free"
        const val PAID = "Paid"
        const val BOOK_APPOINTMENT_SCREEN = "Book Appointment screen"
        const val CREATE_SCHEDULE_SUBMITTED = "Create schedule submitted"
        const val SCHEDULE_TEMPLATE_ID = "Schedule template id"
        /**
         * Screen text stored under SELECTED_FROM_SCREEN for codes 102, 109, 110 and 111.
         */
        const val DASHBOARD = "Dashboard"
        const val UPDATE_PAGE = "Update page"
        const val SLOT_TIME = "Slot time"
        const val SLOT_DATE_TIME = "Slot date & time"
        const val SLOT_DATE = "Slot date"
        /**
         * Event name for code 110 with DASHBOARD and code 117 with SETTINGS.
         */
        const val MANAGE_SCHEDULE_CLICKED = "Manage Schedule clicked"

        const val FEES_DURATION_SUBMITTED = "Fees & Duration submitted"
        const val MANAGE_VACATION_SUBMITTED = "Manage Vacation submitted"
        const val MANAGE_VACATION_CLICKED = "Manage Vacation clicked"
        const val START_TIME = "Start time"
        const val START_DATE = "Start date"
        const val END_DATE = "End date"
        const val END_TIME = "End time"
        const val DURATION = "Duration"
        const val ACCOUNT_TYPE_SELECTED = "Account type selected"
        /**
         * Integer states 1 and 2 lie outside 101–124, so if passed to sendCleverTapEvent they
         * match no case and send nothing.
         */
        const val STATE_OTP_VERIFIED = 1
        const val STATE_VERIFICATION_PENDING = 2
        const val VALUE_OTP_VERIFIED = "OTP verified"
        const val VALUE_VERIFICATION_PENDING = "Verification Pending"
        const val VALUE_REGISTERED = "Registered"
        const val KEY_ACCOUNT_STATUS = "Account Status"


        // Urgent Care
        const val URGENT_CARE_OPTION = "Urgent Care Option"

        const val START_VIDEO_CLICKED = "Start Video clicked"
        const val PDF = "PDF"
        const val CANCELLED = "Cancelled"
        const val ONGOING = "Ongoing"
        const val CONSULT_FEES = "Consult fees"
        const val CALENDAR = "Calendar"

        /**
         * Event name sent by sendCleverTapForgotPinEvent, carrying DOB and possibly
         * COMMUNICATION_SOURCE as properties.
         */
        const val FORGOT_PIN_SUBMITTED = "Forgot Pin Submitted"
        const val STATUS = "Status"

        const val RETRY = "Retry"

        const val CONSULT_STATISTICS_SELECTED = "Consult Statistics Selected"

        //Selected month
        const val SELECTED_MONTH = "Selected Month"
        const val SELECTED_WEEK = "Selected\u00a0Week"

        // Manage schedule
        const val VIEWED_FROM_SCREEN = "Viewed from screen"
        /**
         * The only property key written by sendCleverTapEventFormBridge; it holds the screen text
         * for the chosen screen code.
         */
        const val SELECTED_FROM_SCREEN = "Selected from Screen"
        /**
         * Its text is "Update Schedule Clicked", which is what any comparison against this
         * constant has to match.
         */
        const val UPDATE_SCHEDULE_SUBMITTED = "Update Schedule Clicked"

        /**
         * A space, a pipe and a space; joining "Dashboard" and "Settings" with it gives "Dashboard
         * | Settings".
         */
        const val SEPARATOR = " | "

        /**
         * Screen text for codes 112 and 113.
         */
        const val CONSULTS = "Consults"
        /**
         * Screen text for codes 116, 117, 119 and 120.
         */
        const val SETTINGS = "Settings"
        /**
         * Event name for code 124, passed with an empty screen text.
         */
        const val PROFILE_VIEWED = "Profile viewed"
        const val FEEDBACK_CLICKED = "Feedback Clicked"
        const val MIN = "min"
        const val PARTNER_NAME = "Partner name"
        const val REASON_FOR_CANCELLED = "Reason for Cancelled"
        const val REASON_FOR_RESCHEDULED = "Reason for Rescheduled"
        const val UPDATED_FIELD = "Updated Field"

        // Screen type codes handled by DocSendCleverTapEvents.sendCleverTapEvent
        const val DASHBOARD_WAITING_ROOM = 101
        const val DASHBOARD_YOUR_APPOINTMENTS = 102
        const val DASHBOARD_BOOK_APPOINTMENT = 103
        const val DASHBOARD_CONSULT_SETTINGS = 104
        const val DASHBOARD_YOUR_NEXT_APPOINTMENTS = 105
        const val BOOK_APPOINTMENT_DETAILS = 108
        const val CONSULT_SETTINGS_FEES_AND_DURATION = 109
        const val CONSULT_SETTINGS_MANAGE_SCHEDULE = 110
        const val CONSULT_SETTINGS_INVITE_PATIENTS = 111
        const val CONSULTS_UPCOMING_VIDEO_CONSULTS = 112
        const val CONSULTS_CONSULTATION_HISTORY = 113
        const val PATIENTS_DETAIL_SELECT = 114
        const val PATIENTS_ADD_PATIENTS_CLICK = 115
        const val ACCOUNTS_FEES_AND_DURATION = 116
        const val ACCOUNTS_MANAGE_SCHEDULE = 117
        const val ACCOUNTS_CHANGE_PIN = 118
        const val ACCOUNTS_INVITE_PATIENTS = 119
        const val ACCOUNTS_TERMS_AND_CONDITIONS = 120
        const val ACCOUNTS_CONTACT_US = 121
        const val ACCOUNTS_ABOUT = 122
        const val ACCOUNTS_LOGOUT = 123
        const val ACCOUNTS_DOCTOR_PROFILE_VIEW = 124
    }
}
