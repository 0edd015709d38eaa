/*
 * Shows a list of PatientProfileVideoModel items in a RecyclerView, inflating one video_list_view
 * row per item and handing the filling of its text to PatientProfileVideoListViewHolder.bind. The
 * adapter reads videoList directly, so its size and order drive the rows.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R

class PatientProfileVideoListAdapter(var videoList: List<PatientProfileVideoModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * Each position becomes its own view type, so a holder is never reused for a different
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoModel = videoList[position]
        (holder as PatientProfileVideoListViewHolder).bind(videoModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.video_list_view, null, false)
        return PatientProfileVideoListViewHolder(v)
    }
}
