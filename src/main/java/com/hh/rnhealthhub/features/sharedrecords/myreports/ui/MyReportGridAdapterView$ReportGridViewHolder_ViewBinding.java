/*
 * Finds each grid-holder view by id inside the row view and stores it in the holder's matching
 * field; unbind nulls those fields again. Utils.findRequiredView and findRequiredViewAsType throw
 * when an id is missing or the view has the wrong type, so the row layout must contain every id
 * used here. The field-name string passed with each lookup appears only in that error message.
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

public class MyReportGridAdapterView$ReportGridViewHolder_ViewBinding implements Unbinder {
  private MyReportGridAdapterView.ReportGridViewHolder target;

  @UiThread
  public MyReportGridAdapterView$ReportGridViewHolder_ViewBinding(
      MyReportGridAdapterView.ReportGridViewHolder target, View source) {
    this.target = target;

    // The holder's fields must be package-visible for these direct assignments.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.report_imageView, "field 'mImageView'", ImageView.class);
    // Kept as a plain View because only its visibility and background are changed.
    target.mSelectionView = Utils.findRequiredView(source, R.id.selection_gridview, "field 'mSelectionView'");
    target.mCheckedImage = Utils.findRequiredViewAsType(source, R.id.iv_selected_check, "field 'mCheckedImage'", ImageView.class);
    target.rlProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'rlProgressLayout'", RelativeLayout.class);
    // This id comes from a different package's R class, so both resource sets must be in the build
    // for the lookup to resolve.
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.report_grid_title, "field 'mTitleText'", TextView.class);
    target.mOptionsView = Utils.findRequiredViewAsType(source, R.id.report_grid_options, "field 'mOptionsView'", ImageView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.report_grid_detail, "field 'mDescriptionText'", TextView.class);
    target.mProviderText = Utils.findRequiredViewAsType(source, R.id.report_grid_provider, "field 'mProviderText'", TextView.class);
    target.mNewIconView = Utils.findRequiredViewAsType(source, R.id.folder_new_badge, "field 'mNewIconView'", ImageView.class);
    target.mBookMarkIconView = Utils.findRequiredViewAsType(source, R.id.folder_bookmark_badge, "field 'mBookMarkIconView'", ImageView.class);
    target.mRetryImage = Utils.findRequiredViewAsType(source, R.id.iv_retry, "field 'mRetryImage'", ImageView.class);
    target.mUploadText = Utils.findRequiredViewAsType(source, R.id.uploading_text, "field 'mUploadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportGridAdapterView.ReportGridViewHolder target = this.target;
    // A second unbind fails here because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected while the holder object lives on.
    target.mImageView = null;
    target.mSelectionView = null;
    target.mCheckedImage = null;
    target.rlProgressLayout = null;
    target.mProgressBar = null;
    target.mTitleText = null;
    target.mOptionsView = null;
    target.mDescriptionText = null;
    target.mProviderText = null;
    target.mNewIconView = null;
    target.mBookMarkIconView = null;
    target.mRetryImage = null;
    target.mUploadText = null;
  }
}
