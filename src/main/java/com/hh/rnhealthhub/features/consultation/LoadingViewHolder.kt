package com.hh.rnhealthhub.features.consultation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * view holder shown while loading
 */
class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
