/*
 * Binds one booking-day row. It wires the tap back to the adapter with the row's position, colors
 * the texts by the model's isSelected flag, and shows the formatted date and the available-slot
 * count.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils

class PatientBookingSlotDayViewHolder(var view: View, var clickListener: ISlotDaySelectionListener, var context: Context) :
    RecyclerView.ViewHolder(view) {

    var slotsAvailable = "slots available"
    companion object {
        private fun notifyDaySelected(
            holder: PatientBookingSlotDayViewHolder,
            allBookingSlotsDataModel: AllBookingSlotsDataModel,
            position: Int,
            view: View
        ) {
            holder.clickListener.onSlotDaySelected(allBookingSlotsDataModel, position)
        }
    }


    fun bind(allBookingSlotsDataModel: AllBookingSlotsDataModel, position: Int) {
        // A new listener is set on each bind. It captures the model and position from that bind,
        // so a tap reports the position from the last bind.
        itemView.setOnClickListener { view ->
            notifyDaySelected(this, allBookingSlotsDataModel, position, view)
        }

        // Selected rows get white day text, green count text and the view's selected state.
        // Unselected rows get black text for both and a cleared selected state.
        if (allBookingSlotsDataModel.isSelected) {
            view.findViewById<UbuntuMediumTextView>(R.id.day_text).setTextColor(view.resources.getColor(R.color.white))
            view.findViewById<UbuntuLightTextView>(R.id.slot_available).setTextColor(view.resources.getColor(R.color.green_slot))
            view.isSelected = true
        } else {
            view.findViewById<UbuntuMediumTextView>(R.id.day_text).setTextColor(view.resources.getColor(R.color.black))
            view.findViewById<UbuntuLightTextView>(R.id.slot_available).setTextColor(view.resources.getColor(R.color.black))
            view.isSelected = false

        }

        val formattedDateForSlots = DateFormatUtils.getFormattedDateForSlots(allBookingSlotsDataModel.date)
        // If formatting gives an empty string, the day text is left unchanged, showing its earlier
        // or layout-default text.
        if (StringUtils.isNotEmpty(formattedDateForSlots)) {
            view.findViewById<UbuntuMediumTextView>(R.id.day_text).text = formattedDateForSlots

        }
        // The shown count is the slot count, a space, then the slots_available resource text. A
        // count of 3 becomes "3 " followed by that text, replacing the field's initial value.
        slotsAvailable = context.getString(R.string.slots_available)
        view.findViewById<UbuntuLightTextView>(R.id.slot_available).text =
            allBookingSlotsDataModel.availableSlotCount.toString() + " " + slotsAvailable
    }

    interface ISlotDaySelectionListener {
        fun onSlotDaySelected(allBookingSlotsDataModel: AllBookingSlotsDataModel, position: Int)
    }
}
