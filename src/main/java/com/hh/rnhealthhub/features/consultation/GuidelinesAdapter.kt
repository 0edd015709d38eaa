/*
 * Shows a list of guideline strings in a RecyclerView as a numbered list, one row per string. Each
 * row is inflated from guide_item_layout.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class GuidelinesAdapter(private val documentList: ArrayList<String>) : RecyclerView.Adapter<GuidelinesAdapter.DocumentViewHolder>() {


    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * Numbering starts at one: position 0 holding "Bring ID" shows "1. Bring ID". The adapter
     * reads the list as it is at bind time.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.documentName.text = (position + 1).toString() + ". " + documentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.guide_item_layout, parent, false)
        return DocumentViewHolder(view)

    }

    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looks the view up as UbuntuMediumTextView but stores it as a plain TextView, which is
         * all onBindViewHolder needs.
         */
        var documentName: TextView = view.findViewById<UbuntuMediumTextView>(R.id.document_name)
    }
}
