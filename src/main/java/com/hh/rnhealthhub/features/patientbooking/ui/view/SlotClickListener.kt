/*
 * Callback for a tapped slot, carrying the slot, its position, the whole slot list and the
 * BookingSlotView it came from.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel

interface SlotClickListener {
    fun onSlotClicked(
        selectedSlotListDataModel: AllBookingSlotsListDataModel,
        pos: Int,
        slotsList: ArrayList<AllBookingSlotsListDataModel>,
        bookingSlotView: BookingSlotView
    )
}
