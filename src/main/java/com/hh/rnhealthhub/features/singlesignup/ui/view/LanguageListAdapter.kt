/*
 * Shows LanguageModel rows with a title and a check box, and keeps selection in two stages. A tap
 * flips the model's selected flag and leaves the pending list holding only tapped models that are
 * now selected. Reading selectedList commits them, rebuilding mSelectedSpecialityModelList from
 * every selected model. The flag lives on the model objects themselves, so any list sharing those
 * objects sees the changes.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel

class LanguageListAdapter(
    mContext: Context,
    mSpecialitiesList: List<LanguageModel>,
    mListener: SelectionChangeListener
) :
    RecyclerView.Adapter<LanguageListAdapter.RecyclerViewHolder>() {
    /**
     * Committed selection, rebuilt each time selectedList is read.
     */
    var mSelectedSpecialityModelList: ArrayList<LanguageModel> = ArrayList()
    var mListener: SelectionChangeListener
    private val context: Context
    private var specialityList: List<LanguageModel>
    var mSelectedSpecialityModel: LanguageModel? = null
    /**
     * Pending selection from check box taps; toggleSelection keeps only the entries whose selected
     * flag is true.
     */
    var mTempSelectedSpecialityModelList: ArrayList<LanguageModel> = ArrayList()

    class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: RelativeLayout
        val textView: TextView
        val radioButton: CheckBox

        init {
            itemLayout = view.findViewById<View>(R.id.speciality_item) as RelativeLayout
            textView = view.findViewById<View>(R.id.speciality_text) as TextView
            radioButton = view.findViewById<View>(R.id.speciality_radio) as CheckBox
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return specialityList.size
    }

    /**
     * Commits the temporary selection: marks the temporarily selected models as selected
     * and keeps only the selected ones in [mSelectedSpecialityModelList].
     */
    val selectedList: Unit
        get() {
            // Reading the property is what commits, so each read repeats the work. Models that
            // were already selected stay selected: for example, list [A, B, C] with B preselected
            // and pending [C] gives [B, C].
            mSelectedSpecialityModelList.clear()
            val modelList = ArrayList<LanguageModel>()
            for (model in specialityList) {
                if (mTempSelectedSpecialityModelList.contains(model)) {
                    model.selected = true
                }
                modelList.add(model)
            }
            mSelectedSpecialityModelList =
                modelList.filter { it.selected } as ArrayList<LanguageModel>
        }

    override fun onBindViewHolder(recyclerViewHolder: RecyclerViewHolder, i: Int) {
        val model = specialityList[i]
        recyclerViewHolder.textView.text = model.title

        // Both the checked state and the listener are reset on every bind because holders are
        // recycled, so a reused box never toggles the previous row's model. The CheckBox flips its
        // own checked state on click, which keeps the box and the model in step without a notify
        // call.
        recyclerViewHolder.radioButton.isChecked = model.selected
        recyclerViewHolder.radioButton.setOnClickListener { toggleSelection(model, this, it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.self_signup_language_row_item, viewGroup, false)
        return RecyclerViewHolder(view)
    }

    /**
     * Returns every model in order, flagging the ones found in the committed list. contains relies
     * on LanguageModel equality, and the flags are set on the passed objects.
     */
    fun addSelectedItemIntoList(modelList: List<LanguageModel>): ArrayList<LanguageModel> {
        val followedDoctorTempModelList = ArrayList<LanguageModel>()
        for (selectedModel in modelList) {
            if (mSelectedSpecialityModelList.contains(selectedModel)) {
                selectedModel.selected = true
            }
            followedDoctorTempModelList.add(selectedModel)
        }
        return followedDoctorTempModelList
    }

    /**
     * Clears the flag on models in the pending list but leaves that list itself unchanged;
     * clearTempSelectedList empties it separately.
     */
    fun removeSelectedItemFromList(modelList: List<LanguageModel>): ArrayList<LanguageModel> {
        val followedDoctorTempModelList = ArrayList<LanguageModel>()
        for (selectedModel in modelList) {
            if (mTempSelectedSpecialityModelList.contains(selectedModel)) {
                selectedModel.selected = false
            }
            followedDoctorTempModelList.add(selectedModel)
        }
        return followedDoctorTempModelList
    }

    fun clearTempSelectedList() {
        mTempSelectedSpecialityModelList.clear()
    }

    interface SelectionChangeListener {
        fun onSelectionChanged(selectedBean: LanguageModel)
    }

    init {
        this.specialityList = mSpecialitiesList
        this.mListener = mListener
        this.context = mContext
    }

    /**
     * Flags only the first model whose title matches, ignoring case. Other flags stay as they are,
     * and nothing is notified, so rows that are already bound keep their old state until they are
     * rebound.
     */
    fun setSelectedSpeciality(model: LanguageModel?) {
        this.mSelectedSpecialityModel = model
        if (model != null) {
            for (specialityModel in specialityList) {
                if (model.title.equals(specialityModel.title, true)) {
                    specialityModel.selected = true
                    break
                }
            }
        }
    }

    /**
     * Replaces the list without notifying, so the view shows it only after the caller calls a
     * notify method.
     */
    fun setSpecialityList(list: List<LanguageModel>) {
        specialityList = list
    }


    /**
     * Flip, append, then filter. Tapping A once gives [A]. Tapping A again flips it to false, the
     * append gives [A, A], and the filter leaves []. The filtered result replaces the list object.
     */
    private fun toggleSelection(
        model: LanguageModel,
        adapter: LanguageListAdapter,
        view: View
    ) {
        model.selected = !model.selected
        adapter.mTempSelectedSpecialityModelList.add(model)
        adapter.mTempSelectedSpecialityModelList =
            adapter.mTempSelectedSpecialityModelList.filter { it.selected } as ArrayList<LanguageModel>
    }
}
