/*
 * Shows a fixed list of strings as rows of ekyc_guide_item_layout, one per string, placing each
 * into the row's document_name text view. The list is set in the constructor and has no setter, so
 * new contents need a new adapter.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class GuideStepAdapter(
    private val documentList: List<String>
) : RecyclerView.Adapter<GuideStepAdapter.DocumentViewHolder>() {

    override fun getItemCount(): Int {
        return documentList.size
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val documentName = documentList[position]
        holder.documentName.text = documentName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ekyc_guide_item_layout, parent, false)
        return DocumentViewHolder(itemView)
    }
    /**
     * Finds the text view once when the holder is made, and binding reuses it for each recycled
     * row.
     */
    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var documentName: TextView = view.findViewById<UbuntuMediumTextView>(R.id.document_name)

    }

}
