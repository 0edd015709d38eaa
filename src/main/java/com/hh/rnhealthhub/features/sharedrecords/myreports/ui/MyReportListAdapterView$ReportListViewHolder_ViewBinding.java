/*
 * Connects each field of MyReportListAdapterView.ReportListViewHolder to a view inside the row
 * passed as source, and nulls them all on unbind. Every lookup is a required, typed one: if an id
 * is absent from the inflated folder or record layout, or the view found is not of the stated
 * class, binding fails when the holder is created rather than later at first use. The string
 * arguments only name the field for that failure message. The progress bar id is resolved through
 * a different R class than the other ids, so the row layouts must carry that id too.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MyReportListAdapterView$ReportListViewHolder_ViewBinding implements Unbinder {
  private MyReportListAdapterView.ReportListViewHolder target;

  /**
   * Reached from ButterKnife.bind(this, v) in the holder constructor, with the row view as source,
   * since the holder is not itself a View.
   */
  @UiThread
  public MyReportListAdapterView$ReportListViewHolder_ViewBinding(
      MyReportListAdapterView.ReportListViewHolder target, View source) {
    this.target = target;

    target.rlReportCard = Utils.findRequiredViewAsType(source, R.id.report_card, "field 'rlReportCard'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.report_folder_image, "field 'mImageView'", ImageView.class);
    target.mSelectionView = Utils.findRequiredViewAsType(source, R.id.selection_view, "field 'mSelectionView'", RelativeLayout.class);
    target.rlProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'rlProgressLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mCheckedImage = Utils.findRequiredViewAsType(source, R.id.iv_selected_check, "field 'mCheckedImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.report_linear_title, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.report_linear_desc, "field 'mDescriptionText'", TextView.class);
    target.mProviderText = Utils.findRequiredViewAsType(source, R.id.report_linear_provider, "field 'mProviderText'", TextView.class);
    target.mOptionsView = Utils.findRequiredViewAsType(source, R.id.report_linear_options, "field 'mOptionsView'", ImageView.class);
    target.mNewIconView = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'mNewIconView'", ImageView.class);
    target.mBookMarkIconView = Utils.findRequiredViewAsType(source, R.id.tvMarked, "field 'mBookMarkIconView'", ImageView.class);
    target.mRetryImage = Utils.findRequiredViewAsType(source, R.id.iv_retry, "field 'mRetryImage'", ImageView.class);
    target.mUploadText = Utils.findRequiredViewAsType(source, R.id.uploading_text, "field 'mUploadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportListAdapterView.ReportListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.rlReportCard = null;
    target.mImageView = null;
    target.mSelectionView = null;
    target.rlProgressLayout = null;
    target.mProgressBar = null;
    target.mCheckedImage = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mProviderText = null;
    target.mOptionsView = null;
    target.mNewIconView = null;
    target.mBookMarkIconView = null;
    target.mRetryImage = null;
    target.mUploadText = null;
  }
}
