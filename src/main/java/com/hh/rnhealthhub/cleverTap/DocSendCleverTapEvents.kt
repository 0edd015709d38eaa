/*
 * Turns screen codes and form inputs into events handed to CleverTapHandler.sendCleverTapEvent.
 * sendCleverTapEvent maps a code from DocCleverTapConstants to an event name and a screen text and
 * delegates to sendCleverTapEventFormBridge. That method adds the SELECTED_FROM_SCREEN property
 * only when StringUtils.isNotEmpty accepts the screen text, and otherwise calls the overload
 * without a map. sendCleverTapEventForPatient and sendCleverTapForgotPinEvent build their own
 * property maps. No state is kept between calls.
 */
package com.hh.rnhealthhub.cleverTap

import com.hh.rnhealthhub.utils.StringUtils

class DocSendCleverTapEvents {
    companion object {

        /**
         * Returns value, a val set to the empty string and never reassigned, so the result is
         * always empty and the event sent is the only effect. Example: 116 sends "Fees & Duration
         * clicked" with "Selected from Screen" set to "Settings". A code with no case, such as 101
         * or 0, falls through the when and sends nothing.
         */
        fun sendCleverTapEvent(screenType: Int): String {
            val value = ""

            when (screenType) {

                // Codes 104, 115, 118 and 121 to 124 pass an empty screen text, leaving it to the
                // StringUtils.isNotEmpty check in the bridge whether a map is built.
                DocCleverTapConstants.DASHBOARD_CONSULT_SETTINGS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.CONSULT_SETTINGS_VIEWED,
                    ""
                )

                DocCleverTapConstants.DASHBOARD_YOUR_APPOINTMENTS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.YOUR_APPOINTMENTS_VIEWED,
                    DocCleverTapConstants.DASHBOARD
                )

                DocCleverTapConstants.CONSULT_SETTINGS_FEES_AND_DURATION -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.FEES_DURATION_CLICKED,
                    DocCleverTapConstants.DASHBOARD
                )

                DocCleverTapConstants.CONSULT_SETTINGS_MANAGE_SCHEDULE -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.MANAGE_SCHEDULE_CLICKED,
                    DocCleverTapConstants.DASHBOARD
                )

                DocCleverTapConstants.CONSULT_SETTINGS_INVITE_PATIENTS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.INVITE_PATIENT,
                    DocCleverTapConstants.DASHBOARD
                )

                DocCleverTapConstants.ACCOUNTS_FEES_AND_DURATION -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.FEES_DURATION_CLICKED,
                    DocCleverTapConstants.SETTINGS
                )

                DocCleverTapConstants.ACCOUNTS_MANAGE_SCHEDULE -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.MANAGE_SCHEDULE_CLICKED,
                    DocCleverTapConstants.SETTINGS
                )

                DocCleverTapConstants.ACCOUNTS_CHANGE_PIN -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.CHANGE_PIN_CLICKED,
                    ""
                )

                DocCleverTapConstants.ACCOUNTS_INVITE_PATIENTS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.INVITE_PATIENT,
                    DocCleverTapConstants.SETTINGS
                )

                DocCleverTapConstants.ACCOUNTS_TERMS_AND_CONDITIONS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.T_C_CLICKED,
                    DocCleverTapConstants.SETTINGS
                )

                DocCleverTapConstants.ACCOUNTS_CONTACT_US -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.CONTACT_US_CLICKED,
                    ""
                )

                DocCleverTapConstants.ACCOUNTS_ABOUT -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.ABOUT_CLICKED,
                    ""
                )

                DocCleverTapConstants.ACCOUNTS_LOGOUT -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.LOGOUT_CLICKED,
                    ""
                )

                DocCleverTapConstants.ACCOUNTS_DOCTOR_PROFILE_VIEW -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.PROFILE_VIEWED,
                    ""
                )

                DocCleverTapConstants.PATIENTS_ADD_PATIENTS_CLICK -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.ADD_PATIENT_CLICKED,
                    ""
                )

                // 112 and 113 pass the same event name and screen text, so the sent event does not
                // show which of the two codes was given.
                DocCleverTapConstants.CONSULTS_UPCOMING_VIDEO_CONSULTS -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.YOUR_APPOINTMENTS_VIEWED,
                    DocCleverTapConstants.CONSULTS
                )

                DocCleverTapConstants.CONSULTS_CONSULTATION_HISTORY -> sendCleverTapEventFormBridge(
                    DocCleverTapConstants.YOUR_APPOINTMENTS_VIEWED,
                    DocCleverTapConstants.CONSULTS
                )
            }
            return value
        }

        /**
         * Sends eventName with a fresh map holding one entry, value under key, both taken as
         * given.
         */
        fun sendCleverTapEventForPatient(
            eventName: String,
            key: String,
            value: String
        ) {
            val customEventHashMap =
                HashMap<String, Any>()
            customEventHashMap[key] = value
            CleverTapHandler.sendCleverTapEvent(eventName, customEventHashMap)
        }

        /**
         * Example: ("Invite patient", "Dashboard") sends the map {"Selected from Screen":
         * "Dashboard"}; when the check rejects selectedScreen, the one-argument overload is called
         * instead.
         */
        fun sendCleverTapEventFormBridge(eventName: String, selectedScreen: String) {

            if (StringUtils.isNotEmpty(selectedScreen)) {
                val customEventHashMap =
                    HashMap<String, Any>()
                customEventHashMap[DocCleverTapConstants.SELECTED_FROM_SCREEN] = selectedScreen
                CleverTapHandler.sendCleverTapEvent(eventName, customEventHashMap)
            } else {
                CleverTapHandler.sendCleverTapEvent(eventName)
            }

        }

        fun sendCleverTapForgotPinEvent(
            dob: String,
            mobileNumber: String,
            email: String
        ) {

            val customEventHashMap = HashMap<String, Any>()
            if (StringUtils.isNotEmpty(mobileNumber)) {
                customEventHashMap[DocCleverTapConstants.COMMUNICATION_SOURCE] =
                    DocCleverTapConstants.MOBILE_NUMBER
            }
            // Both checks write the same key, so when mobileNumber and email both pass, EMAIL
            // overwrites MOBILE_NUMBER; when neither passes, the key is left out.
            if (StringUtils.isNotEmpty(email)) {
                customEventHashMap[DocCleverTapConstants.COMMUNICATION_SOURCE] =
                    DocCleverTapConstants.EMAIL
            }
            // DOB is stored with no check, so it is always part of the map.
            customEventHashMap[DocCleverTapConstants.DOB] = dob

            CleverTapHandler.sendCleverTapEvent(
                DocCleverTapConstants.FORGOT_PIN_SUBMITTED,
                customEventHashMap
            )
        }

    }
}
