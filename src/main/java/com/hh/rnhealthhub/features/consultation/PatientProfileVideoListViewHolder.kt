/*
 * Fills one inflated video_list_view row with the three text values of a PatientProfileVideoModel.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R

class PatientProfileVideoListViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up again on every bind rather than kept in fields.
     */
    fun bind(patientProfileVideoModel: PatientProfileVideoModel, position: Int) {
        (view.findViewById(R.id.txt_date) as TextView).setText(patientProfileVideoModel.validDate)
        (view.findViewById(R.id.txt_edit) as TextView).setText(patientProfileVideoModel.editText)
        (view.findViewById(R.id.txt_delete) as TextView).setText(patientProfileVideoModel.deleteText)
    }
}
