/*
 * Pairs a center with its holidays; both are lateinit, so reading either before it is set throws.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

class DoctorVacationDetailsModel{
    lateinit var doctorCenterDetailsModel: DoctorCenterDetailsModel
    lateinit var lsDoctorHolidayDetailsModel: List<DoctorHolidayListDetailsModel>
}
