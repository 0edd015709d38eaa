/*
 * Carries the details of one schedule template as mutable string fields that start empty; the
 * class holds no parsing, validation or behaviour, so any conversion to dates, times or ids is
 * left to the code that reads it.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class ScheduleTemplateDetailsModel {

    var schedule_template_id : String = ""
    var slot_start_date : String = ""
    var slot_end_date : String = ""
    var slot_start_time : String = ""
    var slot_end_time : String = ""
    var partner_id : String = ""
    var doctor_id : String = ""
    var days : String = ""
    var selected_days : String = ""
    var start_date_time : String = ""
    var end_date_time : String = ""
    var slot_start_time_end_time : String = ""

    var name: String = ""
    var partner_consult_center_id: String = ""
    var partners_doctor_id: String = ""
    var partners_center_doctor_id: String = ""
    var consultation_slot_durations: String = ""

}
