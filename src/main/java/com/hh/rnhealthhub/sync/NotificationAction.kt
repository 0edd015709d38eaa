/*
 * Serializable holder for one notification's fields and ringer settings, together with the string
 * keys used to pass those fields as extras.
 */
package com.hh.rnhealthhub.sync

import com.hh.rnhealthhub.common.Constants
import java.io.Serializable

class NotificationAction : Serializable {
    var type: Int = 0
    var details: String? = null
    var title: String? = null
    var appointmentId: Int = 0
    var appointmentStatus: Int = 0
    var message: String?=null
    //Ringer Params
    var useCustomToneOreo : Boolean = false
    var useCustomToneBelowOreo : Boolean = false
    /**
     * The type and initial value come from Constants.DEFAULT_RINGER_TIMEOUT.
     */
    var callTimeout = Constants.DEFAULT_RINGER_TIMEOUT
    var waitingMessage: String?=null
    var id:Int = 0
    companion object {
        const val KEY_SYNC_ACTION_TYPE = "action_type"
        const val KEY_SYNC_ACTION_TITLE = "title"
       /**
        * MissedCallNotificationService uses this key both to read the appointment id and to
        * forward it.
        */
       const val KEY_SYNC_ACTION_APPOINTMENT_ID = "appointment_id"
        const val KEY_SYNC_ACTION_DETAILS ="details"
        const val KEY_SYNC_ACTION_APPOINTMENT_STATUS = "appointment_status"
        const val KEY_SYNC_ACTION_MESSAGE ="message"


        //Ringer params
        const val KEY_CUSTOM_TONE_OREO ="custom_tone_oreo"
        const val KEY_CUSTOM_TONE_BELOW_OREO ="custom_tone_below_oreo"
        /**
         * MissedCallNotificationService reads this key as a Long, defaulting to 5000.
         */
        const val KEY_RINGER_TIMEOUT = "call_timeout"
        const val KEY_WAITING_MSG = "waiting_msg"
    }
}
