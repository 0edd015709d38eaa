/*
 * RecyclerView adapter that shows urgent-care items as a multi-select list. Each row shows the
 * item's name and a filled or outlined bullet, depending on the item's isSelected flag. Tapping a
 * row flips that flag in the backing list, tells the listener whether the item is now selected or
 * unselected, and redraws the whole list. Selection lives in the UrgentCareItem objects
 * themselves, so the caller's list reflects the user's choices.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class UrgentCareAdapter(private val urgentCareList: List<UrgentCareItem>, val listener: IUrgentCareItemListener) :
    RecyclerView.Adapter<UrgentCareAdapter.CareViewHolder>() {
    class CareViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The name view is looked up as UbuntuMediumTextView but held as a plain TextView.
         */
        var documentName: TextView = view.findViewById<UbuntuMediumTextView>(R.id.urgent_care_item_name)
        var iconSet: ImageView = view.findViewById<ImageView>(R.id.bullet_image)
        var urgentcareitemlayout: RelativeLayout =
            view.findViewById<RelativeLayout>(R.id.urgent_care_item_layout)
    }

    /**
     * The flag is flipped before the listener is told, so the listener sees the new state. For
     * example, an item at false becomes true and goes to urgentCareItemSelected.
     */
    private fun toggleSelection(i: Int, view: View) {
        urgentCareList[i].isSelected = !urgentCareList[i].isSelected
        if (urgentCareList[i].isSelected) {
            listener.urgentCareItemSelected(urgentCareList[i])
        } else {
            listener.urgentCareItemUnselected(urgentCareList[i])
        }
        // Rebinding every row updates the bullet icon of the toggled row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return urgentCareList.size
    }

    override fun onBindViewHolder(holder: CareViewHolder, position: Int) {
        holder.documentName.text = urgentCareList[position].name
        if (urgentCareList[position].isSelected) {
            holder.iconSet.setImageResource(R.drawable.blue_circle)
        } else {
            holder.iconSet.setImageResource(R.drawable.blue_outline)
        }
        // The click handler captures the position at bind time; the full refresh after each toggle
        // rebinds rows with current positions.
        holder.urgentcareitemlayout.setOnClickListener { toggleSelection(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_urgent_care_item_layout, parent, false)
        return CareViewHolder(inflatedView)
    }
}
