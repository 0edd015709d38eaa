/*
 * Mutable record of one holiday entry: holiday_doctor_id is an Int starting at -1, while dates,
 * times, combined date-times and the other ids are Strings starting empty.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class DoctorHolidayListDetailsModel {
    var holiday_doctor_id: Int = -1
    var holiday_start_date: String = ""
    var holiday_end_date: String = ""
    var holiday_start_time: String = ""
    var holiday_end_time: String = ""
    var start_date_time: String = ""
    var end_date_time: String = ""
    var partners_doctor_id: String = ""
    var partners_center_doctor_id: String = ""
    var partner_consult_center_id: String = ""
    var name: String = ""
}
