/*
 * Logs a screen-view analytics event. sendFireBaseEvent takes an integer screen code, and
 * buildScreenBundle packs the fixed category and content-type strings together with the readable
 * name from getScreenName. The bundle then goes out as a Firebase VIEW_ITEM event. The analytics
 * instance is fetched from the application on each call and no state is kept between calls; when
 * that instance is null the call does nothing, and an unknown code still logs an event with an
 * empty item name.
 */
package com.hh.rnhealthhub.features.firebaseanalytic

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.hh.rnhealthhub.HealthHubApplication

/**
 * Only its companion has members, so every use is a static-style call such as
 * FireBaseEventHandler.sendFireBaseEvent(context, code).
 */
class FireBaseEventHandler {

    companion object {

        /**
         * Builds a fresh Bundle per call so events never share parameters. Example: code 3 gives
         * category "screen", content type "Android" and item name "Login Screen".
         */
        private fun buildScreenBundle(screenType: Int): Bundle {

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AnalyticConstants.ITEM_CATEGORY)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, AnalyticConstants.CONTENT_TYPE)
            // The item name is the only value that varies between events; for a code with no
            // branch in getScreenName it is the empty string.
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getScreenName(screenType))

            return bundle
        }

        /**
         * Being public, it can also be called to get the name without logging anything. Each
         * branch compares the code against one constant and returns its paired name; branches are
         * checked top to bottom, and since all 52 codes differ, at most one branch can match.
         */
        fun getScreenName(screenType: Int): String {

            when (screenType) {
                AnalyticConstants.SPLASH_SCREEN_TYPE -> return AnalyticConstants.SPLASH_SCREEN

                AnalyticConstants.PERMISSION_SCREEN_TYPE -> return AnalyticConstants.PERMISSION_SCREEN

                AnalyticConstants.LOGIN_SCREEN_TYPE -> return AnalyticConstants.LOGIN_SCREEN

                AnalyticConstants.OTP_SCREEN_TYPE -> return AnalyticConstants.OTP_SCREEN

                AnalyticConstants.TNC_SCREEN_TYPE -> return AnalyticConstants.TNC_SCREEN

                AnalyticConstants.CREATE_PIN_SCREEN_TYPE -> return AnalyticConstants.CREATE_MPIN_SCREEN

                AnalyticConstants.VERIFY_PIN_SCREEN_TYPE -> return AnalyticConstants.VERIFY_MPIN_SCREEN

                AnalyticConstants.FORGOT_PIN_SCREEN_TYPE -> return AnalyticConstants.FORGOT_MPIN_SCREEN

                AnalyticConstants.FORGOT_PIN_OTP_SCREEN_TYPE -> return AnalyticConstants.FORGOT_OTP_MPIN_SCREEN

                AnalyticConstants.RESET_PIN_SCREEN_TYPE -> return AnalyticConstants.RESET_PIN_SCREEN

                AnalyticConstants.DATA_INIT_SYNC_SCREEN_TYPE -> return AnalyticConstants.DATA_INIT_SCREEN

                AnalyticConstants.DASHBOARD_SCREEN_TYPE -> return AnalyticConstants.DASHBOARD_SCREEN

                AnalyticConstants.CONSULTS_SCREEN_TYPE -> return AnalyticConstants.CONSULTS_SCREEN

                AnalyticConstants.UPCOMING_VIDEO_CONSULTS_SCREEN_TYPE -> return AnalyticConstants.UPCOMING_VIDEO_CONSULTS_SCREEN

                AnalyticConstants.CONSULTATION_HISTORY_SCREEN_TYPE -> return AnalyticConstants.CONSULTATION_HISTORY_SCREEN

                AnalyticConstants.APPOINTMENT_DETAILS_SCREEN_TYPE -> return AnalyticConstants.APPOINTMENT_DETAILS_SCREEN

                AnalyticConstants.FILTER_SCREEN_TYPE -> return AnalyticConstants.FILTER_SCREEN

                AnalyticConstants.MEDICAL_DETAILS_SCREEN_TYPE -> return AnalyticConstants.MEDICAL_DETAILS_SCREEN

                AnalyticConstants.SHARED_RECORDS_SCREEN_TYPE -> return AnalyticConstants.SHARED_RECORDS_SCREEN

                AnalyticConstants.VIDEO_SCREEN_TYPE -> return AnalyticConstants.VIDEO_SCREEN

                AnalyticConstants.ADD_DETAILS_SCREEN_TYPE -> return AnalyticConstants.ADD_DETAILS_SCREEN

                AnalyticConstants.PRESCRIPTION_SCREEN_TYPE -> return AnalyticConstants.PRESCRIPTION_SCREEN

                AnalyticConstants.SUMMARY_SCREEN_TYPE -> return AnalyticConstants.SUMMARY_SCREEN

                AnalyticConstants.PATIENT_TAB_SCREEN_TYPE -> return AnalyticConstants.PATIENT_TAB_SCREEN

                AnalyticConstants.ADD_PATIENT_SCREEN_TYPE -> return AnalyticConstants.ADD_PATIENT_SCREEN

                AnalyticConstants.OTP_VERIFICATION_TO_ADD_PATIENT_SCREEN_TYPE -> return AnalyticConstants.OTP_VERIFICATION_TO_ADD_PATIENT_SCREEN

                AnalyticConstants.PATIENT_DETAILS_SCREEN_TYPE -> return AnalyticConstants.PATIENT_DETAILS_SCREEN

                AnalyticConstants.ACCOUNT_SCREEN_TYPE -> return AnalyticConstants.ACCOUNT_SCREEN

                AnalyticConstants.DOCTOR_PROFILE_SCREEN_TYPE -> return AnalyticConstants.DOCTOR_PROFILE_SCREEN

                AnalyticConstants.CHANGE_PIN_SCREEN_TYPE -> return AnalyticConstants.CHANGE_PIN_SCREEN

                AnalyticConstants.ABOUT_SCREEN_TYPE -> return AnalyticConstants.ABOUT_SCREEN

                AnalyticConstants.BOOKING_FORM_SCREEN_TYPE -> return AnalyticConstants.BOOKING_FORM_SCREEN

                AnalyticConstants.SLOT_SELECTION_SCREEN_TYPE -> return AnalyticConstants.SLOT_SELECTION_SCREEN

                AnalyticConstants.MANAGE_SCHEDULE_SCREEN_TYPE -> return AnalyticConstants.MANAGE_SCHEDULE_SCREEN

                AnalyticConstants.CREATE_SCHEDULE_SCREEN_TYPE -> return AnalyticConstants.CREATE_SCHEDULE_SCREEN

                AnalyticConstants.EDIT_SCHEDULE_SCREEN_TYPE -> return AnalyticConstants.EDIT_SCHEDULE_SCREEN

                AnalyticConstants.ADD_VACATION_SCREEN_TYPE -> return AnalyticConstants.ADD_VACATION_SCREEN

                AnalyticConstants.VACATION_LIST_SCREEN_TYPE -> return AnalyticConstants.VACATION_LIST_SCREEN

                AnalyticConstants.DOCUMENT_INFO_SCREEN_TYPE -> return AnalyticConstants.DOCUMENT_INFO_SCREEN

                AnalyticConstants.CAPTURE_ADHAAR_FRONT_SCREEN_TYPE -> return AnalyticConstants.CAPTURE_ADHAAR_FRONT_SCREEN

                AnalyticConstants.CAPTURE_ADHAAR_BACK_SCREEN_TYPE -> return AnalyticConstants.CAPTURE_ADHAAR_BACK_SCREEN

                AnalyticConstants.CAPTURE_PICTURE_SCREEN_TYPE -> return AnalyticConstants.CAPTURE_PICTURE_SCREEN

                AnalyticConstants.PROFILE_DETAILS_SCREEN_TYPE -> return AnalyticConstants.PROFILE_DETAILS_SCREEN

                AnalyticConstants.SELF_SIGN_MEDICAL_DETAILS_SCREEN_TYPE -> return AnalyticConstants.SELF_SIGN_MEDICAL_DETAILS_SCREEN

                AnalyticConstants.CONTACT_DETAILS_SCREEN_TYPE -> return AnalyticConstants.CONTACT_DETAILS_SCREEN

                AnalyticConstants.PAYMENT_DETAILS_SCREEN_TYPE -> return AnalyticConstants.PAYMENT_DETAILS_SCREEN

                AnalyticConstants.SUBMITTED_PAGE_SCREEN_TYPE -> return AnalyticConstants.SUBMITTED_PAGE_SCREEN

                AnalyticConstants.WEEK_STATS_SCREEN_TYPE -> return AnalyticConstants.WEEK_STATS_PAGE_SCREEN

                AnalyticConstants.MONTH_STATS_SCREEN_TYPE -> return AnalyticConstants.MONTH_STATS_PAGE_SCREEN

                AnalyticConstants.VIEW_PROFILE_SCREEN_TYPE -> return AnalyticConstants.VIEW_PROFILE_SCREEN

                AnalyticConstants.EDIT_PROFILE_SCREEN_TYPE -> return AnalyticConstants.EDIT_PROFILE_SCREEN

                AnalyticConstants.PRIVACY_POLICY_SCREEN_TYPE -> return AnalyticConstants.PRIVACY_POLICY_SCREEN
            }

            // Reached when no branch matched, such as 0, a negative code or 53 and above; the
            // empty string is returned instead of an error, so bad codes fail quietly.
            return ""
        }

        /**
         * Call once per screen view with that screen's code from AnalyticConstants; the event is
         * only sent if the application has an analytics instance.
         */
        fun sendFireBaseEvent(context: Context, screenType: Int) {

            // Fetched on every call rather than cached here, so whatever instance the application
            // holds at that moment is used.
            val instance = HealthHubApplication.getFirebaseAnalytics()
            // Returning early when the instance is null drops the event with no retry or error,
            // which covers calls made while the application has none.
            if(instance == null) {
                return
            }

            val params: Bundle = buildScreenBundle(screenType)
            // VIEW_ITEM is the standard Firebase event name; the screen is identified only by the
            // bundle's ITEM_NAME, not by a separate event per screen.
            instance.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)

        }

    }

}
