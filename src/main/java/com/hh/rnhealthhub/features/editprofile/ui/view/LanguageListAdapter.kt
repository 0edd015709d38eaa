/*
 * RecyclerView adapter that lists LanguageModel rows with a checkbox each; a model's selected flag
 * is its checked state. Taps toggle that flag and keep mTempSelectedSpecialityModelList as the
 * items currently ticked. getSelectedList commits those picks into mSelectedSpecialityModelList,
 * and clearTempSelectedList drops pending picks.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel

class LanguageListAdapter(
    private val mContext: Context,
    private var mSpecialitiesList: List<LanguageModel>,
    var mListener: SelectionChangeListener
) :
    RecyclerView.Adapter<LanguageListAdapter.RecyclerViewHolder>() {

    var mSelectedSpecialityModel: LanguageModel? = null
    var mSelectedSpecialityModelList: ArrayList<LanguageModel> = ArrayList()
    var mTempSelectedSpecialityModelList: ArrayList<LanguageModel> = ArrayList()

    /**
     * The item is toggled, appended, and then only selected items are kept, so unticking drops it
     * from the temp list. Example: temp is [A]; tapping B gives [A, B]; tapping A again gives [B].
     */
    private fun onRadioClicked(item: LanguageModel, adapter: LanguageListAdapter, view: View) {
        item.selected = !item.selected
        adapter.mTempSelectedSpecialityModelList.add(item)
        adapter.mTempSelectedSpecialityModelList =
            ArrayList(adapter.mTempSelectedSpecialityModelList.filter { it.selected })
    }

    /**
     * Flags items that appear in the committed selection, matched by equals. Items are changed in
     * place and the returned list holds the same objects; flags are only ever set here.
     */
    fun addSelectedItemIntoList(list: List<LanguageModel>): ArrayList<LanguageModel> {
        val newList = ArrayList<LanguageModel>()
        list.forEach { item ->
            if (mSelectedSpecialityModelList.contains(item))
                item.selected = true
            newList.add(item)
        }
        return newList
    }

    fun clearTempSelectedList() {
        mTempSelectedSpecialityModelList.clear()
    }

    override fun getItemCount(): Int {
        return if (mSpecialitiesList != null) mSpecialitiesList.size else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Items in the temp list are flagged, then every flagged item is kept, including ones flagged
     * earlier. The method returns nothing, so read mSelectedSpecialityModelList afterwards.
     */
    fun getSelectedList() {
        mSelectedSpecialityModelList.clear()
        val newList = ArrayList<LanguageModel>()
        mSpecialitiesList.forEach { item ->
            if (mTempSelectedSpecialityModelList.contains(item))
                item.selected = true
            newList.add(item)
        }
        mSelectedSpecialityModelList = ArrayList(newList.filter {
            it.selected
        })
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val speciality = mSpecialitiesList[position]
        holder.textView.text = speciality.title
        holder.radioButton.isChecked = speciality.selected
        // A new listener is set on every bind, so a recycled holder acts on the model it currently
        // shows.
        holder.radioButton.setOnClickListener {
            onRadioClicked(speciality, this, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.self_signup_language_row_item, parent, false)
        return RecyclerViewHolder(view)
    }


    //removed from the list
    fun removeSelectedItemFromList(list: List<LanguageModel>): ArrayList<LanguageModel> {
        val newList = ArrayList<LanguageModel>()
        list.forEach { item ->
            if (mTempSelectedSpecialityModelList.contains(item))
                item.selected = false
            newList.add(item)
        }
        return newList
    }

    fun setSelectedSpeciality(speciality: LanguageModel?) {
        mSelectedSpecialityModel = speciality
        if (speciality != null) {
            // Titles are matched ignoring case, and only the first match is flagged; the return
            // inside forEach leaves setSelectedSpeciality entirely.
            mSpecialitiesList.forEach { item ->
                if (speciality.title.equals(item.title, true)) {
                    item.selected = true
                    return
                }

            }
        }
    }

    /**
     * The adapter is not notified here, so the caller must trigger a refresh.
     */
    fun setSpecialityList(list: List<LanguageModel>) {
        mSpecialitiesList = list
    }

    interface SelectionChangeListener {
        fun onSelectionChanged(selectedBean: LanguageModel)
    }

    class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.speciality_item)
        val textView: TextView = itemView.findViewById(R.id.speciality_text)
        val radioButton: CheckBox = itemView.findViewById(R.id.speciality_radio)
    }
}
