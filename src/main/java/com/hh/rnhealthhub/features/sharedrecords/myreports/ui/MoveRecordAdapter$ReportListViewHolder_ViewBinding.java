/*
 * Binds the seven views of a move-list row into ReportListViewHolder's fields. It fails at
 * construction if any id is missing or has the wrong view type. unbind nulls those fields and
 * throws if called twice.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MoveRecordAdapter$ReportListViewHolder_ViewBinding implements Unbinder {
  private MoveRecordAdapter.ReportListViewHolder target;

  /**
   * Each row view passed to ReportListViewHolder must contain all seven ids, for folder and record
   * rows alike.
   */
  @UiThread
  public MoveRecordAdapter$ReportListViewHolder_ViewBinding(
      MoveRecordAdapter.ReportListViewHolder target, View source) {
    this.target = target;

    target.mSearchItem = Utils.findRequiredViewAsType(source, R.id.report_search_item, "field 'mSearchItem'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.report_search_image, "field 'mImageView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.report_search_title, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.report_search_details, "field 'mDescriptionText'", TextView.class);
    target.mProviderText = Utils.findRequiredViewAsType(source, R.id.report_search_provider, "field 'mProviderText'", TextView.class);
    target.mNewIconView = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'mNewIconView'", ImageView.class);
    target.mBookMarkIconView = Utils.findRequiredViewAsType(source, R.id.tvMarked, "field 'mBookMarkIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveRecordAdapter.ReportListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItem = null;
    target.mImageView = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mProviderText = null;
    target.mNewIconView = null;
    target.mBookMarkIconView = null;
  }
}
