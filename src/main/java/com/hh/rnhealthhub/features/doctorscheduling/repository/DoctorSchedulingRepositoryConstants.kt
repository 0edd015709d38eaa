/*
 * String keys for doctor scheduling data. The network source uses many of them as parameter names
 * in the POST maps it builds: centre and doctor ids, dates, times, template id and the days array.
 * Because these values go on the wire as they are, they must match the names the server reads, and
 * changing one changes every request that uses it.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository

/**
 * Only a holder for the companion constants; it has no instance state or behaviour.
 */
internal class DoctorSchedulingRepositoryConstants {

    companion object {
        const val DOCTOR_ID = "doctor_id"
        const val PARTNER_ID = "partner_id"
        const val CENTER_DETAILS = "center_details"
        const val TIME_DATE_WISE_SLOTS_LIST = "time_date_wise_slots_list"
        const val STATUS_TEXT = "status_text"
        const val HOLIDAY_END_DATE = "holiday_end_date"
        const val HOLIDAY_START_DATE = "holiday_start_date"
        const val HOLIDAY_END_TIME = "holiday_end_time"
        const val HOLIDAY_START_TIME = "holiday_start_time"
        /**
         * Key that picks out one holiday record when deleteVacation sends its request.
         */
        const val HOLIDAY_DOCTOR_ID = "holiday_doctor_id"
        const val NAME = "name"
        const val STATUS = "status"
        const val CENTER_DETAIL_COLOR = "center_detail_color"
        const val HOLIDAY_COLOR = "holiday_color"
        const val LEGEND_DETAILS = "legend_details"
        const val SLOT_LIST = "slot_list"
        const val CONTENTS = "contents"
        const val HOLIDAY_LISTS = "holiday_lists"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val PARTNERS_CENTER_DOCTOR_ID = "partners_center_doctor_id"
        const val PARTNERS_DOCTOR_ID ="partners_doctor_id"
        const val PARTNER_CONSULT_CENTER_ID = "partner_consult_center_id"
        const val START_DATE_TIME = "start_date_time"
        const val END_DATE_TIME = "end_date_time"
        const val SLOT_START_DATE = "slot_start_date"
        const val SLOT_END_DATE = "slot_end_date"
        const val SLOT_START_TIME = "slot_start_time"
        const val SLOT_END_TIME = "slot_end_time"
        const val SLOT_START_TIME_END_TIME = "slot_start_time_end_time"
        const val SCHEDULE_TEMPLATE_DETAILS = "schedule_template_details"
        const val SCHEDULE_TEMPLATE_ID = "schedule_template_id"
        const val SELECTED_DAYS = "selected_days"
        /**
         * Key under which the week ids are sent as the text of a JSON array, for example the list
         * "2","4" becomes ["2","4"].
         */
        const val DAYS = "days"
        const val CONSULTATION_FEES = "consultation_fees"
        const val CONSULTATION_SLOT_DURATIONS = "consultation_slot_durations"
        /**
         * Key for updateSchedule's consent flag, sent as "1" when consent is given and "0"
         * otherwise.
         */
        const val UPDATE_SCHEDULE = "update_schedule"
        const val DETAILS = "details"
        const val DESCRIPTION = "description"
    }
}
