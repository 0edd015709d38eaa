/*
 * Holds the fixed values used to tag screen-view analytics events: a readable name for each
 * screen, a distinct integer code for each screen, and the category and content-type strings
 * attached to every event. Callers pass a code, and the event handler maps it to the matching name
 * with a when over these codes. That name is logged as the item name alongside the two fixed
 * strings.
 */
package com.hh.rnhealthhub.features.firebaseanalytic

/**
 * It has no members beyond the companion's constants, so an instance carries no data.
 */
class AnalyticConstants {

    companion object {
        /**
         * Each name below is the exact text logged as the item name for its screen, so editing one
         * changes what analytics records for that screen from then on. Two names are close but
         * distinct: MEDICAL_DETAILS_SCREEN is "Medical Details Screen" while
         * SELF_SIGN_MEDICAL_DETAILS_SCREEN is "Medical Details", which keeps the two screens apart
         * in the logged data.
         */
        const val SPLASH_SCREEN = "Splash Screen"
        const val PERMISSION_SCREEN = "Permission screen"
        const val LOGIN_SCREEN = "Login Screen"
        const val OTP_SCREEN = "OTP Screen"
        const val TNC_SCREEN = "Terms and Conditions Screen"
        const val CREATE_MPIN_SCREEN = "Create MPIN Screen"
        const val VERIFY_MPIN_SCREEN = "Verify MPIN Screen"
        const val FORGOT_MPIN_SCREEN = "Forgot MPIN Screen"
        const val FORGOT_OTP_MPIN_SCREEN = "Forgot MPIN OTP Screen"
        const val RESET_PIN_SCREEN = "Reset MPIN Screen"
        const val DATA_INIT_SCREEN = "Data Initializing Screen"
        const val DASHBOARD_SCREEN = "Dashboard Screen"
        /**
         * From here on several names omit the Screen suffix, such as "Consults", "Account" and
         * "Profile Details"; the logged text is exactly as written.
         */
        const val CONSULTS_SCREEN = "Consults"
        const val UPCOMING_VIDEO_CONSULTS_SCREEN = "Upcoming Video Consults Screen"
        const val CONSULTATION_HISTORY_SCREEN = "Consultation History Screen"
        const val APPOINTMENT_DETAILS_SCREEN = "Appointment Details Screen"
        const val FILTER_SCREEN = "Filter Screen"
        const val MEDICAL_DETAILS_SCREEN = "Medical Details Screen"
        const val SHARED_RECORDS_SCREEN = "Shared Records Screen"
        const val VIDEO_SCREEN = "Video Screen"
        const val ADD_DETAILS_SCREEN = "Add details Screen"
        const val PRESCRIPTION_SCREEN = "Prescription Screen"
        const val SUMMARY_SCREEN = "Summary Screen"
        const val PATIENT_TAB_SCREEN = "Patients Tab"
        const val ADD_PATIENT_SCREEN = "Add Patient"
        const val OTP_VERIFICATION_TO_ADD_PATIENT_SCREEN = "OTP verification to Add Patient"
        const val PATIENT_DETAILS_SCREEN = "Patient details"
        const val ACCOUNT_SCREEN = "Account"
        const val DOCTOR_PROFILE_SCREEN = "Doctor Profile"
        const val CHANGE_PIN_SCREEN = "Change Pin"
        const val ABOUT_SCREEN = "About"
        const val BOOKING_FORM_SCREEN = "Booking Form Screen"
        const val SLOT_SELECTION_SCREEN = "Slot Selection Screen"
        const val MANAGE_SCHEDULE_SCREEN = "Manage Schedule Screen"
        const val CREATE_SCHEDULE_SCREEN = "Create Schedule Screen"
        const val EDIT_SCHEDULE_SCREEN = "Edit Schedule Screen"
        const val VACATION_LIST_SCREEN = "Vacation List Screen"
        const val ADD_VACATION_SCREEN = "Add Vacation Screen"
        const val DOCUMENT_INFO_SCREEN = "Document Info Page"
        const val CAPTURE_ADHAAR_FRONT_SCREEN = "Capture Adhaar Front"
        const val CAPTURE_ADHAAR_BACK_SCREEN = "Capture Adhaar Back"
        const val CAPTURE_PICTURE_SCREEN = "Capture Picture"
        const val PROFILE_DETAILS_SCREEN = "Profile Details"
        const val SELF_SIGN_MEDICAL_DETAILS_SCREEN = "Medical Details"
        const val CONTACT_DETAILS_SCREEN = "Contact Details"
        const val PAYMENT_DETAILS_SCREEN = "Payment Details"
        const val SUBMITTED_PAGE_SCREEN = "Submitted Page"
        const val WEEK_STATS_PAGE_SCREEN = "Consult Statistics Week Page"
        const val MONTH_STATS_PAGE_SCREEN = "Consult Statistics Month Page"
        const val VIEW_PROFILE_SCREEN = "View Profile"
        const val EDIT_PROFILE_SCREEN = "Edit Profile"
        const val PRIVACY_POLICY_SCREEN = "Privacy Policy"


        /**
         * Codes run from 1 to 52 with no gaps and no repeats. They must stay unique because
         * getScreenName matches them in a when where the first matching branch wins, so a
         * duplicate would report the later screen under the earlier screen's name. A code outside
         * this set maps to an empty name. Example: 12 gives "Dashboard Screen".
         */
        const val SPLASH_SCREEN_TYPE = 1
        const val PERMISSION_SCREEN_TYPE = 2
        const val LOGIN_SCREEN_TYPE = 3
        const val OTP_SCREEN_TYPE = 4
        const val TNC_SCREEN_TYPE = 5
        /**
         * The pin codes are named with PIN while their names use MPIN; getScreenName pairs
         * CREATE_PIN_SCREEN_TYPE with CREATE_MPIN_SCREEN, and the verify, forgot and reset codes
         * likewise.
         */
        const val CREATE_PIN_SCREEN_TYPE = 6
        const val VERIFY_PIN_SCREEN_TYPE = 7
        const val FORGOT_PIN_SCREEN_TYPE = 8
        const val FORGOT_PIN_OTP_SCREEN_TYPE = 9
        const val RESET_PIN_SCREEN_TYPE = 10
        const val DATA_INIT_SYNC_SCREEN_TYPE = 11
        const val DASHBOARD_SCREEN_TYPE = 12
        const val CONSULTS_SCREEN_TYPE = 13
        const val UPCOMING_VIDEO_CONSULTS_SCREEN_TYPE = 14
        const val CONSULTATION_HISTORY_SCREEN_TYPE = 15
        const val APPOINTMENT_DETAILS_SCREEN_TYPE = 16
        const val FILTER_SCREEN_TYPE = 17
        const val MEDICAL_DETAILS_SCREEN_TYPE = 18
        const val SHARED_RECORDS_SCREEN_TYPE = 19
        const val VIDEO_SCREEN_TYPE = 20
        const val ADD_DETAILS_SCREEN_TYPE = 21
        const val PRESCRIPTION_SCREEN_TYPE = 22
        const val SUMMARY_SCREEN_TYPE = 23
        const val PATIENT_TAB_SCREEN_TYPE = 24
        const val ADD_PATIENT_SCREEN_TYPE = 25
        const val OTP_VERIFICATION_TO_ADD_PATIENT_SCREEN_TYPE = 26
        const val PATIENT_DETAILS_SCREEN_TYPE = 27
        const val ACCOUNT_SCREEN_TYPE = 28
        const val DOCTOR_PROFILE_SCREEN_TYPE = 29
        const val CHANGE_PIN_SCREEN_TYPE = 30
        const val ABOUT_SCREEN_TYPE = 31
        const val BOOKING_FORM_SCREEN_TYPE = 32
        const val SLOT_SELECTION_SCREEN_TYPE = 33
        const val MANAGE_SCHEDULE_SCREEN_TYPE = 34
        const val CREATE_SCHEDULE_SCREEN_TYPE = 35
        const val EDIT_SCHEDULE_SCREEN_TYPE = 36
        /**
         * Vacation codes are ordered add then list, the reverse of the names above: 37 is "Add
         * Vacation Screen" and 38 is "Vacation List Screen".
         */
        const val ADD_VACATION_SCREEN_TYPE = 37
        const val VACATION_LIST_SCREEN_TYPE = 38
        const val DOCUMENT_INFO_SCREEN_TYPE = 39
        const val CAPTURE_ADHAAR_FRONT_SCREEN_TYPE = 40
        const val CAPTURE_ADHAAR_BACK_SCREEN_TYPE = 41
        const val CAPTURE_PICTURE_SCREEN_TYPE = 42
        const val PROFILE_DETAILS_SCREEN_TYPE = 43
        const val SELF_SIGN_MEDICAL_DETAILS_SCREEN_TYPE = 44
        const val CONTACT_DETAILS_SCREEN_TYPE = 45
        const val PAYMENT_DETAILS_SCREEN_TYPE = 46
        const val SUBMITTED_PAGE_SCREEN_TYPE = 47
        const val WEEK_STATS_SCREEN_TYPE = 48
        const val MONTH_STATS_SCREEN_TYPE = 49
        const val VIEW_PROFILE_SCREEN_TYPE = 50
        const val EDIT_PROFILE_SCREEN_TYPE = 51
        const val PRIVACY_POLICY_SCREEN_TYPE = 52

        /**
         * Sent under FirebaseAnalytics.Param.ITEM_CATEGORY on every screen event, so all screen
         * views share one category value.
         */
        const val ITEM_CATEGORY = "screen"
        /**
         * Sent under FirebaseAnalytics.Param.CONTENT_TYPE on every screen event as a fixed
         * platform tag.
         */
        const val CONTENT_TYPE = "Android"

    }

}
