/*
 * Groups the slots of one schedule template and centre under shared ids, a name, a colour and a
 * time range.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class TimeDateWiseSlotsListModel {

    var schedule_template_id : String = ""
    var days : String = ""

    var start_date_time : String = ""
    var end_date_time : String = ""

    var name: String = ""
    var partner_consult_center_id: String = ""
    var partners_doctor_id: String = ""
    var partners_center_doctor_id: String = ""
    var center_detail_color: String = ""

    var partner_id : String = ""
    var doctor_id : String = ""

    /**
     * Must be assigned before it is read, since reading a lateinit property before then throws.
     */
    lateinit var lsSlotModel: List<SlotModel>

}
