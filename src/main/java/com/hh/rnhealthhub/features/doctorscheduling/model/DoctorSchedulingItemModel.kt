/*
 * Groups one center with its holidays, slots and templates; the lateinit properties throw if read
 * before being set, while slots start as an empty list.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class DoctorSchedulingItemModel{
    lateinit var doctorCenterDetailsModel: DoctorCenterDetailsModel
    lateinit var lsDoctorHolidayDetailsModel: List<DoctorHolidayListDetailsModel>
    var lsTimeDateWiseSlotsListModel: MutableList<TimeDateWiseSlotsListModel> = ArrayList()
    lateinit var lsScheduleTemplateDetailsModel: List<ScheduleTemplateDetailsModel>
}
