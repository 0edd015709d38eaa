package com.hh.rnhealthhub.features.doctorscheduling.ui

import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DaySelectionModel

/**
 * Callback run when a day row is tapped, before that day's isSelected flag is toggled.
 */
interface ISelectDaysClickListener {
    fun onDaySelected(daySelected:DaySelectionModel, position: Int)
}
