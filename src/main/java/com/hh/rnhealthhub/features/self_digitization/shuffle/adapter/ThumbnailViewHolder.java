/*
 * Common base for both grid cell types, so one adapter can return either holder.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ThumbnailViewHolder extends RecyclerView.ViewHolder {

  public ThumbnailViewHolder(View itemView) {
    super(itemView);
  }
}
