/*
 * Shows a doctor's holiday entries as rows with a date range, a time range, a centre name and a
 * delete action. Rows are read only from displayList, which updateList fills. Each bind splits the
 * start and end date-time strings at the space and reformats both halves through the companion
 * helpers. Delete taps go to the listener with the row's model and bound position.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorHolidayListDetailsModel
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class HolidayListRecyclerViewAdapter(

    var lsModels:List<DoctorHolidayListDetailsModel>,
    var listener: IDeleteHolidayClickListener

) :
    RecyclerView.Adapter<HolidayListRecyclerViewAdapter.HolidayListViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder, replaced as a whole by updateList.
     */
    private var displayList:ArrayList<DoctorHolidayListDetailsModel> = ArrayList()

    class HolidayListViewHolder(
        var view:View,
        var listener: IDeleteHolidayClickListener
    ) : RecyclerView.ViewHolder(view) {
        fun bind(model:DoctorHolidayListDetailsModel, position: Int, totalCount: Int) {

            // Each value is expected as a date, a space and a time; splitting gives [date, time],
            // and a string with no space has no index 1, so reading [1] throws
            // IndexOutOfBoundsException.
            val startDate = model.start_date_time.split(" ")
            val endDate = model.end_date_time.split(" ")
            view.findViewById<UbuntuMediumTextView>(R.id.tvDateRange).text = getFormattedDate(startDate[0]) + "-" + getFormattedDate(endDate[0])
            view.findViewById<UbuntuMediumTextView>(R.id.tvTimeRange).text = getFormattedTime(startDate[1])+ "-" + getFormattedTime(endDate[1])
            view.findViewById<UbuntuMediumTextView>(R.id.tvCenterName).text =model.name
            // The position is captured at bind time, so the listener gets the index from the last
            // bind rather than a fresh adapter position.
            view.findViewById<UbuntuMediumTextView>(R.id.tvDeleteVacation).setOnClickListener {
                listener.onDeleteHoliday(model,position)
            }
        }

    }

    /**
     * Clears and then copies the given items; an empty list leaves the adapter empty. clearList
     * also notifies, so a single call refreshes twice.
     */
    fun updateList(lsModels: List<DoctorHolidayListDetailsModel>){
        clearList()
        if(!lsModels.isNullOrEmpty()) {
            displayList.addAll(lsModels)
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

    override fun onBindViewHolder(holder: HolidayListViewHolder, position: Int) {
        holder.bind(displayList[position],position,displayList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_vacation_list_item,parent,false)
        return HolidayListViewHolder(itemView,listener)
    }

    companion object{
        /**
         * Turns yyyy-MM-dd into "dd MMM yyyy" with an English month abbreviation, so month 03 is
         * shown as "Mar".
         */
        fun getFormattedDate(strDate:String):String{

            val dateFormat = SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH)
            val parsedDate = DateUtils.parse(strDate, dateFormat)
            val sdf = SimpleDateFormat("dd MMM yyyy",
                Locale.ENGLISH)
            return sdf.format(parsedDate)
        }

        /**
         * parse reads only the leading HH:mm, so "14:30:00" is accepted too and gives "02:30 PM"
         * in an English default locale.
         */
        fun getFormattedTime(strTime:String):String{
            val _24HourSDF = SimpleDateFormat("HH:mm")
            val _12HourSDF = SimpleDateFormat("hh:mm a")
            val _24HourDt = _24HourSDF.parse(strTime)
            return _12HourSDF.format(_24HourDt)
        }
    }
}
