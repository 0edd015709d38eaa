/*
 * Mutable center record with the same fields as DoctorCenterDetailsModel plus consultFee; every
 * field, ids and fee included, is a String that starts empty.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class DoctorCenterConsultFeeModel {
    var name: String = ""
    var partner_consult_center_id: String = ""
    var consultation_slot_durations: String = ""
    var partners_doctor_id: String = ""
    var partners_center_doctor_id: String = ""
    var consultFee: String = ""
    var center_detail_color: String = ""
    var legend_details: String = ""
    var holiday_color: String = ""
}
