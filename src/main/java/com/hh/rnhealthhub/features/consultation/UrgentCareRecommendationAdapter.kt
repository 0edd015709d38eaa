/*
 * Read-only RecyclerView adapter that shows one row per string in the given recommendation list,
 * in list order, with no click handling; the item count is the list's size.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class UrgentCareRecommendationAdapter(private val recommendationList: List<String>) :
    RecyclerView.Adapter<UrgentCareRecommendationAdapter.UrgentRecommondationViewHolder>() {
    class UrgentRecommondationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is found as UbuntuMediumTextView but held as a TextView.
         */
        var documentName: TextView = view.findViewById<UbuntuMediumTextView>(R.id.urgent_care_item_name)
    }

    override fun getItemCount(): Int {
        return recommendationList.size
    }

    override fun onBindViewHolder(holder: UrgentRecommondationViewHolder, position: Int) {
        holder.documentName.text = recommendationList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrgentRecommondationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.urgent_care_recommendation_item_layout, parent, false)
        return UrgentRecommondationViewHolder(inflatedView)
    }
}
