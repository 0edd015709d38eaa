/*
 * Holds one scheduling status entry: order state, failure flag, status strings and nested display
 * details.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.network.model

class DoctorSchedulingNetworkDetailsModel {
    var orderStateId : Int = 0
    var orderFailed : Boolean = false
    /**
     * Created eagerly, so it is non-null before being filled.
     */
    var details : DoctorSchedulingNetworkItemModel = DoctorSchedulingNetworkItemModel()
    var statusId : String = ""
    var statusDate : String = ""
    var statusHeading : String = ""
    var statusMessage : String = ""
}
