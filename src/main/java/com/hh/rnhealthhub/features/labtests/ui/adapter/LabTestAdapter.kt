/*
 * Shows LabTestsModel rows in a RecyclerView, inflating lab_test_item as LabTestViewHolder and
 * handing each the same click listener. The adapter owns labTestModel, which updateList, reset and
 * resetValues change, each followed by a full notifyDataSetChanged redraw.
 */
package com.hh.rnhealthhub.features.labtests.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel

class LabTestAdapter(listener: LabTestViewHolder.ILabTestClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected  var mListener: LabTestViewHolder.ILabTestClickListener?
    var labTestModel: MutableList<LabTestsModel> = ArrayList()

    init {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lab_test_item, parent, false)
        return LabTestViewHolder(view, this.mListener!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val labTest = labTestModel[position]
        // The cast matches because onCreateViewHolder only creates LabTestViewHolder.
        val holder = viewHolder as LabTestViewHolder
        holder.bind(labTest, position)
    }

    override fun getItemCount(): Int {
        return labTestModel.size
    }

    fun reset() {
        labTestModel.clear()
        notifyDataSetChanged()
    }

    /**
     * Moves the selection to position by clearing the first selected item, then marking position.
     * With items 0 to 2 and item 1 selected, resetValues(2) leaves only item 2 selected; position
     * must be a valid index.
     */
    fun resetValues(position : Int) {
        val model = labTestModel.filter { it.isSelected }
        if (model.isNotEmpty()) {
            model[0].isSelected = false
        }
        labTestModel[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * An empty testList keeps the current items and only redraws.
     */
    fun updateList(testList: List<LabTestsModel>) {
        if (testList.isNotEmpty()) {
            this.labTestModel.clear()
            this.labTestModel.addAll(testList)
        }
        notifyDataSetChanged()
    }
}
