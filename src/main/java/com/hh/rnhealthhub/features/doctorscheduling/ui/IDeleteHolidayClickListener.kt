package com.hh.rnhealthhub.features.doctorscheduling.ui

import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorHolidayListDetailsModel

/**
 * Callback for a holiday row's delete action, receiving that row's model and bound position.
 */
interface IDeleteHolidayClickListener {
    fun onDeleteHoliday(model:DoctorHolidayListDetailsModel, position: Int)
}
