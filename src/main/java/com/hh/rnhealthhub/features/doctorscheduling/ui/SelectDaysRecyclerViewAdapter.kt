/*
 * Lists day choices as rows, each with a name and a selection icon, and toggles a day when it is
 * tapped. updateList fills displayList with the same DaySelectionModel objects the caller passes,
 * so toggles made here also change isSelected on the caller's objects. On a tap, the listener runs
 * first, then the icon flips, then the model's flag flips. Rebinding redraws the icon from the
 * flag.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DaySelectionModel
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import java.util.ArrayList

class SelectDaysRecyclerViewAdapter(

    var lsSelectDays:ArrayList<DaySelectionModel>,
    var listener:ISelectDaysClickListener

) :
    RecyclerView.Adapter<SelectDaysRecyclerViewAdapter.SelectDaysViewHolder>() {

    private var displayList:ArrayList<DaySelectionModel> = ArrayList()

    class SelectDaysViewHolder(
        var view:View,
        var listener: ISelectDaysClickListener
    ) : RecyclerView.ViewHolder(view) {
        fun bind(daySelected:DaySelectionModel, position: Int, totalCount: Int) {
            view.findViewById<UbuntuBoldTextView>(R.id.dayNameTV).text = daySelected.name
            updateSelectionIcon(daySelected.isSelected)
            // The order matters: the listener sees the flag before the toggle, and
            // revertSelectionIcon draws the opposite of the old value, which is the new state.
            // Toggling first would redraw the old state.
            view.findViewById<LinearLayout>(R.id.daySelectionContainer).setOnClickListener {
                listener.onDaySelected(daySelected,position)
                revertSelectionIcon(daySelected.isSelected)
                daySelected.isSelected = !daySelected.isSelected

            }

        }

        // Draws the icon for the state opposite the argument: true shows default_day and false
        // shows selected_day.
        private fun revertSelectionIcon(day: Boolean) {
            if(day){
                view.findViewById<ImageView>(R.id.dayNameSelectionIV).setImageResource(R.drawable.default_day)
            }else{
                view.findViewById<ImageView>(R.id.dayNameSelectionIV).setImageResource(R.drawable.selected_day)
            }
        }

        // The icon follows the flag directly: true shows selected_day and false shows default_day.
        private fun updateSelectionIcon(selected: Boolean) {
            if(selected){
                view.findViewById<ImageView>(R.id.dayNameSelectionIV).setImageResource(R.drawable.selected_day)
            }else{
                view.findViewById<ImageView>(R.id.dayNameSelectionIV).setImageResource(R.drawable.default_day)
            }
        }

    }



    /**
     * Clears, then copies the references from the given list; clearList also notifies, so one call
     * refreshes twice.
     */
    fun updateList(lsSelectDays: ArrayList<DaySelectionModel>){
        clearList()
        if(!lsSelectDays.isNullOrEmpty()) {
            displayList.addAll(lsSelectDays)
        }
        notifyDataSetChanged()

    }
    fun clearList(){
        displayList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    override fun onBindViewHolder(holder: SelectDaysViewHolder, position: Int) {
        holder.bind(displayList[position],position,displayList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDaysViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_with_text,null,false)
        return SelectDaysViewHolder(itemView,listener)
    }
}
