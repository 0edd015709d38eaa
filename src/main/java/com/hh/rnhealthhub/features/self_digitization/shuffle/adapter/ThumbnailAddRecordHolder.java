/*
 * Grid cell for the trailing add-record slot: a tap anywhere on the item calls the listener's
 * onAddRecordClick, and taps before bind, or with a null listener, do nothing.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.adapter;

import android.view.View;

import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.IImageClickListener;

public class ThumbnailAddRecordHolder extends ThumbnailViewHolder implements View.OnClickListener {

  private IImageClickListener clickListener;

  public ThumbnailAddRecordHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  public void bind(IImageClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(View view) {
    if (clickListener != null) {
      clickListener.onAddRecordClick();
    }
  }
}
