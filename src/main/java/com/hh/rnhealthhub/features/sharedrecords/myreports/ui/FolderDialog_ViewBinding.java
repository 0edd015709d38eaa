/*
 * A ButterKnife binding that fills the folder dialog's title, input and two button fields from its
 * window's view tree. unbind clears the four fields and fails if called a second time.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularEditText;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;

public class FolderDialog_ViewBinding implements Unbinder {
  private FolderDialog target;

  @UiThread
  public FolderDialog_ViewBinding(FolderDialog target) {
    // Searches the whole window through the decor view, so the dialog's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolderDialog_ViewBinding(FolderDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, so a layout
    // change fails at bind time instead of later.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.report_dialog_titleView, "field 'mTitleTextView'", UbuntuRegularTextView.class);
    target.mEditTextView = Utils.findRequiredViewAsType(source, R.id.report_dialog_EditView, "field 'mEditTextView'", UbuntuRegularEditText.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.report_dialog_okTextView, "field 'mSaveButton'", UbuntuMediumTextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.report_dialog_cancelTextView, "field 'mCancelButton'", UbuntuMediumTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderDialog target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mEditTextView = null;
    target.mSaveButton = null;
    target.mCancelButton = null;
  }
}
