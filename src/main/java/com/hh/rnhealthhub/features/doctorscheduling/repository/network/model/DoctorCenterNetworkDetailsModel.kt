/*
 * Holds a consult center's name, slot durations and ID, all as strings that default to empty.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network.model

class DoctorCenterNetworkDetailsModel {
    var name : String = ""
    var consultation_slot_durations :  String = ""
    var partner_consult_center_id : String = ""
}
