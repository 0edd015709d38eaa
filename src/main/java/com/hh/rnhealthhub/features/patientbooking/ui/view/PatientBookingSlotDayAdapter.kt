/*
 * Shows one row per booking day from allBookingSlotList and tracks which day is selected in
 * mSelectedAllBookingSlotsDataModel. Each row's holder gets this adapter as its
 * ISlotDaySelectionListener, so a tap comes back into onSlotDaySelected. That method moves the
 * isSelected flag, reports the new day to the outer ISlotDaySelector, then rebinds every row.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel

class PatientBookingSlotDayAdapter(
    var allBookingSlotList: MutableList<AllBookingSlotsDataModel>, var clickListener: ISlotDaySelector,
    var mSelectedAllBookingSlotsDataModel: AllBookingSlotsDataModel,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PatientBookingSlotDayViewHolder.ISlotDaySelectionListener {

    private var adapterContext: Context? = null

    override fun getItemCount() = allBookingSlotList.size

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView never
     * reuses a holder made for one position at another.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = allBookingSlotList[position]
        (holder as PatientBookingSlotDayViewHolder).bind(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.adapterContext = context
        // With a null parent, the item layout's root layout_* attributes are not applied.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.myconsult_slot_day_item, null, false)
        return PatientBookingSlotDayViewHolder(rootView, this, adapterContext!!)
    }

    /**
     * Reads the model from the list by position, not from the argument. A tap on a day whose date
     * equals the current selection does nothing, so re-tapping the selected day does not notify
     * clickListener again.
     */
    override fun onSlotDaySelected(allBookingSlotsDataModel: AllBookingSlotsDataModel, position: Int) {
        val model = allBookingSlotList[position]
        if (model.date != mSelectedAllBookingSlotsDataModel.date) {
            model.isSelected = true
            // indexOf relies on the model's equals. It gives -1 when the old selection is not in
            // the list, and then only the new day's flag is set.
            val index = allBookingSlotList.indexOf(mSelectedAllBookingSlotsDataModel)
            if (-1 != index) {
                allBookingSlotList[index].isSelected = false

            }
            mSelectedAllBookingSlotsDataModel = model
            clickListener.onSlotDaySelected(model)
            // A full rebind is needed because two rows change appearance: the old selection and
            // the new one.
            notifyDataSetChanged()
        }
    }

    interface ISlotDaySelector {
        fun onSlotDaySelected(selectedAllBookingSlotsDataModel: AllBookingSlotsDataModel)
    }
}
