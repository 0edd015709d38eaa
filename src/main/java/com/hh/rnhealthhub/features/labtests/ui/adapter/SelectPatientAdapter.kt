/*
 * Shows PatientDetailModel rows in a RecyclerView using select_patient_item and
 * SelectPatientViewHolder, with every row sharing one click listener. patientList is owned here.
 * updateList replaces it and reset empties it, and each is followed by a full notifyDataSetChanged
 * redraw.
 */
package com.hh.rnhealthhub.features.labtests.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel

class SelectPatientAdapter(listener: SelectPatientViewHolder.IPatientClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var mListener: SelectPatientViewHolder.IPatientClickListener?
    var patientList: MutableList<PatientDetailModel> = ArrayList()

    init {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_patient_item, parent, false)
        return SelectPatientViewHolder(view, this.mListener!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val patient = patientList[position]
        // onCreateViewHolder only creates SelectPatientViewHolder, so this cast matches.
        val holder = viewHolder as SelectPatientViewHolder
        holder.bind(patient, position)
    }

    override fun getItemCount(): Int {
        return patientList.size
    }

    fun reset() {
        patientList.clear()
        notifyDataSetChanged()
    }

    /**
     * An empty modelList leaves the current patients in place, while a non-empty one replaces them
     * all; the list redraws in both cases.
     */
    fun updateList(modelList: List<PatientDetailModel>) {
        if (modelList.isNotEmpty()) {
            this.patientList.clear()
            this.patientList.addAll(modelList)
        }
        notifyDataSetChanged()
    }
}
