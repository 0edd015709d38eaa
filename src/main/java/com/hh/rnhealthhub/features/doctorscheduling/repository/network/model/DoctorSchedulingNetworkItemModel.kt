/*
 * Holds display text and colour codes for a status, plus an optional call-to-action that
 * callAction switches on, with its text, URL and colour.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network.model

class DoctorSchedulingNetworkItemModel {
    var displayTitle : String = ""
    var description : String = ""
    var notificationText: String = ""
    var callAction: Boolean = false
    var callActionText : String = ""
    var callActionUrl : String = ""
    var titleColorCode : String = ""
    var descriptionColorCode : String = ""
    var callActionColor : String = ""
}
