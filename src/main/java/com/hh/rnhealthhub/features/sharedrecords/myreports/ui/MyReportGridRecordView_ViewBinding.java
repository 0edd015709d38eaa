/*
 * Wires the two badge fields of MyReportGridRecordView to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the target's own view tree, and
 * findRequiredView fails if either id is missing. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MyReportGridRecordView_ViewBinding implements Unbinder {
  private MyReportGridRecordView target;

  @UiThread
  public MyReportGridRecordView_ViewBinding(MyReportGridRecordView target) {
    this(target, target);
  }

  @UiThread
  public MyReportGridRecordView_ViewBinding(MyReportGridRecordView target, View source) {
    this.target = target;

    target.mNewBadge = Utils.findRequiredView(source, R.id.folder_new_badge, "field 'mNewBadge'");
    target.mBookmarkBadge = Utils.findRequiredView(source, R.id.folder_bookmark_badge, "field 'mBookmarkBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportGridRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewBadge = null;
    target.mBookmarkBadge = null;
  }
}
