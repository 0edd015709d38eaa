/*
 * Mutable per-day selection holder; id starts at -1 and name empty.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel

class DaySelectionModel {

    var isSelected = false
    var name = ""
    var id = -1
}
