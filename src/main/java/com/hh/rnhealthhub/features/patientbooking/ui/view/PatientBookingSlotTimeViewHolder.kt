/*
 * Binds one time-slot row. Only slots with status 1 are tappable and colored by their isSelected
 * flag. Every other status value gets hint-colored text, no tap handler and no selected state. The
 * start time is always shown.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class PatientBookingSlotTimeViewHolder(var view: View, var clickListener: ISlotTimeSelectionListener) :
    RecyclerView.ViewHolder(view) {

    companion object {
        private fun notifyTimeSelected(
            holder: PatientBookingSlotTimeViewHolder,
            slotsListDataModel: AllBookingSlotsListDataModel,
            position: Int,
            view: View
        ) {
            holder.clickListener.onSlotTimeSelected(slotsListDataModel, position)
        }
    }


    fun bind(slotsListDataModel: AllBookingSlotsListDataModel, position: Int) {
        // Status 1 is the only value that makes a row tappable. A slot flagged isSelected but with
        // another status still draws as unselected.
        if (slotsListDataModel.status == 1) {
            itemView.setOnClickListener { view ->
                notifyTimeSelected(this, slotsListDataModel, position, view)
            }

            if (slotsListDataModel.isSelected) {
                // Selected rows use the header color and set the view's selected state. Unselected
                // tappable rows use the payment color.
                view.findViewById<UbuntuMediumTextView>(R.id.time_text).setTextColor(view.resources.getColor(R.color.edit_text_header_color))
                view.isSelected = true
            } else {
                view.findViewById<UbuntuMediumTextView>(R.id.time_text).setTextColor(view.resources.getColor(R.color.total_payment_color))
                view.isSelected = false

            }
        } else {
            // This branch clears any tap listener and the view's selected state.
            itemView.setOnClickListener(null)
            view.isSelected = false
            view.findViewById<UbuntuMediumTextView>(R.id.time_text).setTextColor(view.resources.getColor(R.color.edit_text_hint_color))

        }

        // Set after both branches, so the start time text is shown whatever the status.
        view.findViewById<UbuntuMediumTextView>(R.id.time_text).text = slotsListDataModel.startTime
    }

    interface ISlotTimeSelectionListener {
        fun onSlotTimeSelected(slotsListDataModel: AllBookingSlotsListDataModel, position: Int)
    }
}
