/*
 * Shows the time slots of one day and tracks the tapped one in mSelectedSlotListDataModel and
 * selectedPosition. Holders send taps to onSlotTimeSelected, which moves the isSelected flag,
 * informs the outer ISlotTimeSelector and rebinds all rows. Callers can read the last tapped
 * position through getPosition or getPos and overwrite it through setPos.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel

class PatientBookingSlotTimeAdapter(
    var slotList: ArrayList<AllBookingSlotsListDataModel>,
    var clickListener: ISlotTimeSelector
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PatientBookingSlotTimeViewHolder.ISlotTimeSelectionListener {

    /**
     * Stays null until the first tap on a time slot.
     */
    var mSelectedSlotListDataModel: AllBookingSlotsListDataModel? = null

    /**
     * -1 means no slot has been tapped yet and setPos has not been called.
     */
    private var selectedPosition: Int = -1;

    fun getPosition(): Int {
        return selectedPosition
    }

    fun setPos(pos: Int) {
        selectedPosition = pos;
    }

    fun getPos(): Int {
        return selectedPosition;
    }

    override fun getItemCount() = slotList.size

    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = slotList[position]
        (holder as PatientBookingSlotTimeViewHolder).bind(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.myconsult_slot_time_item, null, false)
        return PatientBookingSlotTimeViewHolder(rootView, this)
    }

    /**
     * selectedPosition is updated before the repeat check, so a tap on the already-selected time
     * still records its position. Slots are matched by startTime, so two entries that share a time
     * such as "10:00" count as the same selection.
     */
    override fun onSlotTimeSelected(slotsListDataModel: AllBookingSlotsListDataModel, position: Int) {
        val selectedModel = slotList[position]
        selectedPosition = position


        if (mSelectedSlotListDataModel != null && selectedModel.startTime == mSelectedSlotListDataModel?.startTime) {
            return
        }
        selectedModel.isSelected = true
        // With no earlier selection this searches for null. The list holds non-null models, so the
        // result is -1 and no flag is cleared.
        val indexOfPreviousSelectedItem = slotList.indexOf(mSelectedSlotListDataModel)
        if (-1 != indexOfPreviousSelectedItem) {
            slotList[indexOfPreviousSelectedItem].isSelected = false
        }
        mSelectedSlotListDataModel = selectedModel

        clickListener.onSlotTimeSelected(selectedModel)
        // Rebinds every row so both the cleared and the new selection are redrawn.
        notifyDataSetChanged()
    }

    var bookingSlotView: BookingSlotView? = null


    fun setBookSlotView(bookingSlotView: BookingSlotView){
        this.bookingSlotView = bookingSlotView;
    }
    interface ISlotTimeSelector {
        fun onSlotTimeSelected(slotsListDataModel: AllBookingSlotsListDataModel)
    }
}
