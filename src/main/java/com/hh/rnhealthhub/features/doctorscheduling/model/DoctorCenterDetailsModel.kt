/*
 * Mutable record of one consult center for a doctor; every field, ids included, is a String and
 * starts empty until assigned.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class DoctorCenterDetailsModel {
    var name: String = ""
    var partner_consult_center_id: String = ""
    var consultation_slot_durations: String = ""
    var partners_doctor_id: String = ""
    var partners_center_doctor_id: String = ""
    var center_detail_color: String = ""
    var legend_details: String = ""
    var holiday_color: String = ""
}
